package com.calridex.haoka.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.view.about.AboutActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** U6 read "about", U7 clear the cache: the settings screen of the "mine" tab. */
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
        try (FileOutputStream out = new FileOutputStream(new File(home.getCacheDir(), "img.cache"))) {
            out.write(new byte[4096]);
        }
        home.findViewById(R.id.main_mine_btn).performClick();
        AppRunner.waitFor(() -> home.findViewById(R.id.iv_setting) != null, 3000);
        home.findViewById(R.id.iv_setting).performClick();
        settings = AppRunner.follow(home);
    }

    @Test
    public void clearingTheCacheEmptiesIt() {
        TextView cache = settings.findViewById(R.id.tv_cache);
        assertNotEquals("0K", cache.getText().toString());
        settings.findViewById(R.id.rl_clear).performClick();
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
}
