/*
 * Takes one download file from creation to deletion. ResourceUtility.getPath builds and creates
 * the file for a ResourceBean. searchFileByResType and TheUtility.listFiles find it again, and
 * FileUtil.getFileMD5 hashes it. FileUtil.moveTo moves it into the temp path, and FileUtil.delete
 * removes that folder.
 */
package com.dg.mobile.framework.utils.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dg.mobile.framework.download.bean.ResourceBean;
import com.dg.mobile.framework.download.download.DownloadTask;
import com.dg.mobile.framework.download.util.ResourceUtility;
import com.dg.mobile.framework.download.util.TheUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** A download's file is placed, found again, hashed, moved and deleted through the storage helpers. */
@RunWith(RobolectricTestRunner.class)
public class StorageHelpersTest {

    @Test
    public void downloadFileIsPlacedFoundHashedMovedAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResourceBean bean = ResourceBean.buildResourceBean();
        bean.name = "Shop/App";
        bean.versionName = "2.0";
        bean.resId = "7";
        bean.resType = 1; // a media app
        // The name joins name, version and resId with underscores: "Shop/App" loses its slash, and
        // ".apk" comes from the URL with the "?v=2" query dropped, giving ShopApp_2.0_7.apk.
        String path = ResourceUtility.getPath(new DownloadTask(app, bean), "http://cdn.example/shop.apk?v=2");
        File apk = new File(path);
        assertTrue(apk.exists());
        assertEquals("ShopApp_2.0_7.apk", apk.getName());
        // resType 1 places the file under apps/media below the base folder.
        assertEquals(new File(ResourceUtility.getBaseDir() + "/apps/media"), apk.getParentFile());

        Files.write(apk.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        // cateName is never set on the bean, yet the search still finds the file by the other
        // fields and resType 1.
        assertEquals(apk, ResourceUtility.searchFileByResType(bean.name, bean.cateName, bean.versionName, bean.resId, 1));
        // The listing is recursive and filtered to .apk, so a count of 1 needs the base folder to
        // hold no other apk.
        List<File> apks = TheUtility.listFiles(ResourceUtility.getBaseDir(), new String[]{".apk"}, null, true);
        assertEquals(1, apks.size());
        // This is the well-known MD5 of "abc", so the hash covers exactly the bytes written above.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", FileUtil.getFileMD5(apk));

        // The file name is appended directly, so getTempPath must end in a separator.
        String moved = ResourceUtility.getTempPath() + apk.getName();
        assertTrue(FileUtil.moveTo(path, moved));
        assertFalse(apk.exists());
        assertEquals("900150983cd24fb0d6963f7d28e17f72", FileUtil.getFileMD5(new File(moved)));

        // delete removes a folder together with its files, so the moved file goes with it.
        assertTrue(FileUtil.delete(ResourceUtility.getTempPath()));
        assertFalse(new File(moved).exists());
    }
}
