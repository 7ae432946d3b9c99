/*
 * Closes the soft keyboard of an activity's window.
 */
package com.dg.mobile.framework.utils.device;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ActivityMethodUtil {

    /**
     * 隐藏输入法
     */
    public static void createHideInputMethod(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view still supplies the window token the call needs.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hides the keyboard however it was opened.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
