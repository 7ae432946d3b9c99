/*
 * Creates and upgrades the SQLite database for ignored updates. Its one table, t_no_update, holds
 * a package name, version name and version code for each row.
 */
package com.dg.mobile.framework.download.download;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 *
 * app管理的创建表的动作
 *
 */
public class SoftUpdateDatabaseHelper extends SQLiteOpenHelper {
    /**自定义数据库名*/
    public final static String ASSISTANT_DATABASE = "SoftUpdateDB";
    /**数据库版本*/
    public static int SOFT_UPDATE_DATABASE_VERSION = 1;


    /**
     * create softUpdate data
     *
     * @param context
     * @param name
     * @param factory
     * @param version
     */
    public SoftUpdateDatabaseHelper(Context context, String name,
                                    SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * new data
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // A new database gets only the t_no_update table.
        createTNoupdate(sqLiteDatabase);
    }

    /**
     * 数据库更新
     *
     * @param db
     * @param oldVersion
     * @param newVersion
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade reruns the CREATE TABLE IF NOT EXISTS, so an existing table keeps its rows
        // and columns unchanged.
        onCreate(db);
    }


    private void createTNoupdate(SQLiteDatabase db) {
        StringBuffer sqlBuff = null;
        try {

            sqlBuff = new StringBuffer();
            // The leading spaces in the SQL text do not change the statement.
            sqlBuff.append("  CREATE TABLE IF NOT EXISTS ").append("t_no_update")
                    .append(" (")
                    .append("_id" + " INTEGER PRIMARY KEY , ")
                    .append("_packagename" + " VARCHAR, ")
                    .append("_versionname" + " VARCHAR, ")
                    .append("_versioncode" + " INTEGER) ");
            db.execSQL(sqlBuff.toString());
        } catch (SQLException e) {
            // If the statement fails, the database is closed and the error is only printed, so the
            // caller sees no exception.
            if (db != null) {
                db.close();
            }
            e.printStackTrace();
        }
    }

}
