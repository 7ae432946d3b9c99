/*
 * Base Application that publishes itself through static accessors when onCreate runs, so
 * getInstance and getContext return null, and getVersionCode returns 0, until then. onCreate also
 * builds the crash log handler from the subclass's user agent and registers a package change
 * receiver. stopProcess unregisters that receiver before ending the process. Subclasses supply the
 * current user id and the user agent.
 */
package com.dg.mobile.framework.application;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dg.mobile.framework.download.receiver.PackageChangeReceiver;
import com.dg.mobile.framework.utils.device.IUserAgent;
import com.dg.mobile.framework.utils.device.TelephoneUtil;
import com.dg.mobile.framework.utils.log.AppErrorLogHandler;

public abstract class BaseApplication extends Application {

	private static BaseApplication mContext;
	private static String mPackageName;
	protected AppErrorLogHandler mAppErrorLogHandler;
	private static BroadcastReceiver packageReceiver;

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this;
		// createUserAgent is called during onCreate, so subclasses must be able to build it that
		// early.
		mAppErrorLogHandler = AppErrorLogHandler.getInstance(this, createUserAgent());
		registerReceiver(getApplicationContext());
	}

	public abstract String getCurrUserId();

	public abstract IUserAgent createUserAgent();

	public static BaseApplication getInstance() {
		return mContext;
	}

	public static Context getContext() {
		return mContext;
	}


	public static int getVersionCode() {
		if (mContext != null) {
			PackageManager pm = mContext.getPackageManager();
			PackageInfo info;
			try {
				// Returns the manifest versionCode; if the lookup throws, execution falls through
				// to 0.
				info = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_INSTRUMENTATION);
				return info.versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	/**
	 * Unregisters the receiver, asks ActivityManager to restart the package, clears all
	 * notifications and kills this process. Any exception silently skips the remaining steps.
	 */
	public static void stopProcess(Context context) {
		try{
			unregisterReceiver(context.getApplicationContext());
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			am.restartPackage(TelephoneUtil.getPackageName(mContext));
			NotificationManager notification=(NotificationManager)getContext().getSystemService(NOTIFICATION_SERVICE);
			notification.cancelAll();
			android.os.Process.killProcess(android.os.Process.myPid());
		}catch(Exception e){
		}
	}


	private static void registerReceiver ( Context context ) {
		packageReceiver = new PackageChangeReceiver();
		IntentFilter intentFilter = new IntentFilter();
		// Both actions share one filter, and the package data scheme is required because these
		// broadcasts carry a package: URI that would not match otherwise.
		intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
		intentFilter.addDataScheme("package");

		intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
		context.registerReceiver(packageReceiver, intentFilter);
	}

	private static void unregisterReceiver ( Context context ) {
		try{
			if(packageReceiver!=null){
				context.unregisterReceiver(packageReceiver);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// Cleared even if unregistering threw, so a later call skips unregistering.
		packageReceiver=null;
	}

}
