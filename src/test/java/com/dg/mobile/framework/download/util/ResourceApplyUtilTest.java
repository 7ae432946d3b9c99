/*
 * Exercises ResourceApplyUtil's install and launch paths against the shadow package manager, in
 * one sequence where each step depends on the package state the previous one left. With no copy
 * installed, installApplication starts the system installer at once and returns true. With an
 * installed copy whose signature differs from the APK's archive info, it returns false and shows a
 * dialog. That dialog's positive button starts an uninstall, and the installer opens only after
 * the removed broadcast. Finally runApplication launches the app's own package.
 */
package com.dg.mobile.framework.download.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;

import com.calridex.haoka.view.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

/** Install an APK (uninstalling first when the signature differs), run an app. */
@RunWith(RobolectricTestRunner.class)
public class ResourceApplyUtilTest {
    private static final String PKG = "com.example.demo";

    @Test
    public void installsReplacesWithOtherSignatureAndRuns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getFilesDir(), "demo_2.0_701.apk");
        Files.write(apk.toPath(), new byte[]{'P', 'K'});
        // The archive info reports version 2 and carries no signatures.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), packageInfo(2));

        // True means the installer was started directly, with no dialog in between.
        assertTrue(ResourceApplyUtil.installApplication(app, apk));
        assertInstaller(shadowOf(app).getNextStartedActivity(), apk);

        PackageInfo old = packageInfo(1);
        // Only the installed version 1 has a signature, so it differs from the APK's, which has
        // none.
        old.signatures = new Signature[]{new Signature("0102")};
        shadowOf(app.getPackageManager()).installPackage(old);
        assertFalse(ResourceApplyUtil.installApplication(app, apk));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click handler, which starts the delete intent for the package.
        shadowOf(Looper.getMainLooper()).idle();
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + PKG, uninstall.getDataString());
        // Deleting the package and broadcasting the removal simulates the user accepting the
        // uninstall; the pending install of the same APK then starts.
        shadowOf(app.getPackageManager()).deletePackage(PKG);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + PKG)));
        shadowOf(Looper.getMainLooper()).idle();
        assertInstaller(shadowOf(app).getNextStartedActivity(), apk);

        // The app's own package resolves to its launch activity, which is what the started intent
        // must name.
        assertTrue(ResourceApplyUtil.runApplication(app, app.getPackageName()));
        assertEquals(LaunchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Checks for an installer request: a view intent on the file's URI with the Android
     * package-archive MIME type.
     */
    private static void assertInstaller(Intent intent, File apk) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.fromFile(apk), intent.getData());
        assertEquals("application/vnd.android.package-archive", intent.getType());
    }

    private static PackageInfo packageInfo(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.versionCode = versionCode;
        info.versionName = versionCode + ".0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        info.applicationInfo.sourceDir = "/data/app/" + PKG + "/base.apk";
        info.applicationInfo.dataDir = "/data/data/" + PKG;
        return info;
    }
}
