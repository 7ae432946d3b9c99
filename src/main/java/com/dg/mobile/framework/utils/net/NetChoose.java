/*
 * Opens HTTP connections that go through the system default proxy when the device is not on Wi-Fi,
 * and reads or changes the preferred APN in the telephony content provider. getSelectedApnKey
 * reads the preferred APN id, getAPN uses that id to fetch the matching carriers row into an APN
 * holder, and isCmwap checks that holder for a proxy setting. updateAPN writes a new preferred APN
 * id. Both getAvailableNetwork overloads return null on failure, so callers must check the result.
 */
package com.dg.mobile.framework.utils.net;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.dg.mobile.framework.utils.device.TelephoneUtil;
import com.dg.mobile.framework.utils.log.LogUtil;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;

public class NetChoose {
    private static Uri uri = Uri.parse("content://telephony/carriers");
    /**
	 * 获取默认的代理接入点(APN)
	 */
    private static final String         PREFERRED_APN_URI = "content://telephony/carriers/preferapn";
    private static final Uri PREFERAPN_URI = Uri.parse(PREFERRED_APN_URI);
    /**
	 * 获取默认的APN
	 */
    private static String getSelectedApnKey(Context context) {
    	String selectedApnId = null;
    	ContentResolver contentResolver = context.getContentResolver();
    	Cursor cursor = contentResolver.query(PREFERAPN_URI, new String[] { "_id" }, null, null, null);
    	// Only the first row is read; with no rows the id stays null.
    	if (cursor.getCount() > 0) {
	      	cursor.moveToFirst();
    	    selectedApnId = cursor.getString(0);
    	}
    	cursor.close();
    	return selectedApnId;
    }
    //记录apn的class
    private static class APN {
		String id;
		String apn;
		String type;
		String proxy;
		int port;
	}
    /**
	 * 获取APN信息，包括名称、id、代理地址、端口等
	 * 
	 */
    private static APN getAPN(Context context) {
    	String selectedApnKey = getSelectedApnKey(context);
    	String[] proj = { "_id,apn,type,proxy,port,current" };
    	// Restricts the query to the preferred APN row whose current column is not empty.
    	String selection = "_id = " + selectedApnKey + " and  current<>''";
    	ContentResolver contentResolver = context.getContentResolver();
    	Cursor cr = contentResolver.query(uri, proj, selection, null, null);
    	// Returned even when no row matches, leaving null fields and port 0, which makes isCmwap
    	// return false.
    	APN apn = new APN();
    	if (cr != null && cr.moveToNext()) {
    		apn.id = cr.getString(cr.getColumnIndex("_id"));
    		apn.apn = cr.getString(cr.getColumnIndex("apn"));
    		apn.type = cr.getString(cr.getColumnIndex("type"));
    		apn.proxy = cr.getString(cr.getColumnIndex("proxy"));
    		apn.port = cr.getInt(cr.getColumnIndex("port"));
    	}
    	if (cr != null) {
    		cr.close();
    	}
    	return apn;
    }
    
    //根据上下文，获取URL中的将要连接的HttpURLConnection  
    public static HttpURLConnection getAvailableNetwork(Context context, URL url) {
    	HttpURLConnection hc = null;
    	try {
    		Proxy proxy = null;
    		// A proxy is only considered off Wi-Fi; on Wi-Fi the connection is always direct.
    		if (!TelephoneUtil.isWifiEnable(context)) {
    			String host = android.net.Proxy.getDefaultHost();
    			// A null or empty default host leaves proxy null, so the connection opens without
    			// a proxy.
    			if (host != null) {
    				if (!host.equals("")) {
    					proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, android.net.Proxy.getDefaultPort()));
    					LogUtil.v("NetChoose", proxy.toString());
    				}
    			}
    		}
    		if (proxy == null) {
    			hc = (HttpURLConnection) url.openConnection();
    		} else {
    			hc = (HttpURLConnection) url.openConnection(proxy);
    		}

    	} catch (Exception e) {
    		Log.e("Exception", String.valueOf(e.getMessage()));
    		e.printStackTrace();
    		// Any failure while opening the connection yields null instead of an exception.
    		return null;
    	}
    	return hc;
    }
    
    public static HttpURLConnection getAvailableNetwork(Context context, String urlStr) 
    {
    	URL baseUrl;
    	try {
    		baseUrl = new URL(urlStr);
    		return  getAvailableNetwork(context, baseUrl);
    	} catch (MalformedURLException e) {
    		e.printStackTrace();
    	}
    	// Reached only when the string is not a valid URL, so the result is null.
    	return null;
    } 
    
    public static void updateAPN(Context context, int id) {
     Uri uri = Uri.parse(PREFERRED_APN_URI);
     ContentResolver resolver = context.getContentResolver();
     ContentValues values = new ContentValues();
     // Sets the preferred APN to the carriers row with this id.
     values.put("apn_id", id);
     resolver.update(uri, values, null, null);
    }
    public static boolean isCmwap(Context context) {
		boolean flag = false;
		try {
			APN apn = NetChoose.getAPN(context);
			// All three must hold: an APN with name and proxy set and port 80 counts, while the
			// same APN with port 0 does not.
			if (apn.apn != null && apn.proxy != null && apn.port > 0) {
				flag = true;
			}
		} catch (Exception e) {
			// A failed query ends here, so the method reports false.
			e.printStackTrace();
		}
		return flag;
	}
}
