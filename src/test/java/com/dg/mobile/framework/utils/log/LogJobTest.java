/*
 * Checks LogUtil's static level and file switch. At the default level a debug line reaches
 * Android's log. At WARNING a debug line is dropped while an error still passes. With writeFile
 * set, a warning is also appended to log.txt in the PandaSpace folder of external storage.
 */
package com.dg.mobile.framework.utils.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Messages below the chosen level are dropped; with file logging on they are appended to the log file. */
@RunWith(RobolectricTestRunner.class)
public class LogJobTest {

    /**
     * The level and writeFile are static, so they are reset after each test to keep later tests at
     * VERBOSE with no file.
     */
    @After
    public void reset() {
        LogUtil.setLogLevel(LogUtil.VERBOSE);
        LogUtil.writeFile = false;
    }

    @Test
    public void levelFiltersAndFileGetsTheLines() throws Exception {
        LogUtil.d("WebApiManager", "everything logs by default");
        assertEquals(1, ShadowLog.getLogsForTag("WebApiManager").size());

        LogUtil.setLogLevel(LogUtil.WARNING);
        LogUtil.d("WebApiManager", "dropped");
        LogUtil.e("WebApiManager", "request failed");
        // Two lines in all: the first debug line and the error; the second debug line fell below
        // WARNING.
        assertEquals(2, ShadowLog.getLogsForTag("WebApiManager").size());
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("WebApiManager").get(1).type);

        File dir = new File(Environment.getExternalStorageDirectory(), "PandaSpace");
        // Made here so the check does not depend on LogUtil creating the folder.
        dir.mkdirs();
        LogUtil.writeFile = true;
        LogUtil.w("WebApiManager", "slow reply");
        String log = new String(Files.readAllBytes(new File(dir, "log.txt").toPath()), StandardCharsets.UTF_8);
        // Only the end of the line is checked: the level and message joined by colons, then a
        // newline.
        assertTrue(log, log.endsWith(":WARNING:slow reply\n"));
    }
}
