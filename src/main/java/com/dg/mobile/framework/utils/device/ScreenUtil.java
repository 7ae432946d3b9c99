/*
 * Reads the display width and applies a fade transition to activity launches.
 */
package com.dg.mobile.framework.utils.device;

import android.app.Activity;
import android.content.Context;

public class ScreenUtil {

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        // Width in pixels under the current configuration, so the value changes with orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 打开新界面时的切换动画：淡入淡出
     */
    public static void startActivityAnim(Context context) {
        // Other kinds of context get no animation; call this right after startActivity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
        }
    }
}
