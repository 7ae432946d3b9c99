/*
 * An SQLiteOpenHelper for the database file named by STRING_DB_NAME. It creates no tables when the
 * file is first made; instead it holds one table per language, created on demand and named
 * "Language_" plus a suffix. LanguageStringMrg uses it through the shared getInstance instance.
 */
package com.dg.mobile.framework.language.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class LanguageStringDBHelper extends DBHelper {
	/**
	 * Table name prefix. For example, the suffix "en" gives the table Language_en.
	 */
	public final static String LANGUAGE_TABLE = "Language_";

	public static final String FIELD_IDENTIFY_ID = "identifyId";
	public static final String FIELD_KEY = "key";
	public static final String FIELD_VALUE = "value";

	/**
	 * Built once on the first getInstance call, keeping that call's Context.
	 */
	private static DBHelper INSTANCE;

	private LanguageStringDBHelper(String psDBName, Context poContext) {
		super(poContext, psDBName, null, VERSION);
	}

	public static DBHelper getInstance(Context poContext) {
		synchronized (LanguageStringDBHelper.class) {
			if (INSTANCE == null) {
				INSTANCE = new LanguageStringDBHelper(STRING_DB_NAME, poContext);
			}
		}
		return INSTANCE;
	}

	public LanguageStringDBHelper(Context poContext, String psDBName, SQLiteDatabase.CursorFactory poFactory,
			int piVersion) {
		super(poContext, psDBName, poFactory, piVersion);
	}

	/**
	 * Left empty, so a new database file has no language tables until createLanguageStringTable
	 * runs.
	 */
	@Override
	public void onCreate(SQLiteDatabase poDB) {

	}

	/**
	 * Drops any existing table for this suffix before creating it, so calling this again discards
	 * every string already stored for that language. The suffix is placed into the SQL as-is.
	 */
	public void createLanguageStringTable(String psTableTail) {
		StringBuffer loDropBuffer = new StringBuffer();
		loDropBuffer.append("DROP TABLE IF EXISTS ").append(LANGUAGE_TABLE).append(psTableTail);

		// Opening the writable database also runs onCreate or onUpgrade if they are due.
		SQLiteDatabase loDB = getWritableDatabase();
		loDB.execSQL(loDropBuffer.toString());

		StringBuffer loBuffer = new StringBuffer();
		loBuffer.append("CREATE TABLE ").append(LANGUAGE_TABLE).append(psTableTail);
		loBuffer.append(" ( ");
		loBuffer.append(BaseColumns._ID)
				.append(" INTEGER PRIMARY KEY AUTOINCREMENT ,");
		loBuffer.append(FIELD_IDENTIFY_ID).append(" INTEGER, ");
		loBuffer.append(FIELD_KEY).append(" text, ");
		loBuffer.append(FIELD_VALUE).append(" text");
		loBuffer.append("); ");
		loDB.execSQL(loBuffer.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase poDB, int piOldVersion,
			int piNewVersion) {

	}

}
