/*
 * Android started service that, on each start request, takes an optional version-check URL from
 * the intent and, only when the device clock reads 21:00 through 21:10, runs a background update
 * task marked as not user-initiated; at any other time the request does nothing. It returns
 * whatever start mode the base Service class gives.
 */
package com.dg.mobile.framework.update.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dg.mobile.framework.cache.preference.PreferenceUtil;
import com.dg.mobile.framework.update.SoftUpdateTask;
import com.dg.mobile.framework.utils.log.LogUtil;

import java.util.Calendar;

public class SoftUpdateService extends Service {
	private final static String TAG = "SoftUpdateService";
	/** 启动服务时传入的版本检查地址 */
	public final static String EXTRA_URL = "url";

	@Override
   	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtil.d(TAG, "SoftUpdateService - onStartCommand");
		// A null intent still reaches softUpdate, which then receives a null URL.
		softUpdate(intent == null ? null : intent.getStringExtra(EXTRA_URL));
       	return super.onStartCommand(intent, flags, startId);
   	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void softUpdate(String url){
		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		// The window is inclusive: 21:00 and 21:10 pass, while 20:59 and 21:11 do not.
		if(hour == 21 &&  minute <= 10){
			/* 软件更新 */
			LogUtil.d(TAG, "21--SoftUpdateTask");
			SoftUpdateTask softUpdateTask = new SoftUpdateTask(this,
					true, url);
			softUpdateTask.setUserCheck(false);
			softUpdateTask.runOnThreadPool();
		}
	}
	
	private boolean isFirstNotif(String SN, int E){
		int E_SN = PreferenceUtil.getInteger(this, SN, -1);
		if(E_SN == -1 || E != E_SN){
			return true;
		}else{
			return false;
		}
	}

}
