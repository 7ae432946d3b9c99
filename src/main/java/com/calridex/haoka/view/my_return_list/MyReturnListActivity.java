/*
 * Shows the return orders screen as a tab strip over a view pager whose pages come from
 * MyReturnListTabAdapter. onCreate sets the layout and title first, then builds the adapter and
 * links the strip to the pager, starting on the first tab. The presenter is created through
 * initPresenter.
 */
package com.calridex.haoka.view.my_return_list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.RefundOrderProduct;
import com.calridex.haoka.presenter.my_return_list.MyReturnListPresenter;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.calridex.haoka.widget.PagerSlidingTabStrip;

import java.util.List;

public class MyReturnListActivity extends BasePresenterActivity<MyReturnListPresenter> implements MyReturnListView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    private MyReturnListTabAdapter adapter;
    private int choosePosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // initData must follow initView, since it uses the tabs and pager views from the layout
        // set there; its page argument is not read.
        initData(page);
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.my_return_list_activity);
        toolbarTitle.setText("我的退货单");

    }


    @Override
    protected void initData(int page) {
        adapter = new MyReturnListTabAdapter(mContext, getSupportFragmentManager());
        tabs.setDividerColor(getResources().getColor(R.color.text_pink));
        pager.setAdapter(adapter);
        // The pager gets its adapter before the strip is linked to it, so the strip is attached to
        // a pager that already has pages.
        tabs.setViewPager(pager);
        pager.setCurrentItem(0);
    }

    @Override
    public void setData(List<RefundOrderProduct> returnProductCardList) {

    }

    @Override
    public MyReturnListPresenter initPresenter() {
        return new MyReturnListPresenter(this);
    }
}
