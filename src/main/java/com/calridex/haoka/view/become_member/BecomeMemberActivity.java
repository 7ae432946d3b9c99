/*
 * Collects a user's real name, ID number, sharer phone and region for the membership role passed
 * in the intent, registers a membership order with the server, then lets the user pay for it.
 * initView reads the role, requests the fee into VipMoney and fills the phone label, while
 * onResume reloads the profile into info and locks the name and ID fields when they are already
 * known. The pay button validates the form; regMember creates the order and opens a bottom sheet
 * whose rows set PayType; doPay asks the server for payment parameters. Those parameters go to the
 * Alipay SDK on a background thread, with the result coming back through mHandler, or to the
 * PayMoney WeChat helper. A successful Alipay result, a code-1 payment or an EventBus
 * BecomeVipEvent finishes the screen.
 */
package com.calridex.haoka.view.become_member;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.calridex.haoka.R;
import com.calridex.haoka.ali.AuthResult;
import com.calridex.haoka.ali.PayResult;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.LoginManager;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.OrderJson;
import com.calridex.haoka.model.entity.ParamPay;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.UserInfoEntity;
import com.calridex.haoka.model.entity.VipMoneyJson;
import com.calridex.haoka.util.PayMoney;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.accountmanage.PayPasswordActivity;
import com.calridex.haoka.view.agreement.AgreementActivity;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.shippingaddress.AddressDetailView;
import com.calridex.haoka.widget.PasswordView;
import com.hss01248.dialog.StyledDialog;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.BottomDialog;
import com.smarttop.library.widget.OnAddressSelectedListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * onAddressSelected is the only interface callback here that changes state; the no-net, no-data,
 * error, dialog-close and permission callbacks have empty bodies.
 */
public class BecomeMemberActivity extends BaseActivity implements AddressDetailView, OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, EasyPermissions.PermissionCallbacks {

