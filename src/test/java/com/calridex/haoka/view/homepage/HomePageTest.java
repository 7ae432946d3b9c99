/*
 * Drives the home activity launched by AppRunner against the stub server. It covers tab clicks and
 * the login guard, the back-key exit dialog, and the update dialog shown when the installed
 * version code is below the server's. It also covers fragment switching for a logged-in user.
 * Dialogs are found through ShadowDialog. Started activities are read with getNextStartedActivity,
 * which hands them out one at a time in start order.
 */
package com.calridex.haoka.view.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.view.classify.ProductListActivity;
import com.calridex.haoka.view.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The home shell's tabs, the exit confirmation, the update offer and the category tab. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /**
     * Starts the stub server once for the class.
     */
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    /**
     * Clearing before as well as after also removes a user left by an earlier test class, so tab
     * guarding sees a logged-out user unless a test calls AppRunner.login.
     */
    @Before
    @After
    public void loggedOut() {
        // the login store keeps its user in a static field, which outlives a test
        ReflectionHelpers.setStaticField(UCLoginManager.class, "mLoginEn", null);
    }

    /**
     * Polls up to 5 seconds for the update dialog; the assertion fails if it never shows.
     */
    private static Dialog updateDialog() {
        assertTrue(AppRunner.waitFor(() -> shown() != null, 5000));
        return shown();
    }

    /**
     * The update dialog is recognised by holding an R.id.tv_version view; the first one still
     * showing is returned, or null so callers can assert that none appeared.
     */
    private static Dialog shown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_version) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void tabsOpenCategoriesAndGuardCartAndDiscover() {
        Activity home = AppRunner.launch();
        home.findViewById(R.id.main_message_btn).performClick();
        assertTrue(AppRunner.waitFor(() -> AppRunner.visibleTexts(home.getWindow().getDecorView()).contains("单品豆"), 5000));
        assertTrue(AppRunner.visibleTexts(home.getWindow().getDecorView()).contains("咖啡豆"));
        // A second-level header opens its product list
        TextView header = null;
        // Scans the touchable views for the 咖啡豆 label; the last match wins, and if none is found
        // header stays null and the click throws.
        for (android.view.View v : home.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "咖啡豆".contentEquals(((TextView) v).getText())) {
                header = (TextView) v;
            }
        }
        header.performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        // The header passes its category as requestId 11; the default 0 would mean the extra was
        // absent.
        assertEquals(11, list.getIntExtra("requestId", 0));
        // Without a login the cart and discover tabs open the login screen
        home.findViewById(R.id.main_shop_btn).performClick();
        // The cart tab is guarded: it starts the login screen while the category tab stays
        // checked.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((RadioButton) home.findViewById(R.id.main_message_btn)).isChecked());
        home.findViewById(R.id.main_mine_btn).performClick();
        // The mine tab is selected first, so discover is tried from a tab other than categories.
        home.findViewById(R.id.main_mirror_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offersUpdateAndOpensDownload() {
        // The first launch uses the real version code and, after half a second, must show no
        // update dialog.
        AppRunner.launch();
        AppRunner.settle(500);
        assertEquals(null, shown());
        // an older install (version code 0) is offered the shop's version 1
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The change is made on Robolectric's package manager, so only launches after this line
        // see the lowered code.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionCode = 0;
        Activity home = AppRunner.launch();
        Dialog dialog = updateDialog();
        assertEquals("最新版本：1.0.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("大小：18.5MB", ((TextView) dialog.findViewById(R.id.tv_size)).getText().toString());
        // The confirm button starts an activity from home whose data is the download link for the
        // offered version.
        dialog.findViewById(R.id.rl_sure).performClick();
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals("http://shop.example/app/haoka-1.0.0.apk", browser.getDataString());
        // the skip box keeps the same version from being offered again
        ((android.widget.CheckBox) dialog.findViewById(R.id.chekbox)).setChecked(true);
        dialog.findViewById(R.id.rl_dissmiss).performClick();
        AppRunner.launch();
        AppRunner.settle(1500);
        assertEquals(null, shown());
    }

    @Test
    public void backAsksBeforeLeaving() {
        Activity home = AppRunner.launch();
        // Back is delivered straight to onKeyDown, which opens a confirmation instead of leaving
        // at once.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("是否退出好咖网？", ((TextView) exit.findViewById(R.id.tv_title)).getText().toString());
        exit.findViewById(R.id.tv_cancle).performClick();
        // Cancel leaves the activity running; the second back press builds a new dialog, picked up
        // again as the latest one.
        assertTrue(!home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void loggedInUserOpensDiscoverAndJumpsToCart() {
        AppRunner.login();
        FragmentActivity home = (FragmentActivity) AppRunner.launch();
        home.findViewById(R.id.main_mirror_btn).performClick();
        AppRunner.settle(100);
        // For a logged-in user the discover tab adds the fragment tagged ALWAYSFRAGMENT.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("ALWAYSFRAGMENT").isAdded());
        // GoodsDetailActivity's "go to cart" reaches the single home page as a new intent
        Intent cart = new Intent(home, HomePageActivity.class).putExtra(Constant.PASS_OBJECT, Constant.orderCar);
        // onNewIntent is protected, so it is called reflectively with an intent whose PASS_OBJECT
        // is Constant.orderCar.
        ReflectionHelpers.callInstanceMethod(home, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, cart));
        AppRunner.settle(100);
        assertTrue(((RadioButton) home.findViewById(R.id.main_shop_btn)).isChecked());
        Fragment shop = home.getSupportFragmentManager().findFragmentByTag("SHOPFRAGMENT");
        assertTrue(shop.isAdded() && !shop.isDetached());
        // The previous tab's fragment is detached, not removed, so it can still be found by its
        // tag.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("ALWAYSFRAGMENT").isDetached());
    }
}
