/*
 * Keeps a process-wide static queue of download tasks and runs at most two at a time from each of
 * its two lists: normal tasks, and plugin tasks (resType 11). startDownload rejects a URL already
 * queued. It stores a new normal task through TaskProvider and posts a scheduling message, and the
 * handler then starts waiting tasks (state 0) until the cap is reached. Completion comes back
 * through onFinish, which fires an event and posts the task to a handler. That handler may install
 * an apk, removes the task, records it and may stop the service. The service's onStartCommand
 * reloads stored tasks paused and onDestroy clears everything; since all state is static, init and
 * destroyAll reset it for every caller.
 */
package com.dg.mobile.framework.download.download;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import com.dg.mobile.framework.R;
import com.dg.mobile.framework.application.BaseApplication;
import com.dg.mobile.framework.cache.preference.PreferenceUtil;
import com.dg.mobile.framework.download.bean.PluginItem;
import com.dg.mobile.framework.download.bean.ResourceBean;
import com.dg.mobile.framework.download.event.SystemEvent;
import com.dg.mobile.framework.download.util.ResourceApplyUtil;
import com.dg.mobile.framework.download.util.ResourceUtility;
import com.dg.mobile.framework.language.LanguageProvider;
import com.dg.mobile.framework.ui.ToastUtil;
import com.dg.mobile.framework.utils.ThreadPoolUtil;
import com.dg.mobile.framework.utils.device.SystemInfoUtils;
import com.dg.mobile.framework.utils.log.LogUtil;
import com.dg.mobile.framework.utils.net.NetType;
import com.dg.mobile.framework.utils.string.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @ClassName: DownloadService
 * @Description: 下载管理器
 */
@SuppressLint("HandlerLeak")
public class DownloadService extends Service {

	/**
	 * Set before startService runs, and cleared when that call throws, by stopService and by
	 * destroyAll. onAppActive reads it to choose between starting the service and resuming tasks.
	 */
	private static boolean isServiceRunning;

	/**
	 * 最大任务数，表示同时并行下载的任务个数
	 */
	private static final int MAX_TASK = 2;
	private static final String TAG = "DownloadService";
	/**
	 * Static, so the context from the latest onCreate or ensureInit serves every task, toast,
	 * dialog and Settings call.
	 */
	private static Context mContext;

	/**
	 * Normal tasks, newest first because startDownload inserts at index 0. scheduleTask walks it
	 * from the front, so a newer waiting task starts before older ones. It also holds background
	 * tasks (resType 13), which getDownloadTaskList filters out.
	 */
	private static List<DownloadTask> downloadTaskList = new ArrayList<DownloadTask>();
    public static List<PluginItem> localPluginItemList;

    /**
     * Plugin tasks are never stored through TaskProvider and are started only by
     * schedulePluginTask, so they get their own MAX_TASK cap.
     */
    private static List<DownloadTask> pluginTaskList = new ArrayList<DownloadTask>();
	/**
	 * 需要接受嘞表
	 */
	private static Map<Object, DownloadTaskListener> listenerMap = new ConcurrentHashMap<Object, DownloadTaskListener>();

	/**
	 * Saved Wi-Fi sleep policy; -1 means nothing is saved, so retSetWifiPolicy restores at most
	 * once per setWifiPolicy call.
	 */
	private static int wifi_policy = -1;

	/**
	 * Keyed by the caller's object, so there is one listener per key, and registering again with
	 * the same key replaces the earlier listener.
	 */
	public static void addDownloadListener(DownloadTaskListener listen, Object clsListener) {
		listenerMap.remove(clsListener);
		listenerMap.put(clsListener, listen);
	}

	public static void removeDownloadListener(Object clsListener) {
		// The key must not be null, since this line calls getClass() on it.
		Log.d(TAG, "listenerMap:" + listenerMap.size() + " " + clsListener.getClass());
		if (listenerMap.containsKey(clsListener)) {
			listenerMap.remove(clsListener);
		}
	}

