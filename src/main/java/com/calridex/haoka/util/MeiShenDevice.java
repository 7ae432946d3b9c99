/*
 * Reads the app's package version through PackageManager and builds a cookie string carrying
 * platform and version. The static context comes from BaseApplication when the class is
 * initialized and serves the no-argument getVersionCode, which buildHttpCookieWithoutSid calls;
 * the overloads taking a Context use the one passed in instead. A failed lookup falls back to 0,
 * an empty string or "V ".
 */
package com.calridex.haoka.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dg.mobile.framework.application.BaseApplication;

/**
 * 设备相关信息管理
 */
public class MeiShenDevice {

    public static final String TAG = "MeiShenDevice";

    private static boolean isTest = false;

    /**
     * Captured once at class initialization; later changes to BaseApplication's context are not
     * seen here.
     */
    private static Context mContext = BaseApplication.getContext();

    /**
     * The application context, read by getVersionCode().
     */
    public static Context getContext() {
        return mContext;
    }


    public static boolean isTest() {
        return isTest;
    }


    public static String buildHttpCookieWithoutSid() {
        int versionCode = getVersionCode();
        String platform = "quji_platform=" + "ANDROID";
        String version = "quji_version=" + versionCode ;

        // With version code 12 the result is "quji_platform=ANDROID;quji_version=12".
        platform = platform + ";" + version;
        Log.d(TAG, "构建cookie:" + platform);
        return platform;
    }

    public static int getVersionCode() {
        int versionCode = 0;
        Log.i(TAG, "获取app版本号：" + versionCode);
        try {
            versionCode = mContext.getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG,"buildHttpCookieWithoutSid产生异常:" + e.getMessage());
        }
        return versionCode;
    }

    public static String getVersionCode(Context ctx) {
        String versionCode = "";
        PackageManager manager = ctx.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
            // Concatenating onto "" turns the int into decimal text, so 12 becomes "12"; on
            // failure "" is returned.
            versionCode = versionCode + info.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context ctx) {
        String versionName = "";
        PackageManager manager = ctx.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
            versionName = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "V " + versionName;
    }

}
