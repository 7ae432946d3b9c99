/*
 * Opens AppSDFileDBHelper's database on a fresh application and joins its file-path table to its
 * package table to list the SD-card paths stored for one package name. The test expects exactly
 * two paths in sorted order.
 */
package com.dg.mobile.framework.cache.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The shipped smart-clean database answers "which SD-card paths belong to this app" on first use. */
@RunWith(RobolectricTestRunner.class)
public class SmartCleanDbTest {

    @Test
    public void firstOpenSeesTheShippedPaths() {
        SQLiteDatabase db = new AppSDFileDBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        List<String> paths = new ArrayList<>();
        // The rows are joined on f.package_id = p._id, and the package name is a bound parameter.
        // ORDER BY path fixes the order: "MobileQQ" sorts before "QQfile_recv" because 'M' (77) is
        // lower than 'Q' (81).
        try (Cursor c = db.rawQuery("SELECT f.path FROM " + AppSDFileDBHelper.TABLE_FILEPATHS + " f JOIN "
                + AppSDFileDBHelper.TABLE_PACKAGES + " p ON f.package_id = p._id WHERE p.packagename = ? ORDER BY f.path",
                new String[]{"com.tencent.mobileqq"})) {
            while (c.moveToNext()) {
                paths.add(c.getString(0));
            }
        }
        // The cursor was already closed by try-with-resources, so the database closes last.
        db.close();
        assertEquals(2, paths.size());
        assertEquals("tencent/MobileQQ", paths.get(0));
        assertEquals("tencent/QQfile_recv", paths.get(1));
    }
}
