/*
 * Calls ShareUtils for WhatsApp, Twitter, SMS and email from one activity and reads back each
 * started intent. WhatsApp is not installed, so a toast is expected and nothing starts. Twitter is
 * made present by install, and its intent must target the registered activity with subject, text
 * and photo. SMS and email use bare smsto: and mailto: addresses and need no app registered here.
 */
package com.dg.mobile.framework.utils.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.dg.mobile.framework.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Sharing ends in the intent that starts the target app, or in a toast when it is missing. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

    @Test
    public void shareStartsTheTargetAppOrSaysItIsMissing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ShareUtils.shareToWhatsApp(screen, "好物", "快来看看", null);
        // Runs the main looper's pending work before the latest toast text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.share_whatsapp_no_installed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // install returns the component it registered, so the tweet intent's target can be
        // compared with it.
        ComponentName composer = install(app, "com.twitter.android", "com.twitter.composer.ComposerActivity");
        File photo = new File(app.getCacheDir(), "goods.jpg");
        // The photo is created empty; only its URI is checked.
        photo.createNewFile();
        ShareUtils.shareToTwitter(screen, "好物", "快来看看", photo);
        Intent tweet = shadowOf(screen).getNextStartedActivity();
        assertEquals(composer, tweet.getComponent());
        assertEquals(Intent.ACTION_SEND, tweet.getAction());
        assertEquals("快来看看", tweet.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("好物", tweet.getStringExtra(Intent.EXTRA_SUBJECT));
        // The photo goes in EXTRA_STREAM as a file: URI built from its path.
        assertEquals(Uri.fromFile(photo), tweet.getParcelableExtra(Intent.EXTRA_STREAM));

        ShareUtils.shareToSMS(screen, "快来看看");
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The bare "smsto:" sets no recipient, and the text rides in the sms_body extra.
        assertEquals("smsto:", sms.getDataString());
        assertEquals("快来看看", sms.getStringExtra("sms_body"));

        ShareUtils.shareToEmail(screen, "好物", "快来看看", null);
        Intent mail = shadowOf(screen).getNextStartedActivity();
        // The bare "mailto:" leaves the recipient unset; only the subject is checked here.
        assertEquals("mailto:", mail.getDataString());
        assertEquals("好物", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /**
     * Registers a package with one exported activity that accepts ACTION_SEND of text/plain in the
     * DEFAULT category, so a query for such a send intent finds it. The ActivityInfo and
     * PackageInfo share one ApplicationInfo that carries the package name.
     */
    private static ComponentName install(Application app, String pkg, String activity) throws Exception {
        ActivityInfo ai = new ActivityInfo();
        ai.name = activity;
        ai.packageName = pkg;
        ai.exported = true;
        ai.applicationInfo = new ApplicationInfo();
        ai.applicationInfo.packageName = pkg;
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = ai.applicationInfo;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(pi);
        ComponentName component = new ComponentName(pkg, activity);
        // The activity is added before its filter, since Robolectric's addIntentFilterForActivity
        // rejects a component it does not know.
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        // An implicit intent started as an activity carries CATEGORY_DEFAULT, so a filter without
        // it would not match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        pm.addIntentFilterForActivity(component, filter);
        return component;
    }
}
