/*
 * Receives JPush broadcasts and logs them by action: registration id, custom message, notification
 * received, notification opened, rich-push callback and connection change. onReceive saves the
 * context, dumps every extra through printBundle, then branches on the action string; custom
 * messages are also parsed into a JpushEntity. bindJpushClientId sends a registration id to the
 * server through RequestAPI and shows a failure as a toast, using the context saved by onReceive.
 */
package com.calridex.haoka.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.JpushEntity;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	/**
	 * Reassigned on each onReceive, so it holds the context of the most recent broadcast, which
	 * bindJpushClientId's failure callback reads.
	 */
	private Context context;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		this.context=context;

		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

			try {
				JpushEntity jpushEntity = new Gson().fromJson(bundle.getString("cn.jpush.android.MESSAGE"),new TypeToken<JpushEntity>(){}.getType());
			} catch (JsonParseException e) {
				Log.e(TAG, "Get custom message JSON error!");
			}

		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			// Bundle.getInt returns 0 when this extra is missing.
			int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");


		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

		} else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
			// Defaults to false when the extra is absent.
			boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Builds one line per extra. The notification id is read as an int and the connection flag
		// as a boolean so their values print correctly. The extra JSON is expanded into one line
		// per inner key, and every other key is read as a string.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				// An empty extra is logged and skipped, adding no line for that key.
				if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it =  json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						// Each line keeps the outer key and shows the inner pair; for example, an
						// extra of {"a":"1"} adds key:cn.jpush.android.EXTRA, value: [a - 1].
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// The JSONObject constructor throws before any line is appended, so a
					// malformed extra adds nothing and only logs an error.
					Log.e(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	/**
	 * 绑定极光id
	 */
	private void bindJpushClientId(String jpushId){
		// On success this only logs; on failure it shows the server's state message as a toast.
		RequestAPI.bindJpushClientId(context, jpushId, new NetCallback<String>() {
			@Override
			public void onSuccess(Response<String> response) {
				com.calridex.haoka.util.Log.e( "xyz--->>","绑定极光推送成功");
			}

			@Override
			public void onFailed(Response<String> response) {
				super.onFailed(response);
				ToastUtil.showToast(MyReceiver.this.context, response.getStateMsg());
			}
		});
	}
}
