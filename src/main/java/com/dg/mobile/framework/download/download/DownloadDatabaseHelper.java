/*
 * SQLite helper for the "DownloadDB" database. On first open, onCreate builds the download_task
 * table, with one row per task holding resource, file, URL, package, version, timing,
 * source/module, state and install fields. onUpgrade only logs, so raising the version number
 * alters no existing table.
 */
package com.dg.mobile.framework.download.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DownloadDatabaseHelper extends SQLiteOpenHelper {
	private static final String TAG = DownloadDatabaseHelper.class.getSimpleName();
    //版本
	public static int DOWNLOAD_DATABASE_VERSION = 1;
	public final static String DOWNLOAD_DATABASE = "DownloadDB";
	
	/**
	 * Lets callers pick the name and version, though onCreate still logs DOWNLOAD_DATABASE_VERSION
	 * rather than the version passed here.
	 */
	public DownloadDatabaseHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		 
	}
	
	public DownloadDatabaseHelper(Context context){
		super(context,DOWNLOAD_DATABASE,null,DOWNLOAD_DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d(TAG, "onCreate:"+DOWNLOAD_DATABASE_VERSION);
		// IF NOT EXISTS keeps this from failing when the table is already present. The nvarchar
		// lengths are not enforced by SQLite, and downloadTaskId is filled automatically on
		// insert.
		db.execSQL("CREATE TABLE IF NOT EXISTS "+ "  download_task" 	
								+ "("
								+ "downloadTaskId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
								+ "resourceId nvarchar(100) ,"
								+ "name nvarchar(100), "
								+ "size nvarchar(100),"
								+ "res_type INTEGER,"
								+ "path nvarchar(100),"
								+ "url nvarchar(500), "
                                + "logo_url nvarchar(100),"
								+ "pkg_name nvarchar(100), "
								+ "version_name nvarchar(100),"
								+ "start_time nvarchar(100),"
								+ "end_time nvarchar(100),"
								+ "source INTEGER,"
								+ "source_code INTEGER,"

								+ "module INTEGER,"			
								+ "module_code INTEGER,"	
								+ "key_word nvarchar(50),"
								
								+ "download_id bigint,"
								+ "openTimes INTEGER DEFAULT 0,"
								+ "versionCode INTEGER,"
								+ "minsdk INTEGER,"
								+ "checknum nvarchar(100),"
								+ "state INTEGER,"
								
								+ "updateAtOnce INTEGER,"
								+ "summary nvarchar(500),"
								+ "imageUrl nvarchar(100),"
								+ "downloadUrl nvarchar(500),"
								+ "updateTime nvarchar(100),"
								
								+ " slienceInstall INTEGER,"	
								+ " virtualProgree INTEGER,"
								
								+ " userId nvarchar(100)"
					+ ")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d(TAG, "onUpgrade:"+oldVersion+">"+newVersion);
	}
}
