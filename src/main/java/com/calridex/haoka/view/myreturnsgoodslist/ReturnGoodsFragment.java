/*
 * Shows one paged list of return records for the tab value given to newInstance, using the
 * fragment_card layout. onCreate reads that value, and onStart rebuilds the adapter, requests page
 * 1 from MyReturnGoodsListPresenter and attaches refresh and load-more listeners.
 * setReturnGoodsList appends each delivered page. Paging state (page, pagesize, TOTAL_COUNTER,
 * mCurrentCounter) comes from the base class and is shared by the listeners and
 * setReturnGoodsList. An empty view is shown from each start until a page arrives.
 */
package com.calridex.haoka.view.myreturnsgoodslist;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ReturnGoodsAdapter;
import com.calridex.haoka.model.entity.ReturnGoodsListJson;
import com.calridex.haoka.presenter.myreturnsgoodslist.MyReturnGoodsListPresenter;
import com.calridex.haoka.util.NetUtil;
import com.calridex.haoka.view.base.BaseFragment;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

/**
 * 退款Fragment
 */

public class ReturnGoodsFragment extends BaseFragment<MyReturnGoodsListPresenter> implements MyReturnGoodsListView {

    @BindView(R.id.tv_noorder)
    TextView tvNoorder;
    @BindView(R.id.tv_dataerror)
    TextView tvDataerror;
    @BindView(R.id.tv_nonet)
    TextView tvNonet;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_search_null)
    TextView tvSearchNull;
    @BindView(R.id.load_more_listview)
    LRecyclerView loadMoreListview;
    @BindView(R.id.empty_view)
    View empty_view;

    /**
     * Bundle key used by newInstance to store the tab value and by onCreate to read it.
     */
    private static final String ARG_POSITION = "position";
    /**
     * Tab value sent unchanged as the first argument of every getReturnGoodsList request.
     */
    private int position;
    private ReturnGoodsAdapter projectOrderAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter=null;
    /**
     * Kept so a later onStart can remove the old divider before adding a new one.
     */
    private DividerDecoration divider;


    public static ReturnGoodsFragment newInstance(int mposition) {
        ReturnGoodsFragment f = new ReturnGoodsFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, mposition);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments set by newInstance; a fragment created another way has none.
        position = getArguments().getInt(ARG_POSITION);
        bindEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stays visible until setReturnGoodsList receives a page; the error and no-data callbacks
        // leave it shown.
        empty_view.setVisibility(View.VISIBLE);
        // A fresh adapter on every onStart means each start shows only what the new request
        // returns, from the first page.
        projectOrderAdapter = new ReturnGoodsAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(projectOrderAdapter);
        loadMoreListview.setAdapter(mLRecyclerViewAdapter);
        loadMoreListview.setLayoutManager(new LinearLayoutManager(mContext));
        page = 1;
        mCurrentCounter = 0;
        // Offline, the no-network text appears and no request is sent. A later pull to refresh
        // requests without checking the network.
        if (NetUtil.checkNet(mContext)) {
            presenter.getReturnGoodsList(position, page, pagesize);//获取数据
        } else {
            setNoNet();
        }
        loadMoreListview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the rows and counters so page 1 replaces the list instead of being
                // appended to it.
                projectOrderAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                page = 1;
                presenter.getReturnGoodsList(position, page, pagesize);
            }
        });
        loadMoreListview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the next page only when the last page was full. Example: with a page
                // size of 20, a page of 20 rows leads to page 2, while a page of 12 ends paging
                // with setNoMore.
                if (TOTAL_COUNTER == pagesize) {
                    page = page + 1;
                    presenter.getReturnGoodsList(position, page, pagesize);//获取数据
                } else {
                    loadMoreListview.setNoMore(true);
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //点击item

            }
        });
        loadMoreListview.setFooterViewColor(R.color.text_pink, R.color.transparent, android.R.color.white);
        loadMoreListview.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        loadMoreListview.setLoadingMoreProgressStyle(23);
        loadMoreListview.setRefreshProgressStyle(23);
        // onStart can run many times for one view. Removing the previous divider first keeps a
        // single divider decoration on the list instead of one per start.
        if (divider != null) {
            loadMoreListview.removeItemDecoration(divider);
        }
        divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.default_list_divider_height)
                .setColorResource(R.color.back_gray).build();
        loadMoreListview.addItemDecoration(divider);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View modelView = inflater.inflate(R.layout.fragment_card, container, false);
        ButterKnife.bind(this, modelView);
        ViewCompat.setElevation(modelView, 50);
        return modelView;
    }

    /**
     * 初始化Presenter
     *
     * @return 返回Presenter对象
     */
    @Override
    public MyReturnGoodsListPresenter initPresenter() {
        return new MyReturnGoodsListPresenter(this);
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void setReturnGoodsList(List<ReturnGoodsListJson> list) {
        final int curSize = list.size();
        projectOrderAdapter.getItemCount();
        // This page's size, which the load-more listener compares with pagesize.
        TOTAL_COUNTER = curSize;
        // Appends, so pages fetched by load-more follow the earlier ones.
        addItems(list);
        // Stops the refresh or load-more indicator, then shows the list and hides the empty view.
        loadMoreListview.refreshComplete(TOTAL_COUNTER);
        loadMoreListview.setVisibility(View.VISIBLE);
        empty_view.setVisibility(View.GONE);
    }

    private void addItems(List<ReturnGoodsListJson> list) {
        projectOrderAdapter.addAll(list);
        // Running total over all pages since the last start or refresh.
        mCurrentCounter += list.size();
    }

    @Override
    public void setNodata() {
        // Shows the no-order text and hides the no-network and data-error texts, leaving the empty
        // view and the list as they are.
        tvNoorder.setVisibility(View.VISIBLE);
        tvNonet.setVisibility(View.GONE);
        tvDataerror.setVisibility(View.GONE);
        loadMoreListview.refreshComplete(TOTAL_COUNTER);
    }

    @Override
    public void setDataerror() {
        tvNonet.setVisibility(View.GONE);
        tvDataerror.setVisibility(View.VISIBLE);
        loadMoreListview.refreshComplete(TOTAL_COUNTER);
    }

    @Override
    public void setNoNet() {
        // Changes only the no-network text; the other status texts keep their state while the
        // indicator is stopped.
        tvNonet.setVisibility(View.VISIBLE);
        loadMoreListview.refreshComplete(TOTAL_COUNTER);
    }
}
