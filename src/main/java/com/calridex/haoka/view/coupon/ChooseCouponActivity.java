/*
 * Lets the user pick one of the coupons that apply to an order and sends the choice on to a
 * checkout screen. The launcher passes a product-list string, a dataType and a store position,
 * plus an optional merchant id. dataType chooses the request: 0 uses the merchant-scoped query,
 * and any other value uses the V2 query. On click it also chooses the screen that receives the
 * coupon. Each load replaces both the adapter rows and dataList, and the click handler reads the
 * chosen coupon from dataList by row position.
 */
package com.calridex.haoka.view.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.BuyNowCouponJson;
import com.calridex.haoka.model.entity.CouponJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.MoneyUtil;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.buy_now.BuyNowActivity;
import com.calridex.haoka.view.buy_now.GroupBuyNowActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

/**
 * 选择优惠券
 */

public class ChooseCouponActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.empty)
    View emptyView;

    private CouponAdapter couponAdapter;
    private LRecyclerViewAdapter adapter;

    private String productList;
    /**
     * Used in two places: 0 selects the merchant-scoped request, and 1 sends the chosen coupon to
     * BuyNowActivity. So dataType 0 loads through the first query but hands the coupon to
     * GroupBuyNowActivity.
     */
    private int dataType;
    private int storePosition;
    /**
     * Holds the same list that was last given to couponAdapter, so a clicked position picks the
     * coupon shown in that row. It is null after an empty load.
     */
    private List<CouponJson> dataList;
    private int mchId;

    /**
     * This overload sends no mchId, so initView reads it as the default 0.
     */
    public static void launch(Context context, String productList,int dataType,int storePosition) {
        Intent intent = new Intent(context, ChooseCouponActivity.class);
        intent.putExtra(Constant.PASS_OBJECT, productList);
        intent.putExtra("dataType", dataType);
        intent.putExtra("storePosition",storePosition);
        context.startActivity(intent);
    }

    /**
     * Use this overload when the merchant-scoped query needs a real mchId. initData only reads
     * that value when dataType is 0.
     */
    public static void launch(Context context, String productList,int dataType,int storePosition,int mchId) {
        Intent intent = new Intent(context, ChooseCouponActivity.class);
        intent.putExtra(Constant.PASS_OBJECT, productList);
        intent.putExtra("dataType", dataType);
        intent.putExtra("storePosition",storePosition);
        intent.putExtra("mchId",mchId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData(page);
        bindEvent();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recyclerview);
        setToolbarTitle(R.string.choose_coupon);

        productList = getIntent().getStringExtra(Constant.PASS_OBJECT);
        dataType = getIntent().getIntExtra("dataType",0);
        storePosition = getIntent().getIntExtra("storePosition",0);
        mchId = getIntent().getIntExtra("mchId",0);

        // View type 3 styles every row with the "click to use" label.
        couponAdapter = new CouponAdapter(mContext, 3);
        adapter = new LRecyclerViewAdapter(couponAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Pull-to-refresh reloads through initData, so it uses the same query as the first load.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData(page);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A null dataList means the last load returned nothing, so a click is ignored.
                if (dataList != null) {
                    // BuyNowActivity also receives storePosition, while the group-buy branch does
                    // not. Both branches call finish(), so Back from the checkout screen skips
                    // this list.
                    if (dataType == 1) {
                        Intent intent = new Intent(ChooseCouponActivity.this, BuyNowActivity.class);
                        intent.putExtra("couponId", dataList.get(position).getCouponId());
                        intent.putExtra("userCouponId",dataList.get(position).getUserCouponId());
                        // The tag is built from two values: the spend threshold
                        // (couponLimitAmount) and the discount (couponAmount). Both are formatted
                        // by MoneyUtil into the coupon_tag string.
                        intent.putExtra("couponTag",mContext.getString(R.string.coupon_tag, MoneyUtil.getMoney(dataList.get(position).getCouponLimitAmount()),
                                MoneyUtil.getMoney(dataList.get(position).getCouponAmount())));
                        intent.putExtra("storePosition",storePosition);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(ChooseCouponActivity.this, GroupBuyNowActivity.class);
                        intent.putExtra("couponId", dataList.get(position).getCouponId());
                        intent.putExtra("userCouponId",dataList.get(position).getUserCouponId());
                        intent.putExtra("couponTag",mContext.getString(R.string.coupon_tag, MoneyUtil.getMoney(dataList.get(position).getCouponLimitAmount()),
                                MoneyUtil.getMoney(dataList.get(position).getCouponAmount())));
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData(int page) {
        // The page argument is not used. Every call reloads the whole coupon list for the same
        // products.
        if (dataType == 0) {
            getCouponListByProduct(productList,mchId);
        } else {
            getCouponListByProductV2(productList);
        }
    }

    /**
     * 获取可用优惠券通过商品列表
     *
     * @param productList 商品列表
     */
    private void getCouponListByProduct(String productList,long mchId) {
        RequestAPI.getCouponListByProduct(mContext, productList, mchId,new NetCallback<List<CouponJson>>() {
            @Override
            public void onSuccess(Response<List<CouponJson>> response) {
                // A non-empty result replaces the rows instead of appending to them, so repeated
                // refreshes never duplicate coupons.
                if (response != null && response.getData().size() > 0) {
                    dataList = response.getData();
                    couponAdapter.clear();
                    couponAdapter.addAll(response.getData());
                    // The server's total is passed to refreshComplete, while an empty result
                    // passes 0.
                    recyclerView.refreshComplete(response.getTotal());
                    emptyView.setVisibility(View.GONE);
                } else {
                    dataList = null;
                    couponAdapter.clear();
                    recyclerView.refreshComplete(0);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                // On failure the earlier rows and dataList are left in place. Only the refresh
                // indicator stops, and the server's message is shown as a toast.
                recyclerView.refreshComplete(0);
                ToastUtil.showToast(mContext,response.getStateMsg());
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
            }
        });
    }

    /**
     * 获取可用优惠券通过商品列表
     *
     * @param productList 商品列表
     */
    private void getCouponListByProductV2(String productList) {
        RequestAPI.getCouponListByProductV2(mContext, productList, new NetCallback<List<BuyNowCouponJson>>() {
            @Override
            public void onSuccess(Response<List<BuyNowCouponJson>> response) {
                if (response != null && response.getData().size() > 0) {
                    // The V2 response wraps the coupons. Only the responseList of the first
                    // element is shown; any further elements are ignored.
                    dataList = response.getData().get(0).getResponseList();
                    couponAdapter.clear();
                    couponAdapter.addAll(response.getData().get(0).getResponseList());
                    recyclerView.refreshComplete(response.getTotal());
                    emptyView.setVisibility(View.GONE);
                } else {
                    dataList = null;
                    couponAdapter.clear();
                    recyclerView.refreshComplete(0);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                recyclerView.refreshComplete(0);
                ToastUtil.showToast(mContext,response.getStateMsg());
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
            }
        });
    }
}
