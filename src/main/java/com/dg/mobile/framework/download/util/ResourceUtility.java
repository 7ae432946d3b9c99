/*
 * Maps downloadable resources onto paths under external storage, and finds, cleans and sets
 * permissions on those files. Storage roots come from the application: a per-user base directory
 * recomputed on each call, plus lazily cached temp, image and private directories. Resource types
 * are integer codes that getFileDir turns into subfolders, and getFileName builds sanitized names
 * from name, version and id. getPath, searchApk and searchFileByResType reuse these two, so a
 * download's location and its later lookup agree.
 */
package com.dg.mobile.framework.download.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.TextUtils;

import com.dg.mobile.framework.application.BaseApplication;
import com.dg.mobile.framework.download.download.ApkCache;
import com.dg.mobile.framework.download.download.DownloadTask;
import com.dg.mobile.framework.utils.apk.ArchiveInfoProvider;
import com.dg.mobile.framework.utils.file.FileUtil;
import com.dg.mobile.framework.utils.log.LogUtil;
import com.dg.mobile.framework.utils.string.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 资源工具方法
 * 
 */
public class ResourceUtility {
    private static final String TAG = "ResourceUtility";

    public static final String DIR_THEME = "themes";
    public static final String DIR_RING = "rings";
    public static final String DIR_APP = "apps";
    public static final String DIR_APP_MEDIA = "media";
    public static final String DIR_APP_PRODUCTIVITY = "product";
    public static final String DIR_APP_SOCIAL = "social";// 社交分类
    public static final String DIR_APP_EDU = "edu"; // 教育分类
    public static final String DIR_PLUGIN = "plugin";
    public static final String DIR_PICTURE = "wallpaper";

    public static final String TOURIST_ID = "tourist";
    public static final String EXT_SOFT = ".apk";
    public static final String EXT_PATCH = ".patch";
    public static final String EXT_MP3 = ".mp3";
    public static final String EXT_ZIP = ".zip";
    public static final String EXT_NPK = ".npk";
    public static final String EXT_XDT = ".xdt";
    public static String NATIVE_URL_BASE = "xstore://";

    /**
     * Suffixes of temporary and side files; getFiles and searchFileByResType leave files with
     * these endings out.
     */
    public static String unfinished = ".unfinished";
    public static String img = ".img";
    public static String tmp = ".tmp";
    public static String dat = ".dat";

    /**
     * Each is filled by its getter on first use and never reset.
     */
    private static String mTempPath;
    private static String mPrivateDir;
    private static String mImageDir;

    /**
     * Builds dir + name + extension for a task and creates the file. Software always gets .apk,
     * type 11 takes its extension from the plugin URL, type 9999 gets .patch, and other types use
     * the URL's own extension; e.g. a type 3 resource named "Bell", version "2", id "7", from
     * ".../bell.mp3" gives base/rings/Bell_2_7.mp3.
     */
    public static String getPath(DownloadTask task, String url) {
        String dir = getFileDir(task.bean.resType, null);
        String fileName = getFileName(task, url);
        String extName;
        if (task.isSoft()) {// 软件
            extName = ".apk";
        } else if (task.bean.resType == 11) {// 插件
            extName = StringUtil.getPluginExtFromUrl(url);
        } else if (task.bean.resType == 9999) {
            extName = ResourceUtility.EXT_PATCH;// 更新
        } else {
            extName = getExtname(url);
        }
        String path = dir + fileName + extName;
        LogUtil.d(TAG, "path:" + path);
        FileUtil.createFile(path); // 创建文件
        return path;
    }

    /**
     * 搜索APK
     * 
     * @param context
     * @param packageName
     * @return
     */
    public static File searchApk(Context context, String packageName) {
        // Scans the apps tree, including its category subfolders, and returns the first APK whose
        // archive package matches and that hasInstalled accepts; it returns null when none does.
        String appDir = getBaseDir() + "/" + DIR_APP;
        List<File> files = TheUtility.listFiles(appDir, new String[] { ".apk" }, null, true);
        for (File file : files) {
            PackageInfo archiveInfo = ArchiveInfoProvider.getArchiveInfo(context, file.getAbsolutePath());
            if (archiveInfo != null) {
                String archivePackage = archiveInfo.packageName;
                if (packageName.equals(archivePackage) && ResourceApplyUtil.hasInstalled(context, archiveInfo)) {
                    return file;
                }
            }
        }
        return null;
    }

