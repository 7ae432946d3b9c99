/*
 * Robolectric tests of the profile screen, reached the way a user reaches it from the home
 * screen's mine tab. openProfile() logs in, launches home, switches to the mine tab, taps the name
 * and keeps both activities. Keeping home lets rename() check that a new nickname also reaches the
 * mine tab. The nickname test tries an empty name, then a new name, then the original one again.
 * The avatar test answers the gallery request with a generated PNG and expects an uploaded path in
 * the stored login user.
 */
package com.calridex.haoka.view.accountmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.model.UCLoginManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Change my avatar from the gallery, change my nickname: the profile screen from the "mine" tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Kept after opening the profile, so rename() can read the mine tab's name once an edit
     * finishes.
     */
    private Activity home;
    private Activity profile;

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Before
    public void openProfile() {
        AppRunner.login();
        home = AppRunner.launch();
        home.findViewById(R.id.main_mine_btn).performClick();
        // The result is not asserted; if the name view never appears, the click on the next line
        // fails instead.
        AppRunner.waitFor(() -> home.findViewById(R.id.tv_name) != null, 3000);
        home.findViewById(R.id.tv_name).performClick();
        profile = AppRunner.follow(home);
        assertEquals(ProfileActivity.class, profile.getClass());
    }

    private void rename(String name) {
        AppRunner.settle(0);
        profile.findViewById(R.id.rl_name).performClick();
        Activity edit = AppRunner.follow(profile);
        ((EditText) edit.findViewById(R.id.et_name)).setText(name);
        edit.findViewById(R.id.tv_sure).performClick();
        // The edit screen refuses an empty name with a toast. The test then closes that screen
        // itself and skips the server check.
        if (name.isEmpty()) {
            assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
            AppRunner.settle(0);
            edit.finish();
            return;
        }
        assertTrue(AppRunner.waitFor(edit::isFinishing, 10000));
        // Reads the name from home rather than from the profile, to show that the change reached
        // the mine tab.
        assertEquals(name, ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void nicknameIsChangedOnTheServerAndInTheMineTab() {
        rename("");
        rename("拿铁控");
        // Renames back to the nickname that AccountManageTest expects, so the shared server ends
        // in that state.
        rename("咖啡控");
    }

    @Test
    public void avatarFromTheGalleryIsUploadedAndKept() throws Exception {
        // Grants camera and storage permissions up front, so permission checks on the photo path
        // pass without prompting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picked = File.createTempFile("picked", ".png");
        // A 400x300 solid-red bitmap saved as PNG gives the gallery answer a real image file to
        // point at.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppRunner.settle(0);
        profile.findViewById(R.id.rl_headImg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_changeIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.uc_btn_gallery).performClick();
        // The gallery button starts a GET_CONTENT request for a result. The test answers it itself
        // with the temp file's URI.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(AppRunner.waitFor(() -> "修改头像成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A photo path containing "/upload/" shows that the server's upload result was saved to
        // the logged-in user.
        assertTrue(UCLoginManager.getLoginEn(profile).getUserPhoto().contains("/upload/"));
    }
}
