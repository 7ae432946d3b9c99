/*
 * Sets a new password from a verified SMS code. resetPassword checks the inputs, hashes the
 * password with MD5, and calls modifyPwdByMobile with the number, send time, code and checksum
 * taken from the view. The network callback posts message 402 or 403 to mHandler. On 402 the
 * handler hides loading, closes the view and broadcasts UCResetPasswordSuccessEvent. On 403 it
 * hides loading, re-enables the submit button and shows the error.
 */
package com.calridex.haoka.presenter.login;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.calridex.haoka.R;
import com.calridex.haoka.model.UCWebApiManager;
import com.calridex.haoka.model.entity.UCBaseJson;
import com.calridex.haoka.model.event.UCResetPasswordSuccessEvent;
import com.calridex.haoka.view.login.IResetPasswordView;
import org.greenrobot.eventbus.EventBus;
import com.dg.mobile.framework.net.httprequest.ApiCallback;
import com.dg.mobile.framework.utils.sercet.MD5;

/**
 * Class Name:ResetPasswordPresenter
 *
 */
public class ResetPasswordPresenter implements IResetPasswordPresenter {
    private static final String TAG = ResetPasswordPresenter.class.getSimpleName();
    private IResetPasswordView mView;
    /**
     * Message 402 carries the success result and 403 the error text. Both are handled on the
     * looper of the thread that built the presenter.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg != null) {
                switch (msg.what) {
                    case 402:
                        mView.hideLoading();
                        mView.close();
                        // The toast uses the application context, so it still shows after the view
                        // has closed.
                        Toast.makeText(mView.getAppContext(), R.string.uc_reset_password_success,
                                Toast.LENGTH_SHORT).show();
                        UCResetPasswordSuccessEvent event = new UCResetPasswordSuccessEvent();
                        // Listeners on the default EventBus learn of the change only after this
                        // screen has closed.
                        EventBus.getDefault().post(event);
                        break;
                    case 403:
                        mView.hideLoading();
                        mView.setBtnEnable(true);
                        Toast.makeText(mView.getAppContext(),
                                msg.obj != null ? msg.obj.toString() : "" , Toast.LENGTH_SHORT).show();
                        break;
                }
            }
            return true;
        }
    });

    private ResetPasswordPresenter() {

    }

    public ResetPasswordPresenter(IResetPasswordView mView) {
        this.mView = mView;
    }

    @Override
    public void resetPassword() {
        String mobileNO = mView.getMobileNO();
        String smsCode = mView.getSmsCode();
        // sendTime and checksum are not validated here; they go to the server exactly as the view
        // returns them.
        int sendTime = mView.getSendTime();
        String checksum = mView.getChecksum();
        String pwd = mView.getPwd();

        // Each getter trimmed below must not return null; input made only of whitespace counts as
        // empty.
        if (TextUtils.isEmpty(mobileNO.trim())) {
            Toast.makeText(mView.getActivityContext(), R.string.uc_register_phone_required,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(smsCode.trim())) {
            Toast.makeText(mView.getActivityContext(), R.string.uc_register_smscode_required,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(pwd.trim())) {
            Toast.makeText(mView.getActivityContext(), R.string.uc_register_pwd_required,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // The confirmation is compared untrimmed and case-sensitively against the plain password,
        // so "abc" and "abc " differ, and a null confirmation fails.
        if (!pwd.equals(mView.getPwdConfirm())) {
            Toast.makeText(mView.getActivityContext(),
                    R.string.uc_confirm_new_pwd_diff, Toast.LENGTH_SHORT).show();
            return;
        }
        // Hashing comes after the comparison, so both checks see the typed text.
        pwd = MD5.getMD5Value(pwd);
        mView.showLoading();
        // Disabling the button blocks a second submit until message 403 re-enables it; on success
        // the view closes instead.
        mView.setBtnEnable(false);
        try {
            UCWebApiManager.newInstance(mView.getAppContext()).modifyPwdByMobile(mobileNO,
                    sendTime, smsCode, checksum, pwd, new ApiCallback<UCBaseJson>() {

                        @Override
                        public void onSuccess(UCBaseJson result) {
                            Log.d(TAG, "onSuccess");
                            Message message = mHandler.obtainMessage();
                            message.what = 402;
                            message.obj = result;
                            mHandler.sendMessage(message);
                        }

                        @Override
                        public void onFailed(Integer errorCode, String errorMsg) {
                            Log.d(TAG, "onFailed->" + errorCode + "," + errorMsg);
                            Message message = mHandler.obtainMessage();
                            message.what = 403;
                            message.obj = errorMsg;
                            mHandler.sendMessage(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
