/*
 * Keeps a static in-memory index from lowercase file name to the .npk files listed under the app's
 * package folder on external storage. loadApk rebuilds it, and the other methods look up, add or
 * drop entries by case-insensitive name.
 */
package com.dg.mobile.framework.download.download;

import android.os.Environment;

import com.dg.mobile.framework.application.BaseApplication;
import com.dg.mobile.framework.download.util.TheUtility;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApkCache {
	static Map<String, File> map = new HashMap<String, File>();

	public static void loadApk() {
		map.clear();
		List<File> list = TheUtility.listFiles(Environment.getExternalStorageDirectory() + "/" + BaseApplication.getContext()
				.getPackageName() + "/", null, new String[] { ".npk" }, true);

		for (int i = 0; i < list.size(); i++) {
			File file = list.get(i);
			String apkName = file.getName().toLowerCase();
			// When two listed files share a lowercase name, the first one kept wins, whereas
			// addApk overwrites.
			if (!map.containsKey(apkName)) {
				map.put(apkName, file);
			}
		}
	}

	public static File searchApk(String name) {
		File file = map.get(name.toLowerCase());
		// An entry whose file has since been deleted yields null but stays in the map.
		if (file != null && file.exists()) {
			return file;
		}
		return null;
	}

	public static void removeApk(File file) {
		map.remove(file.getName().toLowerCase());
	}

	public static void addApk(File file) {
		map.put(file.getName().toLowerCase(), file);
	}
}