    /**
     * Static handle to the live instance. onCreate sets it, and onDestroy clears it only while it
     * still points at this instance, so an older instance being destroyed does not wipe a newer
     * one's reference.
     */
    public static BecomeMemberActivity BECOME_MEMBER;
    @BindView(R.id.btn_becomeMember_goPay)
    Button btnBecomeMemberGoPay;
    @BindView(R.id.tv_becomeMember_technicalServicFee)
    TextView tvBecomeMemberTechnicalServicFee;
    @BindView(R.id.iv_becomeMember_phone)
    ImageView ivBecomeMemberPhone;
    @BindView(R.id.tv_becomeMember_phone)
    TextView tvBecomeMemberPhone;
    @BindView(R.id.ed_becomeMember_detailedAddress)
    EditText edBecomeMemberDetailedAddress;
    @BindView(R.id.ed_becomeMember_sharePeopleNumber)
    EditText edBecomeMemberSharePeopleNumber;
    @BindView(R.id.rl_becomeMember_province)
    RelativeLayout rlBecomeMemberProvince;
    @BindView(R.id.ed_becomeMember_idCard)
    EditText edBecomeMemberIdCard;
    @BindView(R.id.ed_becomeMember_name)
    EditText edBecomeMemberName;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    /**
     * Fee as text, written by getVipMoney and shown in the payment sheet's price label.
     */
    String VipMoney;
    /**
     * Region parts from the address selector. They stay null until a selection is made, which is
     * how the pay button detects a missing region; levels the selector leaves out become empty
     * strings.
     */
    private String provinceName, cityName, districtName, streetName;
    /**
     * Membership level taken from the intent, or -1 when the extra is absent; sent to the server
     * as a string by regMember.
     */
    int Role = 0;
    /**
     * Message codes for mHandler; only SDK_PAY_FLAG is posted in this class, by aliPaySdk.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    String Phone;
    /**
     * Set to 3 or 5 by the payment sheet rows and 0 until one is tapped. doPay takes its own
     * parameter of the same name, and checkPayPassword passes 1 there.
     */
    int PayType;
    private BottomDialog dialog;
    /**
     * Latest profile from getMyDeail, replaced on every onResume and null until the first response
     * arrives.
     */
    UserInfoEntity info;
    /**
     * The WeChat API is created in initView with no app id; genPayReq registers the app id that
     * the server sends.
     */
    IWXAPI msgApi;
    /**
     * One PayReq reused across payments; PayMoney and genPayReq overwrite its fields.
     */
    PayReq req;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(mContext,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(mContext,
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
        // Published before initView so other code can reach this screen while it is being built.
        BECOME_MEMBER = this;
        initView();
        bindEvent();

    }

    @Override
    protected void initView() {
        setContentView(R.layout.become_member_activity);
        // createWXAPI and the PayReq must exist before any payment, because doPay hands both to
        // PayMoney.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        req = new PayReq();
        // Example: Role 3 sets the gold-card title and requests the fee for level 3; any value
        // other than 2, 3 or 4, including the -1 default, leaves the title unchanged.
        Role = getIntent().getIntExtra("Role", -1);
        if (Role == 2) {
            toolbarTitle.setText("我要成为vip会员");
        } else if (Role == 3) {
            toolbarTitle.setText("我要成为金卡会员");
        } else if (Role == 4) {
            toolbarTitle.setText("我要成为钻石会员");
        }

        // Asynchronous; the fee label and VipMoney fill in only when the response arrives.
        getVipMoney(Role);
        // Initial phone from the login session; getMyDeail may later replace it with the profile's
        // account name.
        tvBecomeMemberPhone.setText(LoginManager.getInstance().getUser().getAccount());
        // Prefills the sharer's phone when the caller passed one.
        if (getIntent().getStringExtra("Phone") != null) {
            edBecomeMemberSharePeopleNumber.setText("" + getIntent().getStringExtra("Phone"));
        }
    }

    @Override
    protected void initData(int num) {
    }

    @Override
    protected void bindEvent() {
        // Paired with the unregister in onDestroy, so the subscriber lives exactly as long as the
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (BECOME_MEMBER == this) {
            BECOME_MEMBER = null;
        }
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN, so finish() is called on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BecomeVipEvent event) {
        finish();
    }

    /**
     * Starts the screen without a Role or Phone extra, so Role becomes -1 and the sharer field
     * stays empty.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, BecomeMemberActivity.class));
    }


    @Override
    public void setNoNet() {

    }

    @Override
    public void setNodata() {

    }

    @Override
    public void setDataerror() {
    }

    private void showCityDialog() {
        // A new selector is built on each tap and kept in the field, so onAddressSelected can
        // dismiss it.
        dialog = new BottomDialog(this);
        dialog.setOnAddressSelectedListener(this);
        dialog.setDialogDismisListener(this);
        dialog.show();
    }

    @Override
    public void dialogClose() {
    }


    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Example: province "A", city "B", no county and no street gives the text "AB", with
        // districtName and streetName set to "".
        String address = (province == null ? "" : province.name) + (city == null ? "" : city.name)
                + (county == null ? "" : county.name) + (street == null ? "" : street.name);
        provinceName = (province == null ? "" : province.name);
        cityName = (city == null ? "" : city.name);
        districtName = (county == null ? "" : county.name);
        streetName = (street == null ? "" : street.name);
        tvChoice.setText(address);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @OnClick({R.id.tv_agreement, R.id.rl_becomeMember_province, R.id.btn_becomeMember_goPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_becomeMember_province:
                showCityDialog();
                break;
            case R.id.btn_becomeMember_goPay:
                // Checks run in order and the first failure shows its toast and stops. They test
                // only length and equality, not whether the characters are digits.
                if (edBecomeMemberName.getText().toString().length() < 2) {
                    ToastUtil.showToast(mContext, "姓名不能少于2个字");
                } else if (edBecomeMemberIdCard.getText().toString().length() < 15) {
                    ToastUtil.showToast(mContext, "身份证号最少15位数字");
                } else if (edBecomeMemberSharePeopleNumber.getText().toString().isEmpty()) {
                    ToastUtil.showToast(mContext, "请填写分享人信息");
                } else if (tvBecomeMemberPhone.getText().toString().length() < 11) {
                    ToastUtil.showToast(mContext, "电话号码应是11位数字");
                } else if (edBecomeMemberSharePeopleNumber.getText().toString().trim().equals(tvBecomeMemberPhone.getText().toString())) {
                    ToastUtil.showToast(mContext, "手机号不能与分享人手机号相同");
                } else if (edBecomeMemberSharePeopleNumber.getText().toString().length() < 11) {
                    ToastUtil.showToast(mContext, "分享人电话应是11位数字");
                } else if (provinceName == null || cityName == null) {
                    ToastUtil.showToast(mContext, "未选择省市区");
                } else if (!edBecomeMemberSharePeopleNumber.getText().toString().isEmpty()) {
                    // The street name is prefixed to the typed detail; for example, street "X" and
                    // detail "No.5" are sent as address "XNo.5".
                    regMember(edBecomeMemberName.getText().toString().trim(), Role + "", edBecomeMemberIdCard.getText().toString().trim(), provinceName, cityName
                            , districtName, streetName + edBecomeMemberDetailedAddress.getText().toString().trim(), edBecomeMemberSharePeopleNumber.getText().toString().trim());
                }

                break;
            case R.id.tv_agreement:
                AgreementActivity.launch(mContext, 1);
                break;
        }
    }

    private void regMember(String RealName, String Role, String IdCard, String Province, String City, String Area, String Address, String ShareAccount) {
        // Paired with hideLoading in onAfter, so the indicator clears on success and on failure
        // alike.
        showLoading();
        RequestAPI.regMember(BecomeMemberActivity.this, RealName, Role, IdCard, Province, City, Area, Address, ShareAccount, new NetCallback<OrderJson>() {
            @Override
            public void onSuccess(Response<OrderJson> response) {
                // Captured as final so the sheet's listeners below can send this order id.
                final String OrderId = response.getData().getOrderId();
                ViewGroup contentView = (ViewGroup) View.inflate(mContext, R.layout.pay_money_dialog, null);
                // The sheet opens with no row preselected, so PayType keeps its previous value: 0
                // at first, or the last row chosen.
                final Dialog dialog = StyledDialog.buildCustomBottomSheet(contentView).show();
                ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_payMoney_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                RelativeLayout rl_zfb = (RelativeLayout) contentView.findViewById(R.id.rl_zfb);
                RelativeLayout rl_wx = (RelativeLayout) contentView.findViewById(R.id.rl_wx);
                final ImageView check_zfb = (ImageView) contentView.findViewById(R.id.check_zfb);
                final ImageView check_wx = (ImageView) contentView.findViewById(R.id.check_wx);
                TextView tv_price = (TextView) contentView.findViewById(R.id.tv_price);
                TextView tv_goPay = (TextView) contentView.findViewById(R.id.tv_goPay);
                // Shows VipMoney as it is when the sheet opens.
                tv_price.setText("" + VipMoney + "元");

                rl_zfb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PayType = 3;
                        check_zfb.setImageDrawable(getResources().getDrawable(R.mipmap.check_yes));
                        check_wx.setImageDrawable(getResources().getDrawable(R.mipmap.check_no));
                    }
                });
                rl_wx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PayType = 5;
                        check_zfb.setImageDrawable(getResources().getDrawable(R.mipmap.check_no));
                        check_wx.setImageDrawable(getResources().getDrawable(R.mipmap.check_yes));
                    }
                });
                tv_goPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Code 1 needs the profile: with no pay password set it offers to create
                        // one, otherwise it asks for the password. When info is null this branch
                        // does nothing, and every other code goes straight to doPay with the
                        // current PayType.
                        if (PayType == 1) {
                            if (info != null) {
                                if (info.getPassword() == null || info.getPassword().isEmpty()) {
                                    setPassWordDailog();
                                } else {
                                    payDialog("" + OrderId, dialog);
                                }
                            }
                        } else {
                            doPay("" + OrderId, PayType, "示例商城成为会员支付", "示例商城成为会员支付");
                        }

                    }
                });
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                // Shows the server's message; the order sheet is not opened.
                ToastUtil.showToast(BecomeMemberActivity.this.mContext, "" + response.getStateMsg());

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                hideLoading();
            }
        });


    }

    /**
     * Branches on the PayType parameter, not the field. Code 1 shows the server message and
     * finishes, code 3 passes payParam to Alipay, and code 5 passes it to PayMoney with the shared
     * req and msgApi. For any other code a successful response shows nothing.
     */
    private void doPay(String OrderId, int PayType, String Subject, String Body) {
        showLoading();
        RequestAPI.doPayByVip(mContext, OrderId, PayType, Subject, Body, new NetCallback<ParamPay>() {
            @Override
            public void onSuccess(Response<ParamPay> response) {
                ParamPay data = response.getData();

                if (PayType == 1) {
                    ToastUtil.showToast(mContext, "" + response.getStateMsg());
                    finish();
                } else if (PayType == 3) {
                    aliPaySdk(data.getPayParam());
                } else if (PayType == 5) {
                    new PayMoney(BecomeMemberActivity.this, req, msgApi).doWXPay(data.getPayParam());
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(BecomeMemberActivity.this.mContext, "" + response.getStateMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                hideLoading();
            }
        });
    }


    private void getVipMoney(int Role) {
        // There is no failure override, so if the request fails the fee label and VipMoney stay
        // unset.
        RequestAPI.getVipMoney(mContext, Role, new NetCallback<VipMoneyJson>() {
            @Override
            public void onSuccess(Response<VipMoneyJson> response) {

                tvBecomeMemberTechnicalServicFee.setText("" + response.getData().getMoney());
                VipMoney = "" + response.getData().getMoney();
            }
        });
    }

    /**
     * Shows a password sheet over the payment sheet. Closing it or submitting dismisses it and
     * shows the payment sheet again.
     */
    private void payDialog(String OrderId, final Dialog dialog) {
        ViewGroup contentView = (ViewGroup) View.inflate(mContext, R.layout.dialog_input_pwd, null);
        final Dialog dialogs = StyledDialog.buildCustomBottomSheet(contentView).show();
        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        final PasswordView passwordView = (PasswordView) contentView.findViewById(R.id.passwordView);
        Button btn_goPay = (Button) contentView.findViewById(R.id.btn_goPay);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
        btn_goPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the asynchronous password check before the sheet closes; the + "" turns
                // the entered password into a String.
                checkPayPassword(OrderId, passwordView.getPassword() + "");
                dialogs.dismiss();
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
    }


    /**
     * On a successful check it pays with code 1, and on failure it shows the server message. No
     * loading indicator is shown during the check itself; doPay shows its own.
     */
    private void checkPayPassword(String OrderId, String PayPassword) {
        RequestAPI.checkPayPassword(mContext, PayPassword, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                doPay("" + OrderId, 1, "示例商城成为会员支付", "示例商城成为会员支付");
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(BecomeMemberActivity.this.mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        });
    }


    private void aliPaySdk(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on the new thread
                // started below rather than the UI thread.
                PayTask alipay = new PayTask(BecomeMemberActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                // The result map is sent to mHandler, which wraps it in PayResult and reads the
                // status.
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在后台线程中调起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Stops with a toast when WeChat is not installed; otherwise builds and sends the request from
     * the server's JSON.
     */
    public void doWXPay(String Payparam) {
        if (!msgApi.isWXAppInstalled()) {
            Toast.makeText(mContext, "您还未安装微信客户端！", Toast.LENGTH_SHORT).show();
            return;
        }
        genPayReq(Payparam);
    }

    private void genPayReq(String Payparam) {
        try {
            // Every key is required: if any one is missing, getString throws, the exception is
            // printed and no request is sent.
            JSONObject json = new JSONObject(Payparam);
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            Log.e("微信", req.toString());
            // Registers the app id from the server response before sending, since msgApi was
            // created without one.
            msgApi.registerApp(req.appId);
            msgApi.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        // Reloads the profile on every resume, for example after returning from
        // PayPasswordActivity, so info reflects a newly set pay password.
        getMyDeail();
        super.onResume();
    }

    private void getMyDeail() {
        RequestAPI.GetMyDetail(mContext, new NetCallback<UserInfoEntity>() {
            @Override
            public void onSuccess(Response<UserInfoEntity> response) {
                info = response.getData();
                if (info != null) {
                    // A name already on record is shown and locked; an empty one leaves the field
                    // editable.
                    if (info.getRealName().length() > 0) {
                        edBecomeMemberName.setText("" + info.getRealName());
                        edBecomeMemberName.setEnabled(false);
                    } else {
                        edBecomeMemberName.setEnabled(true);
                    }
                    // The ID number follows the same rule as the name: a non-empty value is shown
                    // and locked.
                    if (info.getIdCard().length() > 0) {
                        edBecomeMemberIdCard.setText("" + info.getIdCard());
                        edBecomeMemberIdCard.setEnabled(false);
                    } else {
                        edBecomeMemberIdCard.setEnabled(true);
                    }
                    // When present, the account name replaces the login account shown in initView,
                    // and that label is what the pay-button checks compare.
                    if (info.getAccountName() != null) {
                        tvBecomeMemberPhone.setText(info.getAccountName());
                    }
                } else {
                    edBecomeMemberName.setEnabled(true);
                    edBecomeMemberIdCard.setEnabled(true);
                }
            }
        });
    }

    @Override
    public Activity getActivity() {
        return null;
    }

    /**
     * Asks whether to set a pay password. Confirming opens PayPasswordActivity with the current
     * profile and 0 and closes the dialog; cancelling only closes it.
     */
    private void setPassWordDailog() {
        ViewGroup group = (ViewGroup) View.inflate(mContext, R.layout.abandon_pay_dialog, null);
        final Dialog dialog = StyledDialog.buildCustom(group, Gravity.CENTER).show();
        TextView tv_title = (TextView) group.findViewById(R.id.tv_title);
        TextView tv_cancle = (TextView) group.findViewById(R.id.tv_cancle);
        TextView tv_sure = (TextView) group.findViewById(R.id.tv_sure);
        tv_title.setText("还未设置支付密码，是否去设置？");
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayPasswordActivity.lanuch(mContext, info, 0);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

}
