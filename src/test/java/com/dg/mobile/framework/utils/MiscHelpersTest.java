/*
 * Runs unrelated helper calls in one test: timestamp formatting under a fixed zone, clipboard copy
 * and paste, installed-package lookup, reading an asset, and the StringUtil size, time, URL-name
 * and empty checks.
 */
package com.dg.mobile.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dg.mobile.framework.utils.string.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

/** Dates, sizes, names and the clipboard through Tools and StringUtil. */
@RunWith(RobolectricTestRunner.class)
public class MiscHelpersTest {

    @Test
    public void formatsCopiesAndChecks() {
        Application app = RuntimeEnvironment.getApplication();
        TimeZone zone = TimeZone.getDefault();
        try {
            // The zone is fixed at GMT+8 so the text does not depend on the machine: 1700000000
            // seconds is 2023-11-14 22:13:20 UTC, which is 06:13 on the 15th at +8.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
            assertEquals("2023-11-15 06:13", Tools.formatTimestamp("1700000000", "yyyy-MM-dd HH:mm"));
            // Empty input gives empty output rather than a date or an exception.
            assertEquals("", Tools.formatTimestamp("", "yyyy-MM-dd"));
        } finally {
            TimeZone.setDefault(zone);
        }

        // The copied text has spaces at both ends and the pasted text has none, so copy or paste
        // trims it.
        Tools.copy(" ORDER-20231115 ", app);
        assertEquals("ORDER-20231115", Tools.paste(app));
        assertNotNull(Tools.isInstalledByPackageName(app, app.getPackageName()));
        assertNull(Tools.isInstalledByPackageName(app, "com.example.absent"));
        assertTrue(Tools.getJsonFromAssets(app, "error.html").contains("error.refresh()"));

        // 2097152 is 2 × 1024 × 1024, giving 2MB, and 512 is half of 1024, giving 0.5KB.
        assertEquals("2MB", StringUtil.formatSize(2097152L));
        assertEquals("0.5KB", StringUtil.formatSize(512L));
        // 7199 is one short of 2 × 3600 and the expected text is 1hour, so the count is cut down
        // rather than rounded.
        assertEquals("1hour", StringUtil.formatTime(7199));
        assertEquals(".apk", StringUtil.getPluginExtFromUrl("http://cdn.example/plugin_3.apk"));
        // The name is the part before the underscore, so "_3" and the extension are both dropped.
        assertEquals("plugin", StringUtil.getPluginNameFromUrl("http://cdn.example/plugin_3.apk"));
        assertTrue(StringUtil.isNullOrEmpty(""));
        assertFalse(StringUtil.isNullOrEmpty("a"));
    }
}
