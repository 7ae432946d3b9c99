/*
 * Shows the user's own coupons as three swipeable tabs. The ViewPager gets a CouponTabAdapter, and
 * the TabLayout takes its tabs and titles from that pager. Each tab is a CouponFragment that loads
 * its own list, so this screen makes no request of its own. It only fetches tab counts through the
 * adapter.
 */
package com.calridex.haoka.view.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.presenter.base.BaseInPresenter;
import com.calridex.haoka.view.base.BasePresenterActivity;

/**
 * 优惠券Activity
 */

public class CouponActivity extends BasePresenterActivity {

    private CouponTabAdapter tabAdapter;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    public static void launch(Context context) {
        Intent intent = new Intent(context, CouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only initView runs here. initData and bindEvent are left empty because the fragments
        // load the data.
        initView();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_tab_layout);
        setToolbarTitle(R.string.coupon);

        // Creating the adapter also starts the request for the per-tab counts.
        tabAdapter = new CouponTabAdapter(mContext,getSupportFragmentManager());
        viewPager.setAdapter(tabAdapter);
        // This must follow setAdapter so the tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public BaseInPresenter initPresenter() {
        return null;
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData(int page) {

    }
}
