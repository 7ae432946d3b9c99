/*
 * Login screen acting as the ILoginView for LoginPresenter. Login and forgot-password clicks go to
 * the presenter, and register opens RegisterPhoneActivity. openActivity stores a UCIResponse in
 * UCResponseManager, and Back reports onCancel to it. When the presenter calls close, a non-empty
 * push registration id is sent to the server and the screen finishes when that request ends; with
 * no id it finishes at once. The presenter registers on the event bus in bindEvent and unregisters
 * in onDestroy.
 */
package com.calridex.haoka.view.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.UCResponseManager;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.UCIResponse;
import com.calridex.haoka.presenter.login.ILoginPresenter;
import com.calridex.haoka.presenter.login.LoginPresenter;
import com.calridex.haoka.sdk.UCSdk;
import com.calridex.haoka.util.FullScreenUtil;
import com.calridex.haoka.util.Log;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.UCBaseActivity;
import com.calridex.haoka.view.register.RegisterPhoneActivity;
import com.jaeger.library.StatusBarUtil;

public class LoginActivity extends UCBaseActivity implements ILoginView, View.OnClickListener {

    private ILoginPresenter mPresenter;

    EditText mEtMobileNO;
    EditText mEtPwd;
    Button ucBtnLogin;
    TextView ucTvRegister;
    TextView ucTvForget;

    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * The callback is held by UCResponseManager rather than passed in the intent, so it is set
     * before the activity starts.
     */
    public static void openActivity(Context context, UCIResponse callback) {
        UCResponseManager.setLoginResponse(callback);
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData needs the views from initView to prefill the number, and bindEvent needs the
        // presenter created in initData, so this order is required.
        initView();
        initData();
        bindEvent();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.uc_activity_login);
        mEtMobileNO = findViewById(R.id.uc_et_mobile_no);
        mEtPwd = findViewById(R.id.uc_et_pwd);
        ucBtnLogin = findViewById(R.id.uc_btn_login);
        ucTvRegister = findViewById(R.id.uc_tv_register);
        ucTvForget = findViewById(R.id.uc_tv_forget);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){//6.0沉浸式
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtil.setColorNoTranslucent(LoginActivity.this,getResources().getColor(R.color.white));
        }else {
            FullScreenUtil.fullScreen(this);
        }
        ucTvRegister.setOnClickListener(this);
        ucBtnLogin.setOnClickListener(this);
        ucTvForget.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mPresenter = new LoginPresenter(this);
        // The mobile field starts with the last account UCLoginManager remembers for this context.
        mEtMobileNO.setText(UCLoginManager.getLastLoginAccount(this));
    }

    @Override
    protected void bindEvent() {
        setToolbarBackClickListener();
        mPresenter.registerEventBus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.uc_btn_login:
                mPresenter.login();
                break;
            case R.id.uc_tv_register:
                RegisterPhoneActivity.openActivity(this);
                break;
            case R.id.uc_tv_forget:
                mPresenter.openForgetPwd();
                break;
            default:
                break;
        }
    }

    @Override
    public String getMobileNO() {
        // Returns an empty string rather than null if a field is not bound.
        return mEtMobileNO != null ? mEtMobileNO.getText().toString() : "";
    }

    @Override
    public String getPwd() {
        return mEtPwd != null ? mEtPwd.getText().toString() : "";
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void close() {
        // 将极光推送的 rid 绑定到服务器后再关闭页面
        String rid = JPushInterface.getRegistrationID(getActivityContext());
        // With a null or empty id the server request is skipped and the screen closes straight
        // away.
        if (!TextUtils.isEmpty(rid)) {
            bindJpushClientId(rid);
        } else {
            Log.e("hjy--->>", "获取rid失败");
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Only a response stored through openActivity, or left over from earlier, gets onCancel;
        // launch does not touch UCResponseManager.
        if (UCResponseManager.getLoginResponse() != null) {
            UCResponseManager.getLoginResponse().onCancel();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in bindEvent, so the presenter is unregistered when the
        // screen is gone.
        mPresenter.unRegisterEventBus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UCSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    protected boolean isNeadLogin() {
        return false;
    }

    /**
     * finish sits in onAfter rather than in onSuccess or onFailed, so the screen closes after
     * either outcome as long as onAfter is invoked. A failure also shows the server's state
     * message in a toast.
     */
    private void bindJpushClientId(String rid) {
        RequestAPI.bindJpushClientId(getActivityContext(), rid, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("hjy--->>", "绑定极光推送成功");
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(getActivityContext(), response.getStateMsg());
            }

            @Override
            public void onAfter(int code) {
                super.onAfter(code);
                finish();
            }
        });
    }
}
