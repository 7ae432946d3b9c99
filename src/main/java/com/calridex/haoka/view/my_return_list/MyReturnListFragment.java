/*
 * Shows one paged list of refund order products for the tab value passed to newInstance. onCreate
 * reads that value, onCreateView inflates and binds the layout, and onStart builds the adapter,
 * asks the presenter for page 1 and attaches refresh and load-more listeners. The presenter
 * answers through setData or the status callbacks. Paging state (page, pagesize, TOTAL_COUNTER,
 * mCurrentCounter) comes from the base class and is shared by the listeners and setData, which
 * records each page's size for the next load-more decision.
 */
package com.calridex.haoka.view.my_return_list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.RefundOrderProduct;
import com.calridex.haoka.presenter.my_return_list.MyReturnListPresenter;
import com.calridex.haoka.util.NetUtil;
import com.calridex.haoka.view.base.BaseFragment;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

public class MyReturnListFragment extends BaseFragment<MyReturnListPresenter> implements MyReturnListView {



    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private static final String ARG_POSITION = "position";
    @BindView(R.id.load_more_listview)
    LRecyclerView loadMoreListview;
    Unbinder unbinder;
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
    @BindView(R.id.tv_nobankcard)
    TextView tvNobankcard;
    @BindView(R.id.btn_add)
    Button btnAdd;
    MyReturnListAdapter adapter;

    /**
     * Tab value from the arguments, sent unchanged as the first argument of every getReturnList
     * request.
     */
    private int position;

    /**
     * Passes the value through the arguments Bundle, so onCreate can read it again when the system
     * recreates the fragment.
     */
    public static MyReturnListFragment newInstance(int position) {
        MyReturnListFragment f = new MyReturnListFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View modelView = inflater.inflate(R.layout.my_return_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, modelView);
        ViewCompat.setElevation(modelView, 50);
        return modelView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter and list wiring are rebuilt on every onStart. Each start therefore begins
        // with an empty adapter and asks again for the first page.
        adapter = new MyReturnListAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        loadMoreListview.setAdapter(mLRecyclerViewAdapter);
        loadMoreListview.setLayoutManager(new LinearLayoutManager(mContext));
        // Paging restarts at page 1 with a running count of zero.
        page = 1;
        mCurrentCounter = 0;
        // Offline, only the no-network text appears. The refresh listener below requests without
        // checking the network, so a pull retries.
        if (NetUtil.checkNet(mContext)) {
            presenter.getReturnList(position, page, pagesize);//获取数据
        } else {
            setNoNet();
        }
        loadMoreListview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Clearing first makes page 1 replace the old rows instead of being appended to
                // them.
                adapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                page = 1;
                presenter.getReturnList(position, page, pagesize);
            }
        });
        loadMoreListview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A full last page means more may follow. Example: with a page size of 10, a page
                // of 10 items requests page 2, while a page of 7 marks the list as having no more.
                if (TOTAL_COUNTER == pagesize) {
                    page = page + 1;
                    presenter.getReturnList(position, page, pagesize);
                } else {
                    loadMoreListview.setNoMore(true);
                }
            }
        });
        loadMoreListview.setFooterViewColor(R.color.text_pink, R.color.transparent, android.R.color.white);
        loadMoreListview.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        loadMoreListview.setLoadingMoreProgressStyle(23);
        loadMoreListview.setRefreshProgressStyle(23);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance; without them getArguments returns null.
        position = getArguments().getInt(ARG_POSITION);
    }

    /**
     * 初始化Presenter
     *
     * @return 返回Presenter对象
     */
    @Override
    public MyReturnListPresenter initPresenter() {
        return new MyReturnListPresenter(this);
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
    public void setData(List<RefundOrderProduct> mVoucherGoodsBeanList) {
        final int curSize = mVoucherGoodsBeanList.size();
        adapter.getItemCount();
        // Holds this page's size, not the running total; load-more compares it with pagesize.
        TOTAL_COUNTER = curSize;
        // Appends, so pages fetched by load-more follow the earlier rows.
        addItems(mVoucherGoodsBeanList);

        // Stops the refresh or load-more indicator before showing the list and hiding the error
        // texts.
        loadMoreListview.refreshComplete(TOTAL_COUNTER);
        loadMoreListview.setVisibility(View.VISIBLE);
        tvNonet.setVisibility(View.GONE);
        tvDataerror.setVisibility(View.GONE);

    }

    private void addItems(List<RefundOrderProduct> list) {
        adapter.addAll(list);

        // Running total across pages, reset to zero on start and on refresh.
        mCurrentCounter += list.size();
    }
    @Override
    public void setNodata() {
        // Shows the no-order text and hides the other two; the list's visibility is left
        // unchanged.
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
        // Changes only the no-network text, leaving the other texts as they were, then stops the
        // indicator.
        tvNonet.setVisibility(View.VISIBLE);
        loadMoreListview.refreshComplete(TOTAL_COUNTER);
    }
}
