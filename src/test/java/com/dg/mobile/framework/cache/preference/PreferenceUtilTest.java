/*
 * Writes one value of each supported type through PreferenceUtil, reads them back through its
 * typed getters and through other readers of the same store, then removes a key and checks the
 * defaults. The raw SharedPreferences read shows that the constants map to plain key strings in
 * the SYSTEM_SETTING file.
 */
package com.dg.mobile.framework.cache.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.dg.mobile.framework.utils.device.SystemInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Key/value settings in the one SYSTEM_SETTING file. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilTest {

    @Test
    public void keepsEachTypeInTheSystemSettingFile() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtil.putString(app, PreferenceUtil.KEY_DEVICE_NAME, "测试机");
        PreferenceUtil.putBoolean(app, PreferenceUtil.KEY_ONLY_WIFI_STATE_DOWNLOAD, true);
        PreferenceUtil.putInteger(app, PreferenceUtil.KEY_CLIENT_UPDATE_VERSION, 12);
        // 1765900000000 is above Integer.MAX_VALUE (2147483647), so it reads back intact only if
        // it is stored as a long.
        PreferenceUtil.putLong(app, PreferenceUtil.KEY_NOT_TIPS_TIME, 1765900000000L);
        PreferenceUtil.putFloat(app, PreferenceUtil.KEY_GPRS_DOWNLOAD_MAXSIZE, 1.5f);

        assertEquals("测试机", PreferenceUtil.getString(app, PreferenceUtil.KEY_DEVICE_NAME));
        assertEquals(12, PreferenceUtil.getInteger(app, PreferenceUtil.KEY_CLIENT_UPDATE_VERSION, -1));
        assertEquals(1765900000000L, PreferenceUtil.getLong(app, PreferenceUtil.KEY_NOT_TIPS_TIME, 0));
        // A delta of 0 demands an exact match, which works because 1.5 is exactly representable as
        // a float.
        assertEquals(1.5f, PreferenceUtil.getFloat(app, PreferenceUtil.KEY_GPRS_DOWNLOAD_MAXSIZE, 0), 0);
        assertTrue(PreferenceUtil.getBooleanServiece(app, PreferenceUtil.KEY_ONLY_WIFI_STATE_DOWNLOAD, false));
        // SystemInfoUtils reads the only-Wi-Fi flag from the same store, so the value set here
        // also drives the download checks.
        assertTrue(SystemInfoUtils.getWifiDownloadState(app));
        // The constant KEY_CLIENT_UPDATE_VERSION is stored under the key string
        // key_client_update_version.
        assertEquals(12, app.getSharedPreferences("SYSTEM_SETTING", Context.MODE_PRIVATE)
                .getInt("key_client_update_version", -1));

        PreferenceUtil.remove(app, PreferenceUtil.KEY_CLIENT_UPDATE_VERSION);
        // After remove, the caller's default (-1) comes back.
        assertEquals(-1, PreferenceUtil.getInteger(app, PreferenceUtil.KEY_CLIENT_UPDATE_VERSION, -1));
        // An unset key reads as an empty string, not null.
        assertEquals("", PreferenceUtil.getString(app, "KEY_NEVER_SET"));
    }
}
