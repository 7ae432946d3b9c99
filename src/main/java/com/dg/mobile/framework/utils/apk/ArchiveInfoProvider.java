/*
 * Reads package metadata, including activities, from an APK file through PackageManager and caches
 * each successful result by path in a static weak map, so repeated calls for a path skip parsing.
 */
package com.dg.mobile.framework.utils.apk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.WeakHashMap;

/**
 * 获取apk支持软件资料
 *
 */
public class ArchiveInfoProvider{
    private static final String TAG = "ArchiveInfoProvider";
    private static WeakHashMap<String, PackageInfo> archiveInfoMap = new WeakHashMap<String, PackageInfo>();

    public static PackageInfo getArchiveInfo (Context ctx, String path) {
        // Null paths and paths not ending in ".apk" return null. The check ignores case, so
        // "A.APK" passes.
        if(path == null || !path.toLowerCase().endsWith(".apk"))
            return null;
        if(archiveInfoMap.containsKey(path)){
            Log.d(TAG, path);
            return archiveInfoMap.get(path);
        }
        try {
            PackageInfo info;
            PackageManager pm= ctx.getPackageManager();
            info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
            // A null parse result is not cached, so a later call parses again.
            if(info != null)
                archiveInfoMap.put(path, info);
            return info;
        } catch (Exception e) {
            return null;
        }
    }
}
