/*
 * One tab page of the my-evaluation screen, listing either provider evaluations (position 0,
 * presenter.getProductList) or goods evaluations (position 1, presenter.GetGoodsList) in an
 * LRecyclerView. newInstance stores the position in the arguments, onCreate reads it back, and
 * onStart attaches the matching adapter, issues the page-1 request and wires pull-to-refresh and
 * load-more. The presenter answers through setProductData or setGoodsData, which append rows and
 * record the last page size in TOTAL_COUNTER, which load-more compares with 15. Page,
 * mCurrentCounter and TOTAL_COUNTER are shared state inherited from BaseFragment.
 */
package com.calridex.haoka.view.my_evaluate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.MyOrderCommentList;
import com.calridex.haoka.model.entity.ProviderEvaluateListJson;
import com.calridex.haoka.presenter.my_evaluate.MyEvaluatePresenter;
import com.calridex.haoka.util.NetUtil;
import com.calridex.haoka.view.base.BaseFragment;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

/**
 * 我的评价 fragment
 */
public class MyEvaluateFragment extends BaseFragment<MyEvaluatePresenter> implements MyEvaluateView {
    /**
     * Bundle key under which newInstance stores the tab position that onCreate reads back.
     */
    private static final String ARG_POSITION = "position";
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
     * Both adapters are rebuilt in each onStart, but only the one matching position is attached to
     * the list.
     */
    ProviderEvaluateAdapter providerAdapter;//达人评价
    GoodsEvaluateAdapter goodsAdapter;//商品评价
    /**
     * Wrapper that LRecyclerView takes around the selected adapter; the refresh handlers notify it
     * after clearing the inner adapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * 当前 Fragment 的 ID
     */
    private int position;

