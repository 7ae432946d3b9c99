/*
 * SQLite helper for a database that ships prebuilt in assets. Before SQLiteOpenHelper opens
 * anything, the public constructor copies the asset into the app's database path when no copy
 * exists or the copy's stored version is below DATABASE_VISION. onCreate and onUpgrade only make
 * sure the file exists, copying from assets again if it does not, and both swallow exceptions.
 */
package com.dg.mobile.framework.cache.db;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AppSDFileDBHelper extends SQLiteOpenHelper {

	public static final String DATABASE_NAME = "smart_clean_app_sd_path.db";
	/**
	 * Compared with the on-disk file's user_version, so raising it forces a fresh copy from assets
	 * the next time the helper is constructed.
	 */
	public static final int DATABASE_VISION = 12;
	private static final String TAG = "AppSDFileDBHelper";

	// assets中是不是有对应的文件，有的话，会先将asserts里的数据拷贝到data/data目录下
	public static final String ASSERTS_DATABASE_FILE = "smart_clean_app_sd_path.db";

	public static final String TABLE_PACKAGES = "_packagename";
	public static final String TABLE_APP_NAME = "_appname";
	public static final String TABLE_FILEPATHS = "_files";
  	public static final String TABLE_VERSION = "_version";
 	public static final String TABLE_NOTIFYPUSHINFO = "_notifypushinfo";

	public Context mContext;

	public AppSDFileDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VISION);
		mContext = context;
		// 首次使用或版本升级时在打开连接之前拷贝，否则本次连接仍指向被替换掉的文件
		File f = context.getDatabasePath(DATABASE_NAME);
		// For example, a stored version of 11 against 12 deletes the file so the asset copy
		// replaces it, while an unreadable file counts as current and is kept.
		if (f.exists() && getFileVersion(f) < DATABASE_VISION) {
			f.delete();
		}
		if (!f.exists()) {
			// The databases directory may not exist yet on first run.
			f.getParentFile().mkdirs();
			CreateDBFile(f);
		}
	}

	/**
	 * Opens the file read-only and returns its user_version. On any error it returns
	 * DATABASE_VISION, so the constructor never deletes a file it cannot read.
	 */
	private static int getFileVersion(File f) {
		SQLiteDatabase db = null;
		try {
			db = SQLiteDatabase.openDatabase(f.getPath(), null, SQLiteDatabase.OPEN_READONLY);
			return db.getVersion();
		} catch (Exception e) {
			Log.e(TAG, "getFileVersion: " + e.getMessage());
			return DATABASE_VISION;
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * Unlike the public constructor, neither private constructor copies the asset before opening.
	 */
	private AppSDFileDBHelper(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
		mContext = context;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private AppSDFileDBHelper(Context context, String name, CursorFactory factory, int version,
			DatabaseErrorHandler errorHandler) {
		super(context, name, factory, version, errorHandler);
		mContext = context;
	}

	/**
	 * The connection is already open here, so the file exists and makeSureDbExist normally returns
	 * without copying.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			Log.d(TAG, "onCreate");
			makeSureDbExist(db, 0, DATABASE_VISION);
		} catch (Exception e) {
			Log.e(TAG, String.valueOf(e.getMessage()));
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			Log.d(TAG, "onUpgrade:" + oldVersion + "->" + newVersion);
			makeSureDbExist(db, oldVersion, newVersion);
		} catch (Exception e) {
			Log.e(TAG, String.valueOf(e.getMessage()));
		}
	}

	/**
	 * create the file path where the database temporarily stored and function to
	 * reset the file path
	 */
	private boolean makeSureDbExist(SQLiteDatabase db, int oldVively, int newVersion) {
		// db.getPath gives the file backing the open connection.
		File f = new File(db.getPath());
		f.getParentFile().mkdirs();
		if (f.exists()) {
			return true;
		}
		return CreateDBFile(f);
	}

	/**
	 * 将数据库文件拷贝到对应目录
	 */
	private boolean CreateDBFile(File file) {
		// Streams the asset in 1 KB chunks over the target file. Returns false if opening or
		// copying threw an IOException or if closing failed, and a partial file may remain in that
		// case.
		boolean issucc = true;
		InputStream in = null;
		FileOutputStream fOut = null;
		AssetManager assetManager = null;
		try {
			assetManager = mContext.getAssets();
			in = assetManager.open(ASSERTS_DATABASE_FILE);

			fOut = new FileOutputStream(file);

			byte[] buffer = new byte[1024];
			int count = -1;
			while ((count = in.read(buffer)) != -1) {
				fOut.write(buffer, 0, count);
			}
		} catch (IOException e) {
			e.printStackTrace();
			issucc = false;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (fOut != null) {
					fOut.flush();
					fOut.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				issucc = false;
			}
		}
		return issucc;
	}
}
