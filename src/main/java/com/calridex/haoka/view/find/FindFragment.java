/*
 * Shows the discovery feed as a list that supports pull-to-refresh and load-more. onCreateView
 * builds the view once and runs initView, initData and bindEvent in that order, because initData's
 * first request needs the adapter and list that initView creates. getFindList fetches one page,
 * clears the rows only for page 1, appends the rest and stores the item count in TOTAL_COUNTER,
 * which the load-more listener then compares with pagesize. An AddFindSuccessEvent, delivered
 * while the fragment is registered with EventBus from bindEvent until onDestroy, restarts the feed
 * at page 1.
 */
package com.calridex.haoka.view.find;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.FindJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.event.AddFindSuccessEvent;
import com.calridex.haoka.presenter.base.BaseInPresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseFragment;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Discover tab: everyone's posts (shop /find/getFindList), page by page; the add button opens
 * AddFindActivity, and a published post reloads the feed.
 */
public class FindFragment extends BaseFragment {

    private View rootView;
    private LRecyclerView recyclerView;
    private View emptyView;
    private LRecyclerViewAdapter adapter;
    private FindAdapter findAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across calls, so when the view is created again after a detach, the
        // same hierarchy is reused and the feed is not fetched again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_recyclerview, null);
            initView();
            initData();
            bindEvent();
        }
        return rootView;
    }

    @Override
    public BaseInPresenter initPresenter() {
        // No presenter; requests go straight through RequestAPI.
        return null;
    }

    @Override
    protected void initView() {
        recyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.empty);
        TextView toolbarTitle = (TextView) rootView.findViewById(R.id.toolbar_title);
        if (toolbarTitle != null) {
            toolbarTitle.setText("发现");
        }
        View back = rootView.findViewById(R.id.toolbar_back);
        if (back != null) {
            back.setVisibility(View.GONE);
        }
        // Unlike the toolbar views, iv_discovery_add is used without a null check, so the inflated
        // layout must contain it.
        ImageView ivAdd = (ImageView) rootView.findViewById(R.id.iv_discovery_add);
        ivAdd.setVisibility(View.VISIBLE);
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFindActivity.launch(mContext);
            }
        });

        // Rows are added to and cleared from findAdapter, while the list itself is given the
        // LRecyclerViewAdapter wrapped around it.
        findAdapter = new FindAdapter(mContext, getActivity());
        adapter = new LRecyclerViewAdapter(findAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, which makes the success handler drop the old
                // rows before adding the new ones.
                page = 1;
                getFindList();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A full last page means more may follow.
                if (TOTAL_COUNTER == pagesize) {
                    // Example: with pagesize 10, a last page of 10 items asks for page + 1, while
                    // a last page of 7 marks the list as having no more.
                    page++;
                    getFindList();
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        page = 1;
        getFindList();
    }

    @Override
    protected void bindEvent() {
        EventBus.getDefault().register(this);
    }

    private void getFindList() {
        RequestAPI.getFindList(mContext, page, pagesize, new NetCallback<List<FindJson>>() {
            @Override
            public void onSuccess(Response<List<FindJson>> response) {
                // Only the first page replaces the list; later pages are appended after the rows
                // already shown.
                if (page == 1) {
                    findAdapter.clear();
                }
                List<FindJson> list = response.getData();
                // The load-more listener compares this shared count with pagesize. A null data
                // list counts as 0, which ends paging.
                TOTAL_COUNTER = list == null ? 0 : list.size();
                if (list != null) {
                    findAdapter.addAll(list);
                }
                // refreshComplete is given the number of items that arrived, so the list can stop
                // its refresh or load-more state.
                recyclerView.refreshComplete(TOTAL_COUNTER);
                emptyView.setVisibility(findAdapter.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
                // A failed load-more steps page back so the next attempt asks for the same page
                // again. Example: if page 3 fails, page returns to 2 and the next load-more raises
                // it to 3 again. A failed page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                // Passing 0 ends the refresh or load-more state without adding rows.
                recyclerView.refreshComplete(0);
            }
        });
    }

    /**
     * Delivered on the main thread because it touches the list. It reloads from page 1 through
     * initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddFindSuccessEvent event) {
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in bindEvent; without it, EventBus would keep a reference
        // to the destroyed fragment and keep delivering to it.
        EventBus.getDefault().unregister(this);
    }
}
