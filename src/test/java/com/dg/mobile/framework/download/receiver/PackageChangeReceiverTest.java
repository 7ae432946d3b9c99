/*
 * Runs one install and one uninstall through the package-change receiver under Robolectric, and
 * checks what each broadcast changes: the shared SystemEvent listeners, SoftUtil's installed-app
 * record, the downloaded APK file and SoftNoupdateProvider's no-update records. The install half
 * first hands an APK to ResourceApplyUtil.installApplication, so the file exists before the added
 * broadcast arrives. It then registers the package with the shadow package manager, so that
 * whatever the receiver reads back already shows version 1. The uninstall half mirrors this with a
 * delete followed by a removed broadcast. Neither broadcast is delivered until the main looper is
 * idled.
 */
package com.dg.mobile.framework.download.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.dg.mobile.framework.cache.preference.PreferenceUtil;
import com.dg.mobile.framework.download.bean.TNoupdate;
import com.dg.mobile.framework.download.event.SystemEvent;
import com.dg.mobile.framework.download.util.ResourceApplyUtil;
import com.dg.mobile.framework.download.util.SoftNoupdateProvider;
import com.dg.mobile.framework.download.util.SoftUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The app follows packages added and removed on the device. */
@RunWith(RobolectricTestRunner.class)
public class PackageChangeReceiverTest {
    private static final String PKG = "com.example.notes";
    /**
     * Holds only the event type codes that fired, not their data, so the checks can tell which
     * events were raised but not what they carried.
     */
    private final List<Integer> events = new ArrayList<>();
    private final SystemEvent.EventListener listener = (type, data) -> events.add(type);

    @Test
    public void addedAppIsListedAndItsApkDeletedRemovedAppIsForgotten() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The listener is registered on the static SystemEvent for each of the three types this
        // test checks.
        SystemEvent.addListener(SystemEvent.EVENT_TYPE_INSTALL, listener);
        SystemEvent.addListener(SystemEvent.EVENT_TYPE_UNINSTALL, listener);
        SystemEvent.addListener(SystemEvent.EVENT_TYPE_INSTALL_SUCCESS, listener);
        // With this preference true, the test expects the APK file to be gone after the added
        // broadcast has been handled.
        PreferenceUtil.putBoolean(app, "DELETE_AFTER_INSTALLED", true);
        File apk = new File(app.getFilesDir(), "notes_1.0_801.apk");
        // Two bytes are enough because the file only has to exist; the package details come from
        // the archive info registered on the next line.
        Files.write(apk.toPath(), new byte[]{'P', 'K'});
        // Makes parsing this path return packageInfo() without reading the file, so the tiny file
        // passes as an APK for the package.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), packageInfo());
        ResourceApplyUtil.installApplication(app, apk);

        // The package is installed before the broadcast, so lookups made while handling it find
        // version 1 installed.
        shadowOf(app.getPackageManager()).installPackage(packageInfo());
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PKG)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(SoftUtil.getInstalledAppBean(app, PKG));
        // The installed record keeps the version code as text, so int 1 from packageInfo() reads
        // back as "1".
        assertEquals("1", SoftUtil.getInstalledAppBean(app, PKG).versionCode);
        assertFalse(apk.exists());
        assertTrue(events.contains(SystemEvent.EVENT_TYPE_INSTALL) && events.contains(SystemEvent.EVENT_TYPE_INSTALL_SUCCESS));

        // A no-update record for the package at version 2.0 is inserted so the check at the end
        // can show that removal clears it.
        TNoupdate ignored = new TNoupdate();
        ignored.setPackageName(PKG);
        ignored.setVersionName("2.0");
        SoftNoupdateProvider.getInstancee(app).insert(ignored);
        shadowOf(app.getPackageManager()).deletePackage(PKG);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + PKG)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SoftUtil.getInstalledAppBean(app, PKG));
        // Scans every stored record, so a leftover entry for the package under any version fails
        // the check.
        assertTrue(SoftNoupdateProvider.getInstancee(app).findAllRecord().stream().noneMatch(r -> PKG.equals(r.getPackageName())));
        assertTrue(events.contains(SystemEvent.EVENT_TYPE_UNINSTALL));
    }

    /**
     * The same shape serves both as the APK's archive info and as the installed package, so both
     * report one name and version 1 / "1.0".
     */
    private static PackageInfo packageInfo() {
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.versionCode = 1;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        info.applicationInfo.sourceDir = "/data/app/" + PKG + "/base.apk";
        info.applicationInfo.dataDir = "/data/data/" + PKG;
        return info;
    }
}
