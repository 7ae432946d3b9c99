/*
 * Hosts the two collection tabs: it inflates a tab layout, gives the ViewPager a CollectTabAdapter
 * for the product and shop pages, and links the TabLayout to it so the tab titles come from the
 * adapter's page titles. The data, event and view-interface methods have empty bodies here, so the
 * fragments load and change their own lists.
 */
package com.calridex.haoka.view.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.CollectionListJson;
import com.calridex.haoka.presenter.collect.CollectPresenter;
import com.calridex.haoka.view.base.BasePresenterActivity;

import java.util.List;

/**
 * 收藏
 */

public class CollectActivity extends BasePresenterActivity<CollectPresenter> implements ICollectView {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private CollectTabAdapter tabAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first because it sets the content layout and the pager adapter that the
        // later steps would work on.
        initView();
        initData(page);
        bindEvent();
    }

    /**
     * Starts the screen with a plain explicit intent and no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, CollectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_tab_layout);
        setToolbarTitle(R.string.my_collect);
        tabAdapter = new CollectTabAdapter(mContext, getSupportFragmentManager());
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public CollectPresenter initPresenter() {
        return new CollectPresenter(this);
    }

    @Override
    protected void initData(int page) {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public void setCollectList(List<CollectionListJson> list) {

    }

    @Override
    public void setCollect() {

    }
}
