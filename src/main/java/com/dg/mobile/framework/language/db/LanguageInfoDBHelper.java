/*
 * An SQLiteOpenHelper for the database file named by DB_NAME. On first creation it makes one
 * table, Language_Info, with an autoincrement _id, text language and version columns, an integer
 * str_change_id and three text extend columns. LanguageInfoMrg reaches it through the lazily
 * created shared instance.
 */
package com.dg.mobile.framework.language.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class LanguageInfoDBHelper extends DBHelper {
	public static final String TABLE = "Language_Info";

	public static final String FIELD_LANGUAGE = "language";
	public static final String FIELD_VERSION = "version";
	public static final String FIELD_STRING_CHANGE_ID = "str_change_id";
	public static final String FIELD_EXTEND1 = "extend1";
	public static final String FIELD_EXTEND2 = "extend2";
	public static final String FIELD_EXTEND3 = "extend3";

	/**
	 * Built once on the first getInstance call. The Context from that first call is the one kept.
	 */
	private static DBHelper INSTANCE;

	private LanguageInfoDBHelper(String psDBName, Context poContext) {
		super(poContext, psDBName, null, VERSION);
	}

	public static DBHelper getInstance(Context poContext) {
		// The lock is the LanguageStringDBHelper class object, so this getInstance and that
		// helper's getInstance wait on the same monitor.
		synchronized (LanguageStringDBHelper.class) {
			if (INSTANCE == null) {
				INSTANCE = new LanguageInfoDBHelper(DB_NAME, poContext);
			}
		}
		return INSTANCE;
	}

	/**
	 * This public constructor makes a separate helper outside the shared INSTANCE.
	 */
	public LanguageInfoDBHelper(Context poContext, String psDBName, SQLiteDatabase.CursorFactory poFactory,
			int piVersion) {
		super(poContext, psDBName, poFactory, piVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase poDB) {
		// Produces "CREATE TABLE Language_Info ( _id INTEGER PRIMARY KEY AUTOINCREMENT ,language
		// TEXT, ... extend3 TEXT);".
		StringBuffer loBuffer = new StringBuffer();
		loBuffer.append("CREATE TABLE ").append(TABLE);
		loBuffer.append(" ( ");
		loBuffer.append(BaseColumns._ID)
				.append(" INTEGER PRIMARY KEY AUTOINCREMENT ,");
		loBuffer.append(FIELD_LANGUAGE).append(" TEXT, ");
		loBuffer.append(FIELD_VERSION).append(" TEXT, ");
		loBuffer.append(FIELD_STRING_CHANGE_ID).append(" INTEGER, ");
		loBuffer.append(FIELD_EXTEND1).append(" TEXT, ");
		loBuffer.append(FIELD_EXTEND2).append(" TEXT, ");
		loBuffer.append(FIELD_EXTEND3).append(" TEXT");
		loBuffer.append(");");
		poDB.execSQL(loBuffer.toString());
	}

	/**
	 * SQLiteOpenHelper calls this only when the stored version is below VERSION. Since VERSION is
	 * 1, no shown code path reaches it.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase poDB, int piOldVersion,
			int piNewVersion) {

	}

}
