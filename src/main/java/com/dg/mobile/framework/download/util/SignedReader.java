/*
 * Checks whether an archive file on disk carries the same signing certificate as an installed
 * package. compareSigned asks the PackageManager for the installed package's signatures. It then
 * opens the file as a jar and reads its AndroidManifest.xml entry to the end to obtain that
 * entry's certificates, wrapping the first one as a Signature. Only the first signature from each
 * side is compared, and a lookup or read failure on either side gives false. getPackageName
 * separately reads the package name declared inside an archive.
 */
package com.dg.mobile.framework.download.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * 对比已安装包与安装文件的签名是否一致
 */
public class SignedReader {
    private static final String TAG = "SignedReader";

    /**
     * Returns true only when both sides yield signatures and their first entries are equal. A
     * package that is not installed, a path that is absent or not a regular file, or an unreadable
     * archive each give false.
     */
    public boolean compareSigned(Context context, String uninstallPkg, String tempFilePath) {
        PackageManager packageManager = context.getPackageManager();
        Signature[] signatureForInstall = getSignatureByPackageName(packageManager, uninstallPkg);
        if (null == signatureForInstall) {
            return false;
        }
        Signature[] signatureForTemp = getSignatureByPath(packageManager, tempFilePath);
        if (null != signatureForTemp) {
            return doCompareSigned(signatureForInstall[0], signatureForTemp[0]);
        }
        return false;
    }
    public String getPackageName(Context context,File file){
        PackageManager packageManager = context.getPackageManager();
        PackageInfo info = packageManager.getPackageArchiveInfo(file.getAbsolutePath(),
                PackageManager.GET_ACTIVITIES);
        // An archive the PackageManager cannot parse gives null info, which is reported as an
        // empty string rather than null.
        if(info==null) return "";
        
        return info.packageName;
    }

    private boolean doCompareSigned(Signature sendSign, Signature selfSign) {
        // Signature equality compares the encoded certificate bytes, so the same signing
        // certificate in both sources gives true.
        return sendSign.equals(selfSign);
    }

    private Signature[] getSignatureByPackageName(PackageManager pm, String pkgName) {
        Signature[] signatures = null;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            signatures = packageInfo.signatures;
            Log.d(TAG, pkgName + " signatures found");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Package " + pkgName + " not found");
        }

        return signatures;
    }

    private Signature[] getSignatureByPath(PackageManager pm, String path) {
        File f = new File(path);
        // Directories and absent paths return null without opening anything.
        if (f.exists() && f.isFile()) {
            return loadSignatures(f);
        }
        return null;
    }

    private Signature[] loadSignatures(File file) {
        Signature[] signatures = null;
        Certificate certs[] = loadCertificates(file);
        try {
            signatures = convert(certs);
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        if (signatures == null) {
            Log.e(TAG, "Package " + file.getAbsolutePath() + " not found");
        } else {
            Log.d(TAG, file.getName() + " signatures found");
        }
        return signatures;
    }

    /**
     * 解析文件的数字证书
     */
    private Certificate[] loadCertificates(File tempFile) {
        JarFile jarFile = null;
        try {
            byte[] readBuffer = new byte[8192];
            jarFile = new JarFile(tempFile);
            JarEntry jarEntry = jarFile.getJarEntry("AndroidManifest.xml");
            BufferedInputStream bufferedInputStream = new BufferedInputStream(jarFile.getInputStream(jarEntry));

            // 证书只有在条目被完整读取后才可用
            while (bufferedInputStream.read(readBuffer, 0, readBuffer.length) != -1) {
            }

            bufferedInputStream.close();
            // A null entry makes getInputStream throw before this check is reached; the
            // RuntimeException handler logs it and null is returned.
            if (jarEntry != null) {
                return jarEntry.getCertificates();
            }
        } catch (IOException e) {
            Log.w(TAG, "Exception reading ", e);
        } catch (RuntimeException e) {
            Log.w(TAG, "Exception reading ", e);
        } finally {
            // The jar is closed on every path, including after a certificate array has been
            // returned.
            if (jarFile != null) {
                try {
                    jarFile.close();
                } catch (IOException e) {
                    Log.w(TAG, "Exception closing ", e);
                }
            }
        }
        return null;
    }


    private Signature[] convert(Certificate[] c) throws CertificateEncodingException {
        Signature[] ret;
        // The result has one slot per certificate but only slot 0 is filled; the others stay null,
        // and callers here read only index 0.
        if (c != null && c.length > 0) {
            ret = new Signature[c.length];
            // 只转换第一个证书
            ret[0] = new Signature(c[0].getEncoded());
        } else {
            ret = null;
        }
        return ret;
    }

}
