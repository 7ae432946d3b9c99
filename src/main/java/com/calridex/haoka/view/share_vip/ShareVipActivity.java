/*
 * Collects a recipient's name, phone and region, registers them on the server as a shared member,
 * and takes payment when the sharer pays, through the wallet, Alipay or WeChat. onCreate reads the
 * tier, builds the views and fetches the price. onResume refreshes the user's details, which the
 * wallet path needs. Submit validates the form and calls shareVip; when PayUser is "0" the
 * server's order id opens the payment sheet. Every successful path ends by opening
 * ShareSuccessActivity: the Alipay handler, a wallet charge, or the EventBus events, and these
 * also finish this screen. The fields money, type, PayUser, info and req are shared between these
 * steps.
 */
package com.calridex.haoka.view.share_vip;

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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.calridex.haoka.R;
import com.calridex.haoka.ali.AuthResult;
import com.calridex.haoka.ali.PayResult;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.LoginManager;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.MyRoleJson;
import com.calridex.haoka.model.entity.ParamPay;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.ShareRegUser;
import com.calridex.haoka.model.entity.UserInfoEntity;
import com.calridex.haoka.model.entity.VipMoneyJson;
import com.calridex.haoka.model.event.FreshEvent;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.accountmanage.PayPasswordActivity;
import com.calridex.haoka.view.agreement.AgreementActivity;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.share_success.ShareSuccessActivity;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享VIP、金卡、钻石
 * Role:2、3、4
 */

public class ShareVipActivity extends BaseActivity implements AddressDetailView, OnAddressSelectedListener, AddressSelector.OnDialogCloseListener {

    /**
     * Holds the live instance. onCreate sets it, and onDestroy clears it only while it still
     * points at this instance, so an older instance being torn down cannot wipe a newer one.
     */
    public static ShareVipActivity SHARE_VIP;

