/*
 * Checks the broadcast exchange between ResourceApplyUtil and an external PC-suite package. A
 * query sends a request action, and a reply broadcast becomes a Message for the caller's Handler.
 * When no installed package has a receiver for the request action, the Wi-Fi query answers the
 * handler straight away with Wi-Fi not allowed. After installSuite registers such a receiver, the
 * query only sends the request and then waits. Answers arrive on the main looper, so every step
 * idles it before reading the collected messages.
 */
package com.dg.mobile.framework.download.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dg.mobile.framework.download.util.ResourceApplyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The PC suite is asked for its Wi-Fi state by broadcast; its reply reaches the caller's handler. */
@RunWith(RobolectricTestRunner.class)
public class PcSuiteWifiTest {

    @Test
    public void replyOfThePcSuiteReachesTheCaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Collects every message the caller's handler receives. Each phase clears it, so a size of
        // 1 means exactly one answer to that query.
        List<Message> answers = new ArrayList<>();
        Handler caller = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The looper recycles a message after handleMessage returns and clears its fields,
                // so a copy is stored to keep what and obj for the asserts.
                answers.add(Message.obtain(msg));
            }
        };

        // no PC suite on the phone: Wi-Fi not allowed, at once
        ResourceApplyUtil.queryDaemonConfigStatus(app, caller);
        // Runs the immediate "not allowed" answer posted to the caller's handler.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        // The config answer carries a ReplyWifiConfigReceiver.WifiConfigObject in obj, here with
        // allowWifiConn false.
        assertEquals(Boolean.FALSE, ((ReplyWifiConfigReceiver.WifiConfigObject) answers.get(0).obj).getAllowWifiConn());

        installSuite(app);
        answers.clear();
        ResourceApplyUtil.queryDaemonConfigStatus(app, caller);
        // Robolectric records every broadcast the app sends, so the last entry is the request this
        // query just sent.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("91PCSuite.RequestWifiConfig", sent.get(sent.size() - 1).getAction());
        // With a suite present, nothing reaches the handler until the suite replies.
        assertTrue(answers.isEmpty());

        // The allowWifiConn and ip extras of the reply are what reappear in the WifiConfigObject
        // checked below.
        app.sendBroadcast(new Intent("91PCSuite.ReplyWifiConfig").putExtra("allowWifiConn", true)
                .putExtra("ip", "192.168.1.20"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        ReplyWifiConfigReceiver.WifiConfigObject config = (ReplyWifiConfigReceiver.WifiConfigObject) answers.get(0).obj;
        assertEquals(Boolean.TRUE, config.getAllowWifiConn());
        assertEquals("192.168.1.20", config.getIp());

        answers.clear();
        // The connection query follows the same pattern. Its reply lists IPs under lstIp, and only
        // the message's what code is checked.
        ResourceApplyUtil.queryDaemonConnectionStatus(app, caller);
        ArrayList<String> ips = new ArrayList<>();
        ips.add("192.168.1.20");
        app.sendBroadcast(new Intent("91PCSuite.ReplyWifiConnection").putStringArrayListExtra("lstIp", ips));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertEquals(ReplyWifiConnectionReceiver.WHAT_WIFI_RECEIVER, answers.get(0).what);
    }

    /**
     * Registers a package and an exported receiver component with filters for both request
     * actions, so package-manager queries for either action find it.
     */
    private static void installSuite(Application app) throws Exception {
        String pkg = "com.example.pcsuite";
        ActivityInfo receiver = new ActivityInfo();
        receiver.name = pkg + ".RequestReceiver";
        receiver.packageName = pkg;
        receiver.exported = true;
        receiver.applicationInfo = new ApplicationInfo();
        receiver.applicationInfo.packageName = pkg;
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = receiver.applicationInfo;
        shadowOf(app.getPackageManager()).installPackage(pi);
        ComponentName component = new ComponentName(pkg, receiver.name);
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(component, new IntentFilter("91PCSuite.RequestWifiConfig"));
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(component, new IntentFilter("91PCSuite.RequestWifiConnection"));
    }
}
