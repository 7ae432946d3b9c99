/*
 * First step of password recovery: the user confirms a mobile number, requests an SMS code and
 * taps next, with the password row hidden. The activity serves as the IForgotView for
 * ForgotPresenter. Clicks go to the presenter, which reads the number and code through the getters
 * and sets the send-code button's text, style and enabled state. The activity registers on the
 * EventBus in bindEvent and closes when a UCResetPasswordSuccessEvent arrives. onDestroy
 * unregisters it and stops the presenter's send timer.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.event.UCResetPasswordSuccessEvent;
import com.calridex.haoka.presenter.login.ForgotPresenter;
import com.calridex.haoka.presenter.login.IForgotPresenter;
import com.calridex.haoka.util.FullScreenUtil;
import com.calridex.haoka.view.base.UCBaseActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.jaeger.library.StatusBarUtil;

public class FindPasswordActivity extends UCBaseActivity implements IForgotView, View.OnClickListener {
    private IForgotPresenter mPresenter;
    private EditText mEtMobileNO;
    private EditText mEtSmsCode;
    private TextView mBtnSendSmsCode;
    private Button mBtnNext;
    private LinearLayout llPwd;
    private String phone;
    /**
     * The phone passed here prefills the mobile field. It must not be null, because initView calls
     * phone.length() to place the cursor at the end.
     */
    public static void launch(Context context, String phone){
        Intent intent = new Intent(context, FindPasswordActivity.class);
        intent.putExtra("phone",phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone = getIntent().getStringExtra("phone");
        // initView must find the views before bindEvent attaches listeners to them. The presenter
        // is created last, before any click can reach it.
        initView();
        bindEvent();
        initData();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.uc_activity_password);
        setToolbarTitle(R.string.find_password);
        mEtMobileNO = findViewById(R.id.uc_et_mobile_no);
        mEtSmsCode = findViewById(R.id.uc_et_smscode);
        mBtnSendSmsCode = findViewById(R.id.uc_btn_send_smscode);
        mBtnNext = findViewById(R.id.uc_btn_next);
        llPwd = findViewById(R.id.ll_pwd);
        mEtMobileNO.setText(phone);
        mEtMobileNO.setSelection(phone.length());
        // From API 23 the layout extends under a white status bar with dark status icons; older
        // versions use FullScreenUtil instead.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtil.setColorNoTranslucent(FindPasswordActivity.this,getResources().getColor(R.color.white));
        }else {
            FullScreenUtil.fullScreen(this);
        }
        // This screen asks only for the number and SMS code, so the password row is hidden and the
        // main button is labelled next.
        llPwd.setVisibility(View.GONE);
        mBtnNext.setText(R.string.next);
    }

    @Override
    protected void initData() {
        mPresenter = new ForgotPresenter(this);
    }

    @Override
    protected void bindEvent() {
        mBtnNext.setOnClickListener(this);
        mBtnSendSmsCode.setOnClickListener(this);
        setToolbarBackClickListener();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.uc_btn_next) {
            mPresenter.next();
        } else if (view.getId() == R.id.uc_btn_send_smscode) {
            mPresenter.sendSmsCode();
        }
    }

    @Override
    public String getMobileNO() {
        // The getters return an empty string rather than null when a field is not bound, so the
        // presenter always gets a string.
        return mEtMobileNO != null ? mEtMobileNO.getText().toString() : "";
    }

    @Override
    public String getSmsCode() {
        return mEtSmsCode == null ? "" : mEtSmsCode.getText().toString();
    }

    @Override
    public void setSendSmsBtnText(String text) {
        if (mBtnSendSmsCode != null) {
            mBtnSendSmsCode.setText(text);
        }
    }

    @Override
    public void setSendSmsBtnStyle(int styleResId) {
        if (mBtnSendSmsCode != null) {
            mBtnSendSmsCode.setTextAppearance(getActivityContext(), styleResId);
        }
    }

    @Override
    public void setSendSmsBtnEnable(boolean enable) {
        if (mBtnSendSmsCode != null) {
            mBtnSendSmsCode.setEnabled(enable);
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
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The presenter's send timer is stopped together with the screen, so its lifetime ends
        // with the activity.
        mPresenter.destroySendTimer();
    }

    /**
     * MAIN thread mode delivers on the UI thread, so finish runs there. Any non-null event of this
     * type closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UCResetPasswordSuccessEvent event) {
        if (event != null)
            finish();
    }

    @Override
    protected boolean isNeadLogin() {
        return false;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }
}
