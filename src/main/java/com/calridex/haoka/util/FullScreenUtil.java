package com.calridex.haoka.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Lets a screen draw under a translucent status bar on systems older than 6.0 (the login screens
 * use the light status bar of 6.0+ otherwise).
 */
public class FullScreenUtil {

    public static void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
