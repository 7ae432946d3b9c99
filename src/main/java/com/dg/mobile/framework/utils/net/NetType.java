/*
 * Maps the active connection to one of five integer codes by checking, in order, whether it is
 * connected, its transport type and its mobile subtype.
 */
package com.dg.mobile.framework.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Kind of the active network: 0 none, 1 2G, 2 3G, 3 4G or later, 4 Wi-Fi (or another non-mobile
 * link).
 */
public class NetType {

    private static final int NONE = 0;
    private static final int MOBILE_2G = 1;
    private static final int MOBILE_3G = 2;
    private static final int MOBILE_4G = 3;
    private static final int WIFI = 4;

    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        // Any connected non-mobile transport, such as Ethernet, is reported as Wi-Fi.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return WIFI;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return MOBILE_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return MOBILE_4G;
            // Every other subtype, including UMTS, HSPA and unknown ones, counts as 3G. For
            // example, a connected mobile link with subtype EDGE returns 1, and one with subtype
            // LTE returns 3.
            default:
                return MOBILE_3G;
        }
    }
}
