/*
 * Opens a share target for a text, an optional subject and an optional file. Twitter and WhatsApp
 * get an explicit ACTION_SEND intent, while SMS and email get an ACTION_SENDTO intent built on a
 * scheme URI. Each static method stands alone and no state is kept between calls. The two
 * app-specific methods check the package first and show a toast when it is missing. The SMS and
 * email methods show their toast only when starting the activity throws.
 */
package com.dg.mobile.framework.utils.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dg.mobile.framework.R;
import com.dg.mobile.framework.ui.ToastUtil;
import com.dg.mobile.framework.utils.Tools;

import java.io.File;
import java.util.List;

public final class ShareUtils {

    /**
     * A package counts as installed only when Tools.isInstalledByPackageName returns non-null for
     * it.
     */
    private static final String FACEBOOK_PACKAGE_NAME = "com.facebook.katana";
    private static final String WHATSAPP_PACKAGE_NAME = "com.whatsapp";
    private static final String TWITTER_PACKAGE_NAME = "com.twitter.android";

    public static void shareToTwitter(Context ctx, String subject, String message, File file) {
        boolean hasTwitter = (Tools.isInstalledByPackageName(ctx, TWITTER_PACKAGE_NAME) != null);
        if (hasTwitter) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");

            String shareText = message;
            if (shareText != null) {
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
            }

            if (subject != null) {
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            }
            if (file != null) {
                intent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(file));
            }

            PackageManager pm = ctx.getPackageManager();
            // The query lists every activity that accepts this send intent, so the loop can pin
            // the intent to one of them.
            List<ResolveInfo> lract = pm.queryIntentActivities(intent, 0);
            boolean resolved = false;
            for (ResolveInfo ri : lract) {
                // The first activity whose class name contains the lowercase "twitter"
                // (case-sensitive) becomes the explicit target. If none matches, resolved stays
                // false and the method returns with no activity and no toast.
                if (ri.activityInfo.name.contains("twitter")) {
                    intent.setComponent(new ComponentName(ri.activityInfo.applicationInfo.packageName,
                            ri.activityInfo.name));
                    resolved = true;
                    break;
                }
            }
            if (resolved) {
                ctx.startActivity(intent);
            }
        } else {
            ToastUtil.makeToast(ctx, R.string.share_twitter_no_installed);
        }
    }

    public static void shareToWhatsApp(Context ctx, String subject, String message, File file) {
        boolean hasWhatsApp = (Tools.isInstalledByPackageName(ctx, WHATSAPP_PACKAGE_NAME) != null);
        if (hasWhatsApp) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");

            String shareText = message;
            if (shareText != null) {
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
            }

            if (subject != null) {
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            }
            if (file != null) {
                intent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(file));
            }

            PackageManager pm = ctx.getPackageManager();
            List<ResolveInfo> lract = pm.queryIntentActivities(intent, 0);
            boolean resolved = false;
            for (ResolveInfo ri : lract) {
                // Same rule as the Twitter method: only an activity class name containing
                // lowercase "whatsapp" is chosen, and without a match nothing is shown to the
                // user.
                if (ri.activityInfo.name.contains("whatsapp")) {
                    intent.setComponent(new ComponentName(ri.activityInfo.applicationInfo.packageName,
                            ri.activityInfo.name));
                    resolved = true;
                    break;
                }
            }
            if (resolved) {
                ctx.startActivity(intent);
            }
        } else {
            ToastUtil.makeToast(ctx, R.string.share_whatsapp_no_installed);
        }
    }

    public static void shareToSMS(Context ctx, String message) {
        try {
            // "smsto:" carries no recipient, so the user picks the number, and the text travels in
            // the "sms_body" extra.
            Uri uri = Uri.parse("smsto:");
            Intent it = new Intent(Intent.ACTION_SENDTO, uri);
            it.putExtra("sms_body", message);
            ctx.startActivity(it);
        } catch (Exception ex) {
            ToastUtil.makeToast(ctx, R.string.share_message_no_installed);
        }
    }

    public static void shareToEmail(Context ctx, String subject, String message, File file) {
        try {
            Uri uri = Uri.parse("mailto:");
            // The bare "mailto:" URI limits resolution to apps handling that scheme. A null
            // subject, message or file is simply left out of the intent.
            Intent it = new Intent(Intent.ACTION_SENDTO, uri);
            if (message != null) {
                it.putExtra(Intent.EXTRA_TEXT, message);
            }

            if (subject != null) {
                it.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            }
            if (file != null) {
                it.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
            ctx.startActivity(it);
        } catch (Exception ex) {
            ToastUtil.makeToast(ctx, R.string.share_email_no_installed);
        }
    }

}