    /**
     * Read from the "Role" extra and -1 when the extra is absent; with -1 no title branch in
     * initView matches, so the title stays as the layout sets it.
     */
    int Role;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindString(R.string.my_shareVip)  String my_shareVIP;
    @BindView(R.id.rl_shareVip_province)  RelativeLayout rlShareVipProvince;
    @BindView(R.id.tv_mePay)  TextView tvMePay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ed_shareVip_name)
    EditText edShareVipName;
    @BindView(R.id.ed_shareVip_phoneNumber)
    EditText edShareVipPhoneNumber;
    @BindView(R.id.ed_shareVip_province)
    TextView edShareVipProvince;
    @BindView(R.id.ed_shareVip_detailAddress)
    EditText edShareVipDetailAddress;
    @BindView(R.id.tv_shareVip_submit)
    TextView tvShareVipSubmit;

    /**
     * Tells mHandler that msg.obj holds the result map from PayTask.payV2.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Tells mHandler that msg.obj holds an authorization result map.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Stays 0 until a method row in the payment sheet is tapped, and is not reset when a new sheet
     * opens, so an earlier choice carries over.
     */
    int type = 0;       //购买方式 1.钱包 3.支付宝 5.微信
    /**
     * "0" means the sharer pays and "1" means the recipient pays; it is sent with shareRegUser and
     * decides in onSuccess whether the payment sheet opens.
     */
    String PayUser = "0";
    /**
     * Rebuilt on every showCityDialog call; onAddressSelected dismisses it after a choice.
     */
    private BottomDialog dialog;
    /**
     * The region parts are null until onAddressSelected runs, and an empty string for any level it
     * receives as null; the first three are sent by shareVip.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    private String streetName;
    /**
     * Stays 0.0 until getVipMoney succeeds; showDialog prints it as the price.
     */
    double money;
    PopupMenu popup;

    /**
     * Replaced on each onResume; while it is null, the wallet branch of the pay button does
     * nothing.
     */
    UserInfoEntity info;

    //微信支付
    IWXAPI msgApi;
    /**
     * Created once in initView and reused; genPayReq overwrites every field before each send.
     */
    PayReq req;

    List<MyRoleJson> roleList = new ArrayList<>();

    /*
        Intent启动
     */
    public static void launch(Context context,int Role) {
        Intent intent = new Intent(context, ShareVipActivity.class);
        intent.putExtra("Role",Role);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SHARE_VIP = this;
        Role = getIntent().getIntExtra("Role", -1);
        // initView runs first because it calls setContentView, and the later network callbacks
        // write into those views.
        initView();
        initData(page);
        bindEvent();
    }

    @Override
    protected void initView() {
        // The content view must be set before toolbarTitle is used just below.
        setContentView(R.layout.share_vip_activity);
        if(Role == 2){
            toolbarTitle.setText("我要分享VIP会员");
        }
        else if(Role == 3){
            toolbarTitle.setText("我要分享金卡会员");
        }
        else if(Role == 4){
            toolbarTitle.setText("我要分享钻石会员");
        }


        //微信
        msgApi = WXAPIFactory.createWXAPI(this, null);
        req = new PayReq();
    }

    @Override
    protected void initData(int page) {
        // The price of the tier being shared (launched with the user's current member id).
        getVipMoney(Role);
    }

    @Override
    protected void bindEvent() {
        // Paired with unregister in onDestroy; both subscribers run on the main thread, so they
        // can start an activity and finish directly.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShareVipEvent shareVipEvent) {
        ShareSuccessActivity.launch(mContext);
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (SHARE_VIP == this) {
            SHARE_VIP = null;
        }
        super.onDestroy();
    }

    /**
     * Uses this activity as the listener for both selection and dismissal, and wires the sheet's
     * close area to a plain dismiss, so closing it keeps any earlier selection.
     */
    private void showCityDialog() {
        dialog = new BottomDialog(this);
        dialog.setOnAddressSelectedListener(this);
        dialog.setDialogDismisListener(this);

        rl_close = (RelativeLayout) dialog.findViewById(R.id.rl_close);

        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    RelativeLayout rl_close;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FreshEvent shareList) {
        ShareSuccessActivity.launch(mContext);
        finish();
    }

    @Override
    public void dialogClose() {

    }



    @Override
    public Activity getActivity() {
        return null;
    }

    @Override
    public void setNoNet() {

    }

    @Override
    public void setDataerror() {

    }

    @Override
    public void setNodata() {

    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        String addr = (province == null ? "" : province.name)
                + (city == null ? "" : city.name)
                + (county == null ? "" : county.name)
                + (street == null ? "" : street.name);

        provinceName = province == null ? "" : province.name;
        cityName = city == null ? "" : city.name;
        districtName = county == null ? "" : county.name;
        streetName = street == null ? "" : street.name;

        // Any text set here differs from the placeholder, so the region check in onClick passes
        // from now on, even when every level was null and the label is "".
        edShareVipProvince.setText(addr);


        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * tv_xy opens the agreement screen with argument 1; the other ids go to the province dialog,
     * the payer popup and submit.
     */
    @OnClick({R.id.rl_shareVip_province, R.id.tv_mePay, R.id.tv_xy, R.id.tv_shareVip_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            //所在地区
            case R.id.rl_shareVip_province:
                showCityDialog();
                break;
            //由我代交
            case R.id.tv_mePay:
                payPeople(tvMePay);
                break;
            //协议
            case R.id.tv_xy:
                AgreementActivity.launch(mContext,1);
                break;
            //提交
            case R.id.tv_shareVip_submit:
                // The checks run in order, and the first failure shows a toast and stops. The
                // phone check only rejects fewer than 11 characters, so 12 digits pass. The region
                // check compares the label with its placeholder prompt.
                if (TextUtils.isEmpty(edShareVipPhoneNumber.getText().toString())) {
                    ToastUtil.showToast(mContext, "手机号不能为空");
                } else if (edShareVipPhoneNumber.getText().toString().length() < 11) {
                    ToastUtil.showToast(mContext, "手机号应该是11位数字");
                } else if (TextUtils.isEmpty(edShareVipName.getText().toString())) {
                    ToastUtil.showToast(mContext, "姓名不能为空");
                } else if (edShareVipProvince.getText().toString().equals("被分享人所在的地区")) {
                    ToastUtil.showToast(mContext, "未选择被分享人所在的地区");
                } else if (TextUtils.isEmpty(edShareVipDetailAddress.getText().toString())) {
                    ToastUtil.showToast(mContext, "详细地址不能为空");
                } else {
                    shareVip();
                }
                break;
        }
    }

    /**
     * Sends the form with the stored province, city and district names and the current PayUser.
     * onAfter hides the loading indicator whether the call succeeds or fails.
     */
    private void shareVip() {
        showLoading();
        RequestAPI.shareRegUser(this,
                edShareVipName.getText().toString(),
                edShareVipPhoneNumber.getText().toString(),
                provinceName,
                cityName,
                districtName,
                edShareVipDetailAddress.getText().toString(),
                PayUser,
                new NetCallback<ShareRegUser>() {
                    @Override
                    public void onSuccess(Response<ShareRegUser> response) {
                        // When the sharer pays, the returned id is the order to pay. When the
                        // recipient pays, the success screen opens but this activity stays open.
                        if (PayUser.equals("0")) {      //分享人支付
                            showDialog(response.getData().getId());
                        } else {        //被分享人支付
                            ShareSuccessActivity.launch(mContext);
                        }
                    }

                    @Override
                    public void onFailed(Response<String> response) {
                        super.onFailed(response);
                        ToastUtil.showToast(mContext,response.getStateMsg());
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        hideLoading();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the base handling runs; no toast is shown here for a network error.
                        super.onError(call, e, id);
                    }
                });
    }

    private void showDialog(String orderId) {
        // The local name dialog shadows the BottomDialog field of the same name inside this
        // method.
        ViewGroup dialog = (ViewGroup) View.inflate(mContext, R.layout.pay_money_dialog, null);
        Dialog diaLog = StyledDialog.buildCustomBottomSheet(dialog).show();

        ImageView iv_payMoney_close            =  dialog.findViewById(R.id.iv_payMoney_close);
        RelativeLayout rl_zfb            =  dialog.findViewById(R.id.rl_zfb);
        RelativeLayout rl_wx             =  dialog.findViewById(R.id.rl_wx);
        ImageView check_zfb            =  dialog.findViewById(R.id.check_zfb);
        ImageView check_wx             =  dialog.findViewById(R.id.check_wx);
        TextView tv_price            =  dialog.findViewById(R.id.tv_price);
        // Default double formatting is used, so a price of 99 shows as "99.0元".
        tv_price.setText(money + "元");

        //关闭
        iv_payMoney_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                diaLog.dismiss();
            }
        });
        //支付宝
        rl_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting a method only records type and swaps the two checkmarks; nothing is
                // sent until the pay button is tapped.
                type =3;
                Log.e("------------","type="+type);
                check_zfb.setImageDrawable(getResources().getDrawable(R.mipmap.check_yes));
                check_wx.setImageDrawable(getResources().getDrawable(R.mipmap.check_no));
            }
        });
        //微信
        rl_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type =5;
                Log.e("------------","type="+type);
                check_zfb.setImageDrawable(getResources().getDrawable(R.mipmap.check_no));
                check_wx.setImageDrawable(getResources().getDrawable(R.mipmap.check_yes));
            }
        });
        //立即支付
        TextView  tv_goPay  =  dialog.findViewById(R.id.tv_goPay);
        tv_goPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 takes the wallet path, which needs a payment password. Any other value,
                // including the initial 0, is passed straight to doPayByVip.
                if (type == 1) {       //钱包支付
                    if(info!=null){
                        // With no password set, the user is offered the password setup screen.
                        // Otherwise the password sheet opens and receives the payment sheet so it
                        // can show it again.
                        if(info.getPassword()==null||info.getPassword().isEmpty()){
                            setPassWordDailog();
                        }else {
                            payDialog(orderId, diaLog);
                        }
                    }
                } else {        // 支付宝、微信支付
                    doPayByVip(orderId,type, "分享会员", "分享会员");
                }
            }
        });
    }


    /**
     * 订单支付
     *
     * @param orderId
     * @param payType
     * @param subject
     * @param body
     */
    private void doPayByVip(String orderId, final int payType, String subject, String body) {
        // The server returns ParamPay. For payType 1 the wallet charge is already done, so the
        // success screen opens and the activity finishes. For 3 the pay parameter is an Alipay
        // order string, and for 5 it is WeChat JSON. Any other payType does nothing on success.
        RequestAPI.doPayByVip(mContext, orderId, payType, subject, body, new NetCallback<ParamPay>() {
            @Override
            public void onSuccess(Response<ParamPay> response) {
                ParamPay paramPay = response.getData();
                if (payType == 1) {      //钱包
                    ShareSuccessActivity.launch(mContext);
                    finish();
                } else if (payType == 3) {      //支付宝
                    aliPaySdk(paramPay.getPayParam());
                } else if (payType == 5) {      //微信
                    doWXPay(paramPay.getPayParam());
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext,"" + response.getStateMsg());
            }
        });
    }

    private void getVipMoney(int Role) {
        showLoading();
        // The loading indicator is hidden in onAfter on every outcome. On failure money stays 0.0
        // and the label keeps its layout text.
        RequestAPI.getVipMoney(mContext, Role, new NetCallback<VipMoneyJson>() {
            @Override
            public void onSuccess(Response<VipMoneyJson> response) {
                VipMoneyJson vipMoneyJson = response.getData();
                // The price is shown with default double formatting and stored for the payment
                // sheet.
                tvMoney.setText("" + vipMoneyJson.getMoney());
                money = vipMoneyJson.getMoney();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                hideLoading();
            }
        });
    }


    private void payPeople(TextView tvPrice) {
        // The popup is anchored to the payer label. Each item sets PayUser and the label text,
        // then dismisses the popup.
        popup = new PopupMenu(this, tvPrice);
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.share_vip_pay_people, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.me:
                        PayUser = "0";
                        tvMePay.setText("由我代交");
                        popup.dismiss();
                        break;
                    case R.id.he:
                        PayUser = "1";
                        tvMePay.setText("被分享人交");
                        popup.dismiss();
                        break;
                }
                // Returning false marks the click as not consumed; the item's effects have already
                // been applied.
                return false;
            }
        });
        popup.show();
    }

    /**
     * 选择谁支付
     */
    private void payPeopleDialog() {
        // Sets PayUser the same way as payPeople, through a centered dialog with its own label
        // wording.
        ViewGroup dialog = (ViewGroup) View.inflate(mContext, R.layout.share_vip_dialog, null);
        Dialog diaLog = StyledDialog.buildCustom(dialog, Gravity.CENTER).show();
        TextView tvMe = dialog.findViewById(R.id.tv_me);
        TextView tvHe = dialog.findViewById(R.id.tv_he);
        TextView tvCancle = dialog.findViewById(R.id.tv_cancle);
        //由我代交
        tvMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayUser = "0";
                tvMePay.setText("由我代缴");
                diaLog.dismiss();
            }
        });
        //被分享人代交
        tvHe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayUser = "1";
                tvMePay.setText("被分享人代缴");
                diaLog.dismiss();
            }
        });
        //取消
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                diaLog.dismiss();
            }
        });
    }

    /**
     * 支付密码
     */
    private void payDialog(String orderId, Dialog diaLog) {
        // Opens the password sheet over the payment sheet. Both closing it and confirming it
        // dismiss it and show diaLog again, if one was given.
        ViewGroup dialog = (ViewGroup) View.inflate(mContext, R.layout.dialog_input_pwd, null);
        Dialog diaLog1 = StyledDialog.buildCustomBottomSheet(dialog).show();

        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        PasswordView passwordView = dialog.findViewById(R.id.passwordView);
        Button btnGoPay = dialog.findViewById(R.id.btn_goPay);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                diaLog1.dismiss();
                if (diaLog != null) {
                    diaLog.show();
                }
            }
        });
        //输入支付密码
        btnGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The password check starts, and the payment sheet is shown again at once, without
                // waiting for the server's answer.
                checkPayPassword(orderId, passwordView.getPassword() + "");
                diaLog1.dismiss();
                if (diaLog != null) {
                    diaLog.show();
                }
            }
        });
    }


    /**
     * 检查支付密码是否正确
     *
     * @param payPassWord
     */
    private void checkPayPassword(String orderId, String payPassWord) {
        // On success the wallet is charged through doPayByVip with payType 1 and a fixed subject
        // and body, which then opens the success screen. On failure the server's message is shown.
        RequestAPI.checkPayPassword(mContext, payPassWord, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                doPayByVip(""+orderId,1, "万商汇立即购买支付", "万商汇立即购买支付");
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext,response.getStateMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        });
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();

                        // After success the activity finishes. After failure only a toast appears,
                        // and the user stays here and can submit again.
                        ShareSuccessActivity.launch(mContext);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(mContext,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast
                                        .LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(mContext,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast
                                        .LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝
     *
     * @param payInfo
     */
    private void aliPaySdk(final String payInfo) {
        // payV2 blocks until the payment UI returns, so it runs on a new thread. Its result map
        // goes back through mHandler with SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ShareVipActivity.this);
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
     *
     * @param result
     */
    public void doWXPay(String result) {
        // Without the WeChat client installed, a toast appears and no request is built.
        if (!msgApi.isWXAppInstalled()) {
            Toast.makeText(mContext, "您还未安装微信客户端！", Toast.LENGTH_SHORT).show();
            return;
        }
        genPayReq(result);
    }

    private void genPayReq(String result) {
        try {
            // Each key must be present, or getString throws. The JSONException is caught and only
            // printed, so no request is sent and the user sees no message.
            JSONObject jsonObject = new JSONObject(result);
            req.appId = jsonObject.getString("appid");
            req.partnerId = jsonObject.getString("partnerid");
            req.prepayId = jsonObject.getString("prepayid");
            req.packageValue = jsonObject.getString("package");
            req.nonceStr = jsonObject.getString("noncestr");
            req.timeStamp = jsonObject.getString("timestamp");
            req.sign = jsonObject.getString("sign");
            Log.e("微信", req.toString());
            // The app id from the server is registered before sendReq, because msgApi was created
            // without one.
            msgApi.registerApp(req.appId);
            msgApi.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after PayPasswordActivity, so the next
        // wallet attempt sees a newly set password.
        getMyDeail();
    }


    /*
     获取个人详细
      */
    private void getMyDeail() {
        RequestAPI.GetMyDetail(mContext, new NetCallback<UserInfoEntity>() {
            @Override
            public void onSuccess(Response<UserInfoEntity> response) {
                // Replaces info whole; the wallet branch reads its password field.
                info = response.getData();
            }
        });
    }

    private void setPassWordDailog() {
        // Offered when info has no payment password. Confirming opens PayPasswordActivity with the
        // current info and 0, then closes this dialog; cancelling only closes it.
        ViewGroup dialog = (ViewGroup) View.inflate(mContext, R.layout.abandon_pay_dialog, null);
        Dialog diaLog = StyledDialog.buildCustom(dialog, Gravity.CENTER).show();

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_cancle = dialog.findViewById(R.id.tv_cancle);
        TextView tv_sure = dialog.findViewById(R.id.tv_sure);
        tv_title.setText("还未设置支付密码，是否去设置？");
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                diaLog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayPasswordActivity.lanuch(mContext, info, 0);
                diaLog.dismiss();
            }
        });
    }

}
