/*
 * Stores and reads localized string records, each an identify id plus key and value, in
 * per-language tables of the string database. A table must first be created with
 * createLanguangeTab, which also empties it. The language suffix passed to every method picks the
 * table "Language_" + suffix. Each query first checks sqlite_master so that a missing table gives
 * null. All methods swallow exceptions by printing the stack trace.
 */
package com.dg.mobile.framework.language.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.SparseArray;

import com.dg.mobile.framework.language.db.bean.StringRecord;

import java.util.ArrayList;
import java.util.List;

public class LanguageStringMrg {

	/**
	 * Rethrows any failure as a plain Exception with only the message; callers catch it and print
	 * it.
	 */
	private static DBHelper getDBHelper(Context poContext) throws Exception {
		try {
			return LanguageStringDBHelper.getInstance(poContext);
		} catch (Exception loE) {
			throw new Exception(loE.getMessage());
		}
	}

	/**
	 * Drops and recreates the table for this language, so use it before the first insert and not
	 * before updates that must keep existing rows.
	 */
	public static void createLanguangeTab(Context poContext, String psLanguange) {
		try {
			((LanguageStringDBHelper) getDBHelper(poContext))
					.createLanguageStringTable(psLanguange);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Empty language or empty record list does nothing. Null records are skipped, and the rest are
	 * inserted as new rows without checking for duplicates.
	 */
	public static void insert(Context poContext, String psLanguage,
			List<StringRecord> poRecords) {
		if (TextUtils.isEmpty(psLanguage)) {
			return;
		}
		if (poRecords == null || poRecords.isEmpty()) {
			return;
		}
		List<ContentValues> loValues = new ArrayList<ContentValues>();
		for (StringRecord loRecord : poRecords) {
			if (loRecord != null) {
				ContentValues loValue = new ContentValues();
				loValue.put(LanguageStringDBHelper.FIELD_IDENTIFY_ID,
						loRecord.getIdentifyId());
				loValue.put(LanguageStringDBHelper.FIELD_KEY, loRecord.getKey());
				loValue.put(LanguageStringDBHelper.FIELD_VALUE,
						loRecord.getValue());
				loValues.add(loValue);
			}

		}

		try {
			DBUtils.insert(getDBHelper(poContext),
					LanguageStringDBHelper.LANGUAGE_TABLE + psLanguage, loValues);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Upsert keyed on the key column. For each record, rows with the same key get the new identify
	 * id and value; if none match, the record is inserted. For example, keys "a" (present) and "b"
	 * (absent) give one update and one insert.
	 */
	public static void update(Context poContext, String psLanguage,
			List<StringRecord> poRecords) {
		if (TextUtils.isEmpty(psLanguage)) {
			return;
		}
		if (poRecords == null || poRecords.isEmpty()) {
			return;
		}
		List<ContentValues> loValues = new ArrayList<ContentValues>();
		for (StringRecord loRecord : poRecords) {
			if (loRecord != null) {
				ContentValues loValue = new ContentValues();
				loValue.put(LanguageStringDBHelper.FIELD_IDENTIFY_ID,
						loRecord.getIdentifyId());
				loValue.put(LanguageStringDBHelper.FIELD_KEY, loRecord.getKey());
				loValue.put(LanguageStringDBHelper.FIELD_VALUE,
						loRecord.getValue());
				loValues.add(loValue);
			}

		}

		try {
			DBUtils.saveOrUpdateByField(getDBHelper(poContext),
					LanguageStringDBHelper.LANGUAGE_TABLE + psLanguage, LanguageStringDBHelper.FIELD_KEY, loValues);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Counts sqlite_master entries of type table with the exact name "Language_" + suffix. Any
	 * failure counts as not existing.
	 */
	private static boolean isExistTable(Context poContext,
			String psLanguageTail) {
		StringBuffer loCheckBuffer = new StringBuffer();
		loCheckBuffer
				.append("select count(*) ")
				.append("FROM sqlite_master WHERE type='table' ")
				.append("AND name='")
				.append(LanguageStringDBHelper.LANGUAGE_TABLE)
				.append(psLanguageTail).append("'");
		int liCount = 0;

		try {
			Cursor loCursor = DBUtils.excuteSql(getDBHelper(poContext),
					loCheckBuffer.toString());
			if (loCursor != null && loCursor.moveToFirst()) {
				liCount = loCursor.getInt(0);
			}
			closeCursor(loCursor);
			// A count above 0 means the table exists; a null or empty cursor leaves the count at
			// 0.
			if (liCount > 0) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Returns null when the table is missing, empty or the query fails. Otherwise it returns every
	 * row in storage order.
	 */
	public static List<StringRecord> queryAll(Context poContext,
			String psLanguageTail) {
		if (!isExistTable(poContext, psLanguageTail)) {
			return null;
		}
		try {
			Cursor loCursor = DBUtils.query(getDBHelper(poContext),
					LanguageStringDBHelper.LANGUAGE_TABLE + psLanguageTail,
					null, null, null, null, null);
			List<StringRecord> loRecords = getStringRecord(loCursor);
			closeCursor(loCursor);
			return loRecords;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Returns the first row with this identify id, or null. When several rows share the id, only
	 * the first one the query returns is used.
	 */
	public static StringRecord queryByIdentifyId(Context poContext,
			String psLanguageTail, int piId) {
		if (!isExistTable(poContext, psLanguageTail)) {
			return null;
		}
		try {
			Cursor loCursor = DBUtils.query(getDBHelper(poContext),
					LanguageStringDBHelper.LANGUAGE_TABLE + psLanguageTail,
					null, LanguageStringDBHelper.FIELD_IDENTIFY_ID + "=?",
					new String[] { String.valueOf(piId) }, null, null);
			List<StringRecord> loRecords = getStringRecord(loCursor);
			closeCursor(loCursor);
			if (loRecords != null && !loRecords.isEmpty()) {
				return loRecords.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public static SparseArray<String> queryByIdentifyIds(Context poContext,
			String psLanguageTail, int[] piArrayIds) {
		// A null or empty id array returns null before the database is touched.
		if (piArrayIds == null || piArrayIds.length == 0) {
			return null;
		}
		if (!isExistTable(poContext, psLanguageTail)) {
			return null;
		}

		// Joins the ids with commas. For example, {3, 7, 9} gives "3,7,9", and the query becomes
		// "select identifyId, value from Language_<suffix> where identifyId in (3,7,9)".
		StringBuffer loInBuffer = new StringBuffer();
		for (int liPos = 0; liPos < piArrayIds.length; liPos++) {
			if (liPos != 0) {
				loInBuffer.append(",");
			}
			loInBuffer.append(String.valueOf(piArrayIds[liPos]));
		}

		StringBuffer loBuffer = new StringBuffer();
		loBuffer.append("select ")
				.append(LanguageStringDBHelper.FIELD_IDENTIFY_ID).append(", ")
				.append(LanguageStringDBHelper.FIELD_VALUE).append(" from ")
				.append(LanguageStringDBHelper.LANGUAGE_TABLE)
				.append(psLanguageTail).append(" where ")
				.append(LanguageStringDBHelper.FIELD_IDENTIFY_ID)
				.append(" in (").append(loInBuffer.toString()).append(")");

		// The ids are plain ints, so they are written straight into the SQL and run without bound
		// arguments.
		try {
			Cursor loCursor = DBUtils.excuteSql(getDBHelper(poContext),
					loBuffer.toString());
			SparseArray<String> loRecords = getStringRecordArray(loCursor);
			closeCursor(loCursor);
			return loRecords;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads identify id, key and value by column name from each row. It returns null, not an empty
	 * list, for a null or empty cursor.
	 */
	private static List<StringRecord> getStringRecord(Cursor poCursor) {
		List<StringRecord> loRecords = null;
		if (poCursor != null && poCursor.moveToFirst()) {
			loRecords = new ArrayList<StringRecord>();
			do {
				StringRecord loRecord = new StringRecord();
				loRecord.setIdentifyId(poCursor
						.getInt(poCursor
								.getColumnIndex(LanguageStringDBHelper.FIELD_IDENTIFY_ID)));
				loRecord.setKey(poCursor.getString(poCursor
						.getColumnIndex(LanguageStringDBHelper.FIELD_KEY)));
				loRecord.setValue(poCursor.getString(poCursor
						.getColumnIndex(LanguageStringDBHelper.FIELD_VALUE)));

				loRecords.add(loRecord);
			} while (poCursor.moveToNext());
		}

		return loRecords;
	}

	/**
	 * Maps identify id to value. If two rows share an id, the later row's value replaces the
	 * earlier one. Returns null when nothing matched.
	 */
	private static SparseArray<String> getStringRecordArray(Cursor poCursor) {
		SparseArray<String> loRecords = null;
		if (poCursor != null && poCursor.moveToFirst()) {
			loRecords = new SparseArray<String>();
			do {
				loRecords.put(
						poCursor.getInt(poCursor
								.getColumnIndex(LanguageStringDBHelper.FIELD_IDENTIFY_ID)),
						poCursor.getString(poCursor
								.getColumnIndex(LanguageStringDBHelper.FIELD_VALUE)));

			} while (poCursor.moveToNext());
		}

		return loRecords;
	}

	/**
	 * Skips null and already-closed cursors, so it is safe to call on the null that DBUtils
	 * returns on failure.
	 */
	private static void closeCursor(Cursor poCursor) {
		if (poCursor != null && !poCursor.isClosed()) {
			poCursor.close();
		}
	}
}
