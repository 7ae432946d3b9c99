/*
 * Shows the products of one order so the user can pick which to review. onCreate reads the order
 * id from the launching intent, and each onResume fetches that order's detail. The fetched product
 * list goes into a new EvaluateListAdapter, which receives the same order id for the review screen
 * it opens.
 */
package com.calridex.haoka.view.EvaluateList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.OrderDetail;
import com.calridex.haoka.model.entity.ProductItem;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.UserOrder;
import com.calridex.haoka.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class EvaluateListActivity extends BaseActivity {
    List<ProductItem> list = new ArrayList<>();
    String OrderId;
    EvaluateListAdapter adapter;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lv_goods)
    ListView lvGoods;

    UserOrder item;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.evaluate_list_activity);
        toolbarTitle.setText("评价晒单");
        // This runs before the first onResume, so getOrderDetail always receives the id read here.
        OrderId = getIntent().getStringExtra("OrderId");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is fetched again on every resume, so returning from the review screen rebuilds
        // the list with current statuses.
        getOrderDetail(OrderId);
    }

    private void getOrderDetail(String OrderId) {
        RequestAPI.getOrderDetail(mContext, OrderId,new NetCallback<OrderDetail>() {

            @Override
            public void onSuccess(Response<OrderDetail> response) {
                // The field is replaced by the response's list rather than appended to, so
                // repeated resumes never duplicate rows.
                list=response.getData().getProduct();
                // Concatenating with an empty string turns a null order id into the text "null"
                // rather than passing null.
                adapter=new EvaluateListAdapter(mContext,list,OrderId+"");
                lvGoods.setAdapter(adapter);

            }
        });
    }
    @Override
    protected void initData(int savedInstanceState) {

    }


}