	public static void sendMsg(int arg1) {
		// Iterating the ConcurrentHashMap tolerates listeners being added or removed while the
		// broadcast runs.
		Iterator<?> iter = listenerMap.entrySet().iterator();
		while (iter.hasNext()) {
			@SuppressWarnings("rawtypes")
			Map.Entry entry = (Map.Entry) iter.next();
			@SuppressWarnings("unused")
			Object key = entry.getKey();
			DownloadTaskListener val = (DownloadTaskListener) entry.getValue();
			if (val != null) {
				// Each listener gets its own pooled Message carrying only the what code.
				Message msg = Message.obtain();
				msg.what = arg1;
				val.sendMessage(msg);
			} else {
			    LogUtil.d(TAG,"sendMsg is listener is null");
			}
		}
	}

	/**
	 * Set by onAppActive and cleared by onAppStop. While true, toggleAutoStopService leaves the
	 * service running after a task finishes.
	 */
	public static boolean isInFrontEnd;
	/**
	 * When set, the next onAppActive or onStartCommand resumes every normal task once and then
	 * clears it.
	 */
	public static boolean isFromUnDownloadNotif;
	public static String NORMAL_UPGRADE = "0";

	public static void onAppActive(Context context) {
		isInFrontEnd = true;
		LogUtil.d(TAG, "服务状态:" + isServiceRunning + ",启动DownloadService" );
		// If the service is not marked running it is started, and onStartCommand then handles the
		// resume flag; otherwise the resume happens here.
		if (!isServiceRunning) {
			startService(context);
		} else if (isFromUnDownloadNotif) {
			startAllDownload();
			isFromUnDownloadNotif = false;
		}
	}

	private static void startService(Context context) {
		// Set before the call so repeated onAppActive calls do not start it twice; it is reset if
		// startService throws.
		isServiceRunning = true;
		try {
			context.startService(new Intent(context, DownloadService.class));
		} catch (Exception e) {
			e.printStackTrace();
			isServiceRunning = false;
		}
	}

	public static void onAppStop(Context context, boolean bgdown_bg) {
		isInFrontEnd = false;
		// With bgdown_bg true, the service keeps running while any normal task is in state 0, 1 or
		// 2, and toggleAutoStopService stops it later when that count reaches zero. Otherwise it
		// stops at once.
		if (bgdown_bg) {
			if (getWorkingTaskCount() == 0) {
				stopService(context);
			}
		} else {
			stopService(context);
		}
	}

