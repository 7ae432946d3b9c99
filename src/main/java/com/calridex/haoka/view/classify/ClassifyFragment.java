/*
 * Two-pane category screen: a title list and a content list kept in step through the static
 * POSITION. getCategoryList fetches root categories with their sublists into list and a name-keyed
 * map, then refreshes the content adapter. Scrolling the content list moves POSITION to the top
 * visible row and redraws the titles; tapping a title sets POSITION and scrolls the content list
 * to the same row index. The inflated view is cached, so inflating, binding and loading happen
 * once per fragment instance.
 */
package com.calridex.haoka.view.classify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.Root;
import com.calridex.haoka.presenter.mall.MallPresenter;
import com.calridex.haoka.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类目界面
 */
public class ClassifyFragment extends BaseFragment<MallPresenter> {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.title)
    ListView titleList;
    @BindView(R.id.content)
    ListView conList;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbar_back;

    private ListTitleAdapter adapter;
    List<Root> list = new ArrayList<>();
    Map<String, List<Root>> map = new HashMap<>();
    /**
     * Static, so the selection is shared by every instance and outlives the fragment.
     */
    public static int POSITION;
    private boolean flag = false;
    /**
     * Last top row seen by onScroll, so work only happens when it changes.
     */
    private int CURRENTID = 0;

    private View rootView;
    private ContAdapter adapter2;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Later calls reuse the cached view without rebinding or refetching.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.classify_activity, null);
            ButterKnife.bind(this, rootView);
            initView();
            getCategoryList();
        }
        return rootView;
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        toolbarTitle.setText(getString(R.string.tab_discovery));
        toolbar_back.setVisibility(View.GONE);
        getCategoryList();

        conList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll fires many times per gesture; e.g. moving the top row from 2 to 3 sets
                // CURRENTID and POSITION to 3 and redraws the titles once.
                if (firstVisibleItem != CURRENTID) {
                    CURRENTID = firstVisibleItem;
                    if (CURRENTID != POSITION) {
                        POSITION = CURRENTID;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        titleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Title row n and content row n are treated as the same category.
                POSITION = position;
                adapter.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                conList.setSelection(position);
                // setSelection jumps at once, then the row is eased to the top edge (offset 0)
                // over 100 ms.
                conList.smoothScrollToPositionFromTop(position, 0, 100);
            }
        });

    }

    @Override
    public MallPresenter initPresenter() {
        return new MallPresenter();
    }

    private void getCategoryList() {
        RequestAPI.getRootAndSubCategoryList(getActivityContext(), new NetCallback<List<Root>>() {
            @Override
            public void onSuccess(Response<List<Root>> response) {
                list = response.getData();
                // The map is rebuilt for each response; two roots with the same name keep only the
                // later sublist.
                map = new HashMap<String, List<Root>>();
                for (int i = 0; i < list.size(); i++) {
                    map.put(list.get(i).getCName(), list.get(i).getSubList());
                }
                adapter2.notifyDataSetChanged();
            }
        });
    }
}
