/*
 * Drives the forgotten-password screen: it sends an SMS code, runs a 60-second resend countdown,
 * and verifies the code before opening the reset screen. sendSmsCode must succeed first, because
 * it stores the checksum and time that next() requires and forwards. Network callbacks do not
 * touch the view; they post numbered messages to mHandler, which runs them on the looper of the
 * thread that built the presenter. Countdown ticks come from a java.util.Timer and are posted to
 * mHandler the same way, and destroySendTimer stops the timer.
 */
package com.calridex.haoka.presenter.login;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.UCWebApiManager;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.UCSendSmsCodeJson;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.login.IForgotView;
import com.calridex.haoka.view.login.ResetPasswordActivity;
import com.dg.mobile.framework.net.httprequest.ApiCallback;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Class Name:   ForgotPresenter
 *
 */
public class ForgotPresenter implements IForgotPresenter {
    private static final String TAG = ForgotPresenter.class.getSimpleName();
    /**
     * Countdown length in milliseconds. Each tick adds 1000, so the button counts down 60 seconds.
     */
    private static final int MAX_SEND_PEROID = 60000;
    private IForgotView mView;
    /**
     * Empty until an SMS send succeeds, and next() refuses to continue while it is empty.
     */
    private String mSmsCodeCheckSum = "";
    private int mSmsCodeTime = 0;
    private Timer mSendTimer = null;
    //发送总持续时间
    private int mTotalPeroid = 0;

    /**
     * next() saves these so its response callback can pass them to the reset screen.
     */
    private String mobileNO, smsCode;
    /**
     * Message 400 means the SMS was sent and starts the countdown. Message 401 means it failed and
     * re-enables the send button for a retry. Both hide the loading indicator that sendSmsCode
     * showed.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg != null) {
                switch (msg.what) {
                    case 400:
                        mView.hideLoading();
                        startSendTimer();
                        Toast.makeText(mView.getAppContext(), R.string.uc_send_smscode_success,
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 401:
                        mView.hideLoading();
                        mView.setSendSmsBtnEnable(true);
                        Toast.makeText(mView.getAppContext(),
                                msg.obj != null ? msg.obj.toString() : "", Toast.LENGTH_SHORT)
                                .show();
                        break;
                }
            }
            return true;
        }
    });

    private ForgotPresenter() {

    }

    public ForgotPresenter(IForgotView mView) {
        this.mView = mView;
    }

    @Override
    public void next() {
        mobileNO = mView.getMobileNO();
        smsCode = mView.getSmsCode();
        // getMobileNO and getSmsCode must not return null, because trim() is called on both; input
        // made only of whitespace counts as empty.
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
        // The check needs the checksum from a successful sendSmsCode, so without it the user is
        // told that sending has not finished.
        if (TextUtils.isEmpty(mSmsCodeCheckSum)) {
            Toast.makeText(mView.getActivityContext(), R.string.uc_send_sms_un_finished,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        mView.showLoading();
        RequestAPI.checkCode(mView.getActivityContext(),mobileNO,smsCode,mSmsCodeTime,mSmsCodeCheckSum, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reset screen receives the number and code, plus the time and checksum it
                // needs for the password change.
                ResetPasswordActivity.openActivity(mView.getActivityContext(),
                        mobileNO, smsCode, mSmsCodeTime, mSmsCodeCheckSum);
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);

                ToastUtil.showToast(mView.getActivityContext(),response.getStateMsg());

            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);

                mView.hideLoading();
            }
        });
    }

    @Override
    public void sendSmsCode() {
        String mobileNO = mView.getMobileNO();
        if (TextUtils.isEmpty(mobileNO.trim())) {
            Toast.makeText(mView.getActivityContext(), R.string.uc_register_phone_required,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The button is disabled before the request and comes back only on failure (message 401)
        // or when the countdown ends.
        mView.setSendSmsBtnEnable(false);
        mView.showLoading();

        try {
            UCWebApiManager.newInstance(mView.getAppContext()).sendSmsCode(mobileNO, 1,
                    new ApiCallback<UCSendSmsCodeJson>() {

                        @Override
                        public void onSuccess(UCSendSmsCodeJson result) {
                            Log.d(TAG, "onSuccess");
                            // A null result skips storing, so the checksum keeps its earlier
                            // value, yet message 400 is still sent and the countdown still starts.
                            if (result != null) {
                                mSmsCodeCheckSum = result.getCheckSum();
                                mSmsCodeTime = result.getTime();
                            }
                            Message message = mHandler.obtainMessage();
                            message.what = 400;
                            message.obj = result;
                            mHandler.sendMessage(message);
                        }

                        @Override
                        public void onFailed(Integer errorCode, String errorMsg) {
                            Log.d(TAG, "onFailed->" + errorCode + "," + errorMsg);
                            Message message = mHandler.obtainMessage();
                            message.what = 401;
                            message.obj = errorMsg;
                            mHandler.sendMessage(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动定时器
     */
    private void startSendTimer() {
        // Style and starting text are set before the first tick and show MAX_SEND_PEROID / 1000 =
        // 60.
        mView.setSendSmsBtnStyle(R.style.uc_send_btn2);
        String timeStr = mView.getActivityContext().getString(R.string.uc_send_smscode_timer,
                MAX_SEND_PEROID / 1000);
        mView.setSendSmsBtnText(timeStr);
        mSendTimer = new Timer();
        // Resetting to 0 with a fresh Timer makes each countdown run its full length.
        mTotalPeroid = 0;
        // A delay of 0 and a period of 1000 ms make the first tick fire at once. Ticks run on the
        // timer's thread and post to mHandler, so only the handler's thread touches the view.
        mSendTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Ticks queued before cancel() took effect can still arrive, and this
                        // guard drops them once the end is reached.
                        if (mTotalPeroid >= MAX_SEND_PEROID) {
                            return;
                        }
                        // Tick n sets the total to n × 1000 and shows 60 − n. The first tick shows
                        // 59 and the 60th shows 0.
                        mTotalPeroid += 1000;
                        String timeStr = mView.getActivityContext().getString(
                                R.string.uc_send_smscode_timer,
                                (MAX_SEND_PEROID - mTotalPeroid) / 1000);
                        mView.setSendSmsBtnText(timeStr);
                        // At 60000 ms the timer stops and the button gets back its normal style,
                        // text and enabled state.
                        if (mTotalPeroid >= MAX_SEND_PEROID) {
                            mSendTimer.cancel();
                            mView.setSendSmsBtnEnable(true);
                            mView.setSendSmsBtnStyle(R.style.uc_send_btn);
                            mView.setSendSmsBtnText(mView.getActivityContext().getString(
                                    R.string.uc_send_smscode_btn));

                        }
                    }
                });
            }
        }, 0l, 1000l);

    }

    @Override
    public void destroySendTimer() {
        // Cancels and clears the timer; later calls see null and do nothing.
        if (mSendTimer != null) {
            mSendTimer.cancel();
            mSendTimer = null;
        }
    }
}
