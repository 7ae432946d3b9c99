/*
 * Lists the user's shipping addresses and doubles as a picker when launched with a chooseType.
 * Every load goes through the list's refresh: the refresh listener clears the adapter, resets the
 * counters and asks the presenter for all addresses. The presenter then delivers them to
 * setShippingAddress. A refresh is started on create once a network check passes, on each later
 * resume and on every AddressEvent. Choosing an address returns its id to the caller and closes
 * the screen.
 */
package com.calridex.haoka.view.shippingaddress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ShippingAddressAdapter;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.model.entity.ShippingAddressJson;
import com.calridex.haoka.presenter.shippingaddress.ShippingAddressPresenter;
import com.calridex.haoka.util.NetUtil;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收货地址
 */
public class ShippingAddressActivity extends BasePresenterActivity<ShippingAddressPresenter> implements ShippingAddressView {

    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;


    private ShippingAddressAdapter shippingAddressAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * The mode passed to the adapter. A missing "chooseType" extra gives 0, which is what launch()
     * leaves it at.
     */
    private int chooseType;


    public static void launch(Context context) {
        Intent intent = new Intent(context, ShippingAddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        chooseType = getIntent().getIntExtra("chooseType", 0);
        initView();
        initData(page);
        // bindEvent registers with EventBus, and onDestroy undoes that, so the two calls stay
        // paired.
        bindEvent();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shippingaddress);

        setToolbarTitle(R.string.my_address);

        shippingAddressAdapter = new ShippingAddressAdapter(mContext, chooseType);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(shippingAddressAdapter);
        recyclerView.setAdapter(mLRecyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                shippingAddressAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                page = 1;
                // The whole list is fetched in one call. This refresh sets no load-more listener
                // and no page-based request.
                presenter.getMyShippingAddress();
            }
        });
        shippingAddressAdapter.setCallback(new ShippingAddressAdapter.Callback() {
            @Override
            public void onChoose(long addressId) {
                Intent intent = new Intent();
                intent.putExtra("chooseId", addressId);
                // The address id is sent back with Constant.REQUEST_CODE_ADDRESS as the result
                // code, not the request code, so the caller must check that value in
                // onActivityResult.
                setResult(Constant.REQUEST_CODE_ADDRESS, intent);
                getActivity().finish();
            }
        });

        recyclerView.setFooterViewColor(R.color.text_pink, R.color.transparent, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中","已经全部为你呈现了","网络不给力啊，点击再试一次吧");
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setRefreshProgressStyle(23);
    }

    @Override
    protected void initData(int page) {
        if (NetUtil.checkNet(mContext)) {
            // refresh() fires the refresh listener, which does the clearing and the fetch. Without
            // a network connection the no-net state is shown and nothing is requested.
            recyclerView.refresh();
        } else {
            setNoNet();
        }
    }

    private void addItems(List<ShippingAddressJson> data) {
        shippingAddressAdapter.addAll(data);
        // mCurrentCounter is the running total of rows added since the last refresh reset it to 0.
        mCurrentCounter += data.size();
    }

    @Override
    public ShippingAddressPresenter initPresenter() {
        return new ShippingAddressPresenter(this);
    }

    @Override
    public void setShippingAddress(List<ShippingAddressJson> data) {
        // A null list is ignored, leaving the adapter and the refresh indicator as they were.
        if (data != null) {
            shippingAddressAdapter.setBgPosition(0);
            emptyViewGone();
            int size = data.size();
            shippingAddressAdapter.getItemCount();
            // The size of this delivery becomes TOTAL_COUNTER and is passed to refreshComplete.
            // For example, 3 addresses set TOTAL_COUNTER to 3 and end the refresh with 3.
            TOTAL_COUNTER = size;
            addItems(data);
            recyclerView.refreshComplete(TOTAL_COUNTER);
        }
    }

    @Override
    protected void bindEvent() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // The activity is unregistered before super.onDestroy, so no event is delivered to it
        // during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.tv_add)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                AddressDetailActivity.launch(mContext, Constant.Add);
                break;
        }
    }

    /**
     * Delivered on the main thread, because initData touches the list view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressEvent event) {
        initData(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is skipped because onCreate has just started a refresh. Later resumes,
        // such as coming back from AddressDetailActivity, refresh again.
        if(isFirstIn) {
            isFirstIn=false;
        }else {
            recyclerView.refresh();
        }
    }

}