    public static MyEvaluateFragment newInstance(int position) {
        MyEvaluateFragment fragment = new MyEvaluateFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.my_evaluate_fragment, container, false);
        ButterKnife.bind(this, v);
        // The elevation of 50 is in pixels, as ViewCompat.setElevation takes it.
        ViewCompat.setElevation(v, 50);
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is read without a null check, so the fragment must be created through
        // newInstance.
        position = getArguments().getInt(ARG_POSITION);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each onStart replaces both adapters and the listeners, then requests page 1
        // again.
        page = 1;
        mCurrentCounter = 0;
        providerAdapter = new ProviderEvaluateAdapter(mContext);
        goodsAdapter = new GoodsEvaluateAdapter(mContext);
        // Positions other than 0 and 1 get no adapter, request or listeners, only the footer
        // styling below.
        if (position == 0) {
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(providerAdapter);
            loadMoreListview.setAdapter(mLRecyclerViewAdapter);
            loadMoreListview.setLayoutManager(new LinearLayoutManager(mContext));
            // Offline, setNoNet runs instead of the first request, but the refresh and load-more
            // listeners are still attached.
            if (NetUtil.checkNet(mContext)) {
                presenter.getProductList(page);
            } else {
                setNoNet();
            }
            //下拉刷新，清除已经存在的数据
            loadMoreListview.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Clearing and notifying before resetting page and counter means a refresh
                    // shows an empty list until page 1 returns.
                    providerAdapter.clear();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    mCurrentCounter = 0;
                    page = 1;
                    presenter.getProductList(page);
                }
            });
            //加载更多
            loadMoreListview.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // The next page is requested only while the last page was full (15, the presenter's page size).
                    // Otherwise the footer switches to its no-more state.
                    if (TOTAL_COUNTER == 15) {
                        page++;
                        presenter.getProductList(page);
                    } else {
                        loadMoreListview.setNoMore(true);
                    }
                }
            });
        } else if (position == 1) {
            // Same flow as position 0, with goodsAdapter and GetGoodsList.
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(goodsAdapter);
            loadMoreListview.setAdapter(mLRecyclerViewAdapter);
            loadMoreListview.setLayoutManager(new LinearLayoutManager(mContext));
            if (NetUtil.checkNet(mContext)) {
                presenter.GetGoodsList(page);
            } else {
                setNoNet();
            }
            //下拉刷新，清除已经存在的数据
            loadMoreListview.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    goodsAdapter.clear();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    mCurrentCounter = 0;
                    page = 1;
                    presenter.GetGoodsList(page);
                }
            });
            //加载更多
            loadMoreListview.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Same rule as the provider tab: only a full page of 15 asks for the next
                    // page.
                    if (TOTAL_COUNTER == 15) {
                        page++;
                        presenter.GetGoodsList(page);
                    } else {
                        loadMoreListview.setNoMore(true);
                    }
                }
            });
        }

        // The footer hints cover the loading, all-loaded and network-error states, in that order.
        loadMoreListview.setFooterViewColor(R.color.text_pink, R.color.transparent, android.R.color.white);
        loadMoreListview.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        //设置加载动画样式
        loadMoreListview.setLoadingMoreProgressStyle(23);
        loadMoreListview.setRefreshProgressStyle(23);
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
    public MyEvaluatePresenter initPresenter() {
        // The presenter gets this fragment as its view, which is how setProductData and
        // setGoodsData are reached.
        return new MyEvaluatePresenter(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setProductData(List<ProviderEvaluateListJson> list) {
        // Null and empty replies both stop loading and show the empty view; an empty reply also
        // ends paging. Rows already added stay in the list.
        if (list != null) {
            if (list.size() > 0) {
                addItems(list);
                // Example: a full page of 15 passes 15 to refreshComplete and allows another
                // load-more; a page of 7 leaves TOTAL_COUNTER at 7, so the next load-more sets no
                // more.
                loadMoreListview.refreshComplete(TOTAL_COUNTER);
                loadMoreListview.setVisibility(View.VISIBLE);
            } else {
                TOTAL_COUNTER = 0;
                loadMoreListview.refreshComplete(TOTAL_COUNTER);
                tvSearchNull.setVisibility(View.VISIBLE);
                loadMoreListview.setEmptyView(empty_view);
            }
        } else {
            // TOTAL_COUNTER keeps its previous value here, so a null reply after a full page does
            // not by itself stop load-more.
            loadMoreListview.refreshComplete(TOTAL_COUNTER);
            tvSearchNull.setVisibility(View.VISIBLE);
            loadMoreListview.setEmptyView(empty_view);
        }
    }

    @Override
    public void setGoodsData(List<MyOrderCommentList> list) {
        // Same handling as setProductData, appending to goodsAdapter through addItems2.
        if (list != null) {
            if (list.size() > 0) {
                addItems2(list);
                loadMoreListview.refreshComplete(TOTAL_COUNTER);
                loadMoreListview.setVisibility(View.VISIBLE);
            } else {
                TOTAL_COUNTER = 0;
                loadMoreListview.refreshComplete(TOTAL_COUNTER);
                tvSearchNull.setVisibility(View.VISIBLE);
                loadMoreListview.setEmptyView(empty_view);
            }
        } else {
            loadMoreListview.refreshComplete(TOTAL_COUNTER);
            tvSearchNull.setVisibility(View.VISIBLE);
            loadMoreListview.setEmptyView(empty_view);
        }
    }

    /**
     * 添加达人评价数据
     *
     * @param list
     */
    private void addItems(List<ProviderEvaluateListJson> list) {
        // MCurrentCounter is the running total and TOTAL_COUNTER the last page size: pages of 15,
        // 15 and 4 give 34 and 4.
        providerAdapter.addAll(list);
        mCurrentCounter += list.size();
        TOTAL_COUNTER = list.size();
    }

    /**
     * 添加商品评价数据
     *
     * @param list
     */
    private void addItems2(List<MyOrderCommentList> list) {
        // Goods counterpart of addItems, with the same counter updates.
        goodsAdapter.addAll(list);
        mCurrentCounter += list.size();
        TOTAL_COUNTER = list.size();
    }
}
