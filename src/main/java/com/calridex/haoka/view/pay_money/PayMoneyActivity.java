/*
 * Takes a payment to a provider or offline store. The payee comes from an intent extra, and the
 * amounts are either fixed by a QR item or typed as a total and a part excluded from the activity,
 * with their difference shown live. The confirm button creates an order on the server, then a
 * bottom sheet lets the user pick Alipay or WeChat, and doPay fetches payment parameters. The
 * chain runs onClick, addOrder, showDialog, then doPay, optionally through payDialog and
 * checkPayPassword. Alipay runs on a worker thread and reports back through mHandler, while WeChat
 * receives a request built by genPayReq. The success screen opens from an Alipay "9000" result, a
 * server reply for pay type 1, or a PayMoneyEvent or FreshEvent received through EventBus between
 * bindEvent and onDestroy.
 */
package com.calridex.haoka.view.pay_money;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.calridex.haoka.R;
import com.calridex.haoka.ali.AuthResult;
import com.calridex.haoka.ali.PayResult;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.OfflineStore;
import com.calridex.haoka.model.entity.OrderJson;
import com.calridex.haoka.model.entity.ParamPay;
import com.calridex.haoka.model.entity.ProviderQRCodeJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.UserInfoEntity;
import com.calridex.haoka.model.event.FreshEvent;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.accountmanage.PayPasswordActivity;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.pay_success.PaySuccessActivity;
import com.calridex.haoka.widget.PasswordView;
import com.hss01248.dialog.StyledDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PayMoneyActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.tv_Code)
    TextView tvCode;
    @BindView(R.id.tv_Money)
    TextView tvMoney;
    @BindView(R.id.ed_All)
    EditText edAll;
    @BindView(R.id.ed_No)
    EditText edNo;
    @BindView(R.id.ed_Remarks)
    EditText edRemarks;
    @BindView(R.id.tv_payMoney_ensure)
    TextView tvPayMoneyEnsure;
    /**
     * Set from the "ProviderQRCodeJson" extra. When present, the amount fields are locked and the
     * order uses the item's own prices rather than the field text.
     */
    ProviderQRCodeJson item;
    /**
     * Set from the "OfflineStore" extra. When present, the typed amounts are validated and sent as
     * the order amounts.
     */
    OfflineStore offlineStore;
    /**
     * "what" codes that mHandler switches on. aliPaySdk posts SDK_PAY_FLAG with the SDK's result
     * map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Last parsed values of edAll and edNo. Each watcher recomputes tvMoney as total minus
     * activity, using the other field's last value. For example, a total of 100 with 30 excluded
     * shows "70".
     */
    double totalAmount;
    double activityAmount;
    String totalText;
    String activityText;
    /**
     * Assigned only in doPay's success callback, so it stays null until a payment request
     * succeeds.
     */
    String orderid;
    IWXAPI msgApi;
    PayReq req;
    /**
     * Starts at 0 and becomes 3 or 5 when the Alipay or WeChat row of the payment sheet is tapped.
     * The selection persists for later calls on the same instance.
     */
    int PayType = 0;
    /**
     * Static copy of the order id, set together with orderid in doPay's success callback.
     */
    public static String OrderID;
    /**
     * Set in onCreate to the newest instance and cleared in onDestroy while it still points there.
     */
    public static PayMoneyActivity PAY_MONEY;
    /**
     * Formats with at most two decimals and no trailing zeros: 12.50 gives "12.5", 3.456 gives
     * "3.46" and 10.0 gives "10".
     */
    DecimalFormat decimalFormatec = new DecimalFormat("#.##");

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        hideLoading();
                        Toast.makeText(PayMoneyActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Opens the success screen with the order id stored by doPay, then closes
                        // this screen.
                        Intent intent = new Intent(mContext, PaySuccessActivity.class);
                        intent.putExtra("OrderId", orderid);
                        startActivity(intent);
                        finish();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        Toast.makeText(PayMoneyActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // An authorization success also posts a FreshEvent. This activity's own subscriber
                // turns that event into opening the success screen.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        hideLoading();
                        Toast.makeText(PayMoneyActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new FreshEvent());
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayMoneyActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PAY_MONEY = this;
        setContentView(R.layout.pay_money_activity);
        // Binding must come before initView, which reads every bound view.
        ButterKnife.bind(this);
        initView();
        bindEvent();

    }

    @Override
    protected void initView() {
        toolbarTitle.setText("付款");
        item = (ProviderQRCodeJson) getIntent().getSerializableExtra("ProviderQRCodeJson");
        // Created without an app id. genPayReq registers the id sent by the server just before
        // each request.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        req = new PayReq();
        if (item != null) {
            // Locks the fields that show the QR item's fixed prices.
            edAll.setFocusable(false);
            edNo.setFocusable(false);
            tvName.setText(item.getProviderName() + "");
            tvCode.setText(item.getPlatformCode() + "");
            // These setText calls run before the watchers are attached, so totalAmount and
            // activityAmount stay 0 for a QR item. For the same reason, tvMoney is set here
            // directly; for example, "100" and "20" give "80.0".
            edAll.setText(item.getOrderPrice() + "");
            edNo.setText(item.getActivityPrice() + "");
            double aDouble = Double.parseDouble(item.getOrderPrice());
            double bDouble = Double.parseDouble(item.getActivityPrice());
            double out = aDouble - bDouble;
            tvMoney.setText(out + "");
        }

        edAll.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalText = s.toString();
                if (s.toString().length() != 0) {
                    // Only the first character is checked for a decimal point. Clearing the field
                    // re-enters this watcher with empty text, so the empty-total toast follows the
                    // decimal-point toast.
                    String substring = totalText.substring(0, 1);
                    if (!substring.equals(".")) {
                        // The filter is installed on the first nonempty change, so the very first
                        // character typed is not range-checked. Later edits that would leave an
                        // unparsable or out-of-range value are dropped by it.
                        edAll.setFilters(new android.text.InputFilter[]{new InputFilter(mContext, 0, 100000)});
                        totalAmount = Double.valueOf(s.toString());
                        tvMoney.setText(decimalFormatec.format(totalAmount - activityAmount) + "");
                    } else {
                        edAll.setText("");
                        ToastUtil.showToast(mContext, "第一位数不能是小数点");
                    }
                } else {
                    // Empty text leaves totalAmount at its previous value, and tvMoney is not
                    // updated.
                    ToastUtil.showToast(mContext, "消费总金额不能为空");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mirrors the total watcher for the excluded amount, updating activityAmount and the same
        // difference.
        edNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activityText = s.toString();
                if (s.toString().length() != 0) {
                    String substring = activityText.substring(0, 1);
                    if (!substring.equals(".")) {
                        edNo.setFilters(new android.text.InputFilter[]{new InputFilter(mContext, 0, 100000)});
                        activityAmount = Double.valueOf(s.toString());
                        tvMoney.setText(decimalFormatec.format(totalAmount - activityAmount) + "");
                    } else {
                        edNo.setText("");
                        ToastUtil.showToast(mContext, "第一位数不能是小数点");
                    }
                } else {
                    ToastUtil.showToast(mContext, "不参与活动金额不能为空");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Read after the QR item. If both extras are present, the store's name and code replace
        // the item's.
        offlineStore = (OfflineStore) getIntent().getSerializableExtra("OfflineStore");
        if (offlineStore != null) {
            tvName.setText(offlineStore.getProviderName() + "");
            tvCode.setText(offlineStore.getPlatformCode() + "");
        }

    }

    @Override
    protected void bindEvent() {
        // Registration is undone in onDestroy. The two @Subscribe methods receive events only in
        // between.
        EventBus.getDefault().register(this);
    }

    /**
     * Any PayMoneyEvent opens the success screen with orderid, which is still null if doPay has
     * not succeeded yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayMoneyEvent result) {
        Intent intent = new Intent(mContext, PaySuccessActivity.class);
        intent.putExtra("OrderId", orderid);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The static field is cleared only while it still points here, so a newer instance created
        // before this one's destruction stays referenced.
        if (PAY_MONEY == this) {
            PAY_MONEY = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData(int action) {

    }

    @OnClick({R.id.toolbar_back, R.id.tv_payMoney_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                notPayDialog();
                break;
            case R.id.tv_payMoney_ensure:
                // A QR item orders with its own prices, not the field text.
                if (item != null) {
                    addOrder(item.getProviderId(), edRemarks.getText().toString(),
                            Double.parseDouble(item.getOrderPrice()), Double.parseDouble(item.getActivityPrice()));
                }

                if (offlineStore != null) {
                    // A total whose value is zero, such as "0", "0.0" or "00", is caught here; an
                    // empty total passes on to the empty checks.
                    if (edAll.getText().toString().length() == 0 || Double.parseDouble(edAll.getText().toString()) != 0) {
                        // The order is placed only when both fields are nonempty; otherwise a
                        // toast names the first empty field.
                        if (!(edAll.getText().toString().length() == 0) && !(edNo.getText().toString().length() == 0)) {
                            addOrder(offlineStore.getProviderId(), edRemarks.getText().toString(),
                                    Double.parseDouble(edAll.getText().toString()), Double.parseDouble(edNo.getText().toString()));
                        } else {
                            if (edAll.getText().toString().length() == 0) {
                                ToastUtil.showToast(mContext, "全部金额不能为空");
                            } else if (edNo.getText().toString().length() == 0) {
                                ToastUtil.showToast(mContext, "不参与金额不能为空");
                            }
                        }
                    } else {
                        ToastUtil.showToast(mContext, "活动总金额不能为0");
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        switch (keycode) {
            // Back does not reach super.onKeyDown. It opens the leave-confirmation dialog instead,
            // whose confirm button calls finish.
            case KeyEvent.KEYCODE_BACK:
                notPayDialog();
                return false;
        }
        return super.onKeyDown(keycode, event);
    }

    /**
     * Confirmation shown over the payment sheet. Confirm dismisses both this dialog and the sheet
     * passed in, which may be null, while cancel dismisses only this dialog.
     */
    private void AbandonPayDialog(Dialog dialog1) {
        ViewGroup extView = (ViewGroup) View.inflate(mContext, R.layout.abandon_pay_dialog, null);
        Dialog dialog = StyledDialog.buildCustom(extView, Gravity.CENTER).show();
        TextView tvCancle = (TextView) extView.findViewById(R.id.tv_cancle);
        TextView tvSure = (TextView) extView.findViewById(R.id.tv_sure);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (dialog1 != null) {
                    dialog1.dismiss();
                }
            }
        });

    }

    /**
     * Leave-confirmation dialog. Confirm finishes the activity, and cancel only closes the dialog.
     */
    private void notPayDialog() {
        ViewGroup extView = (ViewGroup) View.inflate(mContext, R.layout.not_pay_dialog, null);
        Dialog dialog = StyledDialog.buildCustom(extView, Gravity.CENTER).show();
        TextView tvCancle = (TextView) extView.findViewById(R.id.tv_cancle);
        TextView tvSure = (TextView) extView.findViewById(R.id.tv_sure);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });

    }

    /**
     * Shows the loading view, which onAfter hides after either outcome. On success, the payment
     * sheet opens with the new order's id; this method does not set orderid.
     */
    private void addOrder(int ProviderId, String Remark, double OrderPrice, double ActivityPrice) {
        showLoading();
        RequestAPI.addOrder(mContext, ProviderId, Remark, OrderPrice, ActivityPrice, new NetCallback<OrderJson>() {
            @Override
            public void onSuccess(Response<OrderJson> response) {
                OrderJson orderJson = response.getData();
                showDialog(orderJson.getOrderId());
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
                hideLoading();
            }
        });
    }

    /**
     * Pay type 1 is treated as settled by the server reply alone. Types 3 and 5 are checked
     * against the PayType field, which both callers pass in as payType when the request is sent.
     * Every success stores the order id before the branch is chosen.
     */
    private void doPay(String OrderId, int payType, String Title, String Body) {
        showLoading();
        RequestAPI.offlineDoPay(mContext, OrderId, payType, Title, Body, new NetCallback<ParamPay>() {
            @Override
            public void onSuccess(Response<ParamPay> response) {
                ParamPay paramPay = response.getData();
                orderid = OrderId;
                OrderID = OrderId;
                if (payType == 1) {
                    ToastUtil.showToast(mContext, response.getStateMsg());
                    Intent intent = new Intent(mContext, PaySuccessActivity.class);
                    intent.putExtra("OrderId", OrderId);
                    startActivity(intent);
                    finish();
                } else if (PayType == 3) {
                    aliPaySdk(paramPay.getPayParam());
                } else if (PayType == 5) {
                    doWXPay(paramPay.getPayParam());
                } else {
                    ToastUtil.showToast(mContext, "支付方式有误");
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
                hideLoading();
            }
        });
    }

    /**
     * Bottom sheet for choosing a payment method for the given order. Its price shows edAll
     * formatted, so "100.50" appears as "100.5元". For a QR item, edAll holds the item's order
     * price.
     */
    private void showDialog(final String OrderId) {
        ViewGroup extView = (ViewGroup) View.inflate(mContext, R.layout.pay_money_dialog, null);
        Dialog dialog = StyledDialog.buildCustomBottomSheet(extView).show();

        ImageView iv_close = (ImageView) extView.findViewById(R.id.iv_payMoney_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbandonPayDialog(dialog);
            }
        });
        RelativeLayout rl_zfb = (RelativeLayout) extView.findViewById(R.id.rl_zfb);
        RelativeLayout rl_wx = (RelativeLayout) extView.findViewById(R.id.rl_wx);
        ImageView check_zfb = (ImageView) extView.findViewById(R.id.check_zfb);
        ImageView check_wx = (ImageView) extView.findViewById(R.id.check_wx);
        TextView tv_price = (TextView) extView.findViewById(R.id.tv_price);
        tv_price.setText(decimalFormatec.format(Double.parseDouble(edAll.getText().toString())) + "元");
        // Each row sets PayType and swaps the two check images, so only one method appears
        // selected.
        rl_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayType = 3;
                check_zfb.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.check_yes));
                check_wx.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.check_no));
            }
        });
        rl_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayType = 5;
                check_zfb.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.check_no));
                check_wx.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.check_yes));
            }
        });
        TextView tv_goPay = (TextView) extView.findViewById(R.id.tv_goPay);

        tv_goPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password route needs info from getMyDeail. While info is null the tap does
                // nothing. A null or empty password opens the setup prompt; otherwise the password
                // entry sheet opens.
                if (PayType == 1) {
                    if (info != null) {
                        if (!(info.getPassword() != null) || info.getPassword().isEmpty()) {
                            setPassWordDailog();
                        } else {
                            payDialog(OrderId, dialog);
                        }
                    }
                } else {
                    // The order id captured when the sheet was built is paid with whatever PayType
                    // is current at tap time.
                    doPay(OrderId, PayType, "示例商城付款购买支付", "示例商城付款购买支付");
                }
            }
        });
    }

    /**
     * Also reached from mHandler's authorization success, which posts a FreshEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FreshEvent result) {
        Intent intent = new Intent(mContext, PaySuccessActivity.class);
        intent.putExtra("OrderId", orderid);
        startActivity(intent);
        finish();
    }

    /**
     * Password entry sheet. The order id is carried into checkPayPassword, and dialog1 is the
     * payment sheet underneath.
     */
    private void payDialog(String OrderId, Dialog dialog1) {
        ViewGroup extView = (ViewGroup) View.inflate(mContext, R.layout.dialog_input_pwd, null);
        Dialog dialog = StyledDialog.buildCustomBottomSheet(extView).show();
        ImageView iv_close = (ImageView) extView.findViewById(R.id.iv_close);
        PasswordView passwordView = (PasswordView) extView.findViewById(R.id.passwordView);
        Button btn_goPay = (Button) extView.findViewById(R.id.btn_goPay);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_goPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending "" turns a null password into the text "null". The check runs
                // asynchronously, so both dialogs change before any reply arrives.
                checkPayPassword(OrderId, passwordView.getPassword() + "");
                dialog.dismiss();
                if (dialog1 != null) {
                    dialog1.show();
                }
            }
        });
    }

    /**
     * Refreshed by getMyDeail on every onResume. It stays null until the first reply arrives.
     */
    UserInfoEntity info;

    /**
     * Sends the entered password for checking. On success it pays through doPay with the PayType
     * current at reply time. No loading view is shown for this request.
     */
    private void checkPayPassword(String orderId, String Node) {
        RequestAPI.checkPayPassword(mContext, Node, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                doPay(orderId, PayType, "示例商城付款购买支付", "示例商城付款购买支付");
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void aliPaySdk(String info) {
        // payV2 blocks, so it runs on a new thread. The result map is handed to mHandler as
        // SDK_PAY_FLAG and handled on the main thread.
        final String payInfo = info;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayMoneyActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    public void doWXPay(String payInfo) {
        // Returns before showing the loading view, so a missing WeChat app leaves nothing to hide.
        if (!msgApi.isWXAppInstalled()) {
            Toast.makeText(this, "您还未安装微信客户端！", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading();
        // genPayReq hides the loading view both after sending and after a parse failure.
        genPayReq(payInfo);
    }

    /**
     * payInfo must be JSON with appid, partnerid, prepayid, package, noncestr, timestamp and sign.
     * A missing key throws before sendReq, so nothing is sent and the loading view is hidden.
     */
    private void genPayReq(String payInfo) {
        try {
            JSONObject json = new JSONObject(payInfo);
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            Log.e("微信", req.toString());
            // Registers the app id received from the server, because the API object was created
            // without one.
            msgApi.registerApp(req.appId);
            msgApi.sendReq(req);
            hideLoading();
        } catch (JSONException e) {
            e.printStackTrace();
            hideLoading();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the user details each time the screen returns to the foreground, so info is
        // fetched again after the user comes back from the password setup screen.
        getMyDeail();
    }

    /**
     * Only success is handled. On failure, info keeps its previous value, which may be null.
     */
    private void getMyDeail() {
        RequestAPI.GetMyDetail(mContext, new NetCallback<UserInfoEntity>() {
            @Override
            public void onSuccess(Response<UserInfoEntity> response) {
                info = response.getData();
            }
        });
    }


    /**
     * Reuses the abandon-payment layout with a replaced title. Confirm opens PayPasswordActivity
     * with the current info and 0, then closes the prompt.
     */
    private void setPassWordDailog() {
        ViewGroup extView = (ViewGroup) View.inflate(mContext, R.layout.abandon_pay_dialog, null);
        Dialog dialog = StyledDialog.buildCustom(extView, Gravity.CENTER).show();
        TextView tvTitle = (TextView) extView.findViewById(R.id.tv_title);
        tvTitle.setText("还未设置支付密码，是否去设置？");
        TextView tvCancle = (TextView) extView.findViewById(R.id.tv_cancle);
        TextView tvSure = (TextView) extView.findViewById(R.id.tv_sure);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayPasswordActivity.lanuch(mContext, info, 0);
                dialog.dismiss();
            }
        });
    }

}
