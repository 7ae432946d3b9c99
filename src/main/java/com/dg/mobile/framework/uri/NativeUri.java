package com.dg.mobile.framework.uri;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dg.mobile.framework.R;
import com.dg.mobile.framework.ui.ToastUtil;
import com.dg.mobile.framework.utils.device.ScreenUtil;

public class NativeUri {

	public static boolean openNativeUrl(Context context, String domainName,
			String scheme) {

		if (!TextUtils.isEmpty(scheme)) {
			Uri uri = Uri.parse(scheme);
			if (uri == null) {
				ToastUtil.makeToast(context, R.string.outside_chain_invalid);
				return true;
			}
			String specifyScheme = null;
			try{
				specifyScheme = uri.getScheme();
				if (TextUtils.isEmpty(specifyScheme)) {
					ToastUtil
							.makeToast(context, R.string.outside_chain_invalid);
					return true;
				}
			}catch(Exception e){
				e.printStackTrace();
					ToastUtil.makeToast(context, R.string.outside_chain_invalid);
					return true;
			}
			if (specifyScheme.equalsIgnoreCase(domainName)) {
				// 主机名即要打开的Activity类名，只打开本应用清单中声明的Activity
				String activityName = uri.getHost();
				Intent intent;
				try {
					// Throws NameNotFoundException when the host names no activity declared for
					// this package; the catch below swallows it, so nothing launches.
					context.getPackageManager().getActivityInfo(new ComponentName(context, activityName), 0);
					Class<?> c = Class.forName(activityName);
					intent = new Intent(context, c);
					String query = uri.getQuery();
					if(!TextUtils.isEmpty(query)){
						String[] params = query.split("&");
						for(String param:params){
							String[] splits = param.split("=");
							if(splits.length > 0){
								String key = splits[0];
								String value = uri.getQueryParameter(key);
								try{
									// Values that parse as int go in as int extras and the rest as
									// strings, so ?id=42&tab=news gives int 42 and String news.
									int v = Integer.parseInt(value);
									intent.putExtra(key, v);
								}catch(Exception e){
									intent.putExtra(key, value);
								}
							}
						}
					}
					context.startActivity(intent);
					ScreenUtil.startActivityAnim(context);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}
			return false;
		}
		return false;
	}

}
