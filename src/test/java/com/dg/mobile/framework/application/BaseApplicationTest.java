/*
 * Checks BaseApplication's static accessors against the test application, that an uncaught
 * exception on another thread is logged to crash.log in the files directory, and that stopProcess
 * kills the process, cancels notifications and unregisters the package-change receiver. The
 * receiver count is taken before stopProcess so that it can be compared afterwards.
 */
package com.dg.mobile.framework.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Process;

import com.dg.mobile.framework.download.receiver.PackageChangeReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;

/** The app base that AppApplication extends. */
@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void servesContextVersionCrashLogAndStopsTheProcess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getInstance());
        assertSame(app, BaseApplication.getContext());
        // getVersionCode must agree with the package manager's own record for this package.
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode,
                BaseApplication.getVersionCode());
        // Counted now, so the drop by one after stopProcess can be checked.
        long receivers = packageReceivers(app);

        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash-f1");
        }, "worker-f1");
        crashing.start();
        // The uncaught-exception handler runs on the dying thread before the thread ends, so join
        // guarantees the log has been written.
        crashing.join();
        String log = new String(Files.readAllBytes(new File(app.getFilesDir(), "crash.log").toPath()), "UTF-8");
        // Each entry names the thread in brackets along with the exception message.
        assertTrue(log.contains("[worker-f1]") && log.contains("crash-f1"));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A posted notification (id 5) makes it visible whether stopProcess cancels notifications.
        nm.notify(5, new Notification());
        BaseApplication.stopProcess(app);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(0, shadowOf(nm).size());
        assertEquals(receivers - 1, packageReceivers(app));
    }

    /** Receivers of package changes: the one BaseApplication registers, besides the manifest's. */
    private static long packageReceivers(Application app) {
        // Filters by receiver type, so other receivers the app registers do not change the count.
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof PackageChangeReceiver).count();
    }
}
