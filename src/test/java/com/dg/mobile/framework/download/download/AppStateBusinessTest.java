/*
 * Takes one catalogue item's download button through AppStateBusiness: "download", then "install"
 * after a real download from a local ShopServer, then "run" after the package manager gains the
 * package. setBtnTextFromCache reads a cached state that the package-added broadcast clears, while
 * setBtnText works the state out again. DownloadService is static, so tearDown destroys its tasks.
 */
package com.dg.mobile.framework.download.download;

import static com.calridex.haoka.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;

import com.dg.mobile.framework.R;
import com.dg.mobile.framework.download.bean.ResourceBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopstub.ShopServer;

/** The download button of a catalogue item follows its download and install. */
@RunWith(RobolectricTestRunner.class)
public class AppStateBusinessTest {
    private ShopServer shop;

    @After
    public void tearDown() {
        // Stops every download task so that none carries into the next test. shop is null if the
        // test failed before starting it.
        DownloadService.destroyAll();
        if (shop != null) {
            shop.stop();
        }
    }

    @Test
    public void buttonGoesFromDownloadToInstallToRun() throws Exception {
        shop = ShopServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        ResourceBean bean = ResourceBean.buildResourceBean();
        bean.resId = "601";
        bean.name = "shop";
        bean.packageName = "com.example.shop";
        // identifier matches packageName, and versionCode "3" matches the installed version 3 set
        // later, so the installed check can tell the two apart.
        bean.identifier = bean.packageName;
        bean.versionName = "3.0";
        bean.versionCode = "3";
        bean.resType = 5;
        bean.downloadUrl = "http://127.0.0.1:" + shop.port() + "/img/shop.png";
        Button button = new Button(app);

        AppStateBusiness.setBtnText(app, bean, button);
        // Not installed and not downloaded gives the download text.
        assertEquals(app.getString(R.string.state_download), button.getText().toString());

        AppStateBusiness.setBtnAction(app, bean);
        // In the download state, the action starts the download. The state is polled for up to 20
        // s until it reaches install.
        assertTrue(waitFor(() -> AppStateBusiness.getBtnState(app, bean) == ResourceBean.BUTTON_INSTALL_STATE, 20000));
        AppStateBusiness.setBtnTextFromCache(app, bean, button);
        assertEquals(app.getString(R.string.state_install), button.getText().toString());

        // In the install state, the action launches the system installer: ACTION_VIEW with the APK
        // MIME type.
        AppStateBusiness.setBtnAction(app, bean);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // the system installs it: the cached state is dropped and the button offers to run the app
        PackageInfo installed = new PackageInfo();
        installed.packageName = bean.packageName;
        installed.versionCode = 3;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = bean.packageName;
        installed.applicationInfo.sourceDir = "/data/app/com.example.shop/base.apk";
        installed.applicationInfo.dataDir = "/data/data/com.example.shop";
        shadowOf(app.getPackageManager()).installPackage(installed);
        // A GC runs before the broadcast, so the cache can only be cleared by a listener that
        // survives collection.
        System.gc();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + bean.packageName)));
        // Idling the main looper delivers the broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        AppStateBusiness.setBtnTextFromCache(app, bean, button);
        // The cached entry is gone, so the cache-based text falls back to download.
        assertEquals(app.getString(R.string.state_download), button.getText().toString());
        AppStateBusiness.setBtnText(app, bean, button);
        // Working the state out again finds version 3 installed and gives the run text.
        assertEquals(app.getString(R.string.state_run), button.getText().toString());
    }
}
