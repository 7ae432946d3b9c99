/*
 * Installs a package in Robolectric's package manager and records it with SoftUtil, then feeds
 * InstalledAppUpdate a server offer of version 2. The offer is followed through ignore, a reload,
 * a fresh offer and cancel. InstalledAppUpdate keeps its map statically, so tearDown clears it.
 * The ignore outlives clearing the map and shows up as a SoftNoupdateProvider record until it is
 * cancelled.
 */
package com.dg.mobile.framework.download.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.dg.mobile.framework.download.bean.InstalledAppBean;
import com.dg.mobile.framework.download.bean.ResourceBean;
import com.dg.mobile.framework.download.util.SoftNoupdateProvider;
import com.dg.mobile.framework.download.util.SoftUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Installed apps, their pending updates and "ignore this update", kept across restarts. */
@RunWith(RobolectricTestRunner.class)
public class InstalledAppUpdateTest {
    private static final String PKG = "com.example.maps";

    @After
    public void tearDown() {
        // The update map is static and would otherwise carry into later tests.
        InstalledAppUpdate.getMap().clear();
    }

    @Test
    public void ignoresAnUpdateAndRemembersIt() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo installed = new PackageInfo();
        installed.packageName = PKG;
        installed.versionCode = 1;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = PKG;
        installed.applicationInfo.sourceDir = "/data/app/" + PKG + "/base.apk";
        installed.applicationInfo.dataDir = "/data/data/" + PKG;
        shadowOf(app.getPackageManager()).installPackage(installed);
        SoftUtil.updateOrAddInstallApp(PKG, app);
        // The int versionCode 1 is recorded as the string "1".
        assertEquals("1", SoftUtil.getInstalledAppBean(app, PKG).versionCode);

        InstalledAppBean update = version2();
        InstalledAppUpdate.setMap(Collections.singletonList(update));
        // One pending update. With a single update, the ellipsis text is just that app's name.
        assertEquals(1, InstalledAppUpdate.getSize());
        assertEquals("地图", InstalledAppUpdate.getUpdateAppEllipsis());
        ResourceBean item = ResourceBean.buildResourceBean();
        item.identifier = PKG;
        item.resId = "901";
        item.name = "地图";
        // With the package in the update map, a catalogue item carrying the same identifier gets
        // the update state, even though the item has no version of its own.
        assertEquals(ResourceBean.BUTTON_UPDATE_STATE, AppStateBusiness.getBtnState(app, item));

        InstalledAppUpdate.ingnoreUpgrade(app, update);
        // Ignoring drops the app from the pending count and from the ellipsis text, which becomes
        // empty.
        assertEquals(0, InstalledAppUpdate.getSize());
        assertEquals("", InstalledAppUpdate.getUpdateAppEllipsis());

        InstalledAppUpdate.getMap().clear();
        InstalledAppUpdate.getDataFromFile(app);
        // After the in-memory map is cleared, getDataFromFile brings the entry back still marked
        // as ignored.
        assertTrue(InstalledAppUpdate.getMap().get(PKG).ignore);
        assertEquals(1, InstalledAppUpdate.getIgnoreSize());
        assertTrue(SoftNoupdateProvider.getInstancee(app).findAllRecord().stream().anyMatch(r -> PKG.equals(r.getPackageName())));
        // a fresh list of updates with the same version keeps it ignored
        InstalledAppUpdate.setMap(Collections.singletonList(version2()));
        // version2() builds a new object, so the ignore is matched by package and version, not by
        // object identity.
        assertEquals(0, InstalledAppUpdate.getSize());
        assertEquals(1, InstalledAppUpdate.getIgnoreSize());

        InstalledAppUpdate.cancelIgnore(app, InstalledAppUpdate.getMap().get(PKG));
        // Cancelling returns the update to the pending count and deletes the provider record.
        assertEquals(1, InstalledAppUpdate.getSize());
        assertFalse(SoftNoupdateProvider.getInstancee(app).findAllRecord().stream().anyMatch(r -> PKG.equals(r.getPackageName())));
    }

    /** The server's offer of version 2 of the installed app. */
    private static InstalledAppBean version2() {
        // Each call returns a separate object carrying the same package and version 2.
        InstalledAppBean update = new InstalledAppBean();
        update.packageName = PKG;
        update.identifier = PKG;
        update.name = "地图";
        update.versionCode = "2";
        return update;
    }
}
