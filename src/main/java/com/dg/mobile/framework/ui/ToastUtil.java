/*
 * Each public method resolves its text and duration and hands both to show. show displays the
 * toast at once when called on the main thread, and otherwise posts it to the main thread. A null
 * context shows nothing.
 */
package com.dg.mobile.framework.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dg.mobile.framework.download.download.DownloadTask;
import com.dg.mobile.framework.language.LanguageProvider;

/**
 * 提示框，可在任意线程调用（在主线程显示）。文字取自 LanguageProvider。
 */
public class ToastUtil {

    /**
     * Bound to the main looper when the class loads, so runnables posted here from worker threads
     * run on the UI thread.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void showLongToast(Context context, int resId) {
        show(context, LanguageProvider.getText(context, resId), Toast.LENGTH_LONG);
    }

    public static void showLongToastByText(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    /**
     * 带任务名的提示，文字中的 %s 换成任务名
     */
    public static void showLongTaskToast(Context context, int resId, DownloadTask task) {
        // A missing task, bean or name yields an empty name rather than a null argument for the
        // text.
        String name = task == null || task.bean == null || task.bean.name == null ? "" : task.bean.name;
        show(context, LanguageProvider.getText(context, resId, name), Toast.LENGTH_LONG);
    }

    public static void makeToast(Context context, int resId) {
        show(context, LanguageProvider.getText(context, resId), Toast.LENGTH_SHORT);
    }

    private static void show(final Context context, final String text, final int duration) {
        if (context == null) {
            return;
        }
        // Compares loopers to tell whether the caller already is the main thread, where the toast
        // can be built directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show();
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, duration).show();
                }
            });
        }
    }
}
