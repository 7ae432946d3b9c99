package com.calridex.haoka.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for the app's messages, given as text or as a string resource id.
 */
public class ToastUtil {

    public static void showToast(Context context, CharSequence text) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
