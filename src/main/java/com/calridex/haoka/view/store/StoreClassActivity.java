/*
 * Shows the category list for one merchant. onCreate reads the "mchId" extra and builds a
 * single-column list with paging turned off. It then requests the categories through
 * RequestAPI.getCategoryList. setView either fills StoreClassAdapter or shows the empty view. The
 * adapter receives mchId when it is built, so its rows can open product lists for the same
 * merchant.
 */
package com.calridex.haoka.view.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.CategorySecondJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.view.base.BaseActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商店分类
 */
public class StoreClassActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.empty)
    View emptyView;

    /**
     * Holds the last successful response. It starts empty and is replaced as a whole, never
     * appended to.
     */
    List<CategorySecondJson> data = new ArrayList<>();

    private StoreClassAdapter storeClassAdapter;
    private LRecyclerViewAdapter adapter;
    /**
     * Defaults to 0 when the extra is missing. It goes both to the request and to the adapter.
     */
    private int mchId;

    /**
     * The extra key "mchId" must match the key that onCreate reads.
     */
    public static void launch(Context context, int mchId) {
        Intent intent = new Intent(context, StoreClassActivity.class);
        intent.putExtra("mchId", mchId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before initView, because initView passes mchId to StoreClassAdapter. If
        // read later, the adapter would hold 0.
        mchId = getIntent().getIntExtra("mchId", 0);
        initView();
        // page comes from BaseActivity. initData ignores it, because the whole list loads in one
        // request.
        initData(page);
        bindEvent();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recyclerview);
        setToolbarTitle(R.string.store_class);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        storeClassAdapter = new StoreClassAdapter(mContext,mchId);
        adapter = new LRecyclerViewAdapter(storeClassAdapter);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh and load-more are both off, so only getStoreClass ever fills the list.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
    }

    @Override
    protected void initData(int page) {
        getStoreClass();
    }

    @Override
    protected void bindEvent() { }

    private void setView() {
        // Non-empty data shows the list and replaces its rows. A null or empty list hides the list
        // and shows emptyView instead; for example, a response with zero categories shows only
        // emptyView.
        if (data != null && data.size() > 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Clearing before addAll keeps a repeated load from duplicating rows.
            storeClassAdapter.clear();
            storeClassAdapter.addAll(data);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * 获取分类列表
     */
    private void getStoreClass() {
        showLoading();
        // The literal 3 and mchId are passed to getCategoryList as given.
        RequestAPI.getCategoryList(mContext, 3, mchId,new NetCallback<List<CategorySecondJson>>() {
            @Override
            public void onSuccess(Response<List<CategorySecondJson>> response) {
                // A null response or null payload leaves data and both views untouched, because
                // setView is not called.
                if (response != null && response.getData() != null) {
                    data = response.getData();
                    setView();
                }
            }

            @Override
            public void onAfter(int errno) {
                super.onAfter(errno);
                // Pairs with the showLoading call at the top of getStoreClass.
                hideLoading();
            }
        });
    }
}
