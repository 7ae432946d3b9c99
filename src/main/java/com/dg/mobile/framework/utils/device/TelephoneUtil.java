/*
 * Static lookups of app version, device model, device ids and network state, each read straight
 * from the system services with no caching. The IMEI, IMSI and MAC getters catch every exception,
 * so callers get an empty string instead of a failure.
 */
package com.dg.mobile.framework.utils.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 设备、应用版本和网络状态信息。读不到的值返回空串（版本号返回0）。
 */
public class TelephoneUtil {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Flag 0 asks for basic package info only. A missing package gives null, which the two version
     * getters turn into "" or 0.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 系统版本，如 "9"
     */
    public static String getFirmWareVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 机型，如 "Pixel 3"
     */
    public static String getMachineName() {
        return Build.MODEL;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null service and a null device id both end up as the empty string.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            // 无权限或系统不再提供设备号
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMSI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getMacAddress(Context context) {
        try {
            // The Wi-Fi service is taken from the application context rather than from the given
            // context.
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetworkAvailable(Context context) {
        // The network must be connected, not merely connecting; no active network means false.
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前连接是否为WIFI
     */
    public static boolean isWifiEnable(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // Only the type of the active network counts, so when mobile data is the active link this
        // gives false even with Wi-Fi switched on.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * 是否有应用注册了接收该广播的接收者
     */
    public static boolean queryBroadcastReceiver(Context context, String action) {
        // The Intent carries only the action, so a matching receiver in any installed app counts.
        // An empty result list means false.
        return !context.getPackageManager().queryBroadcastReceivers(new Intent(action), 0).isEmpty();
    }
}
