/*
 * Keeps one record per package (name, version name and version code) in the t_no_update table of
 * the SoftUpdateDB SQLite database, through a single shared instance. Every public database method
 * is synchronized and opens a handle through the helper, storing it in the shared mSqlite field.
 * It then runs one statement and closes the handle again, so no connection stays open between
 * calls. Failures are printed and mapped to -1, null or 0 depending on the method. insert replaces
 * a package's earlier rows, and clearUninstallData prunes rows for packages no longer installed on
 * a background task.
 */
package com.dg.mobile.framework.download.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.dg.mobile.framework.download.bean.TNoupdate;
import com.dg.mobile.framework.download.download.SoftUpdateDatabaseHelper;
import com.dg.mobile.framework.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SoftNoupdateProvider {
    /**
     * Created lazily by the first getInstancee call; the Context given on that call builds the
     * helper, and later arguments are ignored.
     */
    private static SoftNoupdateProvider mInstance;
    private static final String TAG = "SoftNoupdateProvider";

    /**
     * Helper for SoftUpdateDB at SOFT_UPDATE_DATABASE_VERSION; each method asks it for a fresh
     * readable or writable handle.
     */
    private SoftUpdateDatabaseHelper mHelpser;
    private SQLiteDatabase mSqlite;

    private SoftNoupdateProvider(Context ctx) {
        mHelpser = new SoftUpdateDatabaseHelper(ctx, "SoftUpdateDB",
                null, SoftUpdateDatabaseHelper.SOFT_UPDATE_DATABASE_VERSION);
        LogUtil.d(TAG, "TNoupdateDao");
    }

    public static SoftNoupdateProvider getInstancee(Context context) {
        if (mInstance == null) {
            mInstance = new SoftNoupdateProvider(context);
        }
        return mInstance;
    }

    /**
     * 属于异步操作
     */
    public void clearUninstallData(final Context ctx) {
        // Returns at once; the pruning runs in doInBackground, and the empty onPostExecute gives
        // the caller no notice of completion.
        new AsyncTask<String, Integer, String>() {

            @Override
            protected String doInBackground(String... params) {
                doClearUninstallData(ctx);
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
            }
        }.execute();
    }

    public synchronized void doClearUninstallData(Context ctx) {
        // findAllRecord returns null on a read failure and an empty list when the table has no
        // rows; either case ends the pruning with nothing deleted.
        List<TNoupdate> installedPkgs = findAllRecord();

        if (installedPkgs == null || installedPkgs.size() <= 0) {
            return;
        }

        int size = installedPkgs.size();
        String packageName = "";
        for (int i = 0; i < size; i++) {
            packageName = installedPkgs.get(i).getPackageName();
            // Each record whose package ResourceApplyUtil.hasInstalled reports as absent is
            // deleted by name, which removes every row for that package whatever its version.
            if (!ResourceApplyUtil.hasInstalled(ctx, packageName)) {
                delete(packageName);
            }
        }
    }

    /**
     * 如果有数据更新数据吧
     */
    public synchronized long insert(TNoupdate dbInfo) {
        try {
            if (dbInfo == null) {
                return -1;
            }

            // Removing the package's existing rows first leaves one row per package after this
            // call. delete is synchronized on the same instance, so the nested call re-enters the
            // lock. It also closes the database, so the handle is reopened below.
            delete(dbInfo.getPackageName());

            LogUtil.d(TAG, "insert");
            mSqlite = mHelpser.getWritableDatabase();

            ContentValues cv = new ContentValues();
            cv.put("_packagename", dbInfo.getPackageName());
            cv.put("_versionname", dbInfo.getVersionName());
            cv.put("_versioncode", dbInfo.getVersionCode());

            // SQLiteDatabase.insert yields the new row id, or -1 when the row could not be
            // written.
            long result = mSqlite.insert("t_no_update", null, cv);
            mSqlite.close();
            return result;
        } catch (Exception e) {
            if (mSqlite != null) {
                mSqlite.close();
            }
            e.printStackTrace();
            return -1;
        }
    }

    public synchronized int delete(String packageName) {
        try {
            // A null or empty name returns -1 before the database is opened. A failed delete also
            // returns -1, while success gives the removed-row count, which is 0 when nothing
            // matched.
            if (packageName == null || packageName.equals("")) {
                return -1;
            }

            LogUtil.d(TAG, "delete");
            mSqlite = mHelpser.getWritableDatabase();
            String where = "_packagename =? ";
            String[] params = {packageName};
            int result = mSqlite.delete("t_no_update", where, params);
            mSqlite.close();
            return result;
        } catch (Exception e) {
            if (mSqlite != null) {
                mSqlite.close();
            }
            e.printStackTrace();
            return -1;
        }
    }

    public synchronized int deleteAll() {
        try {

            LogUtil.d(TAG, "delete");
            mSqlite = mHelpser.getWritableDatabase();
            // A null where clause deletes every row; the number of removed rows is returned.
            int result = mSqlite.delete("t_no_update", null, null);
            mSqlite.close();
            return result;
        } catch (Exception e) {
            if (mSqlite != null) {
                mSqlite.close();
            }
            e.printStackTrace();
            return -1;
        }
    }

    public synchronized int delete(String packageName, String versionName) {
        try {
            if (packageName == null || packageName.equals("")) {
                return -1;
            }

            LogUtil.d(TAG, "delete");
            mSqlite = mHelpser.getWritableDatabase();
            // Both columns must match, so a record for the same package with another version name
            // is kept.
            String where = "_packagename =? and _versionname =? ";
            String[] params = {packageName, versionName};
            int result = mSqlite.delete("t_no_update", where, params);
            mSqlite.close();
            return result;
        } catch (Exception e) {
            if (mSqlite != null) {
                mSqlite.close();
            }
            e.printStackTrace();
            return -1;
        }
    }

    public synchronized int findByName(String packageName, String versionName) {
        try {
            if (packageName == null || packageName.equals("")) {
                return -1;
            }

            LogUtil.d(TAG, "findByName");
            mSqlite = mHelpser.getWritableDatabase();
            String[] params = {packageName, versionName};
            String[] columns = {"_id"};
            Cursor cursor = mSqlite.query("t_no_update", columns,
                    "_packagename =? and _versionname = ?", params, null, null, null);

            // When no row matches, the cursor is not read and -1 is returned.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            }

            // Only the first matching row's _id is read; when several rows share a name and
            // version, the later ids are ignored.
            int rowId = -1;
            if (cursor != null && cursor.getCount() > 0) {
                rowId = cursor.getInt(0);
            }
            cursor.close();
            mSqlite.close();
            return rowId;
        } catch (Exception e) {
            if (mSqlite != null) {
                mSqlite.close();
            }
            e.printStackTrace();
            return -1;
        }
    }

    public synchronized List<TNoupdate> findAllRecord() {
        List<TNoupdate> lists = null;
        try {
            LogUtil.d(TAG, "findAllRecord");
            lists = new ArrayList<TNoupdate>();
            mSqlite = mHelpser.getReadableDatabase();
            String[] columns = {"_id", "_packagename",
                    "_versionname", "_versioncode"};
            Cursor cursor = mSqlite.query("t_no_update", columns, null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            }

            cursor.moveToFirst();
            // Each row becomes a TNoupdate filled by column index in the order the columns array
            // lists them: _id, _packagename, _versionname, _versioncode.
            while (!cursor.isAfterLast()) {
                TNoupdate dbInfo = new TNoupdate();
                dbInfo.setId(cursor.getInt(0));
                dbInfo.setPackageName(cursor.getString(1));
                dbInfo.setVersionName(cursor.getString(2));
                dbInfo.setVersionCode(cursor.getInt(3));
                lists.add(dbInfo);
                cursor.moveToNext();
            }
            if (cursor != null) {
                cursor.close();
            }
            mSqlite.close();
            return lists;
        } catch (Exception e) {
            if (mSqlite != null) {
                mSqlite.close();
            }
            e.printStackTrace();
            return null;
        }
    }

    public synchronized int getCount(){
        int count=0;
        try {
            // Counts rows by querying only the _id column; an empty table or any failure gives 0.
            mSqlite = mHelpser.getReadableDatabase();
            String[] columns = {"_id"};
            Cursor cursor = mSqlite.query("t_no_update", columns, null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                count=cursor.getCount();
            }
            if (cursor != null) {
                cursor.close();
            }
            mSqlite.close();
            return count;
        } catch (Exception e) {
            if (mSqlite != null) {
                mSqlite.close();
            }
            e.printStackTrace();
            return count;
        }
    }
}
