/*
 * Category screen that loads all root categories through RequestAPI, shows them in a title list,
 * and shows the chosen root's child categories in a content list. The response is held in data and
 * the shown root index in the static POSITION; setView builds both adapters from them. The
 * inflated view is cached and rebound on every onCreateView. A response that arrives while the
 * view is destroyed is applied on the next onCreateView.
 */
package com.calridex.haoka.view.classify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.CategoryListJson;
import com.calridex.haoka.model.entity.CategorySecondJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.base.BaseInPresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类界面(新)
 */
public class ClassifyNewFragment extends BaseFragment {

    @BindView(R.id.list_title)
    ListView titleList;
    @BindView(R.id.list_content)
    ListView contentList;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;

    private ListTitleAdapter listTitleAdapter;
    private ContAdapter contAdapter;
    private View rootView;
    List<CategorySecondJson> lists = new ArrayList<CategorySecondJson>();
    /**
     * Static, so the chosen root persists across instances and view recreation; setView clamps it
     * to the current list.
     */
    public static int POSITION = 0;
    Unbinder unbinder;
    List<CategoryListJson> data;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ClassifyNewFragment.class));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_classify, null);
            ButterKnife.bind(this, rootView);
            initView();
            initData();
        }
        // onDestroyView unbinds and nulls the fields, so they are bound again on each call;
        // unbinder holds the latest binding.
        unbinder = ButterKnife.bind(this, rootView);
        // True only when data arrived while titleList was null, so setView was skipped in the
        // callback.
        if (data != null && listTitleAdapter == null) {
            setView();
        }
        return rootView;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.tab_classify);
        toolbarBack.setVisibility(View.GONE);
        /**
         * 一级类目点击事件
         */
        titleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                POSITION = position;
                listTitleAdapter.notifyDataSetChanged();
                // The content list switches to the children of the tapped root.
                contAdapter.setDataList(data.get(POSITION).getMallCategoryChildList());
                contAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        sendPresenter();
    }

    private void setView() {
        // A stale index is reset, e.g. POSITION 5 with a 3-item list becomes 0.
        if (POSITION >= data.size()) {
            POSITION = 0;
        }
        contentList.setDividerHeight(0);
        listTitleAdapter = new ListTitleAdapter(mContext, data);
        titleList.setAdapter(listTitleAdapter);
        contAdapter = new ContAdapter(mContext);
        contentList.setAdapter(contAdapter);
        contAdapter.setDataList(data.get(POSITION).getMallCategoryChildList());
        contAdapter.notifyDataSetChanged();
    }

    @Override
    protected void bindEvent() {
    }


    /**
     * 发送presenter
     */
    private void sendPresenter() {
        RequestAPI.getCategoryList(mContext, new NetCallback<List<CategoryListJson>>() {
            @Override
            public void onSuccess(Response<List<CategoryListJson>> data) {
                // Null or empty replies leave data unchanged and draw nothing.
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    ClassifyNewFragment.this.data = data.getData();
                    // titleList is null after unbind; setView then waits for onCreateView.
                    if (titleList != null) {
                        setView();
                    }
                }
            }

            /**
             * 请求失败后处理
             * @param resultInfo 固定参数
             */
            @Override
            public void onFailed(Response<String> resultInfo) {
                // The base handling runs first, then the server's state message is toasted.
                super.onFailed(resultInfo);
                ToastUtil.showToast(mContext, resultInfo.getStateMsg());
            }
        });
    }

    @Override
    public BaseInPresenter initPresenter() {
        // No presenter; requests go straight through RequestAPI.
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields; the cached rootView itself is kept.
        unbinder.unbind();
    }
}
