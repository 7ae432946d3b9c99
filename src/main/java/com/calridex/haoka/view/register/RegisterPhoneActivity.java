/*
 * Phone-registration screen that finds its views, wires clicks, then creates a
 * RegisterPhonePresenter and passes it this activity as its IRegisterPhoneView. Taps on register
 * and send-SMS are forwarded to the presenter, while the login link just finishes the screen. The
 * interface getters read the three text fields and the setters adjust the two buttons, each
 * null-guarded against views not yet found.
 */
package com.calridex.haoka.view.register;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.presenter.register.RegisterPhonePresenter;
import com.calridex.haoka.util.FullScreenUtil;
import com.calridex.haoka.view.base.UCBaseActivity;
import com.jaeger.library.StatusBarUtil;

public class RegisterPhoneActivity extends UCBaseActivity implements IRegisterPhoneView, View.OnClickListener {

    private EditText mEtMobileNO;
    private EditText mEtSmsCode;
    private EditText mEtPwd;

    private TextView mBtnSendSmsCode;
    private Button mBtnRegister;

    private TextView mTvToLogin;

    private RegisterPhonePresenter mPresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_activity_phone_register);
        initView();
        bindEvent();
        initData();
    }


    public static void openActivity(Context context) {
        Intent intent = new Intent(context, RegisterPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        mEtMobileNO = (EditText) findViewById(R.id.uc_et_mobile_no);
        mEtPwd = (EditText) findViewById(R.id.uc_et_pwd);
        mEtSmsCode = (EditText) findViewById(R.id.uc_et_smscode);
        mBtnSendSmsCode = (TextView) findViewById(R.id.uc_btn_send_smscode);
        mBtnRegister = (Button) findViewById(R.id.uc_btn_register);
        mTvToLogin = (TextView) findViewById(R.id.uc_tv_login);
        // The light-status-bar flag exists only from API 23, so only there is a white bar with
        // dark icons used; older versions fall back to the full-screen helper.
        if (Build.VERSION.SDK_INT >= 23) {
            //设置状态栏字体为黑色
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        } else {
            FullScreenUtil.fullScreen(this);
        }
    }

    @Override
    protected void initData() {
        mPresenter = new RegisterPhonePresenter(this);
    }

    @Override
    protected boolean isNeadLogin() {
        return false;
    }

    @Override
    protected void bindEvent() {
        mBtnRegister.setOnClickListener(this);
        mBtnSendSmsCode.setOnClickListener(this);
        mTvToLogin.setOnClickListener(this);
        setToolbarBackClickListener();
    }


    @Override
    public String getMobileNO() {
        // Yields an empty string rather than null when the field is absent, so callers can test
        // the text without a null check.
        return mEtMobileNO != null ? mEtMobileNO.getText().toString() : "";
    }

    @Override
    public String getSmsCode() {
        return mEtSmsCode == null ? "" : mEtSmsCode.getText().toString();
    }

    @Override
    public String getPwd() {
        return mEtPwd != null ? mEtPwd.getText().toString() : "";
    }

    @Override
    public boolean isAgreementChecked() {
        return false;
    }


    /**
     * Routes by view id: register and send-SMS go to the presenter, and the login link finishes
     * this screen.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.uc_btn_register) {
            mPresenter.register();
        } else if (v.getId() == R.id.uc_btn_send_smscode) {
            mPresenter.sendSmsCode();
        } else if (v.getId() == R.id.uc_tv_login) {
            close();
        }
    }

    @Override
    public void setRegisterBtnEnable(boolean enable) {
        if (mBtnRegister != null) mBtnRegister.setEnabled(enable);
    }

    @Override
    public void setSendSmsBtnEnable(boolean enable) {
        if (mBtnSendSmsCode != null) mBtnSendSmsCode.setEnabled(enable);
    }

    @Override
    public void setSendSmsBtnText(String txt) {
        if (mBtnSendSmsCode != null) mBtnSendSmsCode.setText(txt);
    }

    @Override
    public void setSendSmsBtnStyle(int style) {
        if (mBtnSendSmsCode != null) {
            // The style argument is a text-appearance style resource id, applied with the activity
            // context so the activity's theme resolves it.
            mBtnSendSmsCode.setTextAppearance(getActivityContext(), style);
        }
    }


    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }
}
