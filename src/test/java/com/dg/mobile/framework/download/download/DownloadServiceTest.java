/*
 * Runs DownloadService against a local ShopServer for a logged-in user. One download finishes on
 * Wi-Fi into a per-user folder. A second one pauses when only-Wi-Fi is on and the network is
 * mobile, and a restarted service restores it paused, then finishes it after resume. Tasks,
 * listeners and the login are static, so tearDown destroys every task, logs out and stops the
 * server.
 */
package com.dg.mobile.framework.download.download;

import static com.calridex.haoka.AppRunner.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.UCLoginJson;
import com.dg.mobile.framework.R;
import com.dg.mobile.framework.cache.preference.PreferenceUtil;
import com.dg.mobile.framework.download.bean.ResourceBean;
import com.dg.mobile.framework.download.util.ResourceUtility;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import shopstub.ShopServer;

/** The background download queue, against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private ShopServer shop;

    @After
    public void tearDown() {
        // Logging out here keeps uid 7 from leaking into tests that expect no user.
        DownloadService.destroyAll();
        UCLoginManager.logOut(RuntimeEnvironment.getApplication());
        if (shop != null) {
            shop.stop();
        }
    }

    @Test
    public void downloadsSavesPerUserKeepsToWifiAndResumes() throws Exception {
        shop = ShopServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        UCLoginJson user = new UCLoginJson();
        user.setUid(7);
        user.setToken("token-7");
        // The uid picks the folder: files for this user land under <package>/7.
        UCLoginManager.setLoginEn(app, user);
        setNetwork(app, ConnectivityManager.TYPE_WIFI);

        DownloadService.onAppActive(app);
        // onAppActive only asks for the service. Robolectric does not run it, so the recorded
        // intent is used to build and start it by hand with startId 1.
        Intent start = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);

        String url = "http://127.0.0.1:" + shop.port() + "/img/game.png";
        DownloadTask task = DownloadService.startDownload(bean("501", "game", "com.example.game", url));
        List<Integer> progress = new ArrayList<>();
        DownloadService.addDownloadListener(new DownloadTaskListener(task) {
            public void onProgressChange(int percent, long loadSize, String speed, String remain) {
                progress.add(percent);
            }

            public void onStateChange(int state) {
            }
        }, this);
        // External storage / package name / uid. The file name is name_versionName_resId.apk, so
        // game, 1.0 and 501 give game_1.0_501.apk.
        File base = new File(Environment.getExternalStorageDirectory(), app.getPackageName() + "/7");
        File game = new File(base, "game_1.0_501.apk");
        // the download thread sets FINISHED just before it renames the .tmp file, so the path is awaited too
        assertTrue(waitFor(() -> task.getDownloadState() == DownloadTask.STATE_FINISHED && progress.contains(100)
                && game.getPath().equals(task.getPath()), 20000));
        // The saved file must match the bytes fetched directly from the same URL.
        assertArrayEquals(read(url), Files.readAllBytes(game.toPath()));

        // only on Wi-Fi: a new task waits while the phone is on mobile data
        PreferenceUtil.putBoolean(app, PreferenceUtil.KEY_ONLY_WIFI_STATE_DOWNLOAD, true);
        setNetwork(app, ConnectivityManager.TYPE_MOBILE);
        String mapUrl = "http://127.0.0.1:" + shop.port() + "/img/map.png";
        DownloadTask waiting = DownloadService.startDownload(bean("502", "map", "com.example.map", mapUrl));
        // The task is paused instead of failing. Up to 5 s is allowed.
        assertTrue(waitFor(() -> waiting.getDownloadState() == DownloadTask.STATE_PAUSED, 5000));
        assertEquals(app.getString(R.string.download_task_stoped), ShadowToast.getTextOfLatestToast());

        // the service starts again: the unfinished task of this user comes back, paused, and resumes on Wi-Fi
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 2);
        DownloadTask restored = DownloadService.findTask("502");
        assertNotNull(restored);
        // The count of 1 shows that only the unfinished map task comes back. The finished game
        // task does not.
        assertEquals(1, DownloadService.getCount());
        assertEquals(DownloadTask.STATE_PAUSED, restored.getDownloadState());
        // The finished APK is still found on disk by name, version and resId.
        assertEquals(game, ResourceUtility.searchApk("game", "1.0", "501"));
        setNetwork(app, ConnectivityManager.TYPE_WIFI);
        // Back on Wi-Fi, the restored task is resumed by its resId.
        DownloadService.resumeDownload("502");
        File map = new File(base, "map_1.0_502.apk");
        assertTrue(waitFor(() -> restored.getDownloadState() == DownloadTask.STATE_FINISHED
                && map.getPath().equals(restored.getPath()), 20000));
        assertArrayEquals(read(mapUrl), Files.readAllBytes(map.toPath()));
    }

    /**
     * Every bean gets versionName 1.0, so each file ends in _1.0_<resId>.apk. identifier is set
     * equal to the package name.
     */
    private static ResourceBean bean(String resId, String name, String pkg, String url) {
        ResourceBean bean = ResourceBean.buildResourceBean();
        bean.resId = resId;
        bean.name = name;
        bean.packageName = pkg;
        bean.identifier = pkg;
        bean.versionName = "1.0";
        bean.resType = 5;
        bean.downloadUrl = url;
        return bean;
    }

    private static void setNetwork(Application app, int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        // Replaces the active network with a connected one of the given type (subtype 0), which is
        // all the only-Wi-Fi check sees.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0,
                true, NetworkInfo.State.CONNECTED));
    }

    private static byte[] read(String url) throws Exception {
        // Fetches the reference bytes straight from the server, bypassing DownloadService.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
