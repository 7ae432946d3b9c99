/*
 * Tests the settings screen. Before each test it logs in, opens the home screen, taps the mine tab
 * and then its settings icon, keeping the screen that opens in settings. Before navigating, setup
 * writes a 4096-byte file into the cache directory so there is something to measure and delete.
 * The three tests clear that cache, open the about page, and check for an update. For the update
 * check, the installed versionCode is lowered so that the server's version counts as newer.
 */
package com.calridex.haoka.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.view.about.AboutActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Read "about", clear the cache and check for an update: the settings screen of the "mine" tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private Activity settings;

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Before
    public void openSettings() throws Exception {
        AppRunner.login();
        Activity home = AppRunner.launch();
        // 4096 zero bytes give the cache a size above zero and one file that clearing must remove.
        try (FileOutputStream out = new FileOutputStream(new File(home.getCacheDir(), "img.cache"))) {
            out.write(new byte[4096]);
        }
        home.findViewById(R.id.main_mine_btn).performClick();
        // The result of waitFor is not asserted here; if the icon never appears, the click on the
        // next line fails instead.
        AppRunner.waitFor(() -> home.findViewById(R.id.iv_setting) != null, 3000);
        home.findViewById(R.id.iv_setting).performClick();
        settings = AppRunner.follow(home);
    }

    @Test
    public void clearingTheCacheEmptiesIt() {
        TextView cache = settings.findViewById(R.id.tv_cache);
        assertNotEquals("0K", cache.getText().toString());
        settings.findViewById(R.id.rl_clear).performClick();
        // The label changes at once, while the files may be removed later, so the directory
        // listing is polled until it is empty.
        assertEquals("0k", cache.getText().toString());
        assertTrue(AppRunner.waitFor(() -> settings.getCacheDir().list().length == 0, 5000));
    }

    @Test
    public void aboutOpensWithItsTitle() {
        settings.findViewById(R.id.rl_main).performClick();
        Activity about = AppRunner.follow(settings);
        assertEquals(AboutActivity.class, about.getClass());
        assertTrue(AppRunner.visibleTexts(about.getWindow().getDecorView()).contains("关于我们"));
    }

    @Test
    public void updateCheckOffersANewerVersionUntilItIsSkipped() {
        AppRunner.click(settings.findViewById(R.id.rl_check));
        // With the package's real versionCode, the server reports nothing newer.
        assertTrue(AppRunner.waitFor(() -> "已是最新版本！".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // Setting versionCode to 0 through the shadow package manager makes the server's 1.0.0
        // count as newer, so the offer dialog appears.
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).versionCode = 0;
        AppRunner.click(settings.findViewById(R.id.rl_check));
        Dialog offer = AppRunner.dialogWith(R.id.tv_version);
        assertEquals("最新版本：1.0.0", ((TextView) offer.findViewById(R.id.tv_version)).getText().toString());
        ((CheckBox) offer.findViewById(R.id.chekbox)).setChecked(true);
        // Ticking chekbox before closing with rl_dissmiss marks this version as skipped. The next
        // check then gives the 暂无更新内容 toast instead of the dialog.
        offer.findViewById(R.id.rl_dissmiss).performClick();
        assertTrue(!offer.isShowing());

        AppRunner.click(settings.findViewById(R.id.rl_check));
        assertTrue(AppRunner.waitFor(() -> "暂无更新内容".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
