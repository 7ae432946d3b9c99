/*
 * Shows one state's orders as a paged, pull-to-refresh list, where the state is the position given
 * to newInstance. initView sends the first page request, and the presenter replies through
 * setData, setNodata, setDataerror and setNoNet. Those methods fill the adapter and a parallel
 * item list and switch between the list and the empty or error views. Pull-to-refresh, a later
 * onStart, a FreshEvent and a successful WxPayEvent each reload page 1, while reaching the end
 * asks for the next page only after a full page. The inherited page, pagesize and TOTAL_COUNTER
 * fields carry paging state between these callbacks.
 */
package com.calridex.haoka.view.order;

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

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.OrderAdapter;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.OrderListJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.event.FreshEvent;
import com.calridex.haoka.model.event.WxPayEvent;
import com.calridex.haoka.presenter.order.OrderPresenter;
import com.calridex.haoka.util.NetUtil;
import com.calridex.haoka.view.base.BaseFragment;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单
 */
public class OrderFragment extends BaseFragment<OrderPresenter> implements OrderView {
    /**
     * Bundle key under which newInstance stores the position and onCreate reads it back as
     * orderState.
     */
    private static final String ARG_POSITION = "position";
    private OrderAdapter projectOrderAdapter;
    /**
     * Set to the row position reported by the adapter's onPay callback.
     */
    private int payPosition;
    /**
     * Passed as the first argument of every getUserOrderList call, so it selects which orders this
     * fragment lists.
     */
    private int orderState;

