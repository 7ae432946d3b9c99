/*
 * Drives the app's mine tab against the AppRunner server and checks that logging in and logging
 * out change the shown name, both login managers and the screen the collect entry opens. Each test
 * starts logged out, with a freshly launched home screen whose mine tab is already open, so
 * neither test depends on what the other left behind.
 */
package com.calridex.haoka.view.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.config.LoginManager;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.view.collect.CollectActivity;
import com.calridex.haoka.view.login.LoginActivity;
import com.calridex.haoka.view.setting.SettingNewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The "mine" tab, logging in from it and logging out from its settings. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    private Activity home;

    @BeforeClass
    public static void server() {
        // Started once for the class, before any test launches the app.
        AppRunner.server();
    }

    @Before
    public void mineTab() {
        // Clears any login an earlier test left, so name() starts at the logged-out prompt.
        UCLoginManager.logOut(RuntimeEnvironment.getApplication());
        home = AppRunner.launch();
        home.findViewById(R.id.main_mine_btn).performClick();
        // Gives the tab up to 3000 ms to put its name view in place before a test reads it.
        AppRunner.waitFor(() -> home.findViewById(R.id.tv_name) != null, 3000);
    }

    private String name() {
        // Reads the view on each call, so it shows changes made while another activity was in
        // front.
        return ((TextView) home.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void loginFromMineTabShowsTheUserEverywhere() {
        assertEquals("请登录", name());
        // While logged out, the collect entry leads to LoginActivity instead of the collection.
        // follow returns the activity that home started.
        home.findViewById(R.id.tv_collect).performClick();
        Activity login = AppRunner.follow(home);
        assertEquals(LoginActivity.class, login.getClass());
        ((EditText) login.findViewById(R.id.uc_et_mobile_no)).setText("13800000001");
        login.findViewById(R.id.uc_btn_login).performClick();
        // With a number but no password, the button only shows the password toast and the login
        // screen stays open.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.uc_et_pwd)).setText("123456");
        login.findViewById(R.id.uc_btn_login).performClick();
        // A successful login finishes the login screen. The request gets up to 10 s.
        assertTrue(AppRunner.waitFor(login::isFinishing, 10000));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The home screen already shows the account's name without being relaunched.
        assertEquals("咖啡控", name());
        assertTrue(LoginManager.getInstance().isLogin());
        assertEquals("13800000001", LoginManager.getInstance().getUser().getAccount());
        // The same tap that led to login now opens CollectActivity.
        home.findViewById(R.id.tv_collect).performClick();
        assertEquals(CollectActivity.class, AppRunner.follow(home).getClass());
    }

    @Test
    public void logoutFromSettingsLeavesEveryScreenLoggedOut() {
        AppRunner.login();
        // The mine tab was opened while logged out, so it is tapped again once AppRunner.login has
        // signed in, before its settings icon is used.
        home.findViewById(R.id.main_mine_btn).performClick();
        home.findViewById(R.id.iv_setting).performClick();
        Activity settings = AppRunner.follow(home);
        assertEquals(SettingNewActivity.class, settings.getClass());
        settings.findViewById(R.id.tv_logout).performClick();
        // Logging out asks for confirmation. rl_sure is the confirm button of the newest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_sure).performClick();
        assertTrue(settings.isFinishing());
        // A single logout resets the home name, LoginManager and UCLoginManager together.
        assertEquals("请登录", name());
        assertFalse(LoginManager.getInstance().isLogin());
        assertFalse(UCLoginManager.isLogined(settings));
    }
}
