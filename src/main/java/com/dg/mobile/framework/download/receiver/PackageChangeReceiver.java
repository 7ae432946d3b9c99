/*
 * Reacts to system package install and removal broadcasts. onReceive takes the package name from
 * the intent data and first forwards the raw action to any Handler registered for that package.
 * For an install it updates the installed-app record; if the package's APK is in the pending
 * install list, it also reports the install per download task and deletes the APK. For a removal
 * it drops the installed-app and no-update records. Both branches then fire a SystemEvent carrying
 * the package name, and the listener map is static, so it is shared by every receiver instance.
 */
package com.dg.mobile.framework.download.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dg.mobile.framework.cache.preference.PreferenceUtil;
import com.dg.mobile.framework.download.bean.ResourceBean;
import com.dg.mobile.framework.download.download.ApkCache;
import com.dg.mobile.framework.download.download.DownloadService;
import com.dg.mobile.framework.download.download.DownloadTask;
import com.dg.mobile.framework.download.event.SystemEvent;
import com.dg.mobile.framework.download.util.ResourceApplyUtil;
import com.dg.mobile.framework.download.util.SoftNoupdateProvider;
import com.dg.mobile.framework.download.util.SoftUtil;
import com.dg.mobile.framework.utils.file.FileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 包安装和卸载广播接收类
 * 
 */
public class PackageChangeReceiver extends BroadcastReceiver {

	public static final String tag = "PackageChangeReceiver";

	public static final int PACKAGE_CHANGE = 0x00;

	/**
	 * Keyed by package name, so each package holds one Handler and registering again for the same
	 * name replaces the earlier one.
	 */
	private static Map<String, Handler> listeners = new HashMap<String, Handler>();

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = null;
		try {
			action = intent.getAction();
			// The data URI has the form scheme:package, so skipping the scheme and its colon
			// leaves the name, e.g. "package:com.foo" gives "com.foo".
			String packageName = intent.getData().toString().substring(intent.getData().getScheme().length() + 1);
			// Listeners are told before the action is checked, so they also receive actions other
			// than add and remove.
			notifyChange(packageName, action);
			if (action.equals("android.intent.action.PACKAGE_ADDED")) {
				SoftUtil.updateOrAddInstallApp(packageName, context);
				File apkFile = ResourceApplyUtil.getFileFromInstallList(packageName);
				// Only APKs found in the install list get install statistics and file cleanup;
				// other installs just update the record and fire event 1.
				if (apkFile != null) {
					ResourceApplyUtil.removeFileFromInstallList(packageName);
					statisticsPackageAdded(context, apkFile, packageName);

					removeApkFile(context, apkFile, packageName);
				}
				SystemEvent.EventTypeInstallData data = new SystemEvent.EventTypeInstallData();
				data.packageName = packageName;
				SystemEvent.fireEvent(1, data);
			} else if (action.equals("android.intent.action.PACKAGE_REMOVED")) {
				SoftUtil.removeInstallApp(packageName, context);
				SoftNoupdateProvider.getInstancee(context).delete(packageName);

				SystemEvent.EventTypeUninstallData data = new SystemEvent.EventTypeUninstallData();
				data.packageName = packageName;
				SystemEvent.fireEvent(2, data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除安装完成的apk文件
	 * 
	 * @param apkFile
	 */
	void removeApkFile(Context context, File apkFile, String packageName) {
		// Files are deleted and event 4 fired only when the DELETE_AFTER_INSTALLED preference is
		// on; otherwise nothing is touched.
		if (PreferenceUtil.getBoolean(context, "DELETE_AFTER_INSTALLED", PreferenceUtil.DEFAULT_DELETE_AFTER_INSTALLED)) {
			if (apkFile != null) {
				apkFile.delete();

				ApkCache.removeApk(apkFile);
				// The companion .npk sits beside the APK with the same base name, e.g.
				// /x/Game_1.0.apk maps to /x/Game_1.0.npk.
				String npkUrl = apkFile.getPath().substring(0, apkFile.getPath().lastIndexOf(".")) + ".npk";
				FileUtil.delete(npkUrl);
			}
			SystemEvent.EventTypeAppChangeData data = new SystemEvent.EventTypeAppChangeData();
			data.packageName = packageName;
			SystemEvent.fireEvent(4, data);
		}
	}

	/**
	 * Fires one type 15 install event for the package and deletes every matching download task;
	 * when no task matches, it builds a bean whose id is parsed from the APK file name.
	 */
	private void statisticsPackageAdded(Context context, File apkFile, String packageName) {
		List<DownloadTask> tasks = DownloadService.findTaskPkg(packageName);// 根据安装包名获取本地安装任务
		if (tasks != null && !tasks.isEmpty()) {
			boolean statisticsInfo = true;
			for (DownloadTask task : tasks) {
				if (task != null) {
					if (statisticsInfo) {
						SystemEvent.EventTypeInstall data = new SystemEvent.EventTypeInstall();
						data.bean = task.bean;
						data.success = true;
						SystemEvent.fireEvent(15, data);
						statisticsInfo = false;// 这个包名对应的资源可能多份，只需计数一次
					}
					DownloadService.deleteTask(task);
				}
			}
		} else {// 非我们软件中发起的安装，尝试通过文件名解析出资源id
			String resId = getResIdFromFileName(apkFile.getName());
			ResourceBean resBean = ResourceBean.buildResourceBean();
			resBean.resId = resId;
			resBean.packageName = packageName;
			SystemEvent.EventTypeInstall data = new SystemEvent.EventTypeInstall();
			data.bean = resBean;
			data.success = true;
			SystemEvent.fireEvent(15, data);
		}
		if (PreferenceUtil.getBoolean(context, "DELETE_AFTER_INSTALLED", PreferenceUtil.DEFAULT_DELETE_AFTER_INSTALLED)) {// 如果设置了安装之后删除apk
			// Checks that the file exists first, so a file already gone is left alone.
			if (apkFile != null && apkFile.exists()) {
				try {
					apkFile.delete();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 从apk的文件名解析出资源id
	 * 
	 * @param name
	 * @return
	 */
	private String getResIdFromFileName(String name) {
		// Takes the text between the last underscore and the last dot, e.g. "Game_1.0_4521.apk"
		// gives "4521". With no underscore it starts at 0, and when the dot is missing or comes
		// before the underscore, substring throws and null is returned.
		int extPos = name.lastIndexOf(".");
		int slantPos = name.lastIndexOf("_") + 1;
		try {
			return name.substring(slantPos, extPos);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 注册listener
	 * 
	 * @param packageName
	 * @param listener
	 */
	public static void registerListener(String packageName, Handler listener) {
		listeners.put(packageName, listener);
	}

	/**
	 * 注销listener
	 * 
	 * @param packageName
	 */
	public static void unregisterListener(String packageName) {
		if (listeners.containsKey(packageName)) {
			listeners.remove(packageName);
		}
	}

	/**
	 * 通知Listener应用的变更（安装、卸载）
	 * 
	 * @param packageName
	 * @param action
	 */
	public static void notifyChange(String packageName, String action) {
		// Sends what PACKAGE_CHANGE with the action string as obj; packages with no registered
		// Handler are ignored.
		Handler listener = listeners.get(packageName);
		if (listener != null) {
			Message msg = new Message();
			msg.what = PACKAGE_CHANGE;
			msg.obj = action;
			listener.sendMessage(msg);
		}
	}

	/**
	 * 清空listener列表
	 */
	public static void clear() {
		listeners.clear();
	}
}
