/*
 * Reports how an APK archive relates to the installed copy of its package, launches and uninstalls
 * apps, and installs APKs either through the system installer or through a root install queue.
 * Root installs go from addToInstallQueue, which records the package in installWithRootQueue and
 * posts an InstallQueueRuannalbe, to installPackageWithRoot, whose InstallListener clears the
 * queue entry and the isQueueBusy flag when it reports. The static maps, the isDialogShow and
 * isQueueBusy flags and the lazily created handler are shared by every caller. Dialogs use the
 * TYPE_SYSTEM_ALERT window type so they can appear from a non-activity Context.
 */
package com.dg.mobile.framework.download.util;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dg.mobile.framework.R;
import com.dg.mobile.framework.application.BaseApplication;
import com.dg.mobile.framework.cache.preference.PreferenceUtil;
import com.dg.mobile.framework.download.bean.InstalledAppBean;
import com.dg.mobile.framework.download.bean.ResourceBean;
import com.dg.mobile.framework.download.bean.TNoupdate;
import com.dg.mobile.framework.download.download.DownloadTask;
import com.dg.mobile.framework.download.download.InstalledAppUpdate;
import com.dg.mobile.framework.download.event.SystemEvent;
import com.dg.mobile.framework.download.receiver.PackageChangeReceiver;
import com.dg.mobile.framework.download.receiver.ReplyWifiConfigReceiver;
import com.dg.mobile.framework.download.receiver.ReplyWifiConnectionReceiver;
import com.dg.mobile.framework.language.LanguageProvider;
import com.dg.mobile.framework.ui.ToastUtil;
import com.dg.mobile.framework.utils.apk.ArchiveInfoProvider;
import com.dg.mobile.framework.utils.apk.PackageUtil;
import com.dg.mobile.framework.utils.bitmap.DrawableUtil;
import com.dg.mobile.framework.utils.device.TelephoneUtil;
import com.dg.mobile.framework.utils.log.LogUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Every field, method and nested class is static, so the class is used without instances.
 */
public class ResourceApplyUtil {

	private static final String TAG = "ResourceApplyUtility";
	/**
	 * getInstalledState returns these codes. SOFT_NO_INSTALLED also covers an archive older than
	 * the installed copy and any failed lookup.
	 */
	public static final int SOFT_INSTALLED = 0;// 软件已存在，且版本一致
	public static final int SOFT_NO_INSTALLED = -1;// 软件没有安装
	public static final int SOFT_INSTALLED_UPDATE = 1;// 软件已安装，小于指定版本
	public static final String SEARCH_KEY = "SEARCH_KEY";
	/**
	 * Set while the silent-install prompt is on screen. SlientInstallRuannalbe polls it so that
	 * only one prompt is open at a time.
	 */
	private static boolean isDialogShow = false;
	/**
	 * Of these two markers, only INSTALLED_TYPE_ROOT is written here, into rootInstallCache.
	 * installApplication takes the int 1, not these strings, to select root installs.
	 */
	public static String INSTALLED_TYPE_SYSTEM = "0";
	public static String INSTALLED_TYPE_ROOT = "1";
	/**
	 * Maps package name to absolute APK path for root installs in progress. An entry blocks
	 * re-queueing that package until onSuccess or onFailed removes it, and onFailed reads the path
	 * back from it.
	 */
	public static Map<String, String> installWithRootQueue = new HashMap<String, String>();
	/**
	 * Filled by doInstallApplication just before the system installer starts. An entry stays until
	 * removeFileFromInstallList is called.
	 */
	private static Map<String, File> installList = new HashMap<String, File>();//要安装的APK  key:PackageName value : File
	/**
	 * A package is marked INSTALLED_TYPE_ROOT when its root install starts. The mark is dropped on
	 * failure and kept on success.
	 */
	public static HashMap<String , String> rootInstallCache = new HashMap<String, String>();
	/**
	 * True from the start of installPackageWithRoot until InstallListener reports, so queued root
	 * installs run one at a time.
	 */
	private static boolean isQueueBusy = false;
	/**
	 * Created on first use by doInstallApplication or addToInstallQueue, and bound to the Looper
	 * of the thread that created it.
	 */
	private static Handler handler = null;
	
	/**
	 * A second call for the same package replaces the earlier file.
	 */
	public static void addFileToInstallList(String packageName ,File file){
		installList.put(packageName, file);
	}
	
	public static void removeFileFromInstallList(String packageName){
		installList.remove(packageName);
	}
	
	/**
	 * Returns null when nothing is recorded for the package.
	 */
	public static File getFileFromInstallList(String packageName){
		File file = installList.get(packageName);
		return file;
	}

