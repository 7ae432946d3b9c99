/*
 * Rebuilds a full APK from the installed app's APK plus a .patch file through the native
 * ApplyPatch call, and does the same for plugin APKs kept in the app's private plugin directory.
 * bsPatch writes its output beside the patch with an .apk extension and can check the output's
 * MD5. On each failure it shows a toast, sets errorLog on the ResourceBean and returns an empty
 * string. bsPatchPlugin first moves the matching installed plugin into plugPath via
 * copyOldPatchApk and copyFile, then patches it into a file whose name ends in 2.apk. Both delete
 * the patch file once patching has been attempted.
 */
package com.dg.mobile.framework;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dg.mobile.framework.download.bean.ResourceBean;
import com.dg.mobile.framework.language.LanguageProvider;
import com.dg.mobile.framework.ui.ToastUtil;
import com.dg.mobile.framework.utils.file.FileUtil;
import com.dg.mobile.framework.utils.log.LogUtil;
import com.dg.mobile.framework.utils.string.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class BsPatchAplication {
	private static final String TAG = BsPatchAplication.class.getName();
	/**
	 * 合成apk
	 * 
	 * @param patchFilePath
	 *            增量包路径
	 * @param md5
	 *            apk md5校验码
	 * @return 成功返回合成后的APK
	 */
	public static String bsPatch(Context context, String patchFilePath, String md5) {
		
		// A path without the .patch suffix is treated as a complete APK and handed back unchanged.
		if(!patchFilePath.endsWith(".patch"))
		return patchFilePath;
		
		ResourceBean resourceBean = ResourceBean.buildResourceBean();

		int result =0;
		File patchFile = new File(patchFilePath);

		String appFilePath = FileUtil.getInstalledApkPath(context);
		if (StringUtil.isNullOrEmpty(appFilePath)) {
			ToastUtil.showLongToast(context, R.string.src_apk_not_fount);
			resourceBean.errorLog = "增量包合成失败：原apk文件找不到";
			return "";
		}

		// String.replace swaps every ".patch" occurrence, not just the suffix, so /sdcard/a.patch
		// becomes /sdcard/a.apk.
		String tmpfilePath = patchFilePath.replace(".patch", ".apk");
		File tmpFile = new File(tmpfilePath);
		// Removes any output left from an earlier run before native code writes the new file.
		tmpFile.delete();
		try {
			// The native call takes the old APK, the patch and the output path; 0 means success
			// and any other value is reported as failure.
			result = ApplyPatch.applyPatch(appFilePath, patchFile.getAbsolutePath(), tmpFile.getAbsolutePath());
			if (result != 0) {
				ToastUtil.showLongToast(context, R.string.appliction_patch_failed);
				LogUtil.d(TAG, "增量包合成失败！！");
				tmpFile.delete();
				resourceBean.errorLog = "增量包合成失败,result="+result;
				return "";
			} else {
				// The digest check runs only when an MD5 is supplied, and case is ignored so
				// upper- and lower-case hex both match.
				if (!StringUtil.isNullOrEmpty(md5)) {
					String tmpMd5 = FileUtil.getFileMD5(tmpFile);
					if (!md5.equalsIgnoreCase(tmpMd5)) {
						tmpFile.delete();
						ToastUtil.showLongToast(context, R.string.md5_check_fails);
						resourceBean.errorLog =  "增量包合成失败，MD5不一致，result="+result;
						return "";
					}
				}
				LogUtil.d(TAG, "增量包合成成功！！");
			}
		} catch (Exception e) {
			e.printStackTrace();
			tmpFile.delete();
			LogUtil.e(TAG, "异常：增量包合成失败！！");
			ToastUtil.showLongToastByText(context,
					LanguageProvider.getText(context, R.string.appliction_patch_failed) + "(" + result + ")");
			resourceBean.errorLog = "增量包合成异常,result="+result+ " error:" + e.getMessage();
			return "";
		} finally {
			// Runs after success and after every failure inside the try, so the patch is consumed
			// once patching has been tried.
			patchFile.delete();
		}
		
		return tmpFile.getAbsolutePath();
	}
	
	/**
	 * 更新 插件apk
	 */
	public static String bsPatchPlugin(Context context, String patchFilePath, String md5, String plugPath) {
		
		if(!StringUtil.isNullOrEmpty(patchFilePath) && !patchFilePath.endsWith(".patch"))
			return null;
		
		// For a name such as com.a.b.patch, clsNameTmp is com.a.b, the old copy is com.a.b.apk and
		// the output is com.a.b2.apk; the name must contain a dot or substring throws.
		String packageName = StringUtil.getPluginName(patchFilePath);
		String clsNameTmp = packageName.substring(0, packageName.lastIndexOf("."));
		String precApkName = clsNameTmp+".apk";
		String nextApkName = clsNameTmp+"2"+".apk";
		
		String precApk = plugPath+File.separator+precApkName;
		
		// Moves the installed plugin whose package name equals clsNameTmp to precApk; without a
		// match there is nothing to patch, so null is returned.
		boolean state = copyOldPatchApk(context, clsNameTmp, precApk);
		
		if(!state)
			return null;
		
		String nextApk = plugPath+File.separator+nextApkName;
		File tmpFile = new File(nextApk);
		tmpFile.delete();
		
		String mergedApk = null;
		try {
			try {
				// A nonzero native result or an MD5 mismatch discards the partial output and
				// returns null.
				if (ApplyPatch.applyPatch(precApk, patchFilePath, nextApk) != 0) {
					tmpFile.delete();
					return null;
				} 
				if (!StringUtil.isNullOrEmpty(md5)) {
					String tmpMd5 = FileUtil.getFileMD5(tmpFile);
					if (!md5.equalsIgnoreCase(tmpMd5)) {
						tmpFile.delete();
						return null;
					}
				}
			}catch(Exception e){
				e.printStackTrace();
				tmpFile.delete();
				return null;
			}
			try {
				// On success the old copy is removed and the new path returned, while the finally
				// block still deletes the patch.
				new File(precApk).delete();
				return nextApk;
			}catch(Exception e){
				mergedApk = nextApk;
				e.printStackTrace();
				tmpFile.delete();
			}
		}finally{
			new File(patchFilePath).delete();
		}
		
		return mergedApk;
	}
	
	/**
	 * Parses each file in the plugin directory as an APK archive and copies every one whose
	 * package name equals Key to cpNewApk. The result reflects the last copy made, and false comes
	 * back for an empty key, an unlistable directory or no match.
	 */
	private static boolean copyOldPatchApk(Context context,String Key,String cpNewApk){
		boolean state = false;
		
		if(Key==null || "".equals(Key))
			return false;
		
		File[] files = getPluginPath(context).listFiles();
		
		if(files==null)
			return state;
		
		for (File f : files) {
			
			PackageInfo localPackageInfo = null;
			try {
				localPackageInfo = context.getPackageManager().getPackageArchiveInfo(f.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			// Files that are not parseable APKs yield null and are skipped.
			if(localPackageInfo==null)
				continue;
			
			if(!localPackageInfo.packageName.equals(Key)){
				continue;
			}
			
			state = copyFile(f.getAbsolutePath(), cpNewApk);
		}
		
		return state;
	}
	private static File getPluginPath(Context context) {  
		// Mode 0 is Context.MODE_PRIVATE, and getDir creates the directory in internal storage if
		// it is absent.
		File pluginPath = context.getDir("plugin", 0);
       	return pluginPath;
   }
	/**
	 * Copies in 1 KB chunks and then deletes the source, so in effect this moves the file. It
	 * returns true only when the source existed and the copy finished without an exception.
	 */
	private static boolean copyFile(String oldPath, String newPath) { 
		boolean state = false;
	       try { 
	           int byteread = 0; 
	           File oldfile = new File(oldPath); 
	           if (oldfile.exists()) { //文件存在时 
	               InputStream inStream = new FileInputStream(oldPath); //读入原文件 
	               try {
	                   FileOutputStream fs = new FileOutputStream(newPath); 
	                   try {
	                       byte[] buffer = new byte[1024]; 
	                       while ( (byteread = inStream.read(buffer)) != -1) { 
	                          fs.write(buffer, 0, byteread); 
	                       } 
	                       fs.flush();
	                   } finally {
	                       fs.close();
	                   }
	               } finally {
	                   inStream.close();
	               }
	               state = true;
	               oldfile.delete();
	           } 
	           
	       } 
	       catch (Exception e) { 
	           e.printStackTrace(); 
	       } 
	       
	       return state;
	} 
}
