/*
 * Handles mobile-number login: it checks the inputs, sends the number with an MD5 hash of the
 * password, and reports the outcome. The outcome goes to the view, the EventBus and any pending
 * callback held by UCResponseManager. Network callbacks post message 100 or 101 to mHandler, so
 * the follow-up runs on the looper of the thread that built the presenter. The presenter also
 * subscribes to UCLoginSuccessEvent and closes its view when one arrives. That needs
 * registerEventBus first, and unRegisterEventBus once the view goes away.
 */
package com.calridex.haoka.presenter.login;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.calridex.haoka.R;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.UCResponseManager;
import com.calridex.haoka.model.UCWebApiManager;
import com.calridex.haoka.model.entity.UCLoginJson;
import com.calridex.haoka.model.event.RefreshUserInfoEvent;
import com.calridex.haoka.model.event.UCLoginSuccessEvent;
import com.calridex.haoka.view.login.FindPasswordActivity;
import com.calridex.haoka.view.login.ILoginView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.dg.mobile.framework.net.httprequest.ApiCallback;
import com.dg.mobile.framework.utils.sercet.MD5;

/**
 * Class Name:    LoginPresenter
 *
 */
public class LoginPresenter implements ILoginPresenter {
    private static final String TAG = LoginPresenter.class.getSimpleName();
    private ILoginView mView;
    /**
     * Message 100 carries the login result and 101 the error text. Both hide the loading indicator
     * that login() showed.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg != null) {
                switch (msg.what) {
                    case 100:
                        mView.hideLoading();
                        UCLoginSuccessEvent loginEvent = new UCLoginSuccessEvent();
                        // When the presenter is registered, this event also reaches its own
                        // onMessageEvent, which closes the view.
                        EventBus.getDefault().post(loginEvent);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshUserInfoEvent());
                        if (UCResponseManager.getLoginResponse() != null) {
                            UCResponseManager.getLoginResponse().onSuccess(msg.obj);
                            // The pending login callback is cleared after success so that it fires
                            // only once.
                            UCResponseManager.setLoginResponse(null);
                        }
                        Toast.makeText(mView.getAppContext(), R.string.login_success,
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 101:
                        mView.hideLoading();
                        Toast.makeText(mView.getAppContext(),
                                msg.obj != null ? msg.obj.toString() : "", Toast.LENGTH_SHORT)
                                .show();

                        if (UCResponseManager.getLoginResponse() != null) {
                            // On failure the pending callback gets code -21 with the error text.
                            // Unlike on success, it stays set afterwards.
                            UCResponseManager.getLoginResponse().onFailed(
                                    -21, msg.obj != null ? msg.obj.toString() : "");
                        }
                        break;
                }
            }
            return true;
        }
    });

    private LoginPresenter() {

    }

    public LoginPresenter(ILoginView mView) {
        this.mView = mView;
    }

    @Override
    public void login() {
        String mobileNO = mView.getMobileNO();
        String pwd = mView.getPwd();
        // The getters must not return null, because trim() is called on their results; input made
        // only of whitespace counts as empty.
        if (TextUtils.isEmpty(mobileNO.trim())) {
            Toast.makeText(mView.getActivityContext(), R.string.uc_login_phone_required,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(pwd.trim())) {
            Toast.makeText(mView.getActivityContext(), R.string.uc_login_pwd_required,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The hash replaces the plain password only after the emptiness checks have run on the
        // typed text.
        pwd = MD5.getMD5Value(pwd);
        mView.showLoading();
        try {
            UCWebApiManager.newInstance(mView.getAppContext()).login(mobileNO, pwd,
                    new ApiCallback<UCLoginJson>() {
                        @Override
                        public void onSuccess(UCLoginJson result) {
                            Log.d(TAG, "onSuccess");
                            // The result goes to UCLoginManager.setLoginEn on the callback's
                            // thread, before the success message is posted.
                            UCLoginManager.setLoginEn(mView.getAppContext(), result);
                            Message message = mHandler.obtainMessage();
                            message.what = 100;
                            message.obj = result;
                            mHandler.sendMessage(message);
                        }

                        @Override
                        public void onFailed(Integer errorCode, String errorMsg) {
                            Log.d(TAG, "onFailed->" + errorCode + "," + errorMsg);
                            Message message = mHandler.obtainMessage();
                            message.what = 101;
                            message.obj = errorMsg;
                            mHandler.sendMessage(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * MAIN thread mode makes EventBus deliver this on the main thread, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UCLoginSuccessEvent event) {
        if (event != null) {
            mView.close();
        }
    }

    @Override
    public void openForgetPwd() {
        FindPasswordActivity.launch(mView.getActivityContext(), "");
    }

    @Override
    public void registerEventBus() {
        // greenrobot EventBus throws if the same subscriber registers twice, so each call must be
        // paired with unRegisterEventBus.
        EventBus.getDefault().register(this);

    }

    @Override
    public void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);

    }

}
