package com.dg.mobile.framework.language.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The language info opens DB_NAME and the string tables STRING_DB_NAME, each at schema VERSION.
 */
public abstract class DBHelper extends SQLiteOpenHelper {
	protected final static int VERSION = 1;
	protected static String DB_NAME = "language_info.db";
	protected static String STRING_DB_NAME = "language_string.db";

	public DBHelper(Context poContext, String psDBName, SQLiteDatabase.CursorFactory poFactory, int piVersion) {
		super(poContext, psDBName, poFactory, piVersion);
	}
	
	
}
