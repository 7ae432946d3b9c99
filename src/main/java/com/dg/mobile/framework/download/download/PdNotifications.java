/*
 * Turns download state changes into Android status-bar notifications, one per download id. notify
 * filters the calls and routes them by type. A shown notification is stored in
 * DownloadService.mNotificationMap under its id string, and the delete path cancels a notification
 * only while that entry is present. The context from the most recent notify call is kept
 * statically and used to fetch the NotificationManager lazily, so the helpers depend on notify
 * running first. notify is synchronized on the class, and the other methods are private and
 * reached only through it, so all changes to the shared map from this class happen one at a time.
 */
package com.dg.mobile.framework.download.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.dg.mobile.framework.R;
import com.dg.mobile.framework.language.LanguageProvider;
import com.dg.mobile.framework.utils.log.LogUtil;

public class PdNotifications {
	
	public static final int TYPE_START = 0;
	public static final int TYPE_PAUSE = 1;
	public static final int TYPE_FINISH = 2;
	public static final int TYPE_DELETE = 3;
	public static final int TYPE_UPDATE_PROGRESS = 4;
	
	private static final String TAG = "PdNotifications";
	
	private static NotificationManager mNotificationManager;
	private static Context mContext;
	
	public static synchronized void notify(Context context, String name, int type, final String pdId, final int fileType,int progress) {
		// Calls without a download id are ignored before any parsing.
		if(pdId == null || "".equals(pdId)){
			return ;
		}
		
		// only these download states are handled
		if(fileType != -1 && fileType != 5
				&& fileType != 6 && fileType != 3
				&& fileType != 10 && fileType != 4){
			return;
		}
		
		// pdId must be numeric text. The map key is rebuilt from the parsed number, so a pdId of
		// "007" gives id 7 and key "7".
		int id = Integer.valueOf(pdId);
		mContext = context;
		switch (type) {
		case TYPE_START:
			LogUtil.d(TAG, "name:" + name);
			LogUtil.d(TAG, "TYPE_START:" + id);
			start(context, name, id);
			break;
		case TYPE_PAUSE:
			LogUtil.d(TAG, "name:" + name);
			LogUtil.d(TAG, "TYPE_DELETE:" + id);
			// A pause removes the notification exactly as a delete does.
			cancel(pdId);
			break;
		case TYPE_FINISH:
			LogUtil.d(TAG, "name:" + name);
			LogUtil.d(TAG, "TYPE_FINISH:" + id);
			// A finished download also just removes its notification.
			finish(context, name, id);
			break;
		case TYPE_DELETE:
			LogUtil.d(TAG, "name:" + name);
			LogUtil.d(TAG, "TYPE_DELETE:" + id);
			doDelete(id);
			break;
		case TYPE_UPDATE_PROGRESS:
			LogUtil.d(TAG, "name:" + name);
			LogUtil.d(TAG, "TYPE_DELETE:" + id);
			updatePro(progress,pdId,name);
			break;
		default:
			break;
		}
	}
	
	private static void start(Context context, String name, int id){
		String state_downloading = LanguageProvider.getText(context, R.string.state_downloading);
		String msg = name + " " + state_downloading;
		showNotification(id, android.R.drawable.stat_sys_download, msg,
				name, 0);
	}
	
	private static void cancel(final String pdId){
		if(pdId == null || "".equals(pdId)){
			return ;
		}
		
		doDelete(Integer.valueOf(pdId));
	}
	
	private static void finish(Context context, String name, int id){
		doDelete(id);
	}

	private static void updatePro(int progress,final String pdId,String name){
		if(pdId == null || "".equals(pdId)){
			return ;
		}
		
		int id = Integer.valueOf(pdId);
		// The progress and name arguments are not applied to the notification. The stored
		// notification is reposted unchanged, so nothing appears unless start stored one for this
		// id.
		Notification notification = DownloadService.mNotificationMap.get(String.valueOf(id));
		if(notification != null){
			if (mNotificationManager == null) {
				mNotificationManager = (NotificationManager) mContext
						.getSystemService(Context.NOTIFICATION_SERVICE);
			}
			mNotificationManager.notify(id, notification);
		}
		
	}

	/**
	 * Cancels only when the map held an entry for this id. An id with no stored entry leaves any
	 * visible notification alone.
	 */
	private static void doDelete(int id) {
		Object notif = DownloadService.mNotificationMap
				.remove(String.valueOf(id));
		if (notif != null) {
			if (mNotificationManager == null) {
				mNotificationManager = (NotificationManager) mContext
						.getSystemService(Context.NOTIFICATION_SERVICE);
			}
			mNotificationManager.cancel(id);
		}
	}
	
	private static void showNotification(int id, int iconId, String title,
			String content, int priority) {
		if (mNotificationManager == null) {
			mNotificationManager = (NotificationManager) mContext
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		// The notification is ongoing, so the user cannot swipe it away, and priority 0 is the
		// default priority. The title is the name plus the "downloading" text, and the body is the
		// name.
		Notification notification = new NotificationCompat.Builder(mContext).setSmallIcon(iconId)
				.setContentTitle(title).setContentText(content).setPriority(priority).setOngoing(true).build();
		DownloadService.mNotificationMap.put(String.valueOf(id), notification);
		mNotificationManager.notify(id, notification);
	}
	
}
