/*
 * Writes a 1024-byte file as the installed APK, points the application's sourceDir at it and runs
 * BsPatchAplication.bsPatch with a bsdiff patch, first with the matching MD5 and then with a wrong
 * one. A match returns the new APK's path and deletes the patch. A mismatch returns an empty
 * string, deletes the output and posts a toast on the main looper.
 */
package com.dg.mobile.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dg.mobile.framework.utils.file.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/** The installed APK and a bsdiff patch give the new APK (native IncrementalUpdates). */
@RunWith(RobolectricTestRunner.class)
public class BsPatchAplicationTest {
    /**
     * Expected MD5 of the patched output, checked both by bsPatch and by the test.
     */
    private static final String NEW_MD5 = "0d29ecfb9e10b29e184684e4a11ecd7a";
    /** bsdiff of the installed bytes (0..255 four times) to the 412-byte new APK. */
    private static final String PATCH = "QlNESUZGNDA5AAAAAAAAADEAAAAAAAAAnAEAAAAAAABCWmg5MUFZJlNZ36oWmQAAC3FEeAQIAAAEBABAAABAIAAhpoD"
            + "IQAwLxWBCMaU6fi7kinChIb9ULTJCWmg5MUFZJlNZhNUAKAAAAEJAwQACABAAAAggACEkzUGaDLiDx4u5IpwoSEJqgBQAQlpoOTF"
            + "BWSZTWViFIR4AAASY+UAAEAABAABgAQQABEAAAYAgACIBoZCAaaaNqQkxPFeLuSKcKEgsQpCPAA==";

    @Test
    public void patchesTheInstalledApkAndChecksTheMd5() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File installed = new File(app.getFilesDir(), "base.apk");
        byte[] old = new byte[1024];
        for (int i = 0; i < old.length; i++) {
            // The cast wraps every 256 values (i = 256 gives 0), so the 1024 bytes run 0..255 four
            // times, which is the source the patch was made from.
            old[i] = (byte) i;
        }
        Files.write(installed.toPath(), old);
        // The old APK is taken from sourceDir, so sourceDir is pointed at the written file.
        app.getApplicationInfo().sourceDir = installed.getPath();
        // The output name follows the patch name: haoka_2.0.patch yields haoka_2.0.apk in the same
        // directory, as the next assertion expects.
        File patch = new File(app.getFilesDir(), "haoka_2.0.patch");

        Files.write(patch.toPath(), Base64.getDecoder().decode(PATCH));
        String apk = BsPatchAplication.bsPatch(app, patch.getPath(), NEW_MD5);
        assertEquals(new File(app.getFilesDir(), "haoka_2.0.apk").getPath(), apk);
        assertEquals(NEW_MD5, FileUtil.getFileMD5(new File(apk)));
        // A successful patch consumes the patch file.
        assertFalse(patch.exists());

        // The patch is written again because the first run deleted it.
        Files.write(patch.toPath(), Base64.getDecoder().decode(PATCH));
        assertEquals("", BsPatchAplication.bsPatch(app, patch.getPath(), "0123456789abcdef0123456789abcdef"));
        // The APK produced by the first run is deleted when the MD5 check fails.
        assertFalse(new File(apk).exists());
        // The failure toast is posted to the main looper, so the looper is idled before the toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.md5_check_fails), ShadowToast.getTextOfLatestToast());
    }
}
