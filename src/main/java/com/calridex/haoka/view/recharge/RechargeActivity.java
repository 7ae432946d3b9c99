/*
 * Turns a typed amount and a chosen channel into a payment. payType is the shared state: the two
 * option rows set it and redraw the check marks through showPayType, and recharge sends it with
 * the amount. The success callback then reads it again to hand the server's pay parameters to
 * PayMoney, for WeChat or for Alipay. The WeChat API handle and the PayReq are built once in
 * initView and reused by every PayMoney.
 */
package com.calridex.haoka.view.recharge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.ParamPay;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.PayMoney;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Tops up the balance (from BalanceActivity): an amount and Alipay (3) or WeChat (5); the server's
 * pay parameters (legacy DoRecharge) go to the chosen payment app.
 */
public class RechargeActivity extends BaseActivity {

    /**
     * Channel codes sent to the server as the pay type; payType only ever holds one of these two,
     * so exactly one check mark is shown at a time.
     */
    private static final int PAY_ZFB = 3;
    private static final int PAY_WX = 5;

    private EditText edMoney;
    private ImageView checkZfb;
    private ImageView checkWx;
    private int payType = PAY_ZFB;
    private IWXAPI msgApi;
    private PayReq req;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData(page);
        bindEvent();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.recharge_activity);
        setToolbarTitle("充值");
        edMoney = (EditText) findViewById(R.id.ed_money);
        checkZfb = (ImageView) findViewById(R.id.check_zfb);
        checkWx = (ImageView) findViewById(R.id.check_wx);
        // Built once here and passed into each PayMoney made after a successful request.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        req = new PayReq();
        // Draws the default Alipay mark before any row is tapped.
        showPayType();
    }

    @Override
    protected void initData(int page) {
    }

    @Override
    protected void bindEvent() {
        findViewById(R.id.rl_zfb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = PAY_ZFB;
                showPayType();
            }
        });
        findViewById(R.id.rl_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = PAY_WX;
                showPayType();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recharge();
            }
        });
    }

    private void showPayType() {
        checkZfb.setImageResource(payType == PAY_ZFB ? R.mipmap.check_yes : R.mipmap.check_no);
        checkWx.setImageResource(payType == PAY_WX ? R.mipmap.check_yes : R.mipmap.check_no);
    }

    private void recharge() {
        // Blank or unparsable text becomes 0, so "" or "12a" give 0 and the toast below; "-5"
        // parses but is also rejected by the check for amounts at or below zero.
        String text = edMoney.getText().toString().trim();
        double money = 0;
        if (!TextUtils.isEmpty(text)) {
            try {
                money = Double.parseDouble(text);
            } catch (NumberFormatException e) {
                money = 0;
            }
        }
        if (money <= 0) {
            ToastUtil.showToast(mContext, "请输入充值金额");
            return;
        }
        // Shown before the request; onAfter hides it again.
        showLoading();
        RequestAPI.doRecharge(mContext, payType, "余额充值", "余额充值", money, new NetCallback<ParamPay>() {
            @Override
            public void onSuccess(Response<ParamPay> response) {
                // A response with no data opens no payment app and shows no message.
                if (response.getData() == null) {
                    return;
                }
                PayMoney pay = new PayMoney(RechargeActivity.this, req, msgApi);
                // payType is read when the response arrives, not when the request was sent.
                if (payType == PAY_WX) {
                    pay.doWXPay(response.getData().getPayParam());
                } else {
                    pay.aliPaySdk(response.getData().getPayParam());
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                hideLoading();
            }
        });
    }
}
