/*
 * Shows one page of a category's products as a two-column grid with pull-to-refresh and load-more.
 * Each instance is made through newInstance, which puts its tab type, category id, name and mchId
 * in the arguments. sendPresenter maps the tab type to a request type and calls
 * RequestAPI.getCategoryProductList with the current page, pagesize and sort. Results fill a
 * SearchMainAdapter wrapped in an LRecyclerViewAdapter. The fragment listens on EventBus for
 * PriceChangeEvent to change sort; it registers when its view is first built and unregisters in
 * onDestroy.
 */
package com.calridex.haoka.view.classify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.SearchProductJson;
import com.calridex.haoka.model.event.PriceChangeEvent;
import com.calridex.haoka.presenter.base.BaseInPresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseFragment;
import com.calridex.haoka.view.search_main.SearchMainAdapter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductListFragment extends BaseFragment {

    /**
     * The tab position, 0 to 2, read from the arguments; only tab 2 reloads on price events.
     */
    private int viewType = 0;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.empty)
    View emptyView;
    private SearchMainAdapter searchMainAdapter;
    private LRecyclerViewAdapter adapter;
    private View rootView;
    private int requestId;
    private String requestName;
    private int mchId;
    /**
     * Sent with every request; it starts at 1 and price events set it to 1 or 2.
     */
    private int sort = 1;


    /**
     * tab is stored under Constant.CouponViewType and read back in initView along with the other
     * keys.
     */
    public static ProductListFragment newInstance(int tab, int requestId, String requestName,int mchId) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.CouponViewType, tab);
        bundle.putInt("requestId",requestId);
        bundle.putString("requestName",requestName);
        bundle.putInt("mchId",mchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The root view is built once per fragment instance. When the pager asks for the view
        // again, the cached root is returned, and binding, the first load and EventBus
        // registration are not repeated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_coupon, null);
            ButterKnife.bind(this, rootView);
            initView();
            initData();
            bindEvent();
        }
        return rootView;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            viewType = getArguments().getInt(Constant.CouponViewType);
            requestId = getArguments().getInt("requestId");
            requestName = getArguments().getString("requestName");
            mchId=getArguments().getInt("mchId");
        }
        GridLayoutManager manager = new GridLayoutManager(getActivityContext(), 2);
        recyclerView.setLayoutManager(manager);
        searchMainAdapter = new SearchMainAdapter(mContext);
        adapter = new LRecyclerViewAdapter(searchMainAdapter);
        recyclerView.setAdapter(adapter);
        //下拉刷新
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1, and the page-1 reply clears the adapter
                // before adding rows.
                page = 1;
                sendPresenter();
            }
        });
        //加载更多
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A last page as long as pagesize suggests more remain, while a shorter one ends
                // paging. For example, if pagesize were 10, a reply of 10 items leads to the next
                // page being requested, and a reply of 7 sets no-more.
                if (TOTAL_COUNTER == pagesize) {
                    page = page + 1;
                    sendPresenter();
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the first load through the refresh listener set in initView, so page 1 is
        // requested.
        recyclerView.refresh();
    }

    @Override
    protected void bindEvent() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PriceChangeEvent event) {
        // Every tab fragment receives the event and keeps the new sort, but only the price tab
        // reloads at once; the others use it on their next request. For example, isUp true gives
        // sort 2.
        if (event.isUp()) {
            sort = 2;
        } else {
            sort = 1;
        }
        if (viewType == 2) {
            recyclerView.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public BaseInPresenter initPresenter() {
        // No presenter is used; requests go straight through RequestAPI.
        return null;
    }

    private void sendPresenter() {
        int type = 0;
        // The tab type maps to the request type as 0 to 0, 1 to 2 and 2 to 1; any other value
        // keeps 0.
        switch (viewType) {
            case 0:
                type = 0;
                break;
            case 1:
                type = 2;
                break;
            case 2:
                type = 1;
                break;
        }
        RequestAPI.getCategoryProductList(getActivityContext(), page, pagesize, requestId, sort, type, mchId, new NetCallback<List<SearchProductJson>>() {
            @Override
            public void onSuccess(Response<List<SearchProductJson>> response) {
                // TOTAL_COUNTER takes this page's size and drives the load-more check. A null
                // response or data, or an empty page 1, stops the refresh and shows the empty view.
                if (response != null && response.getData() != null) {
                    TOTAL_COUNTER = response.getData().size();
                    if (page == 1) {
                        searchMainAdapter.clear();
                        searchMainAdapter.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();
                    }
                    searchMainAdapter.addAll(response.getData());
                    recyclerView.refreshComplete(response.getData().size());
                    // Later pages hide the empty view even when they return nothing.
                    emptyView.setVisibility(page == 1 && response.getData().isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    recyclerView.refreshComplete(0);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                // Rolling page back lets the next load-more ask for the same page again. For
                // example, a failed page 3 leaves page at 2, so the retry requests 3; page 1 is
                // never lowered.
                if (page > 1) {
                    page = page - 1;
                }
                recyclerView.refreshComplete(0);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }
        });
    }
}
