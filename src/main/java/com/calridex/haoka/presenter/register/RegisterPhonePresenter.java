/*
 * Drives registration by phone number. It reads the mobile number, password and SMS code from
 * IRegisterPhoneView, checks them, and calls UCWebApiManager to request an SMS code or to register
 * the user. The network callbacks do not update the UI themselves; they post a message with code
 * 200 to 203 to mHandler, whose callback updates the view, posts the EventBus login events and
 * starts the resend countdown. sendSmsCode must succeed before register, because its reply
 * supplies the checksum and time that register sends along with the code. A java.util.Timer runs a
 * 60-second countdown on the send button, and destroySendTimer stops it.
 */
package com.calridex.haoka.presenter.register;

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
import com.calridex.haoka.model.entity.UCSendSmsCodeJson;
import com.calridex.haoka.model.event.RefreshUserInfoEvent;
import com.calridex.haoka.model.event.UCLoginSuccessEvent;
import com.calridex.haoka.view.register.IRegisterPhoneView;
import com.dg.mobile.framework.net.httprequest.ApiCallback;
import com.dg.mobile.framework.utils.sercet.MD5;
import org.greenrobot.eventbus.EventBus;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册
 */
public class RegisterPhonePresenter implements IRegisterPhonePresenter {
	/**
	 * Resend lock-out in milliseconds; 1000 * 60 gives the 60-second countdown shown on the send
	 * button.
	 */
	private static final int MAX_SEND_PEROID = 1000 * 60; //发送间隔
	private static final String TAG = RegisterPhonePresenter.class.getSimpleName();
	private IRegisterPhoneView mView;
	/**
	 * Checksum and time from the last successful SMS code reply. register sends both with the
	 * user's code, so they keep their initial values until sendSmsCode succeeds.
	 */
	private String mSmsCodeCheckSum = "";
	private int mSmsCodeTime = 0;
	private Timer mSendTimer = null;
	/**
	 * Milliseconds elapsed in the current countdown, advanced by 1000 on each tick on the handler
	 * thread.
	 */
	private int mTotalPeroid = 0;
	/**
	 * Private, so instances can only be built through the constructor that supplies the view.
	 */
	private RegisterPhonePresenter(){}
	
	public RegisterPhonePresenter(IRegisterPhoneView view) {
		this.mView = view;
	}
	
