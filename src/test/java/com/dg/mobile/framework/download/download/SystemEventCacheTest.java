/*
 * Checks SystemEvent delivery and its link to AppStateBusiness's button-state cache. A
 * download-success listener receives an event fired on another thread. An install event clears the
 * cached state, so the next computation sees the installed package. A listener that has been
 * removed receives nothing.
 */
package com.dg.mobile.framework.download.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.dg.mobile.framework.download.bean.ResourceBean;
import com.dg.mobile.framework.download.event.SystemEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Install and download events reach the listeners registered for them, on the firing thread. */
@RunWith(RobolectricTestRunner.class)
public class SystemEventCacheTest {

    @Test
    public void eventsReachListenersAndClearTheButtonStateCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResourceBean game = ResourceBean.buildResourceBean();
        game.identifier = "com.example.game";
        game.name = "Game";
        game.resId = "77";
        game.resType = 5;
        game.versionCode = "2";
        assertEquals(1, AppStateBusiness.getBtnState(app, game)); // not installed: download
        // After getBtnState, the cache-based read returns the same value, 1.
        assertEquals(1, AppStateBusiness.getBtnStateFromCache(app, game));

        // a download screen listens for finished downloads, fired from the download thread
        List<SystemEvent.EventTypeData> got = new ArrayList<>();
        SystemEvent.EventListener screen = (type, data) -> got.add(data);
        SystemEvent.addListener(SystemEvent.EVENT_TYPE_DOWNLOAD_SUCCESS, screen);
        SystemEvent.EventTypeDownLoad done = new SystemEvent.EventTypeDownLoad();
        done.success = true;
        done.bean = game;
        Thread worker = new Thread(() -> SystemEvent.fireEvent(SystemEvent.EVENT_TYPE_DOWNLOAD_SUCCESS, done));
        worker.start();
        // fireEvent calls the listener on the worker thread. join waits for it and makes the
        // list's contents visible here.
        worker.join();
        assertEquals(1, got.size());
        // The listener receives the very bean object that was fired.
        assertEquals(game, ((SystemEvent.EventTypeDownLoad) got.get(0)).bean);

        // the package gets installed; the install event must clear the cached state, even after a GC
        System.gc();
        PackageInfo info = new PackageInfo();
        info.packageName = game.identifier;
        // Version 2 matches game.versionCode "2", so the package counts as installed at the
        // offered version.
        info.versionCode = 2;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = game.identifier;
        shadowOf(app.getPackageManager()).installPackage(info);
        SystemEvent.EventTypeInstallData installed = new SystemEvent.EventTypeInstallData();
        installed.packageName = game.identifier;
        SystemEvent.fireEvent(SystemEvent.EVENT_TYPE_INSTALL, installed);
        // -1 means the install event removed the cached entry.
        assertEquals(-1, AppStateBusiness.getBtnStateFromCache(app, game));
        assertEquals(5, AppStateBusiness.getBtnState(app, game)); // installed: open

        SystemEvent.removeListener(SystemEvent.EVENT_TYPE_DOWNLOAD_SUCCESS, screen);
        SystemEvent.fireEvent(SystemEvent.EVENT_TYPE_DOWNLOAD_SUCCESS, done);
        // Once removed, the listener receives nothing, so the list still holds the first event
        // only.
        assertEquals(1, got.size());
    }
}
