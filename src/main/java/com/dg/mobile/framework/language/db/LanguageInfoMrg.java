/*
 * Reads and writes one LanguageInfo per language code in the Language_Info table, through the
 * shared LanguageInfoDBHelper and DBUtils. Lookups and upserts match on the language column, and
 * only the language, version and string-change-id fields are mapped. Each public method catches
 * and logs its own exceptions, so callers see null or silence instead of an error.
 */
package com.dg.mobile.framework.language.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dg.mobile.framework.language.db.bean.LanguageInfo;
import com.dg.mobile.framework.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class LanguageInfoMrg {
	private static final String TAG = "LanguageInfoMrg";

	/**
	 * Rethrows any failure as a plain Exception carrying only the message, which the public
	 * methods then catch and log.
	 */
	private static DBHelper getDBHelper(Context poContext) throws Exception {
		try {
			return LanguageInfoDBHelper.getInstance(poContext);
		} catch (Exception loE) {
			throw new Exception(loE.getMessage());
		}
	}

	/**
	 * Returns the first row whose language matches, or null when there is no match or an error
	 * occurs. The cursor is closed once it has been mapped to a list.
	 */
	public static LanguageInfo query(Context poContext, String psLanguage) {
		LanguageInfo loInfo = null;
		try {
			Cursor loCursor = DBUtils.query(getDBHelper(poContext), LanguageInfoDBHelper.TABLE, null,
					LanguageInfoDBHelper.FIELD_LANGUAGE + "=?",
					new String[] { psLanguage }, null, null);
			List<LanguageInfo> loInfos = getLanguageInfo(loCursor);
			closeCursor(loCursor);
			if (loInfos != null && loInfos.size() > 0) {
				loInfo = loInfos.get(0);
			}
		} catch (Exception loE) {
			LogUtil.e(TAG, loE.toString());
		}
		return loInfo;
	}

	/**
	 * A null info is ignored. The insert does not check for an existing row with the same
	 * language, so calling this directly can create duplicates; updateLanguageInfo checks first.
	 */
	public static void addLanguageInfo(Context poContext, LanguageInfo poInfo) {
		if (poInfo == null) {
			return;
		}
		try {
			ContentValues loValues = new ContentValues();
			loValues.put(LanguageInfoDBHelper.FIELD_LANGUAGE,
					poInfo.getLanguage());
			loValues.put(LanguageInfoDBHelper.FIELD_VERSION,
					poInfo.getVersion());
			loValues.put(LanguageInfoDBHelper.FIELD_STRING_CHANGE_ID,
					poInfo.getStringChangeId());

			DBUtils.insert(getDBHelper(poContext), LanguageInfoDBHelper.TABLE, loValues);
		} catch (Exception loE) {
			LogUtil.e(TAG, loE.toString());
		}

	}

	/**
	 * Upsert by language code. When a matching row exists, every row with that language gets the
	 * new version and change id; otherwise a new row is added.
	 */
	public static void updateLanguageInfo(Context poContext, LanguageInfo poInfo) {
		if (poInfo == null) {
			return;
		}
		try {

			Cursor loCursor = DBUtils.query(getDBHelper(poContext), LanguageInfoDBHelper.TABLE, null,
					LanguageInfoDBHelper.FIELD_LANGUAGE + "=?",
					new String[] { poInfo.getLanguage() }, null, null);
			// The cursor is only used to test whether a match exists; its rows are not read.
			if (loCursor != null && loCursor.moveToFirst()) {
				ContentValues loValues = new ContentValues();
				loValues.put(LanguageInfoDBHelper.FIELD_LANGUAGE,
						poInfo.getLanguage());
				loValues.put(LanguageInfoDBHelper.FIELD_VERSION,
						poInfo.getVersion());
				loValues.put(LanguageInfoDBHelper.FIELD_STRING_CHANGE_ID,
						poInfo.getStringChangeId());
				DBUtils.update(
						getDBHelper(poContext),
						LanguageInfoDBHelper.TABLE,
						loValues,
						LanguageInfoDBHelper.FIELD_LANGUAGE + "=?",
						new String[] { poInfo.getLanguage() });
			} else {
				addLanguageInfo(poContext, poInfo);
			}

			closeCursor(loCursor);

		} catch (Exception loE) {
			LogUtil.e(TAG, loE.toString());
		}

	}

	private static void closeCursor(Cursor poCursor) {
		if (poCursor != null && !poCursor.isClosed()) {
			poCursor.close();
		}
	}

	/**
	 * Maps every row of the cursor to a LanguageInfo. It returns null, not an empty list, when the
	 * cursor is null or empty, so callers check for null before checking size.
	 */
	private static List<LanguageInfo> getLanguageInfo(Cursor poCursor) {
		List<LanguageInfo> loInfos = null;
		if (poCursor != null && poCursor.moveToFirst()) {
			loInfos = new ArrayList<LanguageInfo>();
			do {
				LanguageInfo loInfo = new LanguageInfo();
				loInfo.setLanguage(poCursor.getString(poCursor
						.getColumnIndex(LanguageInfoDBHelper.FIELD_LANGUAGE)));
				loInfo.setVersion(poCursor.getString(poCursor
						.getColumnIndex(LanguageInfoDBHelper.FIELD_VERSION)));
				loInfo.setStringChangeId(poCursor.getInt(poCursor
						.getColumnIndex(LanguageInfoDBHelper.FIELD_STRING_CHANGE_ID)));
				loInfos.add(loInfo);
			} while (poCursor.moveToNext());
		}
		return loInfos;
	}
}
