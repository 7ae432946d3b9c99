/*
 * Builds and caches the User-Agent string that UCWebApiManager hands to its HTTP client, and
 * returns the login token as a basic-auth value.
 */
package com.calridex.haoka.model;

import android.Manifest;
import android.content.Context;
import android.util.Log;

import com.calridex.haoka.sdk.UCSdk;
import com.dg.mobile.framework.utils.device.TelephoneUtil;

import pub.devrel.easypermissions.EasyPermissions;

public class UserAgentManager {
	private static final String TAG = UserAgentManager.class.getSimpleName();

	/**
	 * Process-wide cache; once it is set, getUserAgent returns it unchanged until setUserAgent
	 * replaces it.
	 */
	private static String mUserAgent;

	public static String getUserAgent(Context context) {
		if (mUserAgent == null) {
			String imei = "";
			String imsi = "";
			// Without READ_PHONE_STATE, IMEI and IMSI stay empty, so those slots read ().
			if (EasyPermissions.hasPermissions(context,
					Manifest.permission.READ_PHONE_STATE)) {
				imei = TelephoneUtil.getIMEI(context);
				imsi = TelephoneUtil.getIMSI(context);
			}

			// Eight values fill the pattern, giving
			// (Android/firmware)(Vname/code)(imei)(imsi)(mac)(machine).
			mUserAgent = String
					.format("(%s/%s)(V%s/%s)(%s)(%s)(%s)(%s)",
							"Android",
							TelephoneUtil.getFirmWareVersion(),
							TelephoneUtil.getVersionName(context),
							TelephoneUtil.getVersionCode(context),
							imei,
							imsi,
							TelephoneUtil.getMacAddress(context),
							TelephoneUtil.getMachineName());
		}
		Log.d(TAG, mUserAgent);
		return mUserAgent;

	}
	
	public static String getBasicAuth(){
		
		// Returns the login token when logged in, otherwise an empty string.
		if (UCSdk.getInstance().isLogined()) {
			return UCSdk.getInstance().getLoginEn().getToken();
		}
		
		return "";
	}

	public static void setUserAgent(String userAgent) {
		mUserAgent = userAgent;
	}

}
