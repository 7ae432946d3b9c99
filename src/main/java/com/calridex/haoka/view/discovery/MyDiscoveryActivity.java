/*
 * Shows a list screen whose rows come from MyDiscoveryAdapter, wrapped in an LRecyclerViewAdapter
 * and attached to the recycler view, with the toolbar's add icon made visible. onCreate runs
 * initView before initData because initData fills the adapter that initView creates.
 */
package com.calridex.haoka.view.discovery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.presenter.base.BaseInPresenter;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * "我的发现"页面
 */

public class MyDiscoveryActivity extends BasePresenterActivity{
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.iv_discovery_add)
    ImageView toolbarAdd;
    private MyDiscoveryAdapter myDiscoveryAdapter;
    private LRecyclerViewAdapter adapter;
    /**
     * Starts this screen from any context, with no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyDiscoveryActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData(page);
    }

    @Override
    protected void initView() {
        // The layout is set before the recycler view and add icon are used, as both live in it.
        setContentView(R.layout.activity_recyclerview);
        setToolbarTitle(R.string.my_discovery);
        toolbarAdd.setVisibility(View.VISIBLE);
        myDiscoveryAdapter = new MyDiscoveryAdapter(mContext);
        adapter = new LRecyclerViewAdapter(myDiscoveryAdapter);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

    }

    @Override
    protected void initData(int page) {
        // Adds the five fixed rows "i=0" through "i=4" on every call and then refreshes the inner
        // adapter. The page argument is not read.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 5; i++ ) {
            String t = "i=" + i;
            list.add(t);
        }
        myDiscoveryAdapter.addAll(list);
        myDiscoveryAdapter.notifyDataSetChanged();
    }

    @Override
    protected void bindEvent() {
        
    }

    @Override
    public BaseInPresenter initPresenter() {
        return null;
    }
}