    /**
     * 删除所有已安装的apk文件
     */
    public static void deleteAllInstalledApk(Context context) {
        // Deletes APK and .npk files under the current user's base directory whose package counts
        // as installed.
        String baseDir = getBaseDir();
        String[] exts = new String[] { ".apk", ".npk" };
        List<File> files = TheUtility.listFiles(baseDir, exts, null, true);
        for (File file : files) {
            try {
                // An .npk is judged by its sibling APK: it is kept only when that APK parses and
                // is not installed, so an .npk whose APK is gone is deleted.
                if (file.getName().endsWith(".npk")) {
                    String name = file.getPath().substring(0, file.getPath().lastIndexOf(".npk")) + ".apk";
                    File apkFile = new File(name);
                    PackageInfo archiveInfo = ArchiveInfoProvider.getArchiveInfo(context, apkFile.getAbsolutePath());
                    if (archiveInfo != null && !ResourceApplyUtil.hasInstalled(context, archiveInfo)) {
                        continue;
                    }
                    file.delete();
                } else {
                    PackageInfo archiveInfo = ArchiveInfoProvider.getArchiveInfo(context, file.getAbsolutePath());
                    if (ResourceApplyUtil.hasInstalled(context, archiveInfo)) {
                        file.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ApkCache.loadApk();// 重新读取一次apk缓存列表
    }

    /**
     * Lists the files of one resource type recursively, passing the temp, image, data, unfinished
     * and .npk suffixes as the filter that excludes them.
     */
    public static File[] getFiles(int resType) {
        String dir = getFileDir(resType, null);
        List<File> files = new ArrayList<File>();
        List<File> childfiles = TheUtility.listFiles(dir, null, new String[] { tmp, img, dat, unfinished, ".npk" }, true);
        files.addAll(childfiles);
        return files.toArray(new File[files.size()]);
    }

    /**
     * Parses the type string; a non-numeric value throws NumberFormatException.
     */
    public static String getFileDir(String resType, String resId) {
        return getFileDir(Integer.parseInt(resType), resId);
    }

    /**
     * Unknown types fall back to the base directory itself, and app types 1, 2, 4 and 23 share the
     * apps folder with a category subfolder. A non-null resId adds one more level, e.g. type 6
     * with id "55" gives base/themes/55/.
     */
    public static String getFileDir(int resType, String resId) {
        String baseDir = getBaseDir();
        String dir = baseDir + "/";
        switch (resType) {
        case 6:
            dir = baseDir + "/" + DIR_THEME + "/";
            break;
        case 3:
            dir = baseDir + "/" + DIR_RING + "/";
            break;
        case 1:
            dir = baseDir + "/" + DIR_APP + "/" + DIR_APP_MEDIA + "/";
            break;
        case 2:
            dir = baseDir + "/" + DIR_APP + "/" + DIR_APP_PRODUCTIVITY + "/";
            break;
        case 4:
            dir = baseDir + "/" + DIR_APP + "/" + DIR_APP_EDU + "/";
            break;
        case 23:
            dir = baseDir + "/" + DIR_APP + "/" + DIR_APP_SOCIAL + "/";
            break;
        case 11:
            dir = baseDir + "/" + DIR_PLUGIN + "/";
            break;
        case 10:
            dir = baseDir + "/" + DIR_PICTURE + "/";
            break;
        }
        if (resId != null) {
            dir += resId + "/";
        }
        return dir;
    }

    private static boolean isPrivateStoreDir(String dir) {
        // A plain prefix match against the app's internal files directory.
        return (dir != null && dir.startsWith(getPrivateDir()));
    }

    /**
     * Applies chmod 755 to path and to each parent up to and including the private directory,
     * stopping at that directory's parent. E.g. with private dir /data/data/app/files, the path
     * /data/data/app/files/a/b changes b, then a, then files. Paths outside the private directory
     * are left alone.
     */
    public static void changeDirectoryPrivilege(String path) {
        try {
            if (isPrivateStoreDir(path)) {
                // 得到private目录的上级目录
                File privateDir = new File(getPrivateDir());
                String end = privateDir.getParent();
                // 从子目录到父目录修改权限，直到private根目录
                String dir = path;
                while (!dir.equals(end)) {
                    changeFilePrivilege(dir);
                    File curDir = new File(dir);
                    dir = curDir.getParent();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void changeFilePrivilege(String path) {
        try {
            if (isPrivateStoreDir(path)) {
                String[] cmds = new String[3];
                cmds[0] = "chmod";
                cmds[1] = "755";
                cmds[2] = path;
                // Starts chmod as a separate process without waiting for it, so the mode may
                // change after this method returns.
                Runtime.getRuntime().exec(cmds);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins name, version and id with underscores and omits blank parts; a blank name gives an
     * empty string whatever the others are. E.g. "Chess", "1.2", "77" gives "Chess_1.2_77".
     */
    public static String getFileName(String resName, String versionName, String resId) {
        StringBuffer fileName = new StringBuffer();
        if (resName != null && !resName.trim().equals("")) {
            fileName.append(resName);
            fileName.append((versionName == null || versionName.trim().equals("") ? "" : ("_" + versionName)));
            fileName.append((resId == null || resId.trim().equals("") ? "" : ("_" + resId)));
        }
        String name = fileName.toString();
        // * and ? are escaped because replaceAll treats its first argument as a regular
        // expression.
        name = name.replaceAll("/", "").replaceAll("<", "").replaceAll(">", "").replaceAll(":", "")
                .replaceAll("\"", "").replaceAll("\\*", "").replaceAll("\\?", "");
        return name;
    }

    public static String getFileName(DownloadTask task, String url) {
        // Plugins (type 11) take their name from the URL; every other type uses the bean's name,
        // version and id.
        if (task.bean.resType == 11) {
            return StringUtil.getPluginNameFromUrl(url);
        } else {
            return getFileName(task.bean.name, task.bean.versionName, task.bean.resId);
        }
    }

    public static String getExtname(String url) {
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }
        int startIndex = url.lastIndexOf(".");
        if (startIndex < 0 || startIndex < url.lastIndexOf("/")) {
            return "";
        }
        return url.substring(startIndex);
    }

    public static File searchApk(String name, String versionName, String resId) {
        // Looks the built name plus .apk up in ApkCache rather than on disk.
        String fileName = getFileName(name, versionName, resId);
        return ApkCache.searchApk(fileName + ".apk");
    }

    /**
     * Matches by substring, so any file whose name contains the built name counts, e.g.
     * "Chess_1.2_77" finds "Chess_1.2_77.apk". Side files with the excluded suffixes are skipped,
     * and the type folder itself is searched first.
     */
    public static File searchFileByResType(String name, String url, String versionName, String resId, int resType) {
        if (TextUtils.isEmpty(name))
            return null;
        String fileName = ResourceUtility.getFileName(name, versionName, resId);
        File dir = new File(getFileDir(resType, null));
        if (dir != null && dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    String fileName2 = files[i].getName();
                    if (!fileName2.endsWith(tmp) && !fileName2.endsWith(img) && !fileName2.endsWith(unfinished)
                            && !fileName2.endsWith(dat) && !fileName2.endsWith(".npk")) {
                        if (fileName2.contains(fileName)) {
                            return files[i];
                        }
                    }
                }
            }
        }

        // The second pass passes url as getFileDir's resId, so it searches a subfolder named by
        // url under the same type directory.
        dir = new File(getFileDir(resType, url));
        if (dir != null && dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    String fileName2 = files[i].getName();
                    if (!fileName2.endsWith(tmp) && !fileName2.endsWith(img) && !fileName2.endsWith(unfinished)
                            && !fileName2.endsWith(dat) && !fileName2.endsWith(".npk")) {
                        if (fileName2.contains(fileName)) {
                            return files[i];
                        }
                    }
                }
            }
        }
        return null;
    }

    public static String getBaseDir() {
        // Recomputed on every call, so a change of current user id moves the directory; an empty
        // id uses the tourist folder.
        String uid = BaseApplication.getInstance().getCurrUserId();
        if (TextUtils.isEmpty(uid)) {
            uid = TOURIST_ID;
        }
        String path = Environment.getExternalStorageDirectory() + "/" + BaseApplication.getContext().getPackageName()
                + "/" + uid;
        return path;
    }

    public static String getTempPath() {
        // Shared by all users, unlike getBaseDir, and cached after the first call.
        if (mTempPath == null)
            mTempPath = Environment.getExternalStorageDirectory() + "/"
                    + BaseApplication.getContext().getPackageName() + "/temp/";
        return mTempPath;
    }

    // 私有store目录
    public static String getPrivateDir() {
        // Lies in the app's internal storage, unlike the other roots, which are on external
        // storage.
        if (mPrivateDir == null)
            mPrivateDir = BaseApplication.getContext().getFilesDir().getAbsolutePath();
        return mPrivateDir;
    }

    public static String getImageDir() {
        if (mImageDir == null)
            mImageDir = Environment.getExternalStorageDirectory() + "/" + BaseApplication.getContext().getPackageName()
                    + "/image/";
        return mImageDir;
    }

}
