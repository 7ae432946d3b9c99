/*
 * Static helpers that run single-row and batch SQLite inserts, updates, deletes and queries
 * through a DBHelper. Each call opens the database through the helper and catches and logs any
 * exception, so failures come back as -1, 0 or null instead of being thrown. The batch and
 * save-or-update methods loop over the single-row insert and update, so they share its logging and
 * its error handling. Cursors from query and excuteSql belong to the caller, who must close them.
 */
package com.dg.mobile.framework.language.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.text.TextUtils;

import com.dg.mobile.framework.utils.log.LogUtil;

import java.util.Arrays;
import java.util.List;

public class DBUtils {

	private static String TAG = "DBUtils";
	/**
	 * Because this is true, every insert, update and delete logs its table, values and result at
	 * warning level, and insert errors are also logged at error level.
	 */
	private static boolean IS_DEBUG = true;

	/**
	 * Returns the number of values given, not the number inserted. For example, three values where
	 * one insert fails still return 3, because each row's failure is only logged by the single-row
	 * insert.
	 */
	public static int insert(DBHelper poDBHelper, String psTabName,
			ContentValues[] poArrayValues) {
		if (poArrayValues == null || poArrayValues.length == 0) {
			return 0;
		}
		for (ContentValues loValues : poArrayValues) {
			insert(poDBHelper, psTabName, loValues);
		}
		return poArrayValues.length;

	}
	
	/**
	 * Same as the array form: returns the list size whatever the individual inserts returned.
	 */
	public static int insert(DBHelper poDBHelper, String psTabName,
			List<ContentValues> poArrayValues) {
		if (poArrayValues == null || poArrayValues.size() == 0) {
			return 0;
		}
		for (ContentValues loValues : poArrayValues) {
			insert(poDBHelper, psTabName, loValues);
		}
		return poArrayValues.size();

	}

	/**
	 * Upsert keyed on each row's own "_id" value. If the update touches no row (0), the same
	 * values are inserted. For example, rows with _id 5 and _id 9, where only 5 exists, give one
	 * update and one insert, and the method returns 2.
	 */
	public static int saveOrUpdate(DBHelper poDBHelper, String psTabName,
			List<ContentValues> loValuesList) {
		if (loValuesList == null || loValuesList.size() == 0) {
			return 0;
		}

		for (ContentValues loValues : loValuesList) {
			int liRet = update(poDBHelper, psTabName, loValues, "_id="
					+ loValues.getAsString("_id"), null);
			if (liRet <= 0) {
				insert(poDBHelper, psTabName, loValues);
			}
		}

		return loValuesList.size();
	}
	
	/**
	 * Same upsert, but rows are matched on the column fieldId, whose value is bound as a selection
	 * argument. If several rows share that value, all of them are updated and no insert happens.
	 */
	public static int saveOrUpdateByField(DBHelper poDBHelper, String psTabName,String fieldId,
			List<ContentValues> loValuesList) {
		if (loValuesList == null || loValuesList.size() == 0) {
			return 0;
		}

		for (ContentValues loValues : loValuesList) {
			int liRet = update(poDBHelper, psTabName, loValues, fieldId + "=?",
					new String[] { loValues.getAsString(fieldId) });
			if (liRet <= 0) {
				insert(poDBHelper, psTabName, loValues);
			}
		}

		return loValuesList.size();
	}

	/**
	 * Returns the new row id. It returns -1 when the table name is null or empty, when the insert
	 * fails, or when an exception is caught.
	 */
	public static long insert(DBHelper poDBHelper, String psTabName,
			ContentValues poValues) {
		long llRowId = -1;
		if (TextUtils.isEmpty(psTabName)) {
			return llRowId;
		}
		try {
			SQLiteDatabase loDB = poDBHelper.getWritableDatabase();
			llRowId = loDB.insert(psTabName, null, poValues);
			
			if (IS_DEBUG) {
				LogUtil.w(TAG, "insert into " + psTabName + ", values = " + poValues + ", rowId = " + llRowId);
			}
		} catch (Exception loE) {
			if (IS_DEBUG) {
				LogUtil.e(TAG, "insert into " + psTabName + ", values = " + poValues + ", error : " + loE.toString());
			}
		}

		return llRowId;
	}

