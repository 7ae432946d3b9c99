/*
 * Keeps one process-wide, insertion-ordered map from package name to InstalledAppBean for apps
 * that have an update, plus an ignore flag on each bean. The map is saved to and loaded from a
 * private app file by Java serialization. Ignore choices are also stored as rows through
 * SoftNoupdateProvider, and setMap copies those rows back onto a freshly loaded list. Methods that
 * change the list or its ignore flags usually save the file and fire SystemEvent 5, so listeners
 * can re-read the counts and names built here.
 */
package com.dg.mobile.framework.download.download;

import android.content.Context;
import android.text.TextUtils;

import com.dg.mobile.framework.application.BaseApplication;
import com.dg.mobile.framework.download.bean.InstalledAppBean;
import com.dg.mobile.framework.download.bean.TNoupdate;
import com.dg.mobile.framework.download.event.SystemEvent;
import com.dg.mobile.framework.download.util.SoftNoupdateProvider;
import com.dg.mobile.framework.utils.log.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class InstalledAppUpdate {

	public static final String NOTIFICATION_ITEM_BUTTON_UPDATE = "com.promethean.market.updateall";
	/** 文件名称 */
	static String file_name = "update_info";
	/** 更新应用的集合 */
	static Map<String, InstalledAppBean> map = Collections.synchronizedMap(new LinkedHashMap<String, InstalledAppBean>());
	private static final String TAG = "InstalledAppUpdate";
	
	private static int act = 208;
	private static String tag = "InstalledAppUpdate";
	
	/**增量更新能显示大小的对象*/
	private static class SortBean implements Comparable<SortBean>{
		public InstalledAppBean  bean ;
		public Long incSize;
		
		public SortBean(InstalledAppBean bean, Long incSize) {
			super();
			this.bean = bean;
			this.incSize = incSize;
		}

		@Override
		public int compareTo(SortBean another) {
			return incSize.compareTo(another.incSize);
		}
	}
	
	public interface OnFinishListener {
		void onResult(String softPackageName);
	}

	/**
	 * @return the map
	 */
	public static Map<String, InstalledAppBean> getMap() {
		return map;
	}
	

	/**
	 * Counts only beans whose ignore flag is false. Each bean is counted either here or in
	 * getIgnoreSize, so the two counts add up to the map size.
	 */
	public static int getSize() {
		int i = 0;
		for (Entry<String, InstalledAppBean> entry : map.entrySet()) {
			if (!entry.getValue().ignore) {
				i++;
			}
		}
		return i;
	}

	/** 数据存储到本地 */

	public static void dataToFile(Context context) {
		try {
			FileOutputStream fos = context.openFileOutput(file_name, Context.MODE_PRIVATE);
			try {
				ObjectOutputStream oos = new ObjectOutputStream(fos);
				oos.writeObject(map);
				oos.flush();
			} finally {
				fos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**删除文件*/
	static void deleteFile(Context context){
		
		// getFileStreamPath resolves the same private file name that openFileOutput writes to.
		File file = context.getFileStreamPath(file_name);
		if (file.exists()) {
			LogUtil.d(tag, "delete data file:" + file_name);
			file.delete();
		}
	}

	/**
	 * 数据从本地查询
	 */

	@SuppressWarnings("unchecked")
	public static void getDataFromFile(Context context) {
		try {
			FileInputStream fis = context.openFileInput(file_name);
			try {
				ObjectInputStream ois = new ObjectInputStream(fis);
				map = (Map<String, InstalledAppBean>) ois.readObject();
			} finally {
				fis.close();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 是否可以增量更新
	 * 
	 * @param softPackageName
	 * @return
	 */
	public static boolean canSmartUpgrade(String softPackageName) {
		// Returns true only for a listed package whose incSize is neither empty nor the exact text
		// "0". For example, "1024" gives true, while null, "" or "0" give false.
		if (map.containsKey(softPackageName)) {
			String incSize = map.get(softPackageName).incSize;
			if (!TextUtils.isEmpty(incSize) 
					&& !incSize.equals("0")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 从更新集合删除已安装的app
	 */
	public static void deleteApk(Context ctx,String pacname){
		// The save and the event happen only when the package is found. An unknown name changes
		// nothing and fires no event.
		Iterator<Entry<String, InstalledAppBean>> it = map.entrySet().iterator();
		while (it.hasNext()) {
			String key = it.next().getKey();
			if (pacname.equals(key)) {
				it.remove();
				map.remove(key);
				SystemEvent.fireEvent(5);
				dataToFile(ctx);
				break;
			}
		}
	}
	/**
	 * 获取忽略列表大小
	 *
	 * @return
	 */
	public static int getIgnoreSize() {
		int i = 0;
		for (Entry<String, InstalledAppBean> entry : map.entrySet()) {
			if (entry.getValue().ignore) {
				i++;
			}
		}
		return i;
	}

	/**
	 * 加入忽略更新
	 *
	 * @param ctx
	 */
	public static void ingnoreUpgrade(Context ctx, InstalledAppBean bean) {
		SoftNoupdateProvider soft = SoftNoupdateProvider.getInstancee(ctx);
		// The bean's versionCode string is stored as the record's version name. deleteNoUpdate
		// later compares against that field.
		TNoupdate noUpdate = new TNoupdate();
		noUpdate.setPackageName(bean.packageName);
		noUpdate.setVersionName(bean.versionCode);
		
		int versionCode = 0;
		try {
			// A non-numeric code is stored as 0. For example, "12" becomes 12, but "1.2" becomes
			// 0.
			versionCode = Integer.parseInt(bean.versionCode);
		} catch (Exception e) {
		}
		noUpdate.setVersionCode(versionCode);
		// The bean is flagged, saved and announced only when the provider reports at least one
		// inserted row.
		if (soft.insert(noUpdate) > 0) {
			bean.ignore = true;
			dataToFile(ctx);
			SystemEvent.fireEvent(5);
		}
	}

	/** 取消忽略状态 */
	public static void cancelIgnore(Context ctx, InstalledAppBean bean) {
		SoftNoupdateProvider soft = SoftNoupdateProvider.getInstancee(ctx);
		// Removes the stored rows by package name alone. The flag, file and event then change
		// whatever the delete did.
		soft.delete(bean.packageName);
		bean.ignore = false;
		dataToFile(ctx);
		SystemEvent.fireEvent(5);
	}

	/**
	 * 所有应用解除忽略
	 *
	 * @param ctx
	 */
	public static void cancelAllIgnore(Context ctx) {
		SoftNoupdateProvider soft = SoftNoupdateProvider.getInstancee(ctx);
		soft.deleteAll();
		// Clears the flag on every bean in the map, matching the deleteAll on the provider above.
		Iterator<InstalledAppBean> bean = map.values().iterator();
		while (bean.hasNext()) {
			InstalledAppBean installbean = bean.next();
			installbean.ignore = false;

		}
		dataToFile(ctx);
		SystemEvent.fireEvent(5);
	}

	/**
	 * 数据库取忽略更新
	 * @param act
	 */
	private static void deleteNoUpdate(Context act) {
		// Marks a bean ignored only when a stored row's version name equals the bean's current
		// versionCode. Ignoring "12" therefore does not hide a later "13". Flags are never cleared
		// here, and the file is not saved.
		SoftNoupdateProvider soft = SoftNoupdateProvider.getInstancee(act);
		List<TNoupdate> noUpdates = soft.findAllRecord();
		if (noUpdates != null && noUpdates.size() > 0) {
			for (TNoupdate update : noUpdates) {
				String softPackageName = update.getPackageName();
				String versionName = update.getVersionName();
				if (softPackageName != null && !softPackageName.equals("") && map.containsKey(softPackageName)) {

					InstalledAppBean bean = map.get(softPackageName);
					String tempVersionName = bean.versionCode;
					if (tempVersionName != null && tempVersionName.equals(versionName)) {
						bean.ignore = true;
					}

				}
			}
		}
	}
	
	/**
	 * 获取更新的软件
	 */
	public static String getUpdateAppEllipsis() {
		// Joins at most three names of non-ignored beans, in map order. For example, with A, B
		// (ignored), C, D and E the result is "A，C，D". A non-ignored bean with an empty name still
		// uses up one of the three slots but adds no text.
		String str = "";
		int i = 0;
		if (getSize() > 0) {
			int num = 3;
			num = Math.min(InstalledAppUpdate.getSize(), num);
			Set<String> keySet = InstalledAppUpdate.getMap().keySet();
			for (String key : keySet) {
				if (i >= num)
					break;
				InstalledAppBean bean = InstalledAppUpdate.getMap().get(key);
				if (bean.ignore) {
					continue;
				}
				if (bean != null && !TextUtils.isEmpty(bean.name)) {
					// The full-width comma is added only between names, never before the first
					// one.
					str += (TextUtils.isEmpty(str) ? "" : "，") + bean.name;
				}
				i++;
			}
		}
		return str;
	}
	
	
	/**
	 * 设置集合
	 * @param items
	 */
	public static void setMap(List<InstalledAppBean>items) {
		// A null or empty list leaves the current map untouched rather than clearing it. For a
		// duplicate package name the later bean wins, but it keeps the first one's position in the
		// order. The stored "ignore this update" rows are then applied to the new beans.
		if (null != items && items.size() != 0) {
			// Clearing also drops the old ignore flags. deleteNoUpdate restores them from the
			// stored rows.
			map.clear();
			for (int i = 0; i < items.size(); i++) {
				map.put(items.get(i).packageName, items.get(i));
			}
			deleteNoUpdate(BaseApplication.getContext());
		}
	}
	

}
