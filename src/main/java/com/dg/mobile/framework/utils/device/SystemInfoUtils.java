/*
 * Reads from saved preferences whether downloads are limited to Wi-Fi, falling back to the
 * PreferenceUtil default when nothing was stored.
 */
package com.dg.mobile.framework.utils.device;

import android.content.Context;

import com.dg.mobile.framework.cache.preference.PreferenceUtil;

public class SystemInfoUtils {

    /**
     * 是否设置了仅在WIFI下下载
     */
    public static boolean getWifiDownloadState(Context context) {
        return PreferenceUtil.getBoolean(context, PreferenceUtil.KEY_ONLY_WIFI_STATE_DOWNLOAD,
                PreferenceUtil.DEAFAULT_ONLY_WIFI_DOWNLOAD);
    }
}
