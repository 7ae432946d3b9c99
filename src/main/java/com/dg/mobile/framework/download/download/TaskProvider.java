/*
 * Persists download tasks for the current user in the download_task table and rebuilds unfinished
 * ones from it. insertTask adds a row with a start time, while updateTaskSizeAndPath, finishTask
 * and deleteTask find that row by package name, resource type and user id. loadRunningTasks reads
 * back only rows with no end time. Each write goes through excuteSQL, which opens a fresh helper,
 * runs one statement and closes the database, so no connection is kept between calls.
 */
package com.dg.mobile.framework.download.download;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dg.mobile.framework.application.BaseApplication;
import com.dg.mobile.framework.download.bean.ResourceBean;
import com.dg.mobile.framework.utils.string.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaskProvider {
	public static final String TABLE = "download_task";
	/**
	 * This column order fixes the cursor indexes used in getDownloadTask: 0 is resourceId, 2 is
	 * size, 3 is path, 8 is res_type, 13 is key_word and 16 is virtualProgree.
	 */
	private static final String TASK_FIELDS = "resourceId,name,size,path,url,logo_url,pkg_name,version_name,res_type,source,source_code,module,module_code,key_word,download_id,slienceInstall,virtualProgree,userId";

	private static String getCurrentUserId() {
		return BaseApplication.getInstance().getCurrUserId();
	}

	/**
	 * Alters a database the caller already holds; on an SQLException that database is closed, so
	 * the caller must not keep using it after a failure.
	 */
	public static void addColumn(SQLiteDatabase db, String column, String dataType) {
		try {
			db.execSQL("ALTER TABLE " + TABLE + " ADD COLUMN " + column + " " + dataType);
		} catch (SQLException e) {
			if (db != null)
				db.close();
			e.printStackTrace();
		}
	}
	
	public static void addColumn(Context context, String column, String dataType) {
		try {
			String sql = "ALTER TABLE " + TABLE + " ADD COLUMN " + column 
					+ " " + dataType;
			excuteSQL(context, sql, null);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	

	/** 持久化任务 ,存入db **/
	static void insertTask(Context context, DownloadTask task) {
		String userId = getCurrentUserId();
		if (TextUtils.isEmpty(userId)) {
			return;
		}
		
		DownloadBaseBean bean = task.bean;
		String keyWord = task.bean.searchKeyWord;
		// Key words longer than 50 characters are cut to their first 49, so a 60-character search
		// string is stored as characters 0 to 48.
		if (keyWord != null && keyWord.length() > 50){
			keyWord = keyWord.substring(0, 49);
		}
		
	    String sql = "insert into " + TABLE 
				+ " (resourceId,name,size,path,url,logo_url,pkg_name,version_name,start_time,res_type,source,source_code,module,module_code,key_word,download_id,slienceInstall,userId)" + " values("
				+ "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		
		// Values bind in the order of the column list above; end_time is left null, which is what
		// makes the new row count as running.
		Object[] selectionArgs = { bean.resId, bean.name, "" + task.getFileSize(), task.getPath(),
				bean.downloadUrl, bean.icon, bean.packageName, bean.versionName, getTimeStr(), 
				task.bean.resType,
				task.bean.source, task.bean.sourceCode, task.bean.module, task.bean.moduleCode, 
				keyWord, task.bean.downloadId, task.bean.slienceInstall, userId };
		excuteSQL(context, sql, selectionArgs);
		
	}

	static void updateTaskSizeAndPath(Context context, DownloadTask task){
		String userId = getCurrentUserId();
		if (TextUtils.isEmpty(userId)) {
			return;
		}
		
		if(task == null){
			return;
		}
		
		// A task with no bean fails here, because the row key is read from task.bean.
		String sql = "update " + TABLE + " set size=?, path =? "
				+ " where pkg_name=? and res_type=? and userId=?";
		Object[] selectionArgs = { task.getFileSize(), task.getPath(), task.bean.packageName, task.bean.resType, userId };
		excuteSQL(context, sql, selectionArgs);
	}
	
	/** 完成任务 ,存入db **/
	static void finishTask(Context context, DownloadTask task) {
		if(task == null) return;
		String userId = getCurrentUserId();
		if (TextUtils.isEmpty(userId)) {
			return;
		}
		
		// Setting end_time drops the row from loadRunningTasks, which selects only rows where
		// end_time is null.
		String sql = "update " + TABLE + " set end_time=? where pkg_name=? and res_type=? and userId=?";
		Object[] selectionArgs = { getTimeStr(), task.bean.packageName, task.bean.resType, userId };
		excuteSQL(context, sql, selectionArgs);
	}
	
	
	/** 删除任务 **/
	static void deleteTask(Context context, DownloadTask task) {
		String userId = getCurrentUserId();
		if (TextUtils.isEmpty(userId)) {
			return;
		}

		String sql = "delete from " + TABLE + " where pkg_name=? and res_type=? and userId=?";
		Object[] selectionArgs = { task.bean.packageName, task.bean.resType, userId };
		excuteSQL(context, sql, selectionArgs);
	}

	/**
	 * Returns null when there is no user id, but an empty or partial list when reading fails,
	 * since the exception is caught after any rows already added.
	 */
	static List<DownloadTask> loadRunningTasks(Context context) {
		String userId = getCurrentUserId();
		if (TextUtils.isEmpty(userId)) {
			return null;
		}
		// start_time holds zero-padded "yyyy-MM-dd HH:mm:ss" text, so ordering it as text gives
		// newest first.
		String sql = "select " + TASK_FIELDS
				+ " from " + TABLE + " where end_time is null and res_type in (5,10,6,3,13,9999,1,2,23,4) and userId=? order by start_time desc";
		
		List<DownloadTask> tasks = new ArrayList<DownloadTask>();

		SQLiteDatabase db = null;
		Cursor ret = null;

		try {
			DownloadDatabaseHelper helper = new DownloadDatabaseHelper(context,
					"DownloadDB", null, DownloadDatabaseHelper.DOWNLOAD_DATABASE_VERSION);
			db = helper.getWritableDatabase();
			ret = db.rawQuery(sql, new String[] { userId });
			if (ret.moveToFirst()) {
				do {
					DownloadTask task = getDownloadTask(context, ret);
					tasks.add(task);

				} while (ret.moveToNext());
			}
		} catch(Exception e){
			e.printStackTrace();

		} finally {
			if (ret != null)
				ret.close();
			if (db != null)
				db.close();
		}
		return tasks;
	}

	@TargetApi(11)
	private static DownloadTask getDownloadTask(Context context, Cursor ret) {
		ResourceBean bean = ResourceBean.buildResourceBean();
		
		bean.resId = ret.getString(0);
		bean.name = ret.getString(1);
		bean.size = StringUtil.formatSize(Long.parseLong(ret.getString(2)));
		bean.downloadUrl = ret.getString(4);
		bean.icon = ret.getString(5);
		bean.packageName = ret.getString(6);
		bean.versionName = ret.getString(7);
		bean.resType = ret.getInt(8);
		
		// The optional columns share one try block; if one read throws, the fields after it keep
		// the bean's defaults, but the task is still built.
		try {
			if (ret.getType(9) == Cursor.FIELD_TYPE_INTEGER)
				bean.source = ret.getInt(9);
	
			if (ret.getType(10) == Cursor.FIELD_TYPE_INTEGER)
				bean.sourceCode = ret.getInt(10);
	
			if (ret.getType(11) == Cursor.FIELD_TYPE_INTEGER)
				bean.module = ret.getInt(11);
	
			if (ret.getType(12) == Cursor.FIELD_TYPE_INTEGER)
				bean.moduleCode = ret.getInt(12);
			
			if(ret.getType(13) != Cursor.FIELD_TYPE_NULL){
				bean.searchKeyWord = ret.getString(13);
			}
			
			if(ret.getType(14) != Cursor.FIELD_TYPE_NULL){
				bean.downloadId = ret.getLong(14);
			}
			
			bean.slienceInstall = ret.getInt(15);
		} catch (Exception e) {
			e.printStackTrace();
		}
		DownloadTask task = new DownloadTask(context, bean);
		task.setFileSize(Long.parseLong(ret.getString(2)));
		task.setPath(ret.getString(3));
		// The loaded size and percent are worked out from the task itself rather than read from
		// the row.
		task.setLoadSize(task.getCurrentSize());
		task.setPercent(task.caculatePercent());
		task.virtualProgree = ret.getInt(16);
		
		return task;
	}

	
	/**
	 * Any exception is printed and swallowed, so callers get no sign that a write failed. A null
	 * argument array runs the statement unbound, as addColumn(Context) does.
	 */
	private static void excuteSQL(Context context, String sql, Object[] selectionArgs) {
		SQLiteDatabase db = null;
		try {
			DownloadDatabaseHelper helper = new DownloadDatabaseHelper(context,
					"DownloadDB", null, DownloadDatabaseHelper.DOWNLOAD_DATABASE_VERSION);
			db = helper.getWritableDatabase();
			if(selectionArgs != null){
				db.execSQL(sql, selectionArgs);
			} else {
				db.execSQL(sql);
			}
			
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			if (db != null)
				db.close();
		}
	}
	
	public static String getTimeStr() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(new Date());
	}
}
