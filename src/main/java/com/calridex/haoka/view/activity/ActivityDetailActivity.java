/*
 * Shows one promotional activity: a header image and a background color given at launch, then one
 * section for each product group fetched from the server. onCreate reads the extras before
 * initView, which uses them to style the header, and initData starts the request. On success
 * setView inflates a section per group with its title image and a two-column product grid backed
 * by ActivityDetailAdapter, and appends it to llProduct in response order.
 */
package com.calridex.haoka.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.ActivityDetailJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情
 */
public class ActivityDetailActivity extends BaseActivity {


    @BindView(R.id.iv_activity)
    ImageView ivActivity;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;
    @BindView(R.id.ll_all)
    LinearLayout llAll;

    /**
     * Defaults to 0 when the extra is missing and is sent unchanged in the product request.
     */
    private long activityId;
    private String image;
    private String color;
    private List<ActivityDetailJson> groupList = new ArrayList<>();

    public static void launch(Context context, long activityId, String image, String color) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("image", image);
        intent.putExtra("color", color);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read before initView, which applies color and image.
        activityId = getIntent().getLongExtra("activityId", 0);
        image = getIntent().getStringExtra("image");
        color = getIntent().getStringExtra("color");
        initView();
        initData(page);
        bindEvent();
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_detail_activity);
        setToolbarTitle("活动详情");
        if (color != null && !TextUtils.isEmpty(color)) {
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // for text it cannot parse.
            llAll.setBackgroundColor(Color.parseColor(color));
        }
        if (image != null && !TextUtils.isEmpty(image)) {
            ImageLoader.loadImage(mContext, image, ivActivity, null);
        }
    }

    @Override
    protected void initData(int page) {
        getActivityProduct();
    }

    private void setView() {
        // Sections are appended to llProduct without removing earlier ones, so this runs once for
        // each list loaded.
        if (groupList != null && groupList.size() > 0) {
            for (int i = 0; i < groupList.size(); i++) {
                View view = View.inflate(mContext, R.layout.item_detail_activity, null);
                ImageView ivTitle = (ImageView) view.findViewById(R.id.iv_title);
                LRecyclerView recyclerView = (LRecyclerView) view.findViewById(R.id.recyclerView);

                ImageLoader.loadImage(mContext, groupList.get(i).getGroupImage(), ivTitle, null);
                // A group with a null or empty product list still gets a section, showing only its
                // title image.
                if (groupList.get(i).getProductionList() != null && groupList.get(i).getProductionList().size() > 0) {
                    ActivityDetailAdapter mAdapter = new ActivityDetailAdapter(mContext);
                    LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
                    // Two columns; with load-more and pull-refresh off the grid only shows the
                    // group's list, and nested scrolling is disabled for it.
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                    recyclerView.setAdapter(mLRecyclerViewAdapter);
                    recyclerView.setLoadMoreEnabled(false);
                    recyclerView.setPullRefreshEnabled(false);
                    recyclerView.setNestedScrollingEnabled(false);

                    mAdapter.clear();
                    mAdapter.addAll(groupList.get(i).getProductionList());
                }
                llProduct.addView(view);
            }
        }
    }

    private void getActivityProduct() {
        // Hidden in onAfter, after either outcome of the request.
        showLoading();
        RequestAPI.getActivityProductions(mContext, activityId, new NetCallback<List<ActivityDetailJson>>() {
            @Override
            public void onSuccess(Response<List<ActivityDetailJson>> response) {
                // A null response or null data adds no sections, leaving only the header.
                if (response != null && response.getData() != null) {
                    groupList = response.getData();
                    setView();
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int what) {
                super.onAfter(what);
                hideLoading();
            }
        });
    }
}
