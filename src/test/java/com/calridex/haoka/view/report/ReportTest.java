/*
 * Checks two text-report forms as a second seeded user, logging in before each test and out after
 * it. The post report form is built straight from an intent with a discoverId. It will not send
 * until a type is chosen and non-blank text is typed. The feedback form is opened from the
 * settings and refuses empty text. The last test reads the server's stored feedback through
 * reflection to check that text with & and spaces arrives unchanged.
 */
package com.calridex.haoka.view.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.view.setting.SettingActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;

/** Reporting a discover post (from ReportActivity's intent: nothing opens it) and app feedback from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Before
    public void login() {
        AppRunner.loginAs("13800000002");
    }

    @After
    public void logout() {
        // Clears the login after each test so that it does not carry into later tests.
        UCLoginManager.logOut(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aPostIsReportedWithTypeAndText() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("discoverId", 1L);
        Activity report = Robolectric.buildActivity(ReportActivity.class, i).setup().get();
        // With no type chosen yet, the type check is the one that fires.
        AppRunner.click(report.findViewById(R.id.tv_submit));
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        // Picks a report type by tapping ll_two.
        AppRunner.click(report.findViewById(R.id.ll_two));
        ((EditText) report.findViewById(R.id.et_mark)).setText("   ");
        AppRunner.click(report.findViewById(R.id.tv_submit));
        assertEquals("请输入您想要投诉或纠错的内容", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.et_mark)).setText("图片与内容无关");
        AppRunner.click(report.findViewById(R.id.tv_submit));
        // The send is asynchronous. The screen closes once it succeeds, and only then is the toast
        // read.
        assertTrue(AppRunner.waitFor(report::isFinishing, 5000));
        assertEquals("发送举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsSentFromTheSettings() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppRunner.click(settings.findViewById(R.id.uc_account_manage_item_feedback));
        Activity feedback = AppRunner.follow(settings);
        AppRunner.click(feedback.findViewById(R.id.uc_btn_submit));
        // Empty text gets a toast, and the screen stays open.
        assertEquals("输入的内容为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.edit_advice)).setText("希望增加夜间模式");
        AppRunner.click(feedback.findViewById(R.id.uc_btn_submit));
        assertTrue(AppRunner.waitFor(feedback::isFinishing, 5000));
    }

    /** The user sends feedback with "&" and spaces from the settings; the server stores the whole text. */
    @Test
    public void feedbackWithAmpersandArrivesWhole() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppRunner.click(settings.findViewById(R.id.uc_account_manage_item_feedback));
        Activity feedback = AppRunner.follow(settings);
        ((EditText) feedback.findViewById(R.id.edit_advice)).setText("好 & 快");
        // The text mixes &, spaces and non-ASCII characters, so its encoding on the way to the
        // server is exercised.
        AppRunner.click(feedback.findViewById(R.id.uc_btn_submit));
        assertTrue(AppRunner.waitFor(feedback::isFinishing, 5000));
        // Calls all("feedback") on the server object's db field through reflection, and takes the
        // last entry as the one just sent.
        List<JsonObject> stored = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(AppRunner.server(), "db"), "all",
                ClassParameter.from(String.class, "feedback"));
        // The stored content must equal the typed text exactly, with the & and both spaces kept.
        assertEquals("好 & 快", stored.get(stored.size() - 1).get("content").getAsString());
    }
}
