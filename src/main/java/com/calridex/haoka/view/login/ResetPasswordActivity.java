/*
 * Final step of a forgot-password flow. openActivity packs the mobile number, SMS code, send time
 * and checksum into intent extras, and initData reads them back. When the button is clicked, the
 * presenter pulls those values and both password fields through the view getters. It then answers
 * through setBtnEnable and close. In onCreate, initView must run before bindEvent, because
 * bindEvent uses the button. initData creates the presenter that onClick relies on.
 */
package com.calridex.haoka.view.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calridex.haoka.R;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.event.RefreshUserInfoEvent;
import com.calridex.haoka.presenter.login.IResetPasswordPresenter;
import com.calridex.haoka.presenter.login.ResetPasswordPresenter;
import com.calridex.haoka.util.FullScreenUtil;
import com.calridex.haoka.view.base.UCBaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.qiyukf.unicorn.api.Unicorn;

import org.greenrobot.eventbus.EventBus;

public class ResetPasswordActivity extends UCBaseActivity implements IResetPasswordView, View.OnClickListener {

    private EditText mEtPwd;
    private EditText mEtPwdConfirm;
    private Button mBtnResetPassword;
    private IResetPasswordPresenter mPresenter;
    private Context mContext;
    private String mMobileNo;
    private String mSmsCode;
    private int mSendTime;
    private String mCheckSum;

    /**
     * The extra keys written here must match the ones read in initData. Otherwise the values fall
     * back to their defaults there.
     */
    public static void openActivity(Context context,
                                    String mobileNo,
                                    String smsCode,
                                    int sendTime,
                                    String checkSum) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("EXTRA_FORGOT_MOBILE_NO", mobileNo);
        intent.putExtra("EXTRA_FORGOT_SMS_CODE", smsCode);
        intent.putExtra("EXTRA_FORGOT_SEND_TIME", sendTime);
        intent.putExtra("EXTRA_FORGOT_CHECK_SUM", checkSum);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_activity_reset_password);
        // Stored so getActivityContext and close can use this Activity rather than the application
        // context.
        mContext = this;
        initView();
        bindEvent();
        initData();
    }

    @Override
    protected void initView() {
        mEtPwd = (EditText)findViewById(R.id.uc_et_pwd);
        mEtPwdConfirm = (EditText)findViewById(R.id.uc_et_pwd_confirm);
        mBtnResetPassword = (Button)findViewById(R.id.uc_btn_next);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from API 23, so older devices take the
        // full-screen path instead of a white status bar with dark icons.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        } else {
            //设置全屏
            FullScreenUtil.fullScreen(this);
        }

    }

    @Override
    protected void initData() {
        mPresenter = new ResetPasswordPresenter(this);
        // With no extras at all, the four fields stay null or 0. The getters then hand those to
        // the presenter unchanged.
        if (getIntent().getExtras() != null) {
            mMobileNo = getIntent().getExtras().getString("EXTRA_FORGOT_MOBILE_NO", "");
            mSmsCode = getIntent().getExtras().getString("EXTRA_FORGOT_SMS_CODE", "");
            mSendTime = getIntent().getExtras().getInt("EXTRA_FORGOT_SEND_TIME", 0);
            mCheckSum = getIntent().getExtras().getString("EXTRA_FORGOT_CHECK_SUM", "");
        }
    }

    @Override
    protected void bindEvent() {
        mBtnResetPassword.setOnClickListener(this);
        setToolbarBackClickListener();
    }

    @Override
    protected boolean isNeadLogin() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.uc_btn_next:
                // Validation and the request are left to the presenter, which reads the inputs
                // back through the getters below.
                mPresenter.resetPassword();
                break;
        }
    }

    @Override
    public String getMobileNO() {
        return mMobileNo;
    }

    @Override
    public String getSmsCode() {
        return mSmsCode;
    }

    @Override
    public int getSendTime() {
        return mSendTime;
    }

    @Override
    public String getChecksum() {
        return mCheckSum;
    }

    @Override
    public String getPwd() {
        // Returns "" instead of failing if the presenter asks before initView has found the field.
        return mEtPwd != null ? mEtPwd.getText().toString() : "";
    }

    @Override
    public String getPwdConfirm() {
        return mEtPwdConfirm != null ? mEtPwdConfirm.getText().toString() : "";
    }

    @Override
    public void setBtnEnable(boolean isEnable) {
        // The null guard lets the presenter toggle the button even before the view is inflated.
        if (mBtnResetPassword != null) {
            mBtnResetPassword.setEnabled(isEnable);
        }
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return mContext;
    }

    @Override
    public void close() {
        // A login entity is present only when a user is signed in. In that case the local session
        // and the Unicorn session are both ended, a RefreshUserInfoEvent lets subscribers update,
        // and the login screen opens. The finish call runs either way.
        if (UCLoginManager.getLoginEn(mContext) != null) {
            UCLoginManager.logOut(mContext);
            Unicorn.logout();
            EventBus.getDefault().post(new RefreshUserInfoEvent());
            LoginActivity.launch(mContext);
        }
        finish();
    }
}