	/**
	 * A null table name skips the delete but still logs, with rowCount 0.
	 */
	public static int delete(DBHelper poDBHelper, String psTabName,
			String psWhereClause, String[] psWhereArgs) {
		int liRowCount = 0;
		try {
			if (psTabName != null) {
				SQLiteDatabase loDB = poDBHelper.getWritableDatabase();
				liRowCount = loDB
						.delete(psTabName, psWhereClause, psWhereArgs);
			}
			if (IS_DEBUG) {
				LogUtil.w(TAG, "delete() table = " + psTabName
						+ ", selection = " + psWhereClause
						+ ", selectionArgs = "
						+ Arrays.toString(psWhereArgs) + ", rowCount = "
						+ liRowCount);
			}
		} catch (Exception loE) {
			LogUtil.e(TAG, loE.toString());
		}
		return liRowCount;
	}

	/**
	 * 
	 * @param poDBHelper
	 * @param psTabName
	 * @param poValues
	 * @param psWhereClause
	 * @param psWhereArgs
	 * @return 受影像的行数
	 */
	public static int update(DBHelper poDBHelper, String psTabName,
			ContentValues poValues, String psWhereClause, String[] psWhereArgs) {
		// Null or empty values return 0 without opening the database. saveOrUpdate and
		// saveOrUpdateByField read that 0 as "no row matched" and go on to insert.
		if (poValues == null || poValues.size() == 0) {
			return 0;
		}
		int liUpdateCount = 0;
		try {
			if (psTabName != null) {
				SQLiteDatabase loDB = poDBHelper.getWritableDatabase();
				liUpdateCount = loDB
						.update(psTabName, poValues, psWhereClause,
								psWhereArgs);
			}
			if (IS_DEBUG) {
				LogUtil.w(TAG, "update() table = " + psTabName
						+ ", ContentValues = " + poValues
						+ ", selection = " + psWhereClause
						+ ", selectionArgs = "
						+ Arrays.toString(psWhereArgs)
						+ ", affacted rowCount = " + liUpdateCount);
			}
		} catch (Exception loE) {
			LogUtil.e(TAG, loE.toString());
		}
		return liUpdateCount;
	}

	/**
	 * Builds the query with SQLiteQueryBuilder and no HAVING clause. Returns null if the query
	 * throws; otherwise the open cursor must be closed by the caller.
	 */
	public static Cursor query(DBHelper poDBHelper, String psTabName,
			String[] psProjections, String psSelection, String[] psSelectionArgs,
			String psGroupBy, String psOrderBy) {
		Cursor loCursor = null;
		SQLiteQueryBuilder loSqLiteBuilder = new SQLiteQueryBuilder();
		loSqLiteBuilder.setTables(psTabName);
		try {
			SQLiteDatabase loDB = poDBHelper.getReadableDatabase();
			loCursor = loSqLiteBuilder.query(loDB, psProjections,
					psSelection, psSelectionArgs, psGroupBy, null, psOrderBy);
		} catch (Exception loE) {
			LogUtil.e(TAG, loE.toString());
		}
		return loCursor;
	}
	
	/**
	 * Runs the SQL text as given with no bound arguments, so every value must already be written
	 * into psSql. Returns null on failure.
	 */
	public static Cursor excuteSql(DBHelper poDBHelper, String psSql) {
		Cursor loCursor = null;
		try {
			SQLiteDatabase loDB = poDBHelper.getReadableDatabase();
			loCursor = loDB.rawQuery(psSql, null);
		} catch (Exception loE) {
			LogUtil.e(TAG, loE.toString());
		}
		return loCursor;
	}

}
