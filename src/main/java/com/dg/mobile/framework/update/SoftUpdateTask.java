/*
 * Checks a server for a newer app version and, depending on the result, opens an update dialog,
 * posts a notification or shows a toast. doInBackground calls getData on a worker thread, which
 * parses the JSON reply into this object's fields and the static newVersionName; onPostExecute
 * then runs updateAction on the UI thread, which reads those fields. updateAction must build
 * softUpdateDialogIntent and downloadState before showNotification uses them. setUserCheck has to
 * be called before the task is started, because isUserCheck is read in updateAction. The day of
 * month and version of the last newer-version result are saved in preferences so isFirstCheck can
 * hold back repeated automatic notifications.
 */
package com.dg.mobile.framework.update;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.dg.mobile.framework.R;
import com.dg.mobile.framework.application.BaseApplication;
import com.dg.mobile.framework.cache.preference.PreferenceUtil;
import com.dg.mobile.framework.download.download.DownloadService;
import com.dg.mobile.framework.download.util.TheUtility;
import com.dg.mobile.framework.language.LanguageProvider;
import com.dg.mobile.framework.net.httprequest.HttpNet;
import com.dg.mobile.framework.utils.ThreadPoolUtil;
import com.dg.mobile.framework.utils.Tools;
import com.dg.mobile.framework.utils.device.TelephoneUtil;

import java.util.Calendar;

import org.json.JSONObject;

public class SoftUpdateTask extends AsyncTask<Object, Integer, String> {
	

	/**
	 * Static and shared by all instances: each constructor resets it to "", and getData overwrites
	 * it, so getNewVersionName returns the version from the most recently parsed reply.
	 */
	private static String newVersionName;
	public static final String NOTIFICATION_UPDATE = "com.promethean.market.self.update";
	public static final String NOTIFICATION_INSTALL = "com.promethean.market.self.install";
	protected Context context = null;
	/**
	 * All UI work in updateAction depends on this flag; when false, the task only fetches and
	 * parses.
	 */
	protected Boolean isShowToast = true;
	protected String oldeVersionName = ""; // 当前版本
	private String updateTime;
	private String url;
	private String updateInfo = "";
	private String fileUrl = "";
	private String patchFileUrl;
	private String iconUrl;
	private boolean installAtOnce = false;

	/**
	 * Filled in updateAction from DownloadService; showNotification acts only on 3 (downloading)
	 * and 4 (downloaded), and any other value posts nothing.
	 */
	private int downloadState;
	private String filePath = "";
	private String checkNum = "";
	private Intent softUpdateDialogIntent;
	/**
	 * 5 when the full package URL is used, 9999 when the reply carried a patch URL.
	 */
	private int resType;
	/**
	 * Set true once a reply with Code "0" is parsed, before any version comparison; nothing in
	 * this class sets it back to false.
	 */
	public static boolean isUpdate;
	private static int act = 5;

	public static String getNewVersionName() {
		return newVersionName;
	}

	/**
	 * Clearing the static version name here means getNewVersionName returns "" until this task's
	 * reply is parsed.
	 */
	public SoftUpdateTask(Context context, Boolean isShowToast, String url) {
		this.context = context;
		this.isShowToast = isShowToast;
		newVersionName = "";
		this.url = url;
	}
	
	/**
	 * Day of month (1 to 31), set in updateAction just before isFirstCheck compares it with the
	 * stored day.
	 */
	private int currentDay;
	

	/**
	 * On API 11 and above the task runs on the shared cached pool; on older APIs execute() is
	 * used. No params are passed, and doInBackground ignores them anyway.
	 */
	@TargetApi(11)
	public void runOnThreadPool() {
		if (Build.VERSION.SDK_INT >= 11) {
			super.executeOnExecutor(ThreadPoolUtil.getCachedThreadPool());
		} else {
			super.execute();
		}
	}

	@Override
	protected String doInBackground(Object... params) {
		// 发送请求
		String returnCode = getData();
		return returnCode;
	}

