/*
 * Serves a fixed version reply from a local HTTP server for the whole class, points the
 * "haoka.server" system property at it, and puts back the earlier property when the class ends.
 * The one test makes the app report version 1.0, so the served 2.0 is newer. It then drives two
 * paths against the same server. SoftUpdateService is started under a time zone that makes local
 * time read 21:05 and must post a notification under R.string.frame_name. SoftUpdateTask is run
 * from a plain activity and must start SoftUpdateDialog with the served version and download link.
 */
package com.dg.mobile.framework.update;

import static com.calridex.haoka.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.dg.mobile.framework.R;
import com.dg.mobile.framework.update.service.SoftUpdateService;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** The version check, from the scheduled service (notification) and from the user (dialog). */
@RunWith(RobolectricTestRunner.class)
public class SoftUpdateTaskTest {
    private static HttpServer server;
    private static String savedServer;
    private static String url;

    /** The framework's version server: {Code, Result{versionName, fileUrl, ...}}. */
    @BeforeClass
    public static void startVersionServer() throws Exception {
        // Port 0 lets the system pick a free port, so the real port is read back from getAddress()
        // below; a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/client/version", ex -> {
            byte[] body = ("{\"Code\":\"0\",\"Result\":{\"updateAtOnce\":\"0\",\"patchFileUrl\":\"\","
                    + "\"fileUrl\":\"http://127.0.0.1/haoka-2.0.apk\",\"updateContent\":\"修复已知问题\","
                    + "\"updateTime\":\"1765900000\",\"versionName\":\"2.0\",\"iconUrl\":\"http://127.0.0.1/icon.png\","
                    + "\"Checknum\":\"\"}}").getBytes(StandardCharsets.UTF_8);
            // The length sent is the byte count of the UTF-8 body, which differs from its
            // character count because the update text is not ASCII.
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/client/version";
        // Saved so stopVersionServer can restore whatever value the JVM had before this class ran.
        savedServer = System.getProperty("haoka.server");
        System.setProperty("haoka.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopVersionServer() {
        server.stop(0);
        // System.setProperty throws on a null value, so a property that was absent before is
        // cleared instead.
        if (savedServer == null) {
            System.clearProperty("haoka.server");
        } else {
            System.setProperty("haoka.server", savedServer);
        }
    }

    @Test
    public void scheduledCheckNotifiesUserCheckOpensTheDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo self = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        self.versionName = "1.0";
        self.versionCode = 1;

        // the service checks between 21:00 and 21:10: run it at 21:05 local time
        TimeZone zone = TimeZone.getDefault();
        // now is milliseconds since midnight UTC, and offset is how far 21:05 (75900000) lies
        // ahead of it within one day: at 10:00 UTC, offset = 75900000 - 36000000 = 39900000
        // (+11:05), so local time reads 21:05; at 02:00 UTC it comes to 68700000 (+19:05).
        long now = System.currentTimeMillis() % 86400000L;
        long offset = ((21 * 60 + 5) * 60000L - now + 86400000L) % 86400000L;
        // Offsets past 12 hours are moved back by a day so the zone stays within ±12 h: +19:05
        // becomes -17700000 (-04:55), which still reads 21:05 locally, on the previous day.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > 43200000L ? offset - 86400000L : offset), "F10"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The finally block restores the default zone even when the wait fails, so later tests do
        // not run shifted.
        try {
            Intent start = new Intent(app, SoftUpdateService.class).putExtra(SoftUpdateService.EXTRA_URL, url);
            // Creates the service and delivers the intent with flags 0 and start id 1; the
            // notification is polled for below rather than read at once.
            Robolectric.buildService(SoftUpdateService.class, start).create().startCommand(0, 1);
            assertTrue(waitFor(() -> shadowOf(nm).getNotification(R.string.frame_name) != null, 10000));
        } finally {
            TimeZone.setDefault(zone);
        }
        Notification notification = shadowOf(nm).getNotification(R.string.frame_name);
        assertEquals(R.layout.notification_update, notification.contentView.getLayoutId());

        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        // The started activity is polled for, since the task is handed to a thread pool.
        new SoftUpdateTask(settings, true, url).runOnThreadPool();
        assertTrue(waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null, 10000));
        Intent dialog = shadowOf(settings).getNextStartedActivity();
        assertEquals(SoftUpdateDialog.class.getName(), dialog.getComponent().getClassName());
        // Each string extra comes from the served JSON: versionName gives new_version and fileUrl
        // gives soft_url.
        assertEquals("2.0", dialog.getStringExtra("new_version"));
        assertEquals("http://127.0.0.1/haoka-2.0.apk", dialog.getStringExtra("soft_url"));
        assertEquals(5, dialog.getIntExtra("res_type", 0));
        assertNotNull(dialog.getStringExtra("updateInfo"));
    }
}
