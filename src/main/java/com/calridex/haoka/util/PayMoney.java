package com.calridex.haoka.util;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Hands the pay parameters the server returned for an order to Alipay or to WeChat, for screens
 * that pay the same way (BecomeMemberActivity, OrderDetailActivity).
 */
public class PayMoney {

    private final Activity activity;
    private final PayReq req;
    private final IWXAPI msgApi;

    public PayMoney(Activity activity, PayReq req, IWXAPI msgApi) {
        this.activity = activity;
        this.req = req;
        this.msgApi = msgApi;
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread; the outcome
     * (resultStatus "9000" is paid) is toasted on the main thread.
     */
    public void aliPaySdk(final String payInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
                final boolean paid = result != null && TextUtils.equals(result.get("resultStatus"), "9000");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(activity, paid ? "支付成功" : "支付失败");
                    }
                });
            }
        }).start();
    }

    /**
     * payParam is the server's JSON with the lowercase WeChat keys; a missing key sends nothing.
     */
    public void doWXPay(String payParam) {
        if (!msgApi.isWXAppInstalled()) {
            ToastUtil.showToast(activity, "您还未安装微信客户端！");
            return;
        }
        try {
            JSONObject json = new JSONObject(payParam);
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            msgApi.registerApp(req.appId);
            msgApi.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