	@Override
	protected void onPostExecute(String result) {
		updateAction(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// 进度更新
	}

	/**
	 * Returns the server's "Code" string, or "-1" when the body is empty or anything throws,
	 * including a missing required field in "Result". Example: {"Code":"0","Result":{...}} fills
	 * the fields and returns "0"; a non-JSON body returns "-1".
	 */
	private String getData() {
		String returnCode = "-1";
		try {
			// Read here so updateAction can compare it with the server's versionName.
			oldeVersionName = TelephoneUtil.getVersionName(context);

			String result = HttpNet.getInstance(context, BaseApplication.getInstance().createUserAgent().getUserAgent()).get(url, null);
			if (!TextUtils.isEmpty(result)) {
				JSONObject obj = new JSONObject(result);
				returnCode = obj.getString("Code");
				if ("0".equals(returnCode)) {
					JSONObject jo = obj.getJSONObject("Result");
					
					// Only the string "1" turns installAtOnce on; a missing key or any other value
					// leaves it false.
					if (jo.has("updateAtOnce")&& jo.getString("updateAtOnce").equals("1")){
						installAtOnce=true;
					}
					
					// 存在 差分 更新的url时。则使用差分更新
					
					try
					{
						// patchFileUrl is optional: a missing key throws, the exception is
						// swallowed, and the field stays null, so the check below keeps the full
						// package.
						patchFileUrl = jo.getString("patchFileUrl");
					} catch (Exception e)
					{
					}
					
					fileUrl = jo.getString("fileUrl");
					updateInfo = jo.getString("updateContent");
					updateTime = jo.getString("updateTime");
					newVersionName = jo.getString("versionName");
					iconUrl = jo.getString("iconUrl");
					checkNum = jo.getString("Checknum");
					
					isUpdate = true;
					resType = 5;
					
					// Example: a patch URL of null or "" keeps fileUrl as the full package with
					// resType 5; a non-empty one replaces fileUrl and sets resType 9999. The
					// dialog, the download state and both notifications use this chosen fileUrl.
					if (!TextUtils.isEmpty(patchFileUrl)){
						fileUrl = patchFileUrl;
						resType = 9999;
					}
					
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			returnCode = "-1";
		}
		return returnCode;
	}

	/**
	 * 描述：更新操作
	 */
	private void updateAction(String returnCode) {
		try {
			if (isShowToast) {
				if ("0".equals(returnCode)) {
					
					currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
					
					// UI is shown and preferences are written only when TheUtility reports
					// newVersionName as newer than the installed version; otherwise a "0" reply
					// does nothing visible.
					if (TheUtility.isExistNewVersion(newVersionName, oldeVersionName)) {
						/**
						 * 显示更新对话框
						 */
						softUpdateDialogIntent = new Intent(context, SoftUpdateDialog.class);
						Bundle data = new Bundle();
						data.putString("soft_url", fileUrl);
						data.putString("new_version", newVersionName);
						data.putString("updateInfo", updateInfo);
						data.putString("iconUrl", iconUrl);
						data.putBoolean("installAtOnce", installAtOnce);
						data.putString("updateTime", updateTime);
						data.putString("Checknum", checkNum);
						data.putInt("res_type", resType);// 5：正常升级路径；存在补丁时使用补丁升级方式
						// Uses the same URL, version, icon and resType as the dialog, so the
						// notification matches the state of that exact file.
						downloadState = DownloadService.getSelfDownloadState(context, fileUrl, newVersionName, iconUrl, resType);
						softUpdateDialogIntent.putExtras(data);
						softUpdateDialogIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						
						// Inside this branch isShowToast is already true, so only isUserCheck
						// decides: true opens the dialog at once, false takes the else path.
						if(isUserCheck && (installAtOnce || isShowToast))
						{
							context.startActivity(softUpdateDialogIntent);
						}
						else
						{
							/**
							 * 同一天同一个版本只在第一次检查时处理；version
							 * 不等于上次的version 则认为是一个新的升级。
							 */
							if (isFirstCheck()){
								if (isUserCheck){ // 手动点击升级
									context.startActivity(softUpdateDialogIntent);
								} else {
									/**
							         * 显示NotificationBar
							         */
									showNotification(context,newVersionName);
								}
							} else {
								if (isUserCheck){
							        /**
							         * 显示NotificationBar
							         */
									showNotification(context,newVersionName);
								}
						    }
							
						}
						
						// Saved after every newer-version result. Example: a check on the 14th
						// finding 2.1 stores 14 and "2.1"; another automatic check on the 14th for
						// 2.1 posts nothing, while one on the 15th or for 2.2 posts again.
						PreferenceUtil.putInteger(context, "KEY_DAY_OF_FIRST_CHECK_UPDATE", currentDay);
						PreferenceUtil.putString(context, "KEY_DAY_OF_FIRST_CHECK_UPDATE_VERSION_NAME", newVersionName);
					}
				} else if ("-1".equals(returnCode)) {
					if (isShowToast) {
						TheUtility.showDownloadTip(context, R.string.cant_connect_update);
					}
				} else {
					if (isShowToast) {
						String text = LanguageProvider.getText(context, R.string.not_found_new_version, oldeVersionName);
						TheUtility.showDownloadTipText(context, text);
					}
				}

			}

			super.onPostExecute(returnCode);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * 描述：显示NotificationBar
	 */
	@TargetApi(16)
	public void showNotification(Context context,String versionName) {
		// 内容意图Intent
		RemoteViews mRemoteViews;
		// Opens the dialog intent built in updateAction, so that method must run first. A request
		// code taken from uptimeMillis keeps this PendingIntent separate from earlier ones instead
		// of reusing one.
		PendingIntent contentIntent = PendingIntent.getActivity(context, (int)SystemClock.uptimeMillis(),
				softUpdateDialogIntent , PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setContentIntent(contentIntent);
		builder.setSmallIcon(R.drawable.ic_launcher_notif_small);
		builder.setAutoCancel(true);// 点击后自动取消通知
		// 2 is NotificationCompat's maximum priority.
		builder.setPriority(2);
		builder.setWhen(System.currentTimeMillis());
		
		String displayTime = Tools.formatTimestamp(updateTime, "yyyy.MM.dd");
		// 3：下载中，4：下载完成
		switch(downloadState) 
		{
			// The file is still downloading: the main button sends a NOTIFICATION_UPDATE broadcast
			// with the download URL under "URL".
			case 3:
				String text = LanguageProvider.getText(context, R.string.soft_bar); 
				// API 16 and above get the expanded layout with a details button, also set as
				// bigContentView; older APIs get the single-button layout.
				if (Build.VERSION.SDK_INT >= 16) {
					mRemoteViews = new RemoteViews(this.context.getPackageName(), R.layout.notification_update);
					mRemoteViews.setTextViewText(R.id.tv_notif_update_title, text);
					mRemoteViews.setTextViewText(R.id.tv_notif_update_date, LanguageProvider.getText(context,R.string.notif_update_time) +displayTime);
					mRemoteViews.setTextViewText(R.id.tv_notif_update_content, updateInfo);
					mRemoteViews.setTextViewText(R.id.btn_notif_update_install, LanguageProvider.getText(context,R.string.notify_update_btn));
					mRemoteViews.setTextViewText(R.id.btn_notif_update_detail, LanguageProvider.getText(context,R.string.notify_details_btn));
					// Example: package com.example.app and version 2.1 give
					// "com.example.app_v2.1".
					String name = TelephoneUtil.getPackageName(context) + "_v" + newVersionName;
					// 自定义的PendingIntent
					Intent startPendingIntent = new Intent(NOTIFICATION_UPDATE);
					startPendingIntent.setPackage(context.getPackageName());
					startPendingIntent.putExtra("URL", fileUrl);
					startPendingIntent.putExtra("new_version", newVersionName);
					startPendingIntent.putExtra("iconUrl", iconUrl);
					startPendingIntent.putExtra("NAME", name);
					startPendingIntent.putExtra("installAtOnce", installAtOnce);
					// Request code 0 with a fixed action means FLAG_UPDATE_CURRENT replaces the
					// extras of any earlier pending broadcast of the same action.
					PendingIntent startPending = PendingIntent.getBroadcast(context, 0, startPendingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					mRemoteViews.setOnClickPendingIntent(R.id.btn_notif_update_install,startPending);
					mRemoteViews.setOnClickPendingIntent(R.id.btn_notif_update_detail, contentIntent );
					builder.setContent(mRemoteViews);
					builder.setTicker(text);
					Notification notification = builder.build();
					notification.bigContentView = mRemoteViews;
			    	// The id is a fixed resource value, so each new update notification replaces
			    	// the previous one.
			    	mNotificationManager.notify(R.string.frame_name, notification);
				} else {
					mRemoteViews = new RemoteViews(this.context.getPackageName(), R.layout.notification_update_oldsdk);
					mRemoteViews.setTextViewText(R.id.tv_notif_update_title, text);
					mRemoteViews.setTextViewText(R.id.tv_notif_update_date, LanguageProvider.getText(context,R.string.notif_update_time)+displayTime);
					mRemoteViews.setTextViewText(R.id.tv_notif_installed_update, LanguageProvider.getText(context,R.string.notify_update_btn));
					String name = TelephoneUtil.getPackageName(context) + "_v" + newVersionName;
					// 自定义的PendingIntent
					Intent startPendingIntent = new Intent(NOTIFICATION_UPDATE);
					startPendingIntent.setPackage(context.getPackageName());
					startPendingIntent.putExtra("URL", fileUrl);
					startPendingIntent.putExtra("new_version", newVersionName);
					startPendingIntent.putExtra("iconUrl", iconUrl);
					startPendingIntent.putExtra("NAME", name);
					startPendingIntent.putExtra("installAtOnce", installAtOnce);
					PendingIntent startPending = PendingIntent.getBroadcast(context, 0, startPendingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					mRemoteViews.setOnClickPendingIntent(R.id.btn_notif_installed_update,startPending);
					builder.setContent(mRemoteViews);
					builder.setTicker(text);
					Notification notification = builder.build();
					// On API 10 and below the view is also assigned to contentView on the built
					// notification.
					if (Build.VERSION.SDK_INT <= 10) {
						notification.contentView = mRemoteViews;
					}
			    	mNotificationManager.notify(R.string.frame_name, notification);
				}
				
				break;
			// The file is already downloaded: the button sends NOTIFICATION_INSTALL, whose extras
			// use the keys "fileUrl" and "checkNum" rather than "URL" and "NAME".
			case 4:
				// The title uses the versionName argument, while the extras use the newVersionName
				// field; updateAction passes the same value for both.
				String textInstall = LanguageProvider.getText(context, R.string.soft_bar_downloaded,versionName); 
				if (Build.VERSION.SDK_INT >= 16) {
					mRemoteViews = new RemoteViews(this.context.getPackageName(), R.layout.notification_update);
					mRemoteViews.setTextViewText(R.id.tv_notif_update_title, textInstall);
					mRemoteViews.setTextViewText(R.id.tv_notif_update_date, LanguageProvider.getText(context,R.string.notif_update_time) +displayTime);
					mRemoteViews.setTextViewText(R.id.tv_notif_update_content, updateInfo);
					mRemoteViews.setTextViewText(R.id.btn_notif_update_install, LanguageProvider.getText(context,R.string.notify_install_btn));
					mRemoteViews.setTextViewText(R.id.btn_notif_update_detail,LanguageProvider.getText(context,R.string.notify_details_btn));
					// 自定义的PendingIntent
					Intent startPendingIntent = new Intent(NOTIFICATION_INSTALL);
					startPendingIntent.setPackage(context.getPackageName());
					startPendingIntent.putExtra("fileUrl", fileUrl);
					startPendingIntent.putExtra("new_version", newVersionName);
					startPendingIntent.putExtra("iconUrl", iconUrl);
					startPendingIntent.putExtra("checkNum", checkNum);
					PendingIntent startPending = PendingIntent.getBroadcast(context, 0, startPendingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					mRemoteViews.setOnClickPendingIntent(R.id.btn_notif_update_install,startPending);
					mRemoteViews.setOnClickPendingIntent(R.id.btn_notif_update_detail, contentIntent );
					builder.setContent(mRemoteViews);
					builder.setTicker(textInstall);
					Notification notification = builder.build();
					notification.bigContentView = mRemoteViews;
			    	mNotificationManager.notify(R.string.frame_name, notification);
				}else { 
					mRemoteViews = new RemoteViews(this.context.getPackageName(), R.layout.notification_update_oldsdk);
					mRemoteViews.setTextViewText(R.id.tv_notif_update_title, textInstall);
					mRemoteViews.setTextViewText(R.id.tv_notif_update_date,LanguageProvider.getText(context,R.string.notif_update_time)+displayTime);
					mRemoteViews.setTextViewText(R.id.tv_notif_installed_update, LanguageProvider.getText(context,R.string.notify_install_btn));
					// 自定义的PendingIntent
					Intent startPendingIntent = new Intent(NOTIFICATION_INSTALL);
					startPendingIntent.setPackage(context.getPackageName());
					startPendingIntent.putExtra("fileUrl", fileUrl);
					startPendingIntent.putExtra("new_version", newVersionName);
					startPendingIntent.putExtra("iconUrl", iconUrl);
					startPendingIntent.putExtra("checkNum", checkNum);
					PendingIntent startPending = PendingIntent.getBroadcast(context, 0, startPendingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					mRemoteViews.setOnClickPendingIntent(R.id.btn_notif_installed_update,startPending);
					builder.setContent(mRemoteViews);
					builder.setTicker(textInstall);
					Notification notification = builder.build();
					if (Build.VERSION.SDK_INT <= 10) {
						notification.contentView = mRemoteViews;
					}
			    	mNotificationManager.notify(R.string.frame_name, notification);
				}
				break;
			default :
				break;
				
		}
	}
	
	/**
	 * True when no day has been stored (-1), when the stored day of month differs from today, or
	 * when the stored version differs from newVersionName. Example: stored 14 and "2.1", today the
	 * 14th, version "2.1" returns false.
	 */
	private boolean isFirstCheck(){
		int upate_day = PreferenceUtil.getInteger(context, "KEY_DAY_OF_FIRST_CHECK_UPDATE", -1);
		String update_version = PreferenceUtil.getString(context, "KEY_DAY_OF_FIRST_CHECK_UPDATE_VERSION_NAME", "");
		return 	upate_day == -1 || currentDay != upate_day ||  ! update_version.equals(newVersionName);
	}
 
	/**
	 * Defaults to true, so without setUserCheck(false) a newer version always opens the dialog
	 * directly.
	 */
	private boolean	isUserCheck = true; 
	public void setUserCheck(boolean user)
	{
		this.isUserCheck = user;
	}
}
