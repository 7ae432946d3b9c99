/*
 * Covers two paths of push handling. Broadcasts in the JPush registration and custom-message
 * formats must match one receiver, which logs them under the JPush tag. JpushToastActivity must
 * read a pushed JSON message and show its title and content in a dialog, and five seconds later
 * both the dialog and the activity must be closed.
 */
package com.calridex.haoka.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.calridex.haoka.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Receive JPush broadcasts, show a pushed message as a top banner. */
@RunWith(RobolectricTestRunner.class)
public class JPushTest {
    /**
     * A custom message in the JSON shape the banner reads: a title field and a content field.
     */
    private static final String MESSAGE = "{\"title\":\"订单已发货\",\"content\":\"您的订单已由顺丰发出\"}";

    @Test
    public void jpushBroadcastsReachTheReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent is addressed to the app's own package, with the package name as its category;
        // the assertion below requires exactly one registered receiver to match it.
        Intent reg = new Intent("cn.jpush.android.intent.REGISTRATION").addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.REGISTRATION_ID", "1a0018970a8b7c");
        Intent msg = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.MESSAGE", MESSAGE);
        assertEquals(1, shadowOf(app).getReceiversForIntent(reg).size());
        app.sendBroadcast(reg);
        app.sendBroadcast(msg);
        // Robolectric delivers broadcasts on the main looper, so nothing is logged until the
        // looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        String log = ShadowLog.getLogsForTag("JPush").toString();
        assertTrue(log.contains("接收Registration Id : 1a0018970a8b7c"));
        assertTrue(log.contains("接收到推送下来的自定义消息: " + MESSAGE));
    }

    @Test
    public void pushedMessageShowsAsABannerForFiveSeconds() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JpushToastActivity.class)
                .putExtra("cn.jpush.android.MESSAGE", MESSAGE);
        Activity banner = Robolectric.buildActivity(JpushToastActivity.class, intent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("订单已发货", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("您的订单已由顺丰发出", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // After five seconds of looper time, the banner's scheduled dismissal has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(dialog.isShowing());
        assertTrue(banner.isFinishing());
    }
}