	/**
	 * 返回已安装状态
	 * 
	 * @param context
	 * @param file
	 *            指定的安装文件路径
	 * @return 软件已存在，且版本一致 return SOFT_INSTALLED <br>
	 *         ；软件已安装，小于指定版本 return SOFT_INSTALLED_UPDATE<br>
	 *         ；软件没有安装 return SOFT_NO_INSTALLED<br>
	 */
	public static int getInstalledState(Context context, File file) {
		// If the archive cannot be parsed, info is null. The NullPointerException that follows is
		// caught in the overload, which then returns SOFT_NO_INSTALLED.
		PackageInfo info = ArchiveInfoProvider.getArchiveInfo(context, file
				.getAbsolutePath());
		return getInstalledState(context, info);
	}

	/**
	 * Compares only versionCode. Archive 12 against installed 10 gives SOFT_INSTALLED_UPDATE, and
	 * 10 against 10 gives SOFT_INSTALLED. Archive 9 against installed 10 gives SOFT_NO_INSTALLED,
	 * and so does a package that is not installed, which throws NameNotFoundException.
	 */
	public static int getInstalledState(Context context, PackageInfo info) {
		int ret;
		PackageManager pm = context.getPackageManager();

		try {
			PackageInfo oldInfo = pm.getPackageInfo(info.packageName,
					PackageManager.GET_ACTIVITIES);
			if (info.versionCode == oldInfo.versionCode) {
				ret = SOFT_INSTALLED;
			} else if (info.versionCode > oldInfo.versionCode) {
				ret = SOFT_INSTALLED_UPDATE;
			} else {
				ret = SOFT_NO_INSTALLED;
			}
		} catch (Exception e) {
			ret = SOFT_NO_INSTALLED;
		}
		return ret;
	}

