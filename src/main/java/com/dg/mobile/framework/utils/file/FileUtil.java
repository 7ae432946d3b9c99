/*
 * File helpers for MD5, creation, recursive deletion, moving, and free or total space. Failures
 * are reported through return values (false, null or 0) rather than thrown. Streams are closed
 * through close, which ignores close errors.
 */
package com.dg.mobile.framework.utils.file;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class FileUtil {

    /**
     * 本应用已安装的APK路径
     */
    public static String getInstalledApkPath(Context context) {
        return context.getApplicationInfo().sourceDir;
    }

    /**
     * 文件的MD5，32位小写十六进制；读取失败返回null
     */
    public static String getFileMD5(File file) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Reads in 8 KB chunks, so a large file is never held in memory whole.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            // BigInteger drops leading zero bytes, so %032x pads the result back to 32 digits.
            // Signum 1 keeps a digest whose first bit is set from reading as negative.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * 创建文件及其上级目录，已存在则不变
     */
    public static boolean createFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        // The mkdirs result is not checked; if it fails, createNewFile throws and false is
        // returned.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除文件或整个目录
     */
    public static boolean delete(String path) {
        return path != null && deleteFile(new File(path));
    }

    /**
     * 同 delete
     */
    public static boolean delele(String path) {
        return delete(path);
    }

    private static boolean deleteFile(File file) {
        // listFiles gives null for plain files and on read errors, and either case skips the loop.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete removes a directory only when it is empty.
                // Their results are ignored, so only the top-level delete decides the answer.
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * 移动文件：先尝试重命名，不成功则复制后删除原文件
     */
    public static boolean moveTo(String from, String to) {
        File src = new File(from);
        File dest = new File(to);
        if (!src.exists()) {
            return false;
        }
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        // Rename fails across file systems, for example from internal storage to an SD card; that
        // is when the copy below runs.
        if (src.renameTo(dest)) {
            return true;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            // Any existing destination file is overwritten.
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(in);
            close(out);
        }
        // Returns true only once the source is gone; if the delete fails, both copies remain.
        return src.delete();
    }

    /**
     * 内部存储剩余空间（字节）
     */
    public static Long getAvailableInternalMemorySize() {
        // Boxes the long from getAvailableSpace, so this never returns null.
        return getAvailableSpace(Environment.getDataDirectory().getPath());
    }

    /**
     * 路径所在分区的剩余空间（字节），取不到返回0
     */
    public static long getAvailableSpace(String path) {
        try {
            // StatFs throws on a path that does not exist, which lands in the catch and gives 0.
            return new StatFs(path).getAvailableBytes();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 路径所在分区的总空间（字节），取不到返回0
     */
    public static long getTotalExternalMemorySize(String path) {
        try {
            return new StatFs(path).getTotalBytes();
        } catch (Exception e) {
            return 0;
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
