/*
 * Turns a broadcast carrying an IP list into a bare signal for every registered Handler. Listeners
 * are kept in a shared static list and unregistered by reference, the same way as the Wi-Fi config
 * receiver.
 */
package com.dg.mobile.framework.download.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.dg.mobile.framework.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * wifi连接的回调广播
 * 
 */
public class ReplyWifiConnectionReceiver extends BroadcastReceiver {
	public static final int WHAT_WIFI_RECEIVER = 0x00;
	private static final String TAG = "ReplyWifiConnectionReceiver";
	// 处理类的监听
	private static List<Handler> listeners = new ArrayList<Handler>();

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			ArrayList<String> array = intent.getStringArrayListExtra("lstIp");
			// Broadcasts without the lstIp extra are ignored; the list itself is only logged, not
			// passed on to listeners.
			if (array != null) {
				LogUtil.d(TAG, "notifyChange " + array.toString());
				notifyChange(array);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 注册监听
	 * 
	 * @param listener
	 */
	public static void registerListener(Handler listener) {
		listeners.add(listener);
	}

	/**
	 * 注销listener
	 * 
	 * @param listener
	 */
	public static void unregisterListener(Handler listener) {
		// Collected first and removed afterwards so the list is not modified while it is being
		// iterated.
		List<Handler> _listeners = new ArrayList<Handler>();
		for (Handler element : listeners) {
			if (element == listener) {
				_listeners.add(element);
			}
		}
		listeners.removeAll(_listeners);
	}

	/**
	 * 通知有过这些ip有变更
	 * 
	 * @param array
	 */
	public static void notifyChange(ArrayList<String> array) {
		for (Handler element : listeners) {
			if (element != null) {
				// Clears any pending signal before sending an empty message, so repeated
				// broadcasts do not pile up in a Handler's queue.
				element.removeMessages(WHAT_WIFI_RECEIVER);
				element.sendEmptyMessage(WHAT_WIFI_RECEIVER);
			}
		}
	}
}