	/**
	 * 获取已安装应用的相关信息
	 * 
	 * @param packageName
	 *            要查找的应用包名
	 * @return PackageInfo，如果未找到返回null
	 */
	public static PackageInfo getPackageInfo(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		try {
			// Flag 0 requests no extra component lists, because callers only need the basic
			// fields.
			PackageInfo info = pm.getPackageInfo(packageName, 0);
			return info;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 判断当前手机是否安装指定包名的应用
	 * 
	 * @param context
	 * @return true : 安装 <br>
	 *         ; false：没安装<br>
	 */
	public static boolean hasInstalled(Context context, String packageName) {
		boolean b = false;
		PackageManager pm = context.getPackageManager();
		PackageInfo pi;
		try {
			// Any lookup failure, such as NameNotFoundException for a missing package, is reported
			// as not installed.
			pi = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
		} catch (Exception e) {
			return false;
		}

		if (pi == null) {
			b = false;
		} else {
			b = true;
		}
		return b;
	}

	/**
	 * The version string must parse as a version code. "12" requires installed code 12 exactly. A
	 * non-numeric value such as "1.2", or null, makes parseInt throw, and the check falls back to
	 * presence only.
	 */
	public static boolean hasInstalled(Context context, String packageName,
			String version) {
		int versionCode;
		try {
			versionCode = Integer.parseInt(version);
			return hasInstalled(context, packageName, versionCode);
		} catch (NumberFormatException e) {
			return hasInstalled(context, packageName);
		}
	}

	/**
	 * Requires an exact match, so an installed copy with a higher or lower versionCode returns
	 * false.
	 */
	public static boolean hasInstalled(Context context, String packageName,
			int versionCode) {
		try {
			boolean b = false;
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					packageName, PackageManager.GET_ACTIVITIES);
			if (pi != null && pi.packageName.equals(packageName)
					&& pi.versionCode == versionCode) {
				b = true;
			}
			return b;
		} catch (Exception e) {
			return false;
		}
	}

	public static String getInstalledVersion(Context context, String packageName) {
		// Returns an empty string when the package is not installed.
		String ret = "";
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo oldInfo = pm.getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES);
			if (oldInfo != null) {
				ret = oldInfo.versionName;
			}
		} catch (Exception e) {

		}
		return ret;
	}

	public static int getInstalledVersionCode(Context context,
			String packageName) {
		// Returns 0 when the package is not installed, because the exception leaves the initial
		// value.
		int ret = 0;
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo oldInfo = pm.getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES);
			if (oldInfo != null) {
				ret = oldInfo.versionCode;
			}
		} catch (Exception e) {

		}
		return ret;
	}

	/**
	 * 判断当前手机是否安装文件路径中对应的应用
	 * 
	 * @param context
	 * @param file
	 *            指定的安装文件路径
	 * @return true : 已安装并且与file中的apk版本一致 <br>
	 *         ; false 未安装或版本不一致<br>
	 */
	public static boolean hasInstalled(Context context, File file) {
		PackageInfo info = ArchiveInfoProvider.getArchiveInfo(context, file
				.getAbsolutePath());
		return hasInstalled(context, info);
	}

	public static boolean hasInstalled(Context context, PackageInfo info) {
		PackageManager pm = context.getPackageManager();

		try {
			PackageInfo oldInfo = pm.getPackageInfo(info.packageName,
					PackageManager.GET_ACTIVITIES);
			return info.versionCode == oldInfo.versionCode;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 运行应用程序
	 * 
	 * @param context
	 *            应用上下文LauncherActivity
	 * @param packageName
	 *            要运行的应用程序包名
	 * @return true 可运行<br>
	 *         false 不可运行<br>
	 */
	public static boolean runApplication(Context context, String packageName) {
		// Scans every launcher activity on the device and starts the first one that belongs to the
		// package. FLAG_ACTIVITY_NEW_TASK is required because the context may not be an Activity.
		// Returns false when there is no launcher entry or when starting it throws.
		PackageManager pm = context.getPackageManager();
		try {
			final Intent main_intent = new Intent(Intent.ACTION_MAIN, null);
			main_intent.addCategory(Intent.CATEGORY_LAUNCHER);

			List<ResolveInfo> apps = pm.queryIntentActivities(main_intent, 0);

			for (ResolveInfo info : apps) {
				if (packageName
						.equals(info.activityInfo.applicationInfo.packageName)) {

					main_intent
							.setComponent(new ComponentName(
									info.activityInfo.applicationInfo.packageName,
									info.activityInfo.name));
					main_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(main_intent);

					return true;
				}
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	/***
	 * 安装Package
	 * 
	 * @param context
	 * @param file
	 *            安装文件路径
	 * @param installType
	 *            安装类型 0 系统安装 1 root 安装
	 */
	public static boolean installApplication(Context context, File file,
			int installType) {
		// Type 1 parses the archive and queues a root install. It returns true once the install is
		// queued, before it finishes. An unparseable archive falls back to the system installer
		// and returns false. Any other type uses the system-installer path.
		boolean useRoot = false;
		if (installType == 1) {
			useRoot = true;
		}
		boolean result = true;
		if (useRoot) {
			PackageInfo info = ArchiveInfoProvider.getArchiveInfo(context, file.getAbsolutePath());
			if (info == null) {
				installPackageBySystem(context, file);
				result = false;
			} else {
				addToInstallQueue(context, file, info.packageName);
			}
		} else {
			result = installApplication(context, file);
		}
		return result;
	}

	/**
	 * 安装Package
	 * 
	 * @param context
	 * @param file
	 *            安装文件路径
	 * @return false 安装失败 true安装成功
	 */
	public static boolean installApplication(Context context, File file) {
		boolean result = false;
		PackageInfo info = ArchiveInfoProvider.getArchiveInfo(context,
				file.getAbsolutePath());
		// An update to an installed package must pass the signature check before installing. A
		// fresh install, or an archive whose package is unknown, skips the check.
		if (info != null && hasInstalled(context, info.packageName)) {
			boolean isSigned = checkSigned(context, file.getAbsolutePath(),
					info);
			if (isSigned) {
				// For this app's own package, a newer version code is saved under
				// key_client_update_version before the installer starts. Example: running code 20
				// and archive code 21 stores 21.
				if (info.packageName.equalsIgnoreCase(BaseApplication
						.getContext().getPackageName())) {
					int versionCode = info.versionCode;
					int oldVersion = BaseApplication.getVersionCode();
					if (versionCode > oldVersion) {
						PreferenceUtil.putInteger(context,
								"key_client_update_version",
								versionCode);
					}
				}
				result = doInstallApplication(context, file,info.packageName);
			} else {
				// On a signature mismatch, checkSigned has already shown a dialog. Any retry
				// happens through that dialog, not through this return value.
				result = false;
			}
		} else {
			if (info != null) {
				result = doInstallApplication(context, file,info.packageName);
			} else {
				// If the archive cannot be parsed, the system installer still gets the file, but
				// the method reports false.
				installPackageBySystem(context, file);
			}
		}
		return result;
	}

	public static boolean doInstallApplication(final Context context,
			final File file, String packageName) {
		// Reads the INSTALL_NON_MARKET_APPS value and sets it to "1" if it is not already. The
		// finally block writes back the earlier value once startActivity returns, so the change
		// lasts only for the launch.
		String defInstall = Settings.System.getString(context
				.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS);
		if (!"1".equals(defInstall)) {
			Settings.System.putString(context.getContentResolver(),
					Settings.Secure.INSTALL_NON_MARKET_APPS, "1");
		}
		if(handler == null){
			handler  = new Handler();
		}
		try {
			// The file is recorded by package before the installer starts, so it can be looked up
			// later by package name. The method returns true whatever the outcome, because the
			// installer runs on its own after startActivity.
			addFileToInstallList(packageName, file);
			installPackageBySystem(context, file);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (!"1".equals(defInstall)) {
				Settings.System.putString(context.getContentResolver(),
						Settings.Secure.INSTALL_NON_MARKET_APPS, defInstall);
			}
		}
		return true;
	}

	/**
	 * Returns true when SignedReader finds that the archive's signatures match the installed
	 * package. On a mismatch it shows one of two dialogs and returns false. For a copy under
	 * /system/ it shows a notice. For other installs it offers to uninstall the package and
	 * resumes the install once the removal is seen. Any exception, including NameNotFoundException
	 * for a package that is not installed, returns false.
	 */
	private static boolean checkSigned(final Context ctx, final String path,
			PackageInfo info) {
		try {
			File file = new File(path);
			SignedReader reader = new SignedReader();
			final String packageName = info.packageName;
			ApplicationInfo appinfo = ctx.getPackageManager()
					.getApplicationInfo(packageName, 0);
			if (!reader.compareSigned(ctx, packageName, path)) {
				// For a package installed under /system/, the update is recorded as ignored
				// instead of offering an uninstall.
				if (appinfo.sourceDir.startsWith("/system/")) {
					String versionName = info.versionName;
					SoftNoupdateProvider t = SoftNoupdateProvider
							.getInstancee(ctx);
					TNoupdate noUpdate = new TNoupdate();
					noUpdate.setPackageName(packageName);
					noUpdate.setVersionName(versionName);
					long result = t.insert(noUpdate);
					// The ignore flag is only set, saved with dataToFile and announced through
					// event 5 when the insert reports a positive result.
					if (result > 0) {
						Map<String, InstalledAppBean> map = InstalledAppUpdate
								.getMap();
						if (map.containsKey(info.packageName)) {
							InstalledAppBean bean = map.get(info.packageName);
							bean.ignore = true;
							InstalledAppUpdate.dataToFile(ctx);
						}
						SystemEvent.fireEvent(5);
					}

					AlertDialog systemAlertDialog = new AlertDialog.Builder(ctx)
							.setTitle(
									LanguageProvider.getText(ctx,
											R.string.common_prompt))
							.setMessage(
									LanguageProvider
											.getText(
													ctx,
													R.string.system_signed_defferent))
							.setPositiveButton(
									LanguageProvider.getText(ctx,
											R.string.common_confirm), null)
							.create();

					// Without this window type the dialog could not be shown from a Context that
					// is not an Activity.
					systemAlertDialog.getWindow().setType(
							WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

					systemAlertDialog.show();
				} else {
					final AlertDialog dialog = new AlertDialog.Builder(ctx)
							.setTitle(
									LanguageProvider.getText(ctx,
											R.string.common_prompt))
							.setMessage(
									LanguageProvider.getText(ctx,
											R.string.signed_defferent))
							.setPositiveButton(
									LanguageProvider
											.getText(
													ctx,
													R.string.common_buttom_uninstall),
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											try {
												// Setting the superclass field mShowing to false
												// makes the dismissal that follows the button click
												// treat the dialog as already closed. The dialog
												// therefore stays visible while the system uninstall
												// screen runs.
												Field field = dialog
														.getClass()
														.getSuperclass()
														.getDeclaredField(
																"mShowing");
												field.setAccessible(true);
												// 将mShowing变量设为false，表示对话框已关闭
												field.set(dialog, false);
											} catch (Exception e) {
												e.printStackTrace();
											}
											uninstallApplication(ctx, path);
										}

									})
							.setNegativeButton(
									LanguageProvider.getText(ctx,
											R.string.common_cancel),
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											try {
												Field field;
												// Restores mShowing to true so the usual dismissal
												// after the click actually closes the dialog.
												field = dialog.getClass()
														.getSuperclass()
														.getDeclaredField(
																"mShowing");
												field.setAccessible(true);
												// 将mShowing变量恢复为true，使对话框可以正常关闭
												field.set(dialog, true);
											} catch (Exception e) {
												e.printStackTrace();
											}
										}

									}).create();

					// 设置对话框为系统警告窗口，这样在Service中也能显示对话框
					dialog.getWindow().setType(
							WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
					// Listens for changes to this package. When a message carries
					// ACTION_PACKAGE_REMOVED, it restores mShowing so dismiss works, closes the
					// dialog and calls doInstallApplication again with the same APK. This is the
					// only way the install continues after the user uninstalls the old copy.
					PackageChangeReceiver.registerListener(packageName,
							new Handler() {
								public void handleMessage(
										android.os.Message msg) {
									if (Intent.ACTION_PACKAGE_REMOVED
											.equals((String) msg.obj)) {
										try {
											Field field = dialog.getClass()
													.getSuperclass()
													.getDeclaredField(
															"mShowing");
											field.setAccessible(true);
											// 将mShowing变量恢复为true，使对话框可以正常关闭
											field.set(dialog, true);
										} catch (Exception e) {
											e.printStackTrace();
										}
										if (dialog != null && dialog.isShowing()) {
											dialog.dismiss();
										}
										doInstallApplication(ctx, new File(
												path), packageName);
									}
								};
							});
					dialog.show();
					// The listener is unregistered on every dismissal, whether by cancel or after
					// the removal message, so a later removal of the package does not restart the
					// install.
					dialog.setOnDismissListener(new OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface arg0) {
							// 取消包注册
							PackageChangeReceiver
									.unregisterListener(packageName);
						}
					});
				}
				// The install is not started here. It can only resume later through the
				// package-removal handler above.
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Builds a launcher intent for the package's first launcher activity, restricted with
	 * setPackage. Returns null when the package has no launcher entry.
	 */
	private static Intent openApp(Context context, String packName) {
		PackageManager pm = context.getPackageManager();
		PackageInfo pi = null;
		try {
			pi = pm.getPackageInfo(packName, 0);
		} catch (NameNotFoundException e1) {
			e1.printStackTrace();
		}
		Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
		resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		resolveIntent.setPackage(pi.packageName);
		List<ResolveInfo> apps = context.getPackageManager()
				.queryIntentActivities(resolveIntent, 0);

		// 只取第一个启动入口
		Iterator<ResolveInfo> iterator = apps.iterator();
		if (iterator.hasNext()) {
			ResolveInfo ri = iterator.next();
			if (ri != null) {
				String packageName = packName;
				String className = ri.activityInfo.name;
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				ComponentName cn = new ComponentName(packageName, className);
				intent.setComponent(cn);
				return intent;
			}
		}
		return null;
	}

	/**
	 * Searches depth first and replaces the first ImageView found with the bitmap form of the
	 * drawable. The true result stops the search in every enclosing call.
	 */
	private static boolean setNotificationImage(Notification mNotification,
			ViewGroup vp, Drawable drawable) {
		int count = vp.getChildCount();
		for (int k = 0; k < count; k += 1) {
			if (vp.getChildAt(k) instanceof ImageView) {
				mNotification.contentView.setImageViewBitmap(
						((ImageView) vp.getChildAt(k)).getId(),
						DrawableUtil.drawableToBitmap(drawable));
				return true;
			} else if (vp.getChildAt(k) instanceof ViewGroup
					&& setNotificationImage(mNotification,
						(ViewGroup) vp.getChildAt(k), drawable)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Posts an install-finished notification that shows the app's label and icon. The notification
	 * id is the label's hashCode, so a second notification for the same label replaces the first.
	 */
	public static void notifyInstallFinish(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		ApplicationInfo appInfo = null;
		try {
			appInfo = pm.getApplicationInfo(packageName, 0);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		if (appInfo != null) {
			CharSequence label = pm.getApplicationLabel(appInfo);
			Drawable icon = pm.getApplicationIcon(appInfo);
			NotificationManager mNotificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification mNotification = new Notification(
					R.drawable.icon_installed_success, label,
					System.currentTimeMillis());
			PendingIntent pendingIntent;
			Intent intent = openApp(context, packageName);
			mNotification.flags = Notification.FLAG_AUTO_CANCEL;
			// Without a launcher activity, an empty intent still gives the notification a
			// contentIntent.
			if (intent != null) {
				pendingIntent = PendingIntent.getActivity(context, 0, intent,
						0);
			} else {
				Intent emptyIntent = new Intent();
				pendingIntent = PendingIntent.getActivity(context, 0,
						emptyIntent, 0);
			}
			mNotification.contentIntent = pendingIntent;
			mNotification.tickerText = label.toString()
					+ LanguageProvider.getText(context,
							R.string.finish_install);
			// setLatestEventInfo fills contentView, and the icon step below reads it, so this call
			// must come first.
			mNotification.setLatestEventInfo(context, label, LanguageProvider
					.getText(context, R.string.finish_install), pendingIntent);
			if (icon != null) {
				// The RemoteViews layout is inflated into a throwaway LinearLayout only to find an
				// ImageView id. The icon is then set on the RemoteViews under that same id.
				LinearLayout vp = new LinearLayout(context);
				// 展开通知布局，找到其中的ImageView替换为应用图标
				View contentView = mNotification.contentView.apply(
						context, vp);
				setNotificationImage(mNotification, (ViewGroup) contentView,
						icon);
			}
			try{
				mNotificationManager.notify(label.hashCode(), mNotification);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	/***
	 * 静默安装
	 * @param ctx
	 * @param file
	 * @param packageName
	 */
	private static void installPackageSlient(final Context ctx , final File file , final String packageName){
		// isDialogShow is set first so that any SlientInstallRuannalbe runs wait while this prompt
		// is open. The dialog is not cancelable, so one of the two buttons must clear the flag
		// again.
		isDialogShow = true;
			
			LinearLayout parent = new LinearLayout(ctx);
			parent.setOrientation(LinearLayout.VERTICAL);
			parent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// setPadding works in pixels, so this is 10 px on each side, not density-scaled.
			int padding = 10;
			parent.setPadding(padding, 0, padding, 0);
			
			TextView tipContent = new TextView(ctx);
			tipContent.setText(LanguageProvider.getText(ctx, R.string.install_slient_tip_content));
			tipContent.setTextSize(18);
			tipContent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			parent.addView(tipContent);
			
			LinearLayout toggle = new LinearLayout(ctx);
			toggle.setOrientation(LinearLayout.HORIZONTAL);
			toggle.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			
			final CheckBox box = new CheckBox(ctx);
			box.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// The "do not remind" box starts checked, and both buttons save its state under
			// SLIENT_INSTALL_NOT_REMIND.
			box.setChecked(true);
			toggle.addView(box);
			
			TextView tipNotRemind= new TextView(ctx);
			tipNotRemind.setText(LanguageProvider.getText(ctx, R.string.tip_not_remind));
			tipNotRemind.setTextSize(18);
			tipNotRemind.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			toggle.addView(tipNotRemind);
			
			parent.addView(toggle);
			
			final AlertDialog dialog = new AlertDialog.Builder(ctx)
			.setTitle(LanguageProvider.getText(ctx, R.string.common_tips))
			.setView(parent)
			.setCancelable(false)
			.setPositiveButton(LanguageProvider.getText(ctx,R.string.common_confirm), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					// Confirm enables silent install and hands the file to the root queue.
					PreferenceUtil.putBoolean(ctx, "SLIENT_INSTALL", true);
					PreferenceUtil.putBoolean(ctx, "SLIENT_INSTALL_NOT_REMIND", box.isChecked());
					addToInstallQueue(ctx, file, packageName);
					isDialogShow = false;
				}
			}).setNegativeButton(LanguageProvider.getText(ctx, R.string.common_cancel), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					// Cancel turns silent install off and uses the system installer for this file.
					PreferenceUtil.putBoolean(ctx, "SLIENT_INSTALL", false);
					PreferenceUtil.putBoolean(ctx, "SLIENT_INSTALL_NOT_REMIND", box.isChecked());
					installPackageBySystem(ctx, file);
					isDialogShow = false;
				}
			}).create();
			
			// 设置对话框为系统警告窗口，这样在Service中也能显示对话框
			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			dialog.show();
	}
	
	/*** 系统安装
	 * @param context
	 * @param file 文件路径
	 */
	private static void installPackageBySystem(final Context context, final File file){
		try {
			// Launches the package installer with ACTION_VIEW on a file Uri and the APK MIME type.
			// If the launch fails, a tip is shown through TheUtility instead.
			Uri uri = Uri.fromFile(file);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(uri,
					"application/vnd.android.package-archive");
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			TheUtility.showDownloadTip(context, R.string.app_install_fail);
		}
	}

	/**
	 * 卸载程序
	 * 
	 * @param path
	 *            下载的APK本地路径
	 */
	public static void uninstallApplication(final Context context, String path) {
		// The package name comes from the archive itself. An unreadable archive, a missing name or
		// the name "android" ends with an error toast and no uninstall.
		PackageInfo info = ArchiveInfoProvider.getArchiveInfo(context, path);
		if (info == null || info.packageName == null
				|| info.packageName.equals("android")) {
			ToastUtil.showLongToast(context, R.string.common_error_file_format);
			return;
		}
		try {
			Uri packageURI = Uri.fromParts("package", info.packageName, null);
			Intent uninstallIntent = new Intent(Intent.ACTION_DELETE,
					packageURI);
			uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(uninstallIntent);
		} catch (Exception e) {
			e.printStackTrace();
			TheUtility.showDownloadTip(context, R.string.app_uninstall_fail);
		}
	}

	/**
	 * 卸载程序
	 * 
	 */
	public static void uninstall(final Context context, String packageName) {
		try {
			// Builds the package: Uri directly from the given name without checking it. Failures
			// are only printed.
			Uri packageURI = Uri.parse("package:" + packageName);
			Intent uninstallIntent = new Intent(Intent.ACTION_DELETE,
					packageURI);
			uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(uninstallIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查询PC端助手是否正在运行，结果通过handler返回
	 * 
	 * @param context
	 * @param handler 接收查询结果
	 */
	public static void queryDaemonConnectionStatus(Context context,
			final Handler handler) {
		try {
			// Checks whether any receiver exists for the request action. If one does, it
			// broadcasts the request and registers a one-shot listener. That listener unregisters
			// itself on the first reply and passes the message straight to the caller's
			// handleMessage on the listener's thread. If none exists, the caller gets an empty
			// message with what 0. The anonymous Handler needs a Looper on the calling thread; if
			// one is missing, the exception is only logged and the caller gets no answer.
			boolean connect = TelephoneUtil.queryBroadcastReceiver(context,
					"91PCSuite.RequestWifiConnection");
			if (connect) {// PC端助手的接收者存在
				LogUtil.d(TAG, "91PCSuite.RequestWifiConnection"
						+ " exist");
				context.sendBroadcast(new Intent(
						"91PCSuite.RequestWifiConnection"));
				ReplyWifiConnectionReceiver.registerListener(new Handler() {
					@Override
					public void handleMessage(Message msg) {
						ReplyWifiConnectionReceiver.unregisterListener(this);
						handler.handleMessage(msg);
					}
				});
			} else {
				handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			Log.d(TAG, e.toString());
		}
	}

	/**
	 * 查询PC端助手WIFI是否可用，结果通过handler返回
	 * 
	 * @param context
	 * @param handler 接收查询结果
	 */
	public static void queryDaemonConfigStatus(Context context,
			final Handler handler) {
		try {
			boolean connect = TelephoneUtil.queryBroadcastReceiver(context,
					"91PCSuite.RequestWifiConfig");
			if (connect) {// PC端助手的接收者存在
				LogUtil.d(TAG, "91PCSuite.RequestWifiConfig"
						+ " exist");
				context.sendBroadcast(new Intent(
						"91PCSuite.RequestWifiConfig"));
				ReplyWifiConfigReceiver.registerListener(new Handler() {
					@Override
					public void handleMessage(Message msg) {
						ReplyWifiConfigReceiver.unregisterListener(this);
						handler.handleMessage(msg);
					}
				});
			} else {
				// With no receiver present, the caller still gets a reply: what 0 and a
				// WifiConfigObject holding Boolean.FALSE and null, the same shape as a real reply.
				handler.sendMessage(handler.obtainMessage(0,
						new ReplyWifiConfigReceiver.WifiConfigObject(Boolean.FALSE, null)));
			}
		} catch (Exception e) {
			Log.d(TAG, e.toString());
		}
	}

	/**
	 * synchronized serialises callers of this method. A package that is already queued is ignored
	 * until its listener removes it. Event 4 is fired with the package name, and the install is
	 * then posted to the shared handler.
	 */
	public static synchronized void addToInstallQueue(Context context,
			File file, String packageName) {
		try {
			if (installWithRootQueue.keySet().contains(packageName))
				return;
			// 加入安装队列
			installWithRootQueue.put(packageName, file.getAbsolutePath());
			SystemEvent.EventTypeAppChangeData data = new SystemEvent.EventTypeAppChangeData();
			data.packageName = packageName;
			SystemEvent.fireEvent(4, data);
			if(handler == null){
				handler  = new Handler();
			}
			handler.post(new InstallQueueRuannalbe(context, file, packageName));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 获取ROOT权限，然后安装
	 * 
	 * @param context
	 * @param file
	 * @param packageName
	 */
	private static void installPackageWithRoot(final Context context,
			final File file, String packageName) {
		// isQueueBusy is set before the install starts, so other queued runnables keep waiting.
		// The DELETE_AFTER_INSTALLED preference, with the PreferenceUtil default, is passed
		// through to PackageUtil.
		isQueueBusy = true;
		PackageUtil packageUtil = new PackageUtil(context);
		String absolutePath = file.getAbsolutePath();
		packageUtil.installPackage(
				absolutePath,
				packageName,
				new InstallListener(context, absolutePath, packageName),
				PreferenceUtil.getBoolean(context,
						"DELETE_AFTER_INSTALLED",
						PreferenceUtil.DEFAULT_DELETE_AFTER_INSTALLED));
	}

	/**
	 * Waits until no silent-install prompt is open, retrying every 1000 ms on the shared handler,
	 * and then shows the prompt for its own file.
	 */
	static class SlientInstallRuannalbe implements Runnable{

		private File mFile;
		private String mPackageName;
		private Context mContext;

		public SlientInstallRuannalbe(Context context, File file, String packageName) {
			mContext = context.getApplicationContext();
			mFile = file;
			mPackageName = packageName;
		}
		
		@Override
		public void run() {
			if(isDialogShow){
				handler.postDelayed(this, 1000);
			}else{
				installPackageSlient(mContext, mFile, mPackageName);
			}
		}

	}
	
	/**
	 * Retries every 1000 ms while another root install is running. Example: if A and B are queued,
	 * A starts and sets isQueueBusy, and B re-posts itself each second until A's listener clears
	 * the flag.
	 */
	private static class InstallQueueRuannalbe implements Runnable {
		private File mFile;
		private String mPackageName;
		private Context mContext;

		public InstallQueueRuannalbe(Context context, File file,
				String packageName) {
			mContext = context.getApplicationContext();
			mFile = file;
			mPackageName = packageName;
		}

		@Override
		public void run() {
			if (isQueueBusy) {
			    handler.postDelayed(this, 1000);
			} else {
				installPackageWithRoot(mContext, mFile, mPackageName);
			}
		}
	}

	private static class InstallListener implements
			PackageUtil.PackageOperationListener {
		private File mFile;
		private Context mContext;
		private String mPackageName;

		/**
		 * Marks the package as root-installed in rootInstallCache as soon as the listener is
		 * built, before the install reports.
		 */
		public InstallListener(Context context, String path, String packageName) {
			mFile = new File(path);
			mContext = context;
			mPackageName = packageName;
			rootInstallCache.put(packageName, INSTALLED_TYPE_ROOT);
		}

		@Override
		public void onSuccess() {
			// Clears the busy flag and the queue entry so the next queued install can start. It
			// then posts the finished notification and fires event 4 so observers see the change.
			isQueueBusy = false;
			installWithRootQueue.remove(mPackageName);
			SystemEvent.EventTypeAppChangeData data = new SystemEvent.EventTypeAppChangeData();
			data.packageName = mPackageName;
			if (mPackageName != null) {
				notifyInstallFinish(mContext, mPackageName);
			}
			SystemEvent.fireEvent(4, data);
		}

		@Override
		public void onFailed(boolean silentState, String errMsg) {
			// The path is read from the queue before the entry is removed further down. Reversing
			// the order would give a null path.
			String absolutePath = installWithRootQueue.get(mPackageName);
			ResourceBean bean = ResourceBean.buildResourceBean();
			bean.identifier = mPackageName;
			// Builds a ResourceBean from the package name, an id parsed from the file name and the
			// error text, and fires event 16 with success false through a DownloadTask that
			// carries the path.
			bean.resId = getResIdFromFileName(new File(absolutePath).getName());
			bean.errorLog = errMsg;
			DownloadTask task = new DownloadTask(mContext, bean);
			task.setPath(absolutePath);
			SystemEvent.EventTypeInstall eventTypeInstall = new SystemEvent.EventTypeInstall();
			eventTypeInstall.bean = task.bean;
			eventTypeInstall.success = false;
			SystemEvent.fireEvent(16, eventTypeInstall);
			installWithRootQueue.remove(mPackageName);
			isQueueBusy = false;
			// A failure reported in silent mode turns SLIENT_INSTALL off and shows a toast.
			if (silentState) {
				PreferenceUtil.putBoolean(mContext,
						"SLIENT_INSTALL", false);
				ToastUtil.showLongToast(mContext, R.string.install_with_root);
			}
			rootInstallCache.remove(mPackageName);
			SystemEvent.EventTypeAppChangeData data = new SystemEvent.EventTypeAppChangeData();
			data.packageName = mPackageName;
			SystemEvent.fireEvent(4, data);
			// The insufficient-storage message is matched as exact text and leads to the no-space
			// dialog. Every other failure falls back to the system installer for the same file.
			if(errMsg.equals("Failure [INSTALL_FAILED_INSUFFICIENT_STORAGE]")){//空间不足
				noSpaceErrorOperate(mContext, mFile.getAbsolutePath());
			}else{
				installPackageBySystem(mContext, mFile);
			}
		}

		/**
		 * Returns the text between the last '_' and the last '.'. Example: "app_1234.apk" gives
		 * "1234". Without '_', "app.apk" gives "app". Without a '.', or when the last '_' comes
		 * after the last '.', substring throws and the result is null.
		 */
		private String getResIdFromFileName(String fileName) {
			int indexOf = fileName.lastIndexOf(".");
			int indexFrom = fileName.lastIndexOf("_") + 1;
			try {
				fileName = fileName.substring(indexFrom, indexOf);
			} catch (Exception e) {
				fileName = null;
			}
			return fileName;
		}
	}

	/**
	 * 手机空间存储空间不足时的提示框
	 * @param context
	 * @param filePath 文件路径
	 */
	public static void noSpaceErrorOperate(final Context context,
			String filePath) {
		// Both buttons only dismiss the dialog, and no further action follows either choice.
		AlertDialog dialog = new AlertDialog.Builder(context)
				.setTitle(
						LanguageProvider.getText(context,R.string.common_prompt))
				.setMessage(
						LanguageProvider.getText(context,R.string.state_no_space_error))
				.setPositiveButton(
						LanguageProvider.getText(context, R.string.manager_space),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						})
				.setNegativeButton(
						LanguageProvider.getText(context, R.string.common_cancel),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).create();

		// 设置对话框为系统警告窗口，这样在Service中也能显示对话框
		dialog.getWindow().setType(
				WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
	}
}
