/*
 * Robolectric tests of the account-management screen, run against the local server that is started
 * once for the class. Before each test, open() logs in and builds a fresh screen, then waits up to
 * 5000 ms until the address field is non-empty, so every assertion runs after the account info has
 * loaded. After each test, settle() lets the last tap's reset run. The sex test switches to the
 * opposite of whatever is shown, so it works whatever the server held before. The real-name test
 * fills the form only when the save button is visible, and in both cases it ends by checking the
 * masked, disabled name.
 */
package com.calridex.haoka.view.accountmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.view.verified.VerifiedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My account settings, change my sex, verify my real name. */
@RunWith(RobolectricTestRunner.class)
public class AccountManageTest {
    /**
     * Rebuilt before each test; text() reads views through its current activity.
     */
    private ActivityController<AccountManageActivity> page;

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    /** Lets the last tap's debounce reset run, so the next test's first tap is not swallowed. */
    @After
    public void settle() {
        AppRunner.settle(0);
    }

    @Before
    public void open() {
        AppRunner.login();
        page = Robolectric.buildActivity(AccountManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountManageActivity.class)).setup();
        // An empty address means the info request has not returned yet, and the nickname and
        // pay-password checks depend on that info.
        assertTrue(AppRunner.waitFor(() -> !"".contentEquals(text(R.id.uc_tv_address)), 5000));
    }

    private String text(int id) {
        return ((TextView) page.get().findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowTheAccountAndKeepTheChosenSex() {
        assertEquals("咖啡控", text(R.id.uc_tv_nick_name));
        assertEquals("已设置", text(R.id.uc_tv_pay_pwd));
        // Chooses the value the screen is not showing, so the click always forces a change: if "女"
        // is shown, "男" is picked, and the reverse.
        String sex = text(R.id.uc_tv_sex_name).equals("女") ? "男" : "女";
        page.get().findViewById(R.id.uc_account_manage_item_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(sex.equals("男") ? R.id.uc_btn_sex_male : R.id.uc_btn_sex_female).performClick();
        // Pausing and resuming before the check shows that the chosen sex still appears once the
        // screen is back in the foreground.
        AppRunner.settle(1000);
        page.pause().resume();
        assertTrue(AppRunner.waitFor(() -> sex.equals(text(R.id.uc_tv_sex_name)), 5000));
    }

    @Test
    public void realNameIsVerifiedOnceAndThenShownMasked() {
        // Settles first, so that a tap reset still pending from opening the screen does not
        // swallow this tap.
        AppRunner.settle(0);
        page.get().findViewById(R.id.uc_account_manage_item_verified).performClick();
        Activity form = AppRunner.follow(page.get());
        assertEquals(VerifiedActivity.class, form.getClass());
        // The form is filled only when the save button is visible. Otherwise the name counts as
        // already verified, and only the masked view below is checked.
        if (form.findViewById(R.id.uc_btn_save).isShown()) {
            ((EditText) form.findViewById(R.id.uc_et_nick)).setText("张三");
            ((EditText) form.findViewById(R.id.uc_et_id)).setText("1101");
            form.findViewById(R.id.uc_btn_save).performClick();
            // A 4-digit ID is rejected on the screen with the 15-digit minimum toast, before any
            // save request.
            assertEquals("身份证号码应该不低于15位数字", ShadowToast.getTextOfLatestToast());
            ((EditText) form.findViewById(R.id.uc_et_id)).setText("110101199001011234");
            AppRunner.settle(0);
            form.findViewById(R.id.uc_btn_save).performClick();
            assertTrue(AppRunner.waitFor(form::isFinishing, 5000));
            page.pause().resume();
            assertTrue(AppRunner.waitFor(() -> "已认证".equals(text(R.id.uc_tv_verified)), 5000));
            AppRunner.settle(0);
            page.get().findViewById(R.id.uc_account_manage_item_verified).performClick();
            // Reopens the form, so the masked check below runs on a freshly loaded verified form.
            form = AppRunner.follow(page.get());
        }
        // The saved two-character name is shown with its first character masked, so the form reads
        // "*三".
        assertEquals("*三", ((EditText) form.findViewById(R.id.uc_et_nick)).getText().toString());
        assertTrue(!form.findViewById(R.id.uc_et_nick).isEnabled());
    }

    /** The user taps the nickname row as soon as the screen opens, before the info arrives: nothing opens, no crash. */
    @Test
    public void nicknameTapBeforeTheInfoArrivesDoesNothing() {
        // Drives the lifecycle by hand instead of using setup(), so the tap lands right after
        // resume, before the window is visible and before the account info arrives.
        ActivityController<AccountManageActivity> early = Robolectric.buildActivity(AccountManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountManageActivity.class)).create().start().postCreate(null).resume();
        AppRunner.click(early.get().findViewById(R.id.uc_account_manage_item_nick));
        early.visible();
        // The test expects follow to return null, meaning the early tap started no screen.
        assertNull(AppRunner.follow(early.get()));
    }
}
