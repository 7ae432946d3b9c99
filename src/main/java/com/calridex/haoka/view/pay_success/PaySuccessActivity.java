/*
 * Shows the result of a finished payment. onCreate loads the layout, then initView reads the order
 * id from the launching intent and requests that order's details. The success callback fills in
 * the amount, returned points, payee and payment time. The order id is kept in a field so the
 * go-to button can pass it on to EvaluationStoreActivity, and while it is alive the instance is
 * also published in a static field.
 */
package com.calridex.haoka.view.pay_success;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.OffOrderDetail;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.evaluation_store.EvaluationStoreActivity;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_goto)
    TextView tvGoto;
    @BindView(R.id.tv_paySuccess_count)
    TextView tvPaySuccessCount;
    @BindView(R.id.tv_giveBean)
    TextView tvGiveBean;
    @BindView(R.id.tv_payee)
    TextView tvPayee;
    @BindView(R.id.tv_transaction_time)
    TextView tvTransactionTime;

    /**
     * Points at the most recently created instance. onDestroy clears it only if it still points at
     * this one, so destroying an older instance leaves a newer one reachable.
     */
    public static PaySuccessActivity PAY_SUCCESS;
    String OrderId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which writes to views from this layout.
        setContentView(R.layout.pay_success_activity);
        PAY_SUCCESS = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        if (PAY_SUCCESS == this) {
            PAY_SUCCESS = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("付款成功");
        // getStringExtra returns null when the launcher did not supply OrderId. That null is then
        // sent with the request and forwarded on the go-to click.
        OrderId = getIntent().getStringExtra("OrderId");
        getOrderDetail(OrderId);
    }

    private void getOrderDetail(String OrderId) {
        showLoading();
        RequestAPI.offGetOrderDetail(mContext, OrderId, new NetCallback<OffOrderDetail>() {
            @Override
            public void onSuccess(Response<OffOrderDetail> response) {
                OffOrderDetail data = response.getData();
                tvPaySuccessCount.setText(data.getOrderPrice() + "元");
                tvGiveBean.setText(data.getReturnPoint() + "积分");
                tvPayee.setText(data.getProviderName());
                // Appending an empty string turns the pay time into a String, so setText always
                // receives text.
                tvTransactionTime.setText(data.getPayTime() + "");
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
                // Pairs with the showLoading call made before the request started.
                hideLoading();
            }
        });
    }

    @Override
    protected void initData(int step) {

    }

    @Override
    protected void bindEvent() {

    }

    @OnClick(R.id.tv_goto)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goto:
                Intent intent = new Intent(mContext, EvaluationStoreActivity.class);
                // Forwards the id under the same OrderId key that this activity read it from.
                intent.putExtra("OrderId", OrderId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