	private static void stopService(Context context) {
		try {
			context.stopService(new Intent(context, DownloadService.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Cleared even when stopService throws, so the next onAppActive tries a fresh start.
		isServiceRunning = false;
	}

	/**
	 * The service is only started, never bound; returning null refuses binding.
	 */
	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onCreate() {
		mContext = getApplicationContext();

		// onCreate runs on the main thread, so handlers made here use the main looper, and
		// scheduling, toasts and dialogs run there.
		initHandler();

		super.onCreate();
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtil.d(TAG, "download-service onStartCommand初始化");
		// Every start command calls init, so stored tasks are reloaded and all existing listeners
		// are dropped.
		init();
		isServiceRunning = true;
		if (isFromUnDownloadNotif) {
			startAllDownload();
			isFromUnDownloadNotif = false;
		}

		return super.onStartCommand(intent, flags, startId);
	}

	public void onDestroy() {
		super.onDestroy();

		// destroyAll stops all tasks, restores the Wi-Fi sleep policy and forgets every task and
		// listener.
		destroyAll();
	}

	/**
	 * Resets the whole service state and reloads tasks from TaskProvider. destroyAll() runs first so
	 * reloaded tasks are not added on top of old ones; it also drops every registered listener, so
	 * listeners must be added again after this runs.
	 */
	public static void init() {
		// destroyAll() reaches retSetWifiPolicy() through stopAll(), so any saved sleep policy is
		// restored before setWifiPolicy() reads it again. Without this, a second init would save
		// the forced value as the one to restore.
		destroyAll();

		List<DownloadTask> list = TaskProvider.loadRunningTasks(mContext);
		// A null result from TaskProvider leaves the list empty.
		if (list != null) {
            downloadTaskList.addAll(list);
		}

        ThreadPoolUtil.getCachedThreadPool().submit(new Runnable() {
            @Override
            public void run() {
            }
        });

		Log.d(TAG, "download-service 下载器初始化" + ",downloadTaskListSize = " + downloadTaskList.size());

		// Saves the current Wi-Fi sleep policy and forces 'never'; stopAll later puts the saved
		// value back.
		setWifiPolicy();

		// Reloaded tasks start paused and stay so until a resume call or startAllDownload.
		pauseAllTask();

		ApkCache.loadApk();
	}

	/**
	 * Scheduling is posted to the handler thread.
	 */
	static void scheduleTaskMsg() {
		// The message carries no data; every message triggers a full scheduleTask pass, so extra
		// posts just rerun it.
		onScheduleHandler.sendMessage(Message.obtain());
	}

	public static DownloadTask startDownload(DownloadBaseBean bean) {
	    LogUtil.d(TAG, "download-service startDownload");
		if (bean == null) {
			return null;
		}
		// Makes sure mContext and the handlers exist before a task is built or a message posted,
		// even when the service has not been created.
		ensureInit();
        DownloadTask task = null;
		// Plugins go to pluginTaskList without being stored; other types go to downloadTaskList
		// and are stored.
		if(bean.resType == 11){
			DownloadTask t = hasAddPlugin(bean.downloadUrl);
			if (t != null) {
				LogUtil.d(TAG, "任务已经存在");
				return t;
			}
			task = new DownloadTask(mContext, bean);
			pluginTaskList.add(0, task);
			// When getWifiDownloadState is true and the network type is not 4, the plugin is not
			// scheduled; toastHandler instead shows the stopped message (what 15) naming the task.
			if(SystemInfoUtils.getWifiDownloadState(mContext) && NetType.getNetworkType(mContext)!=4){
				Message msg = Message.obtain();
				msg.what = 15;
				msg.obj = task;
				toastHandler.sendMessage(msg);
			}else {
				schedulePluginTask();
			}
		}else {
			DownloadTask t = hasAdd(bean.downloadUrl);
			if (t != null) {
				LogUtil.d(TAG, "任务已经存在");
				return t;
			}
			task = new DownloadTask(mContext, bean);
			// Inserted at the front and stored before scheduling is posted, so the next pass sees
			// it.
			downloadTaskList.add(0, task);
			TaskProvider.insertTask(mContext, task);
			scheduleTaskMsg();
		}

		// Under the same condition every new task is stopped right after it is added, before the
		// posted scheduling runs. It stays in its list, and a normal task stays stored.
		if (SystemInfoUtils.getWifiDownloadState(mContext) && (NetType.getNetworkType(mContext)!=4)) {
			// A plugin task already got its toast through toastHandler above, so only normal tasks
			// show one here.
			if (bean.resType != 11) {
				ToastUtil.showLongTaskToast(mContext, R.string.download_task_stoped, task);
			}

			task.stopDownload();
		}
		fireSystemEvent(task);

		SystemEvent.EventTypeDownloadStartData data = new SystemEvent.EventTypeDownloadStartData();
		data.resId = task.getResourceInfo().resId;
		// Event 12 fires only for newly created tasks; a duplicate URL returned earlier without
		// firing it.
		SystemEvent.fireEvent(12, data);

		return task;
	}

	public static void startAllDownload() {
		// Resumes normal tasks only, background ones included; plugin tasks need
		// startAllPluginDownload.
		for (int i = 0; i < downloadTaskList.size(); i++) {
		    downloadTaskList.get(i).resume();
		}
	}

	public static void startAllPluginDownload() {

		for (int i = 0; i < pluginTaskList.size(); i++) {
			pluginTaskList.get(i).resume();
		}
	}

	public static void resumeDownload(DownloadTask task) {
		task.resume();
	}

	public static DownloadTask resumeDownload(String resId) {
		// Looks only in downloadTaskList, so a plugin's resId returns null and nothing resumes.
		DownloadTask task = findTask(resId);
		if (task != null)
			task.resume();
		return task;
	}

	public static void retryDownload(DownloadTask task) {
		// Deletes the temp file, named after the final file but placed under
		// ResourceUtility.getTempPath(), then the final file, so no partial data is left before
		// retry. File.delete on a missing file just returns false.
		File tmpFile = new File(ResourceUtility.getTempPath() + new File(task.getPath()).getName());
		tmpFile.delete();

		File originFile = new File(task.getPath());
		originFile.delete();

		task.retry();
	}

	public static void pauseAllTask() {
	    DownloadTask task;
        // Stops every normal task whatever its state; the tasks stay in the list.
        for (int i = 0; i < downloadTaskList.size(); i++) {
            task = downloadTaskList.get(i);
            task.stopDownload();
        }
	}


	public static void pauseAllPluginTask() {
		DownloadTask task;
		for (int i = 0; i < pluginTaskList.size(); i++) {
			task = pluginTaskList.get(i);
			task.stopDownload();
		}
	}

	public static void deleteTask(DownloadTask task) {
		ensureInit();
		task.stopDownload();
		task.deleteFile();

		// After the task is dropped from the list and store, scheduleTask runs directly on the
		// caller's thread, so a waiting task can take the freed slot.
		downloadTaskList.remove(task);
		TaskProvider.deleteTask(mContext, task);
		scheduleTask();
		fireSystemEvent(task);
	}

	public static void stopAll() {
		pauseAllTask();
		pauseAllPluginTask();
		// Restoring the policy here is what lets init's destroyAll undo an earlier setWifiPolicy
		// before the next one saves.
		retSetWifiPolicy();
	}

	public static void stopDownload(DownloadTask task) {
		task.stopDownload();
	}

	public static DownloadTask stopDownload(String resId) {
		DownloadTask task = findTask(resId);
		if (task != null)
			task.stopDownload();
		return task;
	}

	// 判断任务是否已经添加
	private static DownloadTask hasAdd(String url) {
        LogUtil.d(TAG, "hasAdd , downloadTaskList.size() = " + downloadTaskList.size());
		for (int i = 0; i < downloadTaskList.size(); i++) {
			DownloadTask task = downloadTaskList.get(i);
			// Matching is by exact URL string; tasks with a null bean or URL never match, and a
			// null url finds nothing.
			if (task.bean != null && task.bean.downloadUrl != null && task.bean.downloadUrl.equals(url)) {
				return task;
			}
		}
		return null;
	}


	// 判断任务是否已经添加
	private static DownloadTask hasAddPlugin(String url) {
		LogUtil.d(TAG, "hasAdd , pluginTaskList.size() = " + pluginTaskList.size());
		for (int i = 0; i < pluginTaskList.size(); i++) {
			DownloadTask task = pluginTaskList.get(i);
			if (task.bean != null && task.bean.downloadUrl != null && task.bean.downloadUrl.equals(url)) {
				return task;
			}
		}
		return null;
	}

	static boolean scheduleTask() {
        // Counts running tasks among foreground tasks only, so a running background task does not
        // use one of the MAX_TASK slots.
        List<DownloadTask> scheduleList = getDownloadTaskList();
		boolean failed = true;
		int downloadingCount = 0;
		for (int i = 0; i < scheduleList.size(); i++) {
			DownloadTask task = scheduleList.get(i);
		    LogUtil.d(TAG, "download-service scheduleTask:state=" + task.getDownloadState());
			if (task.isDownloading()) {
				downloadingCount++;
			}
		}

		// This pass walks the full list, background tasks included, from the front. Example: with
		// one foreground task running and two waiting, downloadingCount starts at 1. The first
		// waiting task starts and makes it 2, and the loop breaks before the second.
		for (int i = 0; i < downloadTaskList.size(); i++) {
			if (downloadingCount >= MAX_TASK)
				break;

			DownloadTask task = downloadTaskList.get(i);
			LogUtil.d(TAG,"download-service scheduleTask开始下载，任务名称：" + task.bean.name + "  ,state:"
					+ task.getDownloadState());
			if (task.getDownloadState() == 0
					&& (downloadingCount < MAX_TASK)) {
				task.startDownload();
				// A started background task does not count toward the cap, so it can run alongside
				// two foreground downloads.
				if (!isBgDownloadTask(task)) {
					downloadingCount++;
				}
				failed = false;
			}
		}

		// True only when foreground tasks exist and this pass started nothing; an empty foreground
		// list gives false.
		return failed && !scheduleList.isEmpty();
	}

	static boolean schedulePluginTask() {
		boolean failed = true;
		int downloadingCount = 0;
		// The same two-pass scheme for plugins, except every started task counts and the result
		// checks pluginTaskList itself.
		for (int i = 0; i < pluginTaskList.size(); i++) {
			DownloadTask task = pluginTaskList.get(i);
			LogUtil.d(TAG, "download-service scheduleTask:state=" + task.getDownloadState());
			if (task.isDownloading()) {
				downloadingCount++;
			}
		}

		for (int i = 0; i < pluginTaskList.size(); i++) {
			if (downloadingCount >= MAX_TASK)
				break;

			DownloadTask task = pluginTaskList.get(i);
			LogUtil.d(TAG,"download-service schedulePluginTask开始下载，任务名称：" + task.bean.name + "  ,state:"
					+ task.getDownloadState());
			if (task.getDownloadState() == 0
					&& (downloadingCount < MAX_TASK)) {
				task.startDownload();
				downloadingCount++;
				failed = false;
			}
		}

		return failed && !pluginTaskList.isEmpty();
	}

    /**
     * 获取特定任务信息
     */
	public static DownloadTask findTask(String resId) {
		if (resId == null) {
			return null;
		}
		// Searches normal tasks only, and every task's bean and resId must be non-null here;
		// findPluginTask covers plugins.
		for (int i = 0; i < downloadTaskList.size(); i++) {
			DownloadTask task = downloadTaskList.get(i);
			if (task.bean.resId.equals(resId)) {
				return task;
			}
		}
		return null;
	}
	


	public static List<DownloadTask> findTaskPkg(String pkg) {
		if (pkg == null) {
			return null;
		}
		// Returns an empty list when nothing matches and null only for a null pkg; every task's
		// packageName must be non-null.
		List<DownloadTask> taskList = new ArrayList<DownloadTask>();
		for (int i = 0; i < downloadTaskList.size(); i++) {
			DownloadTask task = downloadTaskList.get(i);
			if (task.bean.packageName.equals(pkg)) {
			    taskList.add(task);
			}
		}
		return taskList;
	}

    /**
     * 获取特定任务信息
     */
    public static DownloadTask findPluginTask(String resId) {
        DownloadTask task;
        // A null resId simply returns null, since equals(null) is false.
        for (int i = 0; i < pluginTaskList.size(); i++) {
            task = pluginTaskList.get(i);
            if (task.bean.resId.equals(resId)) {
                return task;
            }
        }
        return null;
    }

    /**
     * 获取当前下载中和等待中的任务个数
     */
	public static int getWorkingTaskCount() {
	    if (downloadTaskList == null) {
	        return 0;
	    }

	    int count = 0;
	    int state;
	    DownloadTask task;
		// Background tasks are counted too, so a pending one keeps onAppStop and
		// toggleAutoStopService from stopping the service.
		for (int i = 0; i < downloadTaskList.size(); i++) {
			task = downloadTaskList.get(i);
			state = task.getDownloadState();
			if (0 == state
					|| 1 == state
					|| 2 == state) {
				count++;
			}
		}
		return count;
	}

	public static int getCount() {
		// Counts foreground tasks only, since getDownloadTaskList leaves background tasks out.
		return getDownloadTaskList().size();
	}

	public static List<DownloadTask> getDownloadTaskList() {
        // A new list is built on each call, so callers can change it without changing the queue
        // itself.
        List<DownloadTask> resultList = new ArrayList<DownloadTask>();

        DownloadTask task;
        int i = 0;
        int size = downloadTaskList.size();
        while (i < size) {
            task = downloadTaskList.get(i);
            if (!isBgDownloadTask(task)) {
                resultList.add(task);
            }

            i++;
        }
        return resultList;
	}

	private static void setWifiPolicy() {
		// Reads the current policy, or the default when none is set, then forces
		// WIFI_SLEEP_POLICY_NEVER so Wi-Fi stays on while the screen is off.
		wifi_policy = Settings.System.getInt(mContext.getContentResolver(),
				Settings.System.WIFI_SLEEP_POLICY, Settings.System.WIFI_SLEEP_POLICY_DEFAULT);

		Settings.System.putInt(mContext.getContentResolver(), Settings.System.WIFI_SLEEP_POLICY,
				Settings.System.WIFI_SLEEP_POLICY_NEVER);
	}

	private static void retSetWifiPolicy() {
		if (wifi_policy != -1) {
			Settings.System.putInt(mContext.getContentResolver(), Settings.System.WIFI_SLEEP_POLICY,
					wifi_policy);
			wifi_policy = -1;
		}
	}

	public static Map<String, Notification> mNotificationMap = new HashMap<String, Notification>();

	public static void destroyAll() {
		// Leaves mContext and the handlers in place, so startDownload still works after a
		// destroyAll.
		stopAll();
		downloadTaskList.clear();
		pluginTaskList.clear();
		listenerMap.clear();
		isServiceRunning = false;
	}

	/**
	 * Each handler is built with the no-argument Handler() on whichever thread runs initHandler,
	 * so that thread needs a Looper.
	 */
	static Handler onScheduleHandler;
	static Handler no_wifi;
	static Handler no_net;
	public static Handler toastHandler;
    static Handler onFinish;

	/**
	 * Until the service is created (onAppActive starts it), the application context and handlers
	 * made on the calling thread serve the queue.
	 */
	private static void ensureInit() {
		// Compares by reference. A different application context replaces mContext and re-creates
		// the handlers on the current thread, replacing those made in onCreate.
		if (mContext != BaseApplication.getContext()) {
			mContext = BaseApplication.getContext();
			initHandler();
		}
	}

	private static void initHandler() {
		onScheduleHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				DownloadService.scheduleTask();
			}
		};

		no_wifi = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Stops idle normal tasks, then running ones, and asks the user through a dialog
				// about the task in msg.obj.
				for (DownloadTask task : downloadTaskList) {
					if (!task.isDownloading()) {
						task.stopDownload();
					}
				}

				for (DownloadTask task : downloadTaskList) {
					if (task.isDownloading()) {
						task.stopDownload();

					}
				}
				showWifiChangeDialog((DownloadTask) msg.obj);
			}
		};

