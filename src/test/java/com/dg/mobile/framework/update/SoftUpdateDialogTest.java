/*
 * Drives the SoftUpdateDialog activity through both self-update paths, starting with the app's own
 * version set to 1.0. In the full update, the positive button starts a download from the shop
 * server into the tourist folder on external storage, and the installer opens for the finished
 * APK. In the patch update, the first visit downloads the patch. A second visit with the same
 * extras offers install instead, applies the patch to the APK that sourceDir names, and opens the
 * installer for the result. The result's MD5 is checked against the Checknum value. tearDown stops
 * the download service and both servers after each test.
 */
package com.dg.mobile.framework.update;

import static com.calridex.haoka.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.dg.mobile.framework.R;
import com.dg.mobile.framework.download.download.ApkCache;
import com.dg.mobile.framework.download.download.DownloadService;
import com.dg.mobile.framework.utils.file.FileUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Base64;

import shopstub.ShopServer;

/** The self-update dialog downloads the new version, or downloads a patch, then patches and installs it. */
@RunWith(RobolectricTestRunner.class)
public class SoftUpdateDialogTest {
    /**
     * The MD5 the patched APK must have; it is also passed as Checknum in the patch offer.
     */
    private static final String NEW_MD5 = "0d29ecfb9e10b29e184684e4a11ecd7a";
    /** bsdiff of the installed bytes (0..255 four times) to the 412-byte new APK. */
    private static final String PATCH = "QlNESUZGNDA5AAAAAAAAADEAAAAAAAAAnAEAAAAAAABCWmg5MUFZJlNZ36oWmQAAC3FEeAQIAAAEBABAAABAIAAhpoD"
            + "IQAwLxWBCMaU6fi7kinChIb9ULTJCWmg5MUFZJlNZhNUAKAAAAEJAwQACABAAAAggACEkzUGaDLiDx4u5IpwoSEJqgBQAQlpoOTF"
            + "BWSZTWViFIR4AAASY+UAAEAABAABgAQQABEAAAYAgACIBoZCAaaaNqQkxPFeLuSKcKEgsQpCPAA==";
    /**
     * Used only by the full-download test; it stays null in the other test, hence the null check
     * in tearDown.
     */
    private ShopServer shop;
    /**
     * Used only by the patch test, with the same null rule.
     */
    private HttpServer patches;

    @After
    public void tearDown() {
        // Stops any download still running, so it cannot write files while the next test runs.
        DownloadService.destroyAll();
        if (shop != null) {
            shop.stop();
        }
        if (patches != null) {
            patches.stop(0);
        }
    }

    @Test
    public void downloadsTheNewVersion() throws Exception {
        // Port 0 picks a free port, and the offer URL is built from the port chosen.
        shop = ShopServer.start(0);
        Application app = installedVersion1();
        String url = "http://127.0.0.1:" + shop.port() + "/img/haoka.png";
        // No Checknum is given for the full download.
        SoftUpdateDialog activity = Robolectric.buildActivity(SoftUpdateDialog.class, extras(url, 5, "")).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Nothing has been downloaded yet, so the positive button offers the update rather than an
        // install.
        assertEquals(app.getString(R.string.soft_update_tip), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity closes after the click while the download continues in the background.
        assertTrue(activity.isFinishing());

        File apk = new File(baseDir(app), "com.calridex.haoka_2.0_2147483647.apk");
        // Waits up to 20000 ms for a non-empty APK and a started activity; the APK's file name is
        // built from the package name and new version.
        assertTrue(waitFor(() -> apk.exists() && apk.length() > 0 && shadowOf(app).peekNextStartedActivity() != null, 20000));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
    }

    @Test
    public void downloadsThePatchThenPatchesAndInstallsIt() throws Exception {
        Application app = installedVersion1();
        ApkCache.loadApk(); // as DownloadService.init does at start: no APK downloaded yet
        // sourceDir is pointed at this file so the patcher reads it as the installed APK; (byte) i
        // wraps after 255, so the 1024 bytes repeat 0..255.
        File installed = new File(app.getFilesDir(), "base.apk");
        byte[] old = new byte[1024];
        for (int i = 0; i < old.length; i++) {
            old[i] = (byte) i;
        }
        Files.write(installed.toPath(), old);
        app.getApplicationInfo().sourceDir = installed.getPath();
        // the update server redirects the patch address to the file, as DownloadThread expects
        byte[] bytes = Base64.getDecoder().decode(PATCH);
        patches = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + patches.getAddress().getPort();
        patches.createContext("/haoka_2.0.patch", ex -> {
            ex.getResponseHeaders().add("Location", base + "/files/haoka_2.0.patch");
            // A length of -1 sends the redirect with no body, and close ends the exchange so the
            // client follows Location.
            ex.sendResponseHeaders(302, -1);
            ex.close();
        });
        patches.createContext("/files/", ex -> {
            ex.getResponseHeaders().add("Content-Type", "application/octet-stream");
            // The exact length is sent so the download's finished size can be compared with
            // bytes.length.
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        });
        patches.start();

        // The same offer is reused for both visits, so the second visit looks for the patch under
        // the same URL and Checknum.
        Intent offer = extras(base + "/haoka_2.0.patch", 9999, NEW_MD5);
        Robolectric.buildActivity(SoftUpdateDialog.class, offer).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.soft_update_tip), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File patch = new File(baseDir(app), "com.calridex.haoka_2.0_2147483647.patch");
        // A patch file as long as the served bytes means the download has completed.
        assertTrue(waitFor(() -> patch.exists() && patch.length() == bytes.length, 20000));

        SoftUpdateDialog activity = Robolectric.buildActivity(SoftUpdateDialog.class, offer).setup().get();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With the patch already present, the same offer now shows the install label.
        assertEquals(app.getString(R.string.soft_btn_install), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the patching and the installer start that the click triggers.
        shadowOf(Looper.getMainLooper()).idle();

        File apk = new File(baseDir(app), "com.calridex.haoka_2.0_2147483647.apk");
        // The patched output must match the MD5 of the new APK exactly.
        assertEquals(NEW_MD5, FileUtil.getFileMD5(apk));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.fromFile(apk), install.getData());
        assertTrue(activity.isFinishing());
    }

    /**
     * Edits the app's own mutable PackageInfo, so the dialog compares the offered 2.0 against
     * installed 1.0 / 1.
     */
    private static Application installedVersion1() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo self = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        self.versionName = "1.0";
        self.versionCode = 1;
        return app;
    }

    /**
     * The download folder both tests expect: the package name plus /tourist under external
     * storage.
     */
    private static File baseDir(Application app) {
        return new File(Environment.getExternalStorageDirectory(), app.getPackageName() + "/tourist");
    }

    /** The extras SoftUpdateTask gives the dialog. */
    private static Intent extras(String url, int resType, String checkNum) {
        // The extras hold the download URL, the new version name "2.0", an update text, an icon
        // URL, no immediate install, an update time, Checknum and res_type.
        return new Intent(RuntimeEnvironment.getApplication(), SoftUpdateDialog.class)
                .putExtra("soft_url", url).putExtra("new_version", "2.0").putExtra("updateInfo", "修复已知问题")
                .putExtra("iconUrl", "http://127.0.0.1/icon.png").putExtra("installAtOnce", false)
                .putExtra("updateTime", "1765900000").putExtra("Checknum", checkNum).putExtra("res_type", resType);
    }
}