    /**
     * Build the fragment through this factory. onCreate reads the argument bundle unconditionally,
     * so a fragment created without arguments fails there, and arguments set here are restored
     * when the framework recreates the fragment.
     */
    public static OrderFragment newInstance(int position) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_POSITION, position);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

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

    @BindView(R.id.load_more_listview)
    LRecyclerView loadMoreListview;

    @BindView(R.id.empty_view)
    View empty_view;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Becomes 1 after the first onViewCreated, so the no-network check there runs only for this
     * instance's first view.
     */
    private int flag = 0;
    /**
     * True until the first onStart. That first start skips reloading because initView has just
     * requested page 1.
     */
    private boolean isFirstIn = true;

    /**
     * Holds the same items in the same order as projectOrderAdapter. setData clears both together
     * and addItems appends to both, which is what lets an item-click position index into this
     * list.
     */
    private List<OrderListJson> dataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderState = getArguments().getInt(ARG_POSITION);
        // Registering in onCreate pairs with unregistering in onDestroy, so the subscriber methods
        // below receive events for the fragment's whole life.
        bindEvent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_card, container, false);
        // Binding must come before initView, which uses loadMoreListview and the other bound
        // views.
        ButterKnife.bind(this, rootView);
        ViewCompat.setElevation(rootView, 50);
        initView();
        initData();
        return rootView;
    }

    @Override
    protected void initView() {
        projectOrderAdapter = new OrderAdapter(mContext, this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(projectOrderAdapter);
        loadMoreListview.setAdapter(mLRecyclerViewAdapter);
        loadMoreListview.setLayoutManager(new LinearLayoutManager(mContext));
        // The list stays hidden until setData receives items or setTrue is called.
        loadMoreListview.setVisibility(View.GONE);
        // Requests the first page. The reply arrives later through the OrderView methods below.
        presenter.getUserOrderList(orderState, 1, pagesize);

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                OrderDetailNewActivity.launch(mContext, dataList.get(i).getOrderId());
            }
        });
        projectOrderAdapter.setCallback(new OrderAdapter.Callback() {
            @Override
            public void onPay(int i) {
                payPosition = i;
            }
        });
        loadMoreListview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page before the request makes setData treat the reply as a first page,
                // so it replaces the list instead of appending to it.
                page = 1;
                presenter.getUserOrderList(orderState, page, pagesize);
            }
        });
        loadMoreListview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Asks for the next page only if the last response was a full page. For
                // example, with pagesize 10, a 10-item page requests page + 1 and a 7-item page
                // marks the list as finished.
                if (TOTAL_COUNTER == pagesize) {
                    page = page + 1;
                    presenter.getUserOrderList(orderState, page, pagesize);
                } else {
                    loadMoreListview.setNoMore(true);
                }
            }
        });
        loadMoreListview.setFooterViewColor(R.color.color_FF5637, R.color.color_BABABA, android.R.color.transparent);
        // The three hints are shown while loading more, once no more pages remain, and after a
        // network failure.
        loadMoreListview.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        loadMoreListview.setLoadingMoreProgressStyle(23);
        loadMoreListview.setRefreshProgressStyle(23);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (flag == 0) {
            if (!NetUtil.checkNet(mContext)) {
                setNoNet();
            }
        }
        flag = 1;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isFirstIn) {
            isFirstIn = false;
        } else {
            // Later starts, such as coming back from another activity, reload page 1 so changes
            // made elsewhere appear.
            page = 1;
            presenter.getUserOrderList(orderState, 1, pagesize);
        }
    }

    @Override
    public void setTrue() {
        // Shows the list without touching the empty or error views.
        loadMoreListview.setVisibility(View.VISIBLE);
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FreshEvent event) {
        page = 1;
        presenter.getUserOrderList(orderState, page, pagesize);
        // hideLoading runs right after the request is sent, not when its reply arrives.
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxPayEvent event) {
        // Only a successful payment reloads page 1. Any other WxPayEvent leaves the list as it is.
        if (event.isPaySuccess()) {
            page = 1;
            presenter.getUserOrderList(orderState, page, pagesize);
        }
    }

    /**
     * Reports a payment result to the server, then on success reloads the current page rather than
     * page 1. On failure it only runs NetCallback's inherited handling.
     */
    private void wxPayCallBack(String orderId, int code, int payType) {
        RequestAPI.wxPayCallBack(mContext, orderId, code, payType, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                presenter.getUserOrderList(orderState, page, pagesize);
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops event delivery to a fragment that is going
        // away.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setData(List<OrderListJson> data) {
        // Trace: page 1 with null or empty data clears both lists and shows the empty view. Page 1
        // with 6 items clears both lists and adds the 6, and page 3 with 6 items appends them.
        // Page 3 with empty data leaves the list unchanged and sets TOTAL_COUNTER to 0, so the
        // next onLoadMore sets no-more.
        if (page == 1) {
            if (data == null || data.size() == 0) {
                projectOrderAdapter.clear();
                dataList.clear();
                setNodata();
            }
        }
        // Kept as the size of the last response. onLoadMore compares it with
        // pagesize to decide whether more pages exist.
        TOTAL_COUNTER = (data == null) ? 0 : data.size();
        if ((data != null) && (data.size() > 0)) {
            if (page == 1) {
                projectOrderAdapter.clear();
                dataList.clear();
            }
            addItems(data);
            loadMoreListview.setVisibility(View.VISIBLE);
        }
        // Runs for every reply, including empty ones, so the pull or load-more indicator always
        // ends.
        loadMoreListview.refreshComplete(TOTAL_COUNTER);
    }

    private void addItems(List<OrderListJson> data) {
        // empty_view is hidden only when at least one item arrives.
        if (data.size() > 0) {
            projectOrderAdapter.addAll(data);
            dataList.addAll(data);
            empty_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNodata() {
        // Swaps the list for the empty view and hides the no-order, no-network and data-error
        // texts. refreshComplete still ends any running indicator.
        empty_view.setVisibility(View.VISIBLE);
        loadMoreListview.setVisibility(View.GONE);
        tvNoorder.setVisibility(View.GONE);
        tvNonet.setVisibility(View.GONE);
        tvDataerror.setVisibility(View.GONE);
        loadMoreListview.refreshComplete(TOTAL_COUNTER);
    }

    @Override
    public void setDataerror() {
        // Shows only the data-error text and leaves the visibility of the list and empty view as
        // it is.
        tvNonet.setVisibility(View.GONE);
        tvDataerror.setVisibility(View.VISIBLE);
        loadMoreListview.refreshComplete(TOTAL_COUNTER);
    }

    @Override
    public void setNoNet() {
        // Shows the no-network text without hiding tvDataerror or changing the list.
        tvNonet.setVisibility(View.VISIBLE);
        loadMoreListview.refreshComplete(TOTAL_COUNTER);
    }
}
