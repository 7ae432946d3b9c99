/*
 * Builds two cached lists of installed apps and keeps them current. getInstallApp fills both lists
 * once. The first holds every installed package not in IGNORE_PACKAGES; the second holds packages
 * under /data/ that have a launcher activity, other than the calling app. Entries are first given
 * name, version and install time, then an AsyncTask adds size and display label and fires a system
 * event. updateOrAddInstallApp and removeInstallApp keep both lists in step after a package
 * change; other helpers split entries by storage location or open the settings details screen.
 */
package com.dg.mobile.framework.download.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.dg.mobile.framework.download.bean.InstalledAppBean;
import com.dg.mobile.framework.download.event.SystemEvent;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SoftUtil {

    public static final int MODIFY_LAUNCHER_CODE = 0x26;
    /**
     * Activity Action: Show details about a specific installed application.
     * <p/>
     * Input: The data attribute contains the application package name
     * that the settings will open with.
     * <p/>
     * Output: Nothing.
     */
    private static final String ACTION_APPLICATION_DETAILS_SETTINGS =
            "android.settings.APPLICATION_DETAILS_SETTINGS";
    private static final String SCHEME = "package";
    /**
     * 调用系统InstalledAppDetails界面所需的Extra名称(用于Android 2.1及之前版本)
     */
    private static final String APP_PKG_NAME_21 = "com.android.settings.ApplicationPkgName";
    /**
     * 调用系统InstalledAppDetails界面所需的Extra名称(用于Android 2.2)
     */
    private static final String APP_PKG_NAME_22 = "pkg";
    /**
     * InstalledAppDetails所在包名
     */
    private static final String APP_DETAILS_PACKAGE_NAME = "com.android.settings";
    /**
     * InstalledAppDetails类名
     */
    private static final String APP_DETAILS_CLASS_NAME = "com.android.settings.InstalledAppDetails";
    /**
     * Packages skipped when the first cached list is built; membership is an exact string match on
     * the package name.
     */
    private static String[] IGNORE_PACKAGES = {"com.android.soundrecorder",
        "com.android.sdksetup", "com.android.launcher",
        "com.android.defcontainer", "com.android.quicksearchbox",
        "com.android.contacts", "com.android.inputmethod.latin",
        "com.android.phone", "com.android.calculator2",
        "com.android.htmlviewer", "com.android.browser",
        "com.android.customlocale", "com.android.music",
        "com.android.netspeed", "com.example.android.livecubes",
        "com.android.providers.downloads.ui",
        "com.android.providers.userdictionary",
        "com.android.inputmethod.pinyin", "android.tts",
        "com.android.mms", "com.android.providers.media",
        "com.android.certinstaller", "com.example.android.apis",
        "com.android.fallback", "com.android.gesture.builder",
        "com.android.gallery", "com.android.settings",
        "com.android.providers.contacts", "com.android.protips",
        "com.android.providers.applications",
        "com.android.providers.drm", "com.example.android.softkeyboard",
        "com.android.systemui", "com.android.term",
        "com.android.wallpaper.livepicker", "com.android.speechrecorder",
        "com.android.development", "com.android.packageinstaller",
        "com.android.providers.telephony",
        "com.android.providers.subscribedfeeds",
        "com.android.camera", "com.svox.pico",
        "jp.co.omronsoft.openwnn", "com.android.email",
        "com.android.deskclock", "com.android.spare_parts",
        "com.android.providers.settings",
        "com.android.providers.downloads", "com.android.server.vpn",};
    /**
     * Both caches start null and are created together by the first getInstallApp call; they are
     * synchronized lists, and code iterating them locks the list itself.
     */
    private static List<InstalledAppBean> sysInstalledList;
    private static List<InstalledAppBean> installedList;

    /**
     * Converts each PackageInfo into an entry whose name and identifier are the package name until
     * updateBean replaces the name with the display label; install time is the last-modified time
     * of the app's data directory.
     */
    private static void getAppInfo(final Context ctx, List<PackageInfo> src,
                                   List<InstalledAppBean> dest) {
        PackageManager pm = ctx.getPackageManager();
        for (PackageInfo cPackageInfo : src) {
            ApplicationInfo cApplicationInfo = cPackageInfo.applicationInfo;
            InstalledAppBean cBean = new InstalledAppBean();
            cBean.packageName = cApplicationInfo.packageName;
            cBean.identifier = cApplicationInfo.packageName;
            cBean.name = cApplicationInfo.packageName;
            cBean.installTime = new File(cApplicationInfo.dataDir)
                    .lastModified();

            try {
                cBean.versionName = pm.getPackageInfo(
                        cApplicationInfo.packageName, 0).versionName;
            } catch (NameNotFoundException e) {

                e.printStackTrace();
            }
            try {
                // A failed lookup sets versionCode to "0", while a failed versionName lookup
                // leaves it null, and the empty string replaces that below.
                cBean.versionCode = (pm.getPackageInfo(
                        cApplicationInfo.packageName, 0).versionCode) + "";
            } catch (NameNotFoundException e) {
                cBean.versionCode = "0";
            }
            if (cBean.versionName == null) {
                cBean.versionName = "";
            }
            synchronized (dest) {
                dest.add(cBean);
            }
        }

        // Size and label are filled asynchronously, so right after this returns those fields still
        // hold their defaults.
        updateAppBean(dest, ctx);
    }

    public static void updateOrAddInstallApp(final String packageName, Context ctx) {
        if (TextUtils.isEmpty(packageName) || null == ctx) {
            return;
        }
        List<InstalledAppBean> list = getInstallApp(ctx, false);
        InstalledAppBean cBean = null;
        // The loop does not stop at a match; when several entries share the name, the last one is
        // the one updated.
        for (InstalledAppBean c : list) {
            if (c.packageName.equals(packageName)) {
                cBean = c;
            }
        }
        if (null == cBean) {
            cBean = new InstalledAppBean();
            cBean.packageName = packageName;
            // A new entry is added to both caches, so the same object is shared by both lists.
            synchronized (list) {
                list.add(cBean);
                getInstallApp(ctx, true).add(cBean);
            }
        }

        PackageManager pm = ctx.getPackageManager();
        PackageInfo cPackageInfo = null;
        try {
            cPackageInfo = pm.getPackageInfo(packageName, 0);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package cannot be found, a newly added entry keeps only its package name.
        if (null != cPackageInfo) {
            ApplicationInfo cApplicationInfo = cPackageInfo.applicationInfo;

            cBean.packageName = cApplicationInfo.packageName;
            cBean.identifier = cApplicationInfo.packageName;
            cBean.name = cApplicationInfo.packageName;
            cBean.installTime = new File(cApplicationInfo.dataDir)
                    .lastModified();

            try {
                cBean.versionName = pm.getPackageInfo(
                        cApplicationInfo.packageName, 0).versionName;
            } catch (NameNotFoundException e) {
                e.printStackTrace();
            }
            try {
                cBean.versionCode = (pm.getPackageInfo(
                        cApplicationInfo.packageName, 0).versionCode) + "";
            } catch (NameNotFoundException e) {
                cBean.versionCode = "0";
            }
            if (cBean.versionName == null) {
                cBean.versionName = "";
            }
            updateBean(cBean, ctx);
        }
    }

    private static void updateBean(InstalledAppBean cBean, Context ctx) {
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(
                    cBean.packageName, 0);
            // installSize is the byte length of the APK at sourceDir, and the label has no-break
            // spaces (U+00A0) turned into ordinary spaces and is trimmed. Any failure leaves the
            // earlier values unchanged.
            cBean.installSize = new File(packageInfo.applicationInfo.sourceDir)
                    .length();
            cBean.name = packageInfo.applicationInfo.loadLabel(
                    ctx.getPackageManager()).toString().replaceAll("\u00A0", " ").trim();
        } catch (Exception e) {
        }
    }

    public static String hasInstalled(String name) {
        // Reads the first cache directly without building it, so getInstallApp must have run
        // before this is called. Returns the stored versionCode string, or null when no entry
        // matches.
        synchronized (sysInstalledList) {
            for (InstalledAppBean cBean : sysInstalledList) {
                if (cBean.packageName.equals(name)) {
                    return cBean.versionCode;
                }
            }
        }
        return null;
    }

    public static void removeInstallApp(String packageName, Context ctx) {
        try {
            List<InstalledAppBean> list = getInstallApp(ctx, false);
            Iterator<InstalledAppBean> i = list.iterator();
            // Every entry with the name is removed from both caches; exceptions are swallowed, so
            // a failed removal passes silently.
            synchronized (list) {
                while (i.hasNext()) {
                    InstalledAppBean c = i.next();
                    if (c.packageName.equals(packageName)) {
                        i.remove();
                    }
                }
            }

            List<InstalledAppBean> sysList = getInstallApp(ctx, true);
            synchronized (sysList) {
                i = sysList.iterator();
                while (i.hasNext()) {
                    InstalledAppBean c = i.next();
                    if (c.packageName.equals(packageName)) {
                        i.remove();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    public static InstalledAppBean getInstalledAppBean(Context ctx,
                                                       String packageName) {
        // Searches the first cache only, building it on first use, and returns the first match.
        for (InstalledAppBean cBean : getInstallApp(ctx, true)) {
            if (cBean.packageName.equals(packageName)) {
                return cBean;
            }
        }
        return null;
    }

    /**
     * Static synchronized, so concurrent first calls build the caches once; isSys only picks which
     * list is returned, and both lists are built either way.
     */
    public static synchronized List<InstalledAppBean> getInstallApp(Context ctx, boolean isSys) {
        if (sysInstalledList == null) {
            sysInstalledList = Collections
                    .synchronizedList(new ArrayList<InstalledAppBean>());
            getAppInfo(ctx, getInstallSoftData(ctx, true), sysInstalledList);
        }
        if (installedList == null) {
            installedList = Collections
                    .synchronizedList(new ArrayList<InstalledAppBean>());
            getAppInfo(ctx, getInstallSoftData(ctx, false), installedList);
        }

        return isSys ? sysInstalledList : installedList;
    }

    public static List<InstalledAppBean> getMemoryOrSd(Context ctx,
                                                       List<InstalledAppBean> src, boolean ismemory) {
        List<InstalledAppBean> lists = new ArrayList<InstalledAppBean>();
        List<InstalledAppBean> sd_lists = new ArrayList<InstalledAppBean>();
        PackageManager pm = ctx.getPackageManager();
        try {
            for (InstalledAppBean cPackageInfo : src) {
                PackageInfo info = pm.getPackageInfo(cPackageInfo.packageName, 0);
                Field field = null;
                int installLoc = 0;
                // installLocation is read by reflection, first from PackageInfo, then from
                // ApplicationInfo if that field is missing, and getInt is tried on whichever
                // object the field belongs to.
                try {
                    field = PackageInfo.class.getField("installLocation");
                } catch (Exception e) {
                    try {
                        field = ApplicationInfo.class.getField("installLocation");
                    } catch (Exception e1) {

                    }
                }
                try {
                    installLoc = field.getInt(info);
                } catch (Exception e) {
                    try {
                        installLoc = field.getInt(info.applicationInfo);
                    } catch (Exception e1) {
                    }
                }
                // Only entries whose field exists and reads 0 are sorted. Each goes to the
                // internal list, or to the external list when isInstallOnSDCard is true. Entries
                // with any other value appear in neither list.
                if (field != null && installLoc == 0) {
                    if (!isInstallOnSDCard(ctx,
                            cPackageInfo.packageName)) {
                        // 内存
                        lists.add(cPackageInfo);
                    } else {
                        sd_lists.add(cPackageInfo);
                    }

                }
            }
        } catch (IllegalArgumentException e) {
        } catch (Exception e) {

        }

        // An exception from getPackageInfo, such as for a package removed since the cache was
        // built, ends the loop, so the lists hold only the entries sorted before it.
        return ismemory ? lists : sd_lists;
    }

    public static boolean isInstallOnSDCard(Context ctx, String packagename) {
        PackageManager pm = ctx.getPackageManager();
        ApplicationInfo appInfo;
        try {
            appInfo = pm.getApplicationInfo(packagename, 0);
            // True only when the platform's external-storage flag is set; an unknown package
            // returns false.
            if ((appInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
                return true;
            }
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void updateAppBean(final List<InstalledAppBean> list,
                                      final Context ctx) {
        new AsyncTask<String, Integer, String>() {

            @Override
            protected String doInBackground(String... params) {
                try {
                    // The whole pass holds the list's lock, so other synchronized access to this
                    // list waits until every entry has its size and label.
                    synchronized (list) {
                        for (InstalledAppBean cBean : list) {
                            updateBean(cBean, ctx);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                // Event 6 is fired on the main thread only after every entry in the list has been
                // updated.
                SystemEvent.fireEvent(6);
                super.onPostExecute(result);
            }
        }.execute();

    }

    public static void showInstalledAppDetails(Context ctx, String packageName) {
        Intent intent = new Intent();
        final int apiLevel = Build.VERSION.SDK_INT;

        // Android 2.3及以上
        if (apiLevel >= 9) {
            intent.setAction(ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts(SCHEME, packageName, null);
            intent.setData(uri);
        }
        // Android 2.2
        else if (apiLevel == 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName(APP_DETAILS_PACKAGE_NAME,
                    APP_DETAILS_CLASS_NAME);

            intent.putExtra(APP_PKG_NAME_22, packageName);
        } else {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName(APP_DETAILS_PACKAGE_NAME,
                    APP_DETAILS_CLASS_NAME);

            intent.putExtra(APP_PKG_NAME_21, packageName);
        }
        // A failure to start the activity is caught and printed instead of thrown.
        try {
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static List<PackageInfo> getInstallSoftData(Context cx,
                                                       boolean isSystem) {
        PackageManager pm = cx.getPackageManager();

        List<PackageInfo> allPackages = null;
        try {
            allPackages = Collections.synchronizedList(pm
                    .getInstalledPackages(0));
        } catch (Exception e) {

        }
        List<PackageInfo> launcherPkgs = Collections
                .synchronizedList(new ArrayList<PackageInfo>());

        // A failure listing packages leaves allPackages null, and an empty list is returned
        // instead of null.
        if (allPackages == null) {
            return launcherPkgs;
        }
        // 判断是否系统应用
        if (isSystem) {
            // With isSystem set, the only filter is IGNORE_PACKAGES; no system flag is checked.
            List<String> ignorePks = Arrays.asList(IGNORE_PACKAGES);
            for (PackageInfo pi : allPackages) {

                if (ignorePks.contains(pi.packageName)) {
                    continue;
                }
                launcherPkgs.add(pi);
            }
            return launcherPkgs;
        }
        // 获取包
        String ignorePackageName = cx.getPackageName(); // 不统计自家包名

        Intent mIntent = new Intent(Intent.ACTION_MAIN, null);
        mIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        final List<ResolveInfo> launchers = pm.queryIntentActivities(mIntent,
                0);

        for (PackageInfo pi : allPackages) {

            // Packages whose APK is not under /data/ are skipped before the launcher check.
            if (!pi.applicationInfo.sourceDir.startsWith("/data/")) {
                continue;
            }

            // 去掉自家应用
            if (ignorePackageName.equals(pi.packageName)) {
                continue;
            }

            // Each package is checked against every launcher activity; the contains check stops a
            // package with several launcher activities from being added twice.
            for (ResolveInfo ri : launchers) {
                String nm = ri.activityInfo.applicationInfo.packageName;
                if (nm.equals(pi.applicationInfo.packageName)
                        && !launcherPkgs.contains(pi)) {
                    launcherPkgs.add(pi);
                }
            }

        }

        return launcherPkgs;
    }

}
