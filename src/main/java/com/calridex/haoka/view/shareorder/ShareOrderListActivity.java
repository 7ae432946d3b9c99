/*
 * Shows a pull-to-refresh, load-more list of share orders, with its adapter seeded from the
 * OrderDetail passed in the launching intent. onCreate builds the list and then asks for the
 * current page through initData. A refresh clears the adapter and asks for page 1 again. A
 * load-more asks for the next page only while the previous page came back full. The page,
 * pagesize, TOTAL_COUNTER and mCurrentCounter counters are not declared here, so they come from
 * BasePresenterActivity and are shared with it.
 */
package com.calridex.haoka.view.shareorder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ShareOrderListAdapter;
import com.calridex.haoka.model.entity.OrderDetail;
import com.calridex.haoka.presenter.shareorder.ShareOrderListPresenter;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * 晒单列表
 */
public class ShareOrderListActivity extends BasePresenterActivity<ShareOrderListPresenter> implements ShareOrderListView {

    @BindView(R.id.load_more_listview)
    LRecyclerView loadMoreListview;

    private ShareOrderListAdapter shareOrderListAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The base activity must finish its setup before initView binds views and initData reads
        // the inherited page counter.
        super.onCreate(savedInstanceState);
        initView();
        initData(page);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_list_normal);
        // getSerializableExtra returns null when the intent has no "OrderDetail" extra, and the
        // cast then passes null on to the adapter.
        shareOrderListAdapter = new ShareOrderListAdapter(mContext, (OrderDetail) getIntent().getSerializableExtra("OrderDetail"));
        // LRecyclerView takes this wrapping adapter rather than the plain one, so change notices
        // must go to mLRecyclerViewAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(shareOrderListAdapter);
        loadMoreListview.setAdapter(mLRecyclerViewAdapter);
        loadMoreListview.setLayoutManager(new LinearLayoutManager(this));
        //1、设置刷新监听事件
        loadMoreListview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1. The adapter and counters are reset here, and
                // page 1 is requested again.
                shareOrderListAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                page = 1;
                initData(page);
            }
        });
        loadMoreListview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A full page suggests more rows may follow. With pagesize 10, a last page of 10
                // rows moves page from 2 to 3 and requests again. A page of 7 rows shows the
                // no-more footer instead.
                if(TOTAL_COUNTER==pagesize){
                    page++;
                    initData(page);
                }else {
                    loadMoreListview.setNoMore(true);
                }
            }
        });
        loadMoreListview.setFooterViewColor(R.color.text_pink, R.color.transparent, android.R.color.white);
        // The three hints are for loading, for the end of the list, and for a network error where
        // a tap retries.
        loadMoreListview.setFooterViewHint("拼命加载中","已经全部为你呈现了","网络不给力啊，点击再试一次吧");
        loadMoreListview.setLoadingMoreProgressStyle(23);
        loadMoreListview.setRefreshProgressStyle(23);
    }

    @Override
    public ShareOrderListPresenter initPresenter() {
        return new ShareOrderListPresenter(this);
    }

    @Override
    protected void initData(int page) {

    }

    @Override
    protected void bindEvent() {

    }
}
