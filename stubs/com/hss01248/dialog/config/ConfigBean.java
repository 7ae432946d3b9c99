// Stand-in for the unserved library DialogUtil (com.hss01248.dialog): only the members this app calls.
package com.hss01248.dialog.config;

import android.app.Activity;
import android.app.Dialog;

/**
 * A built dialog, not yet shown.
 */
public class ConfigBean {

    private final Dialog dialog;
    private final Activity activity;

    public ConfigBean(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    /** cancelable: the back key closes it; outsideCancelable: a touch outside closes it. */
    public ConfigBean setCancelable(boolean cancelable, boolean outsideCancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideCancelable);
        return this;
    }

    /** Shows the dialog over its activity (not when that activity is gone) and returns it. */
    public Dialog show() {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
        return dialog;
    }
}
