/*
 * Checks the logged-in user's QR code page. The shown image is decoded back to text and compared
 * with the expected link, then saving and sharing are driven through their buttons. Native
 * graphics mode makes bitmaps hold real pixels that the zxing decoder can read. The read helper
 * turns the callback API into a return value. It relies on analyzeBitmap calling back before it
 * returns, so the one-element array holds the decoded text, or null if decoding failed.
 */
package com.calridex.haoka.view.my_qr_code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.widget.ShareDialog;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

/** My QR code, saved to the gallery, shared (storage permission first). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyQRCodeActivityTest {
    /**
     * The text this user's code must encode, both on screen and in the saved file.
     */
    private static final String MINE = "http://share.example/h5/register.html?refer=13800000001";

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    private static String read(Bitmap bitmap) {
        String[] text = {null};
        CodeUtils.analyzeBitmap(bitmap, new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                text[0] = result;
            }

            @Override
            public void onAnalyzeFailed() {
            }
        });
        // Stays null when the failure callback runs, which makes the equality checks fail.
        return text[0];
    }

    @Test
    public void myCodeIsShownSavedAndShared() throws Exception {
        AppRunner.login();
        // its only opener, UserCenterFragment, has no host (the mine tab is UserCenterNewFragment): started by its intent
        MyQRCodeActivity a = Robolectric.buildActivity(MyQRCodeActivity.class).setup().get();
        assertTrue(AppRunner.waitFor(() -> "咖啡控".contentEquals(a.tvMyName.getText()), 5000));
        // The shown drawable is decoded rather than compared pixel by pixel, so only the encoded
        // content matters.
        assertEquals(MINE, read(((BitmapDrawable) a.ivMyQRCode.getDrawable()).getBitmap()));

        AppRunner.click(a.tvMyQRCodeSave);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // Saving writes exactly one file into a folder under the public pictures directory. That
        // file is decoded again to prove it holds the same code.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "我的二维码").listFiles();
        assertEquals(1, saved.length);
        assertEquals(MINE, read(BitmapFactory.decodeStream(new FileInputStream(saved[0]))));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast must be a media-scanner scan request, which tells the media store
        // about the new file.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, sent.get(sent.size() - 1).getAction());

        AppRunner.click(a.tvMyQRCodeShare);
        // The first share tap without storage permission only requests it, and
        // WRITE_EXTERNAL_STORAGE comes first.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // With the permission granted, the second tap opens the share dialog.
        AppRunner.click(a.tvMyQRCodeShare);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        AppRunner.withText(share.getWindow().getDecorView(), "分享给好友").performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // Sharing to friends starts a chooser; the intent wrapped inside it carries the link as
        // EXTRA_TEXT.
        assertEquals(MINE, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
