/*
 * Static helpers for an Android app: reading assets and streams, memory and device queries,
 * clipboard and installed-package lookups, timestamp formatting, push-schedule checks, status bar
 * collapse and foreground detection. Two static fields are shared by all callers in the process:
 * the last accepted click time used by the double-click check, and a lazily cached
 * ActivityManager. Push checks take epoch seconds, a four-character HHmm time such as 0930, and a
 * loop cycle where 1 is daily, 2 weekly and 3 monthly. The memory percentage combines the two
 * memory readers, and isNextDay compares against getCurrentTime.
 */
package com.dg.mobile.framework.utils;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.dg.mobile.framework.utils.log.LogUtil;
import com.dg.mobile.framework.utils.string.StringUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Tools {

	private final static String TAG = "Tools";
	/**
	 * Epoch milliseconds of the last click not judged a double click; it starts at 0 and is shared
	 * by every caller of isFastDoubleClick.
	 */
	private static long lastClickTime;
	private static ActivityManager mActivityManager;

	/**
	 * 读取Asset中的文件
	 * @param ctx
	 *            上下文
	 * @param fileName
	 *            文件名
	 * @return
	 */
	public static String getJsonFromAssets( Context ctx, String fileName) {
		// Reads the asset as UTF-8 line by line and joins the lines without separators, so a file
		// holding {"a": and 1} on two lines comes back as {"a":1}. Any failure, including a
		// missing asset, returns null.
		BufferedReader bufReader = null;
		try {
			//设置输入流仅支持UTF-8格式
			InputStreamReader isr = new InputStreamReader(ctx.getResources().getAssets().open(fileName),"utf-8");
			bufReader = new BufferedReader(isr);
			String inputLine ="";
			String resultString="";
			while((inputLine = bufReader.readLine()) != null){
				resultString += inputLine;
			}
			return resultString;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (bufReader != null) {
				try {
					bufReader.close();
				} catch (IOException e) {
				}
			}
		}


	}


	/**
	 * The first caller's context supplies the ActivityManager, and every later call reuses it
	 * whatever context is passed.
	 */
	private static ActivityManager getActivityManager(Context ctx) {
		if (null == mActivityManager) {
			mActivityManager = (ActivityManager) ctx
					.getSystemService(Context.ACTIVITY_SERVICE);
		}
		return mActivityManager;
	}

	/**
	 * @Description: 取得内存的使用比例
	 * @param ctx
	 * @return
	 */
	public static String getUsedPercentValue(Context ctx) {
		long totalMemorySize = getTotalMemory(ctx);
		long availableSize = getAvailMemory(ctx);
		// Example: a total of 2000000 KB and 500000 KB available give 1500000 / 2000000 * 100 =
		// 75, returned as "75". If getTotalMemory returned 0, the float division gives negative
		// infinity, which the int cast turns into Integer.MIN_VALUE.
		int result = (int) ((totalMemorySize - availableSize) / (float) totalMemorySize * 100);
		return String.valueOf(result);
	}

	/**
	 * @Description: 获取当前可用内存，返回值单位KB
	 */
	public static long getAvailMemory(Context ctx) {
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager am = getActivityManager(ctx);
		am.getMemoryInfo(mi);
		// availMem is in bytes; dividing by 1024 gives KB to match getTotalMemory.
		return mi.availMem / 1024;// 将获取的内存大小规格化
	}

	/**
	 * @Description: 获取总内存大小，返回值单位KB
	 */
	public static long getTotalMemory(Context ctx) {
		long totalSize = 0;
		long initial_memory = 0L;
		try {
			FileReader localfile = null;
			// Only the first line of /proc/meminfo is read, in the form MemTotal: 3825140 kB, and
			// splitting on whitespace puts the kB figure at index 1. An IOException leaves the
			// result at 0.
			localfile = new FileReader("/proc/meminfo");
			BufferedReader br = new BufferedReader(localfile, 8192);
			String str = br.readLine();
			String[] arrayOfString = str.split("\\s+");
			for (String num : arrayOfString) {
				// Logs each token, with the whole line used as the log tag.
				Log.d(str, num + "\t");
			}
			initial_memory = Long.valueOf(arrayOfString[1]).intValue();
			totalSize = initial_memory;
			br.close();
		} catch (IOException e) {
		}
		return totalSize;
	}

	/**
	 * 判断当前sd卡是否可用
	 * 
	 * @return
	 */
	public static boolean isCanUseSdCard() {
		try {
			// True only for MEDIA_MOUNTED, so read-only media count as unusable.
			return Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static String getDeviceId(Context ctx) {
		TelephonyManager tm = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Requires the phone-state permission; a null result is returned unchanged.
		String deviceId = tm.getDeviceId();
		return deviceId;
	}

	public static byte[] readInputStream(InputStream ins) throws Exception {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		// Copies in 1 KB chunks until the end of the stream, then closes the caller's stream, so
		// that stream cannot be reused.
		while ((len = ins.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		byte[] res = outStream.toByteArray();
		outStream.close();
		ins.close();
		return res;
	}

	public static PackageInfo isInstalledByPackageName(Context context,
			String packageName) {
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo = null;
		try {
			// A package that is not installed yields null rather than an exception, so callers
			// test the result for null.
			packageInfo = packageManager.getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return packageInfo;
	}

	/**
	 * 快速双击判断
	 * 
	 * @return
	 */
	public static boolean isFastDoubleClick() {
		// Example: clicks at 1000 ms and 1300 ms leave a 300 ms gap, so the second is a double
		// click and lastClickTime stays at 1000. A click at 1600 ms then has a 600 ms gap, so it
		// is accepted and recorded. A zero gap inside the same millisecond is not treated as a
		// double click.
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/**
	 * 复制
	 * 
	 * @param text
	 * @param ctx
	 */
	@TargetApi(11)
	public static void copy(String text, Context ctx) {
		// Below API 11 nothing is copied; text must be non-null because it is trimmed first.
		if (Build.VERSION.SDK_INT >= 11) {
			ClipboardManager clipboard = (ClipboardManager) ctx
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(text.trim());
		}
	}

	/**
	 * 粘贴
	 * 
	 * @return
	 */
	@TargetApi(11)
	public static String paste(Context ctx) {
		// Returns an empty string below API 11 or when the clipboard holds no text.
		String trim = "";
		if (Build.VERSION.SDK_INT >= 11) {
			ClipboardManager clip = (ClipboardManager) ctx
					.getSystemService(Context.CLIPBOARD_SERVICE);
			CharSequence text = clip.getText();
			if (text != null) {
				trim = text.toString().trim();
			}
		}
		return trim;
	}

	public static Drawable getApkIcon(Context context, String apkPackageName) {
		PackageManager pm = context.getPackageManager();
		Drawable d = null;
		try {
			// A package that is not installed is logged and yields a null Drawable.
			ApplicationInfo appInfo = pm.getApplicationInfo(apkPackageName,
					PackageManager.GET_ACTIVITIES);
			if (appInfo != null) {
				d = appInfo.loadIcon(pm);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return d;
	}

	/**
	 * 时间格式转换
	 * 
	 * @param time
	 * @param format
	 * @return
	 */
	public static String formatTimestamp(String time, String format) {
		String formatTime = "";
		if (time != null && !"".equals(time)) {
			// time is in epoch seconds, hence the multiplication by 1000. Non-digit text throws
			// NumberFormatException, while null or empty input returns an empty string. The result
			// is rendered in the device's time zone.
			long _10time = Long.parseLong(time);
			SimpleDateFormat sdf = new SimpleDateFormat(format);

			Date d=new Date(_10time * 1000);
			
			formatTime = sdf.format(d);
		}
		return formatTime;
	}

	/**
	 * 检测推送时间
	 * 
	 * @param pushTimes
	 *            推送的时间，用户配置
	 * @param lastPushTime
	 *            上次的推送时间
	 * @return
	 */
	public static boolean checkPushTime(long serviceTime, String pushTimes,
			long lastPushTime, int loopCycle) {
		boolean result = false;
		// pushTimes must be exactly four characters in HHmm form, such as 0930 for 09:30. The
		// literal string null or any other length returns false, and non-digits throw
		// NumberFormatException.
		if (pushTimes != null && !pushTimes.toLowerCase().equals("null")
				&& pushTimes.length() == 4) {
			// 当前服务器的时间
			Date serviceDate = new Date(serviceTime * 1000);// 秒转毫秒
			Calendar serviceCalendar = Calendar.getInstance();// 服务器时间
			serviceCalendar.setTime(serviceDate);// 设置服务器时间
			// serviceCalendar keeps the calendar date of serviceTime but takes its clock time from
			// pushTimes. That makes it the schedule's anchor: the first allowed push, and the
			// reference day for the weekly and monthly cycles.
			String sHour = pushTimes.substring(0, 2);
			String sMinute = pushTimes.substring(2, 4);
			int dHour = Integer.valueOf(sHour);
			int dMinute = Integer.valueOf(sMinute);
			serviceCalendar.set(Calendar.HOUR_OF_DAY, dHour);
			serviceCalendar.set(Calendar.MINUTE, dMinute);
			serviceCalendar.set(Calendar.SECOND, 0);
			LogUtil.d(TAG,
					"推送开始时间:" + StringUtil.getDateFormatString(serviceCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
			// 上次的推送时间
			Date lastPushDate = new Date(lastPushTime * 1000);// 秒转毫秒
			Calendar lastPushCalendar = Calendar.getInstance();
			lastPushCalendar.setTime(lastPushDate);// 设置上次的推送时间
			LogUtil.d(TAG,
					"上次的推送时间:" + StringUtil.getDateFormatString(lastPushCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));

			Calendar nowCalendar = Calendar.getInstance();
			LogUtil.d(TAG,
					"当前时间:" + StringUtil.getDateFormatString(nowCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
			switch (loopCycle) {
			// case 每天
			case 1:
				Calendar dailyCalendar = (Calendar) nowCalendar.clone();// 拷贝“当前认为时间节点”的点
				dailyCalendar.set(Calendar.HOUR_OF_DAY, dHour);
				dailyCalendar.set(Calendar.MINUTE, dMinute);
				dailyCalendar.set(Calendar.SECOND, 0);
				LogUtil.d(TAG,
						"777--每日推送的时间点dailyCalendar:"
								+ StringUtil.getDateFormatString(dailyCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
				LogUtil.d(TAG,
						"777--上次推送的时间点lastPushCalendar:"
								+ StringUtil.getDateFormatString(lastPushCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
				LogUtil.d(TAG,
						"当前时间:" + StringUtil.getDateFormatString(nowCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
				// 前一天
				Calendar yesterdayCalendar = (Calendar) dailyCalendar.clone();// 拷贝“当前认为时间节点”的点
				// Daily cycle: today at HH:mm is the slot, and the same slot one day earlier is
				// used to spot a missed push.
				yesterdayCalendar.add(Calendar.DAY_OF_MONTH, -1);
				// 未推送过的情况only
				if (lastPushTime == 0) { // 表示从来没有推送过
					if (nowCalendar.after(dailyCalendar)) {
						result = true;
					}
				} else {
					// 不早于今天的推送时间点
					if (!nowCalendar.before(dailyCalendar)) {
						if (lastPushCalendar.before(dailyCalendar)) {
							LogUtil.d(TAG, "777--今天未推送");
							result = true;
						} else {
							result = false;
						}
					} else {// 早于今天的推送时间点
						// 判断昨天是否推送过
						if (lastPushCalendar.after(yesterdayCalendar)) {
							result = false;
						} else {
							LogUtil.d(TAG, "777--昨天未推送");
							result = true;
						}
					}
				}
				break;
			// case 周(每周哪一天)
			case 2:
				// day
				long l2 = lastPushCalendar.getTimeInMillis() - serviceCalendar.getTimeInMillis();
				long l3 = nowCalendar.getTimeInMillis() - serviceCalendar.getTimeInMillis();
				// Whole days from the anchor to the last push and to now; dividing by 7 gives a
				// week index. A last push 8 days after the anchor (week 1) and now at 15 days
				// (week 2) fall in different weeks. Before the anchor the division truncates
				// toward zero.
				long D2 = l2 / (1000 * 60 * 60 * 24);
				long D3 = l3 / (1000 * 60 * 60 * 24);
				//首次推送或已跨周
				if (lastPushTime == 0 && nowCalendar.after(serviceCalendar)) {
					Log.i(TAG, "true1");
					result = true;
				} else if (D2 / 7 != D3 / 7) {
					Calendar weeklyCalendar = (Calendar) nowCalendar.clone();// 拷贝“当前认为时间节点”的点
					weeklyCalendar.set(Calendar.HOUR_OF_DAY, serviceCalendar.get(Calendar.HOUR_OF_DAY));// 一句话了，就是把时不能变
					weeklyCalendar.set(Calendar.MINUTE, serviceCalendar.get(Calendar.MINUTE));// 一句话了，就是把分不能变
					weeklyCalendar.set(Calendar.SECOND, serviceCalendar.get(Calendar.SECOND));
					// 当前时间已经超过了本周的推送时间
					if (nowCalendar.after(weeklyCalendar)) {
						Log.i(TAG, "true2");
						result = true;
					}
				}
				break;
			// case 月(每月哪一天)
			case 3:
				if (lastPushTime == 0 && nowCalendar.after(serviceCalendar)) {
					Log.i(TAG, "true3");
					result = true;
				} else if (nowCalendar.get(Calendar.DAY_OF_MONTH) >= serviceCalendar.get(Calendar.DAY_OF_MONTH)
						|| (nowCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) < serviceCalendar.get(Calendar.DAY_OF_MONTH)
								&& nowCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) == nowCalendar
										.get(Calendar.DAY_OF_MONTH))) {
					Calendar monthlyCalendar = (Calendar) nowCalendar.clone();// 拷贝“当前认为时间节点”的点
					monthlyCalendar.set(Calendar.HOUR_OF_DAY, serviceCalendar.get(Calendar.HOUR_OF_DAY));// 一句话了，就是把时不能变
					monthlyCalendar.set(Calendar.MINUTE, serviceCalendar.get(Calendar.MINUTE));// 一句话了，就是把分不能变
					monthlyCalendar.set(Calendar.SECOND, serviceCalendar.get(Calendar.SECOND));
					// 当前月份大于上次的推送月份,当前时间大于本月的推送时间
					if (nowCalendar.get(Calendar.YEAR) * 12 + nowCalendar.get(Calendar.MONTH)
							> lastPushCalendar.get(Calendar.YEAR) * 12 + lastPushCalendar.get(Calendar.MONTH)
							&& nowCalendar.after(monthlyCalendar)) {
						Log.i(TAG, "true3");
						result = true;
					}
				}
				break;
			default:
				break;
			}
		}
		LogUtil.d(TAG, "检测推送时间result:" + result);
		return result;
	}

	/**
	 * 检查推送时间
	 */
	public static boolean checkPushTime(String pushTime) {
		LogUtil.d(TAG, "检测推送时间:" + pushTime);
		boolean result = false;
		if (pushTime != null && !pushTime.toLowerCase().equals("null") && pushTime.length() == 4) {
			String sHour = pushTime.substring(0, 2);
			String sMinute = pushTime.substring(2, 4);
			int dHour = Integer.valueOf(sHour);
			int dMinute = Integer.valueOf(sMinute);

			Calendar serviceCalendar = Calendar.getInstance();// 今天的推送时间
			serviceCalendar.set(Calendar.HOUR_OF_DAY, dHour);
			serviceCalendar.set(Calendar.MINUTE, dMinute);
			serviceCalendar.set(Calendar.SECOND, 0);

			Calendar nowCalendar = Calendar.getInstance();// 当前时间
			// True once the device clock passes today's HH:mm:00; the date is not considered.
			if (nowCalendar.after(serviceCalendar)) {
				result = true;
			}
		}
		LogUtil.d(TAG, "检测推送时间result:" + result);
		return result;
	}

	/**
	 * 检查推送周期
	 * 
	 * @param pushTime
	 * @param loopCycle
	 * @return
	 */
	public static boolean checkPushLoopCycle(long pushTime, int loopCycle) {
		LogUtil.d(TAG, "循环类型loopCycle:" + loopCycle);
		// 上次的推送时间
		Date lastPushDate = new Date(pushTime * 1000);// 秒转毫秒
		Calendar lastPushCalendar = Calendar.getInstance();
		lastPushCalendar.setTime(lastPushDate);// 设置上次的推送时间
		LogUtil.d(TAG, "上次的推送时间:" + lastPushCalendar.getTime());

		Calendar nowCalendar = Calendar.getInstance();
		LogUtil.d(TAG, "当前时间:" + nowCalendar.getTime());
		boolean result = false;
		// The cycles add one day, seven days or one calendar month to the last push, and
		// Calendar.add clamps month ends, so a push on day 31 before a 30-day month falls due
		// after day 30. A pushTime of 0 means the epoch, which is always past. Any other loopCycle
		// returns false.
		switch (loopCycle) {
		case 1:
			Calendar dailyCalendar = (Calendar) lastPushCalendar.clone();// 拷贝上次推送的时间点
			dailyCalendar.add(Calendar.DAY_OF_MONTH, 1);// 向后延1天
			if (nowCalendar.after(dailyCalendar)) {
				result = true;
			}
			break;
		case 2:
			Calendar weeklyCalendar = (Calendar) lastPushCalendar.clone();// 拷贝上次推送的时间点
			weeklyCalendar.add(Calendar.DAY_OF_MONTH, 7);// 向后延1周
			if (nowCalendar.after(weeklyCalendar)) {
				result = true;
			}
			break;
		case 3:
			Calendar monthlyCalendar = (Calendar) lastPushCalendar.clone();// 拷贝上次推送的时间点
			monthlyCalendar.add(Calendar.MONTH, 1);// 向后延一个月
			if (nowCalendar.after(monthlyCalendar)) {
				result = true;
			}
			break;
		default:
			break;
		}
		LogUtil.d(TAG, "是否满足推送条件:" + result);
		return result;
	}

	/**
	 * @return当前时间
	 */
	public static String getCurrentTime() {
		Date d = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateNowStr = sdf.format(d);
		return dateNowStr;
	}

	/**
	 * 检查当前时间相差时间
	 * 
	 * @param day
	 * @param endTime
	 * @return
	 */
	public static boolean isNextDay(int day, String endTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date now;
		Date endDate;
		try {
			endDate = sdf.parse(endTime);
			// Reparsing the formatted current time drops its milliseconds, so both instants have
			// whole-second precision. endTime must use yyyy-MM-dd HH:mm:ss, or the result is
			// false.
			now = sdf.parse(getCurrentTime());
			long l = now.getTime() - endDate.getTime();
			// Elapsed days are whole and truncated: with day 2, 48 hours past endTime gives true,
			// while 47 hours 59 minutes gives 1 and false.
			long d = l / (1000 * 60 * 60 * 24);
			if (d >= day) {
				return true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * drawable 转uri
	 * 
	 * @param resId
	 * @return
	 */
	public static String getDrawableUri(int resId) {
		return Uri.parse("drawable://" + resId).toString();
	}

	/**
	 * 替换图片后缀
	 * 
	 * @param path
	 * @return
	 */
	public static String changePath114To175(String path) {
		if (path == null) {
			return "";
		} else {
			// Every _114 occurrence is replaced, so icon_114.png becomes icon_175.png; null
			// becomes an empty string.
			return path.replace("_114", "_175");
		}
	}

	/**
	 * 收起顶部通知栏
	 * 
	 * @param context
	 */
	public static void collapseStatusBar(Context context) {
		try {
			Object statusBarManager = context.getSystemService("statusbar");
			Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
			if (statusBarManager != null) {
				Method collapse;
				// StatusBarManager is reached through reflection: API 16 and below name the method
				// collapse, later versions collapsePanels. Any failure, including a missing
				// method, is only printed.
				if (Build.VERSION.SDK_INT <= 16) {
					collapse = statusbarManager.getMethod("collapse");
				} else {
					collapse = statusbarManager.getMethod("collapsePanels");
				}
				collapse.setAccessible(true);
				collapse.invoke(statusBarManager);
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	/**
	 * 判断APP是否在前台运行
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isRunningForeground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		String topPackageName = null;
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo info : processes) {
				// Only a process whose name equals the package name counts, so foreground
				// processes with a suffixed name such as :remote do not. A null process list gives
				// false.
				if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
						&& context.getPackageName().equals(info.processName)) {
					topPackageName = info.processName;
				}
			}
		}
		if (!TextUtils.isEmpty(topPackageName) && topPackageName.equals(context.getPackageName()))
			return true;
		else
			return false;
	}

}
