/*
 * Shows the user's orders as tabs over a ViewPager, opening on the tab chosen by the caller of
 * launch(). onCreate reads that index from the intent, sets the layout and title in initView(),
 * and then builds the tab adapter and selects the page in initData(). The bound pager, tabs and
 * title string must be in place before initView() and initData() use them.
 */
package com.calridex.haoka.view.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindString;
import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.model.entity.OrderListJson;
import com.calridex.haoka.presenter.order.OrderPresenter;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.calridex.haoka.widget.PagerSlidingTabStrip;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.List;

/**
 * 订单模块
 */

public class OrderActivity extends
        BasePresenterActivity<OrderPresenter> implements OrderView, IWXAPIEventHandler {

    @BindString(R.string.my_order)
    String my_order;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    private OrderTabAdapter adapter;
    private int choosePosition;

    /**
     * For example, launch(ctx, 2) stores 2 under Constant.POSITION, and onCreate later selects the
     * third tab.
     */
    public static void launch(Context c, int chooseposition) {
        Intent intent = new Intent(c, OrderActivity.class);
        intent.putExtra(Constant.POSITION, chooseposition);
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the extra this is -1.
        this.choosePosition = getIntent().getIntExtra(Constant.POSITION, -1);
        initView();
        initData(page);

    }
    @Override
    protected void initView() {
        setContentView(R.layout.activity_order);
        // my_order is read here, so the bound string has to be filled in before this call.
        setToolbarTitle(my_order);
    }

    @Override
    protected void initData(int page) {
        // The adapter is put on the pager before the strip is attached and before a page is
        // selected. A ViewPager without an adapter ignores setCurrentItem.
        adapter = new OrderTabAdapter(mContext, getSupportFragmentManager());
        tabs.setDividerColor(getResources().getColor(R.color.color_FF5637));
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
        // ViewPager clamps an out-of-range index, so the default -1 opens the first tab.
        pager.setCurrentItem(choosePosition);

    }

    @Override
    protected void bindEvent() {
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void setData(List<OrderListJson> data) {
    }

    @Override
    public void setTrue() {
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }
}
