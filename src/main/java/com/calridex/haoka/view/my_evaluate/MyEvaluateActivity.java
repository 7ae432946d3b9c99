/*
 * Hosts the my-evaluation screen: it sets the toolbar title, then builds MyEvaluateTabAdapter over
 * the support fragment manager, attaches it to the ViewPager and links the PagerSlidingTabStrip to
 * that pager so tabs and pages stay in step.
 */
package com.calridex.haoka.view.my_evaluate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.widget.PagerSlidingTabStrip;

/**
 * 我的评价 activity
 */
public class MyEvaluateActivity extends BaseActivity {
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    MyEvaluateTabAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_evaluate_activity);
        // Both hooks run only after setContentView, since they use this layout's bound views.
        initView();
        initData(page);
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("我的评价");
    }

    @Override
    protected void initData(int page) {
        adapter = new MyEvaluateTabAdapter(mContext, getSupportFragmentManager());
        tabs.setDividerColor(getResources().getColor(R.color.text_pink));
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
    }

    @Override
    protected void bindEvent() {

    }

}
