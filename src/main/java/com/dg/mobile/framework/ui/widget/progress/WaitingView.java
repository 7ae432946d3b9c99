/*
 * A centred, transparent waiting dialog kept as a single static instance. showProgress creates and
 * shows a new instance only when none is showing and the context is an Activity; hideProgress
 * dismisses it and drops the reference, and cancelProgress also sets isCancel. isCancel starts
 * true, is cleared only by a show that succeeds, and is set again only through cancelProgress.
 */
package com.dg.mobile.framework.ui.widget.progress;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dg.mobile.framework.R;

public class WaitingView extends Dialog {
    public static boolean isCancel = true;

    private static WaitingView mDailog;

    public WaitingView(Context context) {
        super(context, R.style.waitdailog);
        Window dialogWindow = this.getWindow();
        // Requested in the constructor because window features must be requested before onCreate
        // sets the content view.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // Touches pass through to the window behind instead of reaching the dialog.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TOUCHABLE_WHEN_WAKING);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // showProgress returns early for non-Activity contexts, so this branch is reached only
        // when the dialog is built directly.
        if (!(context instanceof Activity)) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wait_dialog);
    }

    @Override
    public void show() {
        // Repeated calls on a dialog that is already showing are ignored.
        if (isShowing()) {
            return;
        }
        // The window's own layout parameters are edited before super.show, so the centred
        // wrap-content size applies when the window is added.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        try {
            super.show();
            // Reached only if super.show did not throw, so a failed show leaves isCancel
            // unchanged.
            isCancel = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showProgress(Context context) {

        if (isShow()) {
            return;
        }
        // 只在 Activity 上下文中显示
        if (!(context instanceof Activity)) {
            return;
        }
        // A new dialog is built each time, replacing any earlier reference that is no longer
        // showing.
        mDailog = new WaitingView(context);
        mDailog.show();

    }

    public static boolean isShow() {
        if (mDailog == null) {
            return false;
        }
        return mDailog.isShowing();
    }

    public static void cancelProgress() {
        // Set before hiding, even when nothing is showing, so the cancel is recorded either way.
        isCancel = true;
        hideProgress();
    }

    public static void hideProgress() {
        if (!isShow()) {
            return;
        }
        try {
            mDailog.dismiss();
        } catch (Exception e) {
        }
        // Cleared even when dismiss threw, so the next showProgress builds a new dialog.
        mDailog = null;
    }

}
