/*
 * Relays a broadcast carrying a Wi-Fi permission flag and an IP address to every registered
 * Handler. onReceive reads the two extras and calls notifyChange, which posts a WifiConfigObject
 * to each listener in the shared static list.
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
 * wifi获取数据的回调广播
 * 
 */
public class ReplyWifiConfigReceiver extends BroadcastReceiver {
	public static final int WHAT_WIFI_RECEIVER = 0x00;
	private static final String TAG = "ReplyWifiConfigReceiver";
	// 处理类的监听
	private static List<Handler> listeners = new ArrayList<Handler>();

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// A missing flag reads as false and a missing ip as null; both are passed on as they
			// are.
			Boolean allowWifiConn = intent.getBooleanExtra("allowWifiConn", false);
			String ip = intent.getStringExtra("ip");
			LogUtil.d(TAG, "notifyChange " + allowWifiConn + "  " + ip);
			notifyChange(allowWifiConn, ip);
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
		// No duplicate check is made; unregisterListener removes every copy.
		listeners.add(listener);
	}

	/**
	 * 注销listener
	 * 
	 * @param listener
	 */
	public static void unregisterListener(Handler listener) {
		// Matches are collected by reference first and removed afterwards, because removing inside
		// the for-each would throw ConcurrentModificationException.
		List<Handler> _listeners = new ArrayList<Handler>();
		for (Handler element : listeners) {
			if (element == listener) {
				_listeners.add(element);
			}
		}
		listeners.removeAll(_listeners);
	}

	/**
	 * 通知监听者wifi配置有变更
	 * 
	 * @param allowNext
	 * @param ip
	 */
	public static void notifyChange(Boolean allowNext, String ip) {
		for (Handler element : listeners) {
			if (element != null) {
				// Dropping any still-queued message first leaves only the newest config pending on
				// each Handler.
				element.removeMessages(WHAT_WIFI_RECEIVER);
				element.sendMessage(element.obtainMessage(WHAT_WIFI_RECEIVER, new WifiConfigObject(allowNext, ip)));
			}
		}
	}

	/**
	 * Carried as the message obj, so handlers cast msg.obj to this type to read the flag and the
	 * IP.
	 */
	public static class WifiConfigObject {

		private Boolean allowWifiConn;
		private String ip;

		public WifiConfigObject(Boolean allowWifiConn, String ip) {
			this.allowWifiConn = allowWifiConn;
			this.ip = ip;
		}

		public Boolean getAllowWifiConn() {
			return allowWifiConn;
		}

		public void setAllowWifiConn(Boolean allowWifiConn) {
			this.allowWifiConn = allowWifiConn;
		}

		public String getIp() {
			return ip;
		}

		public void setIp(String ip) {
			this.ip = ip;
		}
	}
}