	@Override
	public void register() {
		final String mobileNo = mView.getMobileNO();
		String smsCode = mView.getSmsCode();
		String pwd = mView.getPwd();
		// Fields are checked in the order phone, password, SMS code, and only the first empty one
		// is reported; because of trim, a value made only of spaces counts as empty.
		if(TextUtils.isEmpty(mobileNo.trim())) {
			Toast.makeText(mView.getActivityContext(), R.string.uc_register_phone_required, Toast.LENGTH_SHORT).show();
			return;
		}
		if(TextUtils.isEmpty(pwd.trim())){
			Toast.makeText(mView.getActivityContext(), R.string.uc_register_pwd_required, Toast.LENGTH_SHORT).show();
			return;
		}
		if(TextUtils.isEmpty(smsCode.trim())) {
			Toast.makeText(mView.getActivityContext(), R.string.uc_register_smscode_required, Toast.LENGTH_SHORT).show();
			return;
		}
		// Only the MD5 hash of the password is passed to the server call.
		pwd =MD5.getMD5Value(pwd);
		mView.showLoading();
		// The button stays disabled until the failure message 201 re-enables it; on success the
		// view is closed instead.
		mView.setRegisterBtnEnable(false);
		try {
			UCWebApiManager.newInstance(mView.getAppContext()).regUserByMobile(mobileNo,mSmsCodeTime,smsCode,mSmsCodeCheckSum,pwd, new ApiCallback<UCLoginJson>() {
				
				@Override
				public void onSuccess(UCLoginJson t) {
					Log.d(TAG,"onSuccess");
					// Login data is stored here in the callback, before the message is posted; all
					// UI work waits for message 200.
					UCLoginManager.setLoginEn(mView.getAppContext(),t);
					Message msg = mHandler.obtainMessage();
					msg.what = 200;
					msg.obj = t;
					mHandler.sendMessage(msg);
				}
				
				@Override
				public void onFailed(Integer status, String message) {
					Log.d(TAG,"onFailed->" + status + "," + message);
					Message msg = mHandler.obtainMessage();
					msg.what = 201;
					msg.obj = message;
					mHandler.sendMessage(msg);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	@Override
	public void openAgreement() {
		
	}
	
	@Override
	public void sendSmsCode() {
		String mobileNo = mView.getMobileNO();
		// An empty number stops here, before the send button is disabled, so the user can retry at
		// once.
		if(TextUtils.isEmpty(mobileNo.trim())) {
			Toast.makeText(mView.getActivityContext(), R.string.uc_register_phone_required, Toast.LENGTH_SHORT).show();
			return;
		}
		mView.setSendSmsBtnEnable(false);
		mView.showLoading();
		try {
			UCWebApiManager.newInstance(mView.getAppContext()).sendSmsCode(mobileNo,0, new ApiCallback<UCSendSmsCodeJson>() {

				@Override
				public void onSuccess(UCSendSmsCodeJson t) {
					Log.d(TAG,"onSuccess");
					// A null reply skips saving the checksum and time but is still reported as
					// success through message 202.
					if(t != null) {
						mSmsCodeCheckSum = t.getCheckSum();
						mSmsCodeTime = t.getTime();
					}
					Message msg = mHandler.obtainMessage();
					msg.what = 202;
					msg.obj = t;
					mHandler.sendMessage(msg);
				}

				@Override
				public void onFailed(Integer status, String message) {
					Log.d(TAG,"onFailed->" + status + "," + message);
					Message msg = mHandler.obtainMessage();
					msg.what = 203;
					msg.obj = message;
					mHandler.sendMessage(msg);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Created with the looper of the thread that constructs the presenter, so the view updates
	 * posted by the network and timer callbacks run on that thread. Codes: 200 register succeeded,
	 * 201 register failed, 202 SMS sent, 203 SMS failed. Every message returns true, marking it as
	 * handled.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			if(msg != null) {
				switch(msg.what) {
					case 200:
					    mView.hideLoading();
					    mView.close();
						EventBus.getDefault().post(new UCLoginSuccessEvent());
						EventBus.getDefault().post(new RefreshUserInfoEvent());
						Toast.makeText(mView.getAppContext(), R.string.uc_register_success, Toast.LENGTH_SHORT).show();
                        UCResponseManager.setLoginResultData(msg.obj);
						break;
					case 201:
						mView.hideLoading();
						mView.setRegisterBtnEnable(true);
						// A failure that carries no message shows an empty toast.
						Toast.makeText(mView.getAppContext(), (msg != null && msg.obj != null) ? msg.obj.toString() : "",
						        Toast.LENGTH_SHORT).show();
						break;
					case 202://发送短信验证码
						mView.hideLoading();
						// The send button stays disabled from sendSmsCode; only the end of the
						// countdown re-enables it.
						startSendTimer();
						Toast.makeText(mView.getAppContext(), R.string.uc_send_smscode_success, Toast.LENGTH_SHORT).show();
						break;
					case 203:
						mView.hideLoading();
						mView.setSendSmsBtnEnable(true);
						Toast.makeText(mView.getAppContext(), (msg != null && msg.obj != null) ? msg.obj.toString() : "", Toast.LENGTH_SHORT).show();
						break;
                    default:
				}
			}
			return true;
		}
	});
	
	/**
	 * 启动发送定时器
	 */
	private void startSendTimer() {
		// Switches the send button to the countdown style and shows the full 60 seconds before the
		// first tick arrives.
		mView.setSendSmsBtnStyle(R.style.uc_send_btn2);
		String timerBtnText = mView.getActivityContext().getString(R.string.uc_send_smscode_timer, MAX_SEND_PEROID / 1000);
		mView.setSendSmsBtnText(timerBtnText);
		mSendTimer = new Timer();
		mTotalPeroid = 0;
		// Zero delay with a 1000 ms period means the first tick fires at once, so the label drops
		// from 60 to 59 immediately. After 60 ticks mTotalPeroid reaches 60000, the label shows 0,
		// the timer is cancelled and the button is restored.
		mSendTimer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				// The timer thread only posts to mHandler, so the counter and the view are changed
				// on the handler's thread.
				mHandler.post(new Runnable() {
					
					@Override
					public void run() {
						// Skips ticks still queued on the handler after the timer was cancelled,
						// so the counter never goes past MAX_SEND_PEROID.
						if(mTotalPeroid >= MAX_SEND_PEROID) {
							return;
						}
						mTotalPeroid += 1000;
						String str = mView.getActivityContext().getString(R.string.uc_send_smscode_timer, (MAX_SEND_PEROID - mTotalPeroid) / 1000);
						mView.setSendSmsBtnText(str);
						if(mTotalPeroid >= MAX_SEND_PEROID) {
							mSendTimer.cancel();
							mView.setSendSmsBtnEnable(true);
							mView.setSendSmsBtnStyle(R.style.uc_send_btn);
							mView.setSendSmsBtnText(mView.getActivityContext().getString(R.string.uc_send_smscode_btn));
						}
					}
				});
			}
		}, 0, 1000);
	}

	@Override
	public void destroySendTimer() {
		// The field is set to null after cancelling, so a repeated call does nothing.
		if(mSendTimer != null) {
			mSendTimer.cancel();
			mSendTimer = null;
		}
	}

}
