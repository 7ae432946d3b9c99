/*
 * Sets or resets the payment password after SMS verification. The launch extras carry a user
 * entity and a mode int. The entity's account name is shown masked in a disabled field and is used
 * as the SMS recipient, and the mode picks the toolbar title. The send-code button requests a code
 * and, on success, starts a 60-second countdown that disables it. The next button checks the code
 * and a six-character password, sends both in a user-info update, posts ResetPwdEvent and closes.
 */
package com.calridex.haoka.view.accountmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.UserInfoEntity;
import com.calridex.haoka.model.event.ResetPwdEvent;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class PayPasswordActivity extends BaseActivity {

    @BindView(R.id.uc_et_phone)
    EditText ucEtPhone;
    @BindView(R.id.uc_et_smscode)
    EditText ucEtSmscode;
    @BindView(R.id.uc_btn_forget_pwd)
    Button ucBtnForgetPwd;
    @BindView(R.id.uc_et_pwd)
    EditText ucEtPwd;

    UserInfoEntity userInfo;

    /**
     * userInfo is read back with getParcelableExtra in onCreate, so it travels as a Parcelable
     * under Constant.PASS_OBJECT.
     */
    public static void lanuch(Context context, UserInfoEntity userInfo, int password) {
        Intent intent = new Intent(context, PayPasswordActivity.class);
        intent.putExtra(Constant.PASS_OBJECT, userInfo);
        intent.putExtra("password", password);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView, which shows the masked account name from it.
        userInfo = getIntent().getParcelableExtra(Constant.PASS_OBJECT);
        initView();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activty_paypassword);
        // A missing extra gives -1, which matches neither branch and leaves the title unset.
        password = getIntent().getIntExtra("password", -1);
        if (password == 0) {
            setToolbarTitle("设置支付密码");
        } else if (password == 1) {
            setToolbarTitle("重置支付密码");
        }
        // The phone field is display-only; the SMS request uses the unmasked account name from
        // userInfo, not this text.
        ucEtPhone.setEnabled(false);
        if (userInfo != null) {
            ucEtPhone.setText(getNewPhone(userInfo.getAccountName()));
        }
    }

    /**
     * Masks four characters of strings longer than 8 by splitting them into one-character strings,
     * then removing and reinserting at index 4. For example, "12345678901" (11 chars) loses "5678"
     * and becomes "1234****901". Strings of 8 or fewer characters come back unchanged.
     */
    private String getNewPhone(String sourcePhone) {
        if (sourcePhone.length() > 8) {
            List<String> arryStr = new ArrayList<>();
            String mString = "";
            for (int i = 0; i < sourcePhone.length(); i++) {
                arryStr.add(sourcePhone.substring(i, i + 1));
            }
            // drop the characters at positions 4..7, each removal shifts the rest down
            arryStr.remove(4);
            arryStr.remove(4);
            arryStr.remove(4);
            arryStr.remove(4);
            // Inserts four asterisks where the removed characters were, so the length stays the
            // same.
            arryStr.add(4, "*");
            arryStr.add(5, "*");
            arryStr.add(6, "*");
            arryStr.add(7, "*");
            // Joins the pieces back into one string.
            for (int j = 0; j < arryStr.size(); j++) {
                mString += arryStr.get(j);
            }
            return mString;
        } else {
            return sourcePhone;
        }
    }

    @Override
    protected void initData(int page) {

    }

    int password;//0设置密码   1修改密码
    @BindString(R.string.uc_reset_paypassword_title)
    String ucResetPasswordTitle;


    @BindString(R.string.uc_register_smscode_required)
    String uc_register_smscode_required;
    @BindString(R.string.uc_send_sms_un_finished)
    String uc_send_sms_un_finished;
    @BindString(R.string.uc_send_smscode_btn)
    String uc_send_smscode_btn;
    @BindString(R.string.uc_new_pwd_required)
    String uc_new_pwd_required;

    @Override
    protected void bindEvent() {

    }

    @OnClick({R.id.uc_btn_forget_pwd, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.uc_btn_forget_pwd:
                getSmsCode();
                break;
            case R.id.btn_next:
                resetPwd();
                break;
        }
    }

    /**
     * 获取短信验证码并发送倒计时
     */
    private void getSmsCode() {
        // Checks the displayed phone field, which is filled only when userInfo was passed.
        if (TextUtils.isEmpty(String.valueOf(ucEtPhone.getText()))) {
            ToastUtil.showToast(mContext, uc_register_smscode_required);
            return;
        }
        showLoading();
        RequestAPI.sendMsg(mContext, userInfo.getAccountName(), 1, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // The countdown starts only after the server accepts the request; a failure shows
                // uc_send_sms_un_finished and leaves the button usable.
                timer.start();
            }

            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(mContext, uc_send_sms_un_finished);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onAfter(int id) {
                hideLoading();
            }
        });
    }

    /**
     * 修改支付密码
     */
    private void resetPwd() {
        if (TextUtils.isEmpty(ucEtSmscode.getText().toString())) {
            ToastUtil.showToast(mContext, uc_register_smscode_required);
            return;
        }
        // Only emptiness and length are checked, so any entry of exactly six characters passes.
        if (TextUtils.isEmpty(ucEtPwd.getText().toString()) || ucEtPwd.getText().toString().length() != 6) {
            ToastUtil.showToast(mContext,  "支付密码必须为6位数字");
            return;
        }
        showLoading();
        // Only the pay password and SMS code are filled; the other update fields are empty
        // strings.
        RequestAPI.ModifyUserInfo(mContext, "", "",
                "", "", "", "", ucEtPwd.getText().toString(),
                ucEtSmscode.getText().toString(),
                new NetCallback<UserInfoEntity>() {
                    @Override
                    public void onSuccess(Response<UserInfoEntity> response) {
                        // Posted on the default EventBus so subscribed screens can react before
                        // this one closes.
                        EventBus.getDefault().post(new ResetPwdEvent());
                        finish();
                    }

                    @Override
                    public void onFailed(Response<String> response) {
                        ToastUtil.showToast(mContext, response.getStateMsg());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        hideLoading();
                    }
                });
    }

    /**
     * Runs for 60000 ms with 1000 ms ticks. Each tick disables the button and shows whole seconds
     * left, so 42700 ms shows 42. onFinish makes the button clickable again and restores the
     * send-code label.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            ucBtnForgetPwd.setClickable(false);
            ucBtnForgetPwd.setText(String.valueOf(millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            ucBtnForgetPwd.setClickable(true);
            ucBtnForgetPwd.setText(uc_send_smscode_btn);
        }
    };
}