		no_net = new Handler() {
			@Override
			public void handleMessage(Message msg) {
                DownloadTask task = ((DownloadTask) msg.obj);

                ToastUtil.showLongTaskToast(mContext, R.string.download_no_net_tips, task);
			}
		};

		toastHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// what 12 shows download_file_error; 11 shows resouce_unfound and 15 shows
				// download_task_stoped, both naming the task. Other codes do nothing.
				DownloadTask task = msg.obj != null ? (DownloadTask) msg.obj : null;
				switch (msg.what) {
                case 12:
                    ToastUtil.showLongToast(mContext, R.string.download_file_error);
                    break;
                case 11:
                    ToastUtil.showLongTaskToast(mContext, R.string.resouce_unfound, task);
                    break;
                case 15:
                    ToastUtil.showLongTaskToast(mContext, R.string.download_task_stoped, task);
                    break;
                }
			}
		};

        onFinish = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Runs on this handler's thread, so the install and list removal happen there, not
                // on the thread that reported completion.
                downFinish((DownloadTask) msg.obj);
            }
        };
	}

	private static void cutFile(File oldFile, File newFile) throws IOException {
		try {
			if (oldFile.exists() && oldFile.isDirectory() && !newFile.exists()) {
				newFile.mkdirs();
			}
			if (oldFile.exists() && !oldFile.renameTo(newFile)) {
				File[] list = oldFile.listFiles();
				if (null != list) {
					for (int i = 0; i < list.length; ++i) {
						File file = list[i];
						cutFile(file, new File(newFile.getPath() + "/" + file.getName()));
					}
				}
			}
		} catch (Exception e) {
			throw new IOException("剪切文件失败了");
		}
	}

	private static void showWifiChangeDialog(DownloadTask task) {
		// Background tasks get no dialog. mContext is the application context, so the dialog needs
		// a system alert window; Yes reruns scheduleTask and Cancel only closes it.
		if (isBgDownloadTask(task)) {
			return;
		}
		String resId = task.bean.resId;
		String resName = task.bean.name;

		Dialog dialog = new AlertDialog.Builder(mContext)
				.setTitle(LanguageProvider.getText(mContext, R.string.stop_status_manual))
				.setMessage(LanguageProvider.getText(mContext, R.string.stop_status_manual, resName))
				.setPositiveButton(LanguageProvider.getText(mContext, R.string.common_yes),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								scheduleTask();
							}
						})
				.setNegativeButton(LanguageProvider.getText(mContext, R.string.common_cancel), null)
				.create();
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
	}

	@SuppressWarnings("deprecation")
	private static void downFinish(DownloadTask task) {
	    DownloadBaseBean bean = task.getResourceInfo();
		String ext = StringUtil.getPluginExtFromUrl(task.getPath());

		// 非后台任务的 apk 在开启自动安装或为本应用时自动安装
		if (!isBgDownloadTask(task) && task.getPath().toLowerCase().endsWith(".apk")) {
			if (PreferenceUtil.getBoolean(mContext, "AUTO_INSTALL",
					PreferenceUtil.DEFAULT_AUTO_INSTALL) || mContext.getPackageName().equals(task.bean.packageName)) {
				File file = new File(task.getPath());
                ResourceApplyUtil.installApplication(mContext, file, bean.slienceInstall);
			}
        }

		// finish runs whether or not an install was started.
		finish(task);
	}

	// 任务完成
	private static void finish(DownloadTask task) {
		downloadTaskList.remove(task);

		// Foreground tasks stay recorded and get a notification; background tasks are first
		// deleted from the store. Both then go through finishTask.
		if (!isBgDownloadTask(task)) {
            PdNotifications.notify(mContext, task.bean.name, 2, task.bean.resId, task.bean.resType, 100);
		} else {
			TaskProvider.deleteTask(mContext, task);
		}
		TaskProvider.finishTask(mContext, task);

		// 把下载好的文件存到apk列表
		ApkCache.addApk(new File(task.getPath()));

		task.isSoft();
		fireSystemEvent(task);

		// The list removal above can let the working count reach zero, which this check acts on.
		toggleAutoStopService();
	}

	private static void toggleAutoStopService() {
		// Stops the service only when the app is in the background and no normal task is in state
		// 0, 1 or 2.
		if (isInFrontEnd) {
			return;
		}
		if (getWorkingTaskCount() == 0) {
			stopService(mContext);
		}
	}

	public static boolean isInBackground() {
		return !isInFrontEnd;
	}

	private static void fireSystemEvent(DownloadTask task) {
		int type = 0;
		try {
			type = Integer.valueOf(task.bean.resType);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Whatever the resType, every branch fires event 4 carrying the task's package name.
		switch (type) {
		case 4:
            SystemEvent.EventTypeAppChangeData data = new SystemEvent.EventTypeAppChangeData();
            data.packageName = task.bean.packageName;
            SystemEvent.fireEvent(4,data);

			break;
		case 5:
            SystemEvent.EventTypeAppChangeData data5 = new SystemEvent.EventTypeAppChangeData();
            data5.packageName = task.bean.packageName;
            SystemEvent.fireEvent(4, data5);
			break;
		case 11:
			// 下载的是插件
            SystemEvent.EventTypeAppChangeData data11 = new SystemEvent.EventTypeAppChangeData();
            data11.packageName = task.bean.packageName;
            SystemEvent.fireEvent(4, data11);
			break;
		default:
            SystemEvent.EventTypeAppChangeData dataDefult = new SystemEvent.EventTypeAppChangeData();
            dataDefult.packageName = task.bean.packageName;
            SystemEvent.fireEvent(4, dataDefult);
			break;
		}
	}


	static void onFinish(DownloadTask task) {
		// Fires success event 13 at once on the calling thread, then posts the task so the install
		// and cleanup run on the onFinish handler's thread.
		SystemEvent.EventTypeDownLoad data = new SystemEvent.EventTypeDownLoad();
		data.bean = task.getResourceInfo();
		data.success = true;
        SystemEvent.fireEvent(13, data);

        Message msg = Message.obtain();
        msg.obj = task;
        onFinish.sendMessage(msg);
	}

	public static void onFailed(DownloadTask task) {
        // Only fires event 14; the task stays in its list.
        SystemEvent.EventTypeDownLoad data = new SystemEvent.EventTypeDownLoad();
        data.bean = task.getResourceInfo();
        data.success = false;
        SystemEvent.fireEvent(14, data);
	}

	public static DownloadTask getDownloadBgTask() {
	    // Returns the first background task in list order, or null.
	    for (DownloadTask task : downloadTaskList) {
	        if (isBgDownloadTask(task)) {
	            return task;
            }
        }

	    return null;
	}

	public static boolean isBgDownloadTask(DownloadTask task) {
		return task != null && task.bean != null
				&& task.bean.resType == 13;
	}

	public static String getFinishedFilePath(ResourceBean bean) {
		File file = ResourceUtility.searchFileByResType(bean.name, bean.cateName,
				bean.versionName, bean.resId, bean.resType);
		if (file != null) {
			return file.getPath();
		}
		return "";
	}

	/**
	 * 停止仅WiFi下载的后台任务
	 */
	public static void stopOnlyWifiBgTask() {
		DownloadTask bgAdvTask = getDownloadBgTask();
		if (bgAdvTask == null ) {
			return;
		}
		// Stops the background task only when it is Wi-Fi-only; unlike stopBgTask, it stays queued
		// and stored.
		if (bgAdvTask.isOnlyWifi()) {
			stopDownload(bgAdvTask);
		}
	}

	/**
	 * 停止后台任务
	 */
	public static void stopBgTask() {
		DownloadTask bgAdvTask = getDownloadBgTask();
		// Does nothing unless the background task is running, so a waiting or paused one stays
		// queued.
		if (bgAdvTask == null || !bgAdvTask.isDownloading()) {
			return;
		}
		bgAdvTask.stopDownload();
		downloadTaskList.remove(bgAdvTask);
		TaskProvider.deleteTask(mContext, bgAdvTask);
	}


	/**
	 * 获取自更新插件的下载状态
	 */
	public static int getSelfDownloadState(Context context, String url, String ver,
			String iconUrl, int resType) {
		ResourceBean bean = createSelfUpdateBean(url, ver, iconUrl, resType);

		// A queued background task gives 3 before any file lookup; otherwise 4 when the file for
		// this version is on disk and 3 when it is not.
		if (getDownloadBgTask() != null) {
			return 3;
		}

		if (ResourceUtility.searchFileByResType(bean.name, bean.cateName, bean.versionName,
				bean.resId, bean.resType) != null) {
			return 4;
		} else {
			return 3;
		}
	}

	/**
	 * 自更新资源：本应用的包，版本为服务器给出的新版本
	 */
	public static ResourceBean createSelfUpdateBean(String url, String ver, String iconUrl,
			int resType) {
		ResourceBean bean = ResourceBean.buildResourceBean();
		// The fixed resId gives every self-update bean the same id, so findTask can locate it.
		bean.resId = AppStateBusiness.APPID_SELF_RESID;
		bean.packageName = BaseApplication.getContext().getPackageName();
		bean.identifier = bean.packageName;
		bean.name = bean.packageName;
		bean.downloadUrl = url;
		bean.versionName = ver;
		// the server names only the new version's name, so its code is taken as the next one
		bean.versionCode = String.valueOf(BaseApplication.getVersionCode() + 1);
		bean.icon = iconUrl;
		bean.resType = resType;
		return bean;
	}

}
