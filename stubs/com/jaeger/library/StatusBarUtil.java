// Stand-in for the unserved library StatusBarUtil (com.jaeger.library): only the members this app calls.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

/** Colours the status bar. */
public class StatusBarUtil {

    /** Default darkening of setColor, out of 255. */
    private static final int DEFAULT_ALPHA = 112;

    /** The colour, darkened a little, as the status bar colour. */
    public static void setColor(Activity activity, int color) {
        float keep = 1 - DEFAULT_ALPHA / 255f;
        setColorNoTranslucent(activity, Color.rgb((int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep)));
    }

    /** The colour itself as the status bar colour. */
    public static void setColorNoTranslucent(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
