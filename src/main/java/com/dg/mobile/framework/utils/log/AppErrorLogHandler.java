/*
 * Installed as the process-wide handler for uncaught exceptions. It writes each crash, with the
 * time and User-Agent, to logcat and appends it to crash.log in the app's files folder. It then
 * passes the same exception on to the handler that was in place before it.
 */
package com.dg.mobile.framework.utils.log;

import android.content.Context;

import com.dg.mobile.framework.utils.device.IUserAgent;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常的处理：把时间、User-Agent和堆栈追加到 files/crash.log，再交给原来的处理者。
 */
public class AppErrorLogHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "AppErrorLogHandler";
    private static AppErrorLogHandler mInstance;

    private final Context mContext;
    private final IUserAgent mUserAgent;
    private final Thread.UncaughtExceptionHandler mDefaultHandler;

    private AppErrorLogHandler(Context context, IUserAgent userAgent) {
        // Keeps the application context when there is one, so no activity is held for the life of
        // the process.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mUserAgent = userAgent;
        // Captured before being replaced, so the link to the earlier handler is kept.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static synchronized AppErrorLogHandler getInstance(Context context, IUserAgent userAgent) {
        // A new instance is made on first use and whenever the application context differs from
        // the stored one.
        if (mInstance == null || mInstance.mContext != context.getApplicationContext()) {
            mInstance = new AppErrorLogHandler(context, userAgent);
        }
        return mInstance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            StringWriter stack = new StringWriter();
            ex.printStackTrace(new PrintWriter(stack));
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            String ua = mUserAgent == null ? "" : mUserAgent.getUserAgent();
            LogUtil.e(TAG, thread.getName() + " " + stack);
            FileWriter out = new FileWriter(new File(mContext.getFilesDir(), "crash.log"), true);
            out.write(time + " " + ua + " [" + thread.getName() + "]\n" + stack + "\n");
            out.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Passing the exception on lets the earlier handler finish the crash as it normally would.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
