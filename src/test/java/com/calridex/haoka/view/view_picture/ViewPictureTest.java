/*
 * Starts the picture screen directly with the extras the merchant form sends, adds one gallery
 * picture, deletes a picture in delete mode and checks what the screen hands back on leaving. The
 * grid shows each existing photo plus one trailing cell that opens the picker dialog, and the
 * upload finishes asynchronously.
 */
package com.calridex.haoka.view.view_picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.GridView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** Shop pictures for a merchant application (type 7), as the merchant form starts the screen for a result. */
@RunWith(RobolectricTestRunner.class)
public class ViewPictureTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Test
    public void pictureIsUploadedAndOnlyDeletedInDeleteMode() throws Exception {
        AppRunner.login();
        // The permissions are granted before the screen starts, so the gallery path does not stop
        // at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A real 400x300 PNG is written so that the picked file holds decodable image bytes.
        File picked = File.createTempFile("shop", ".png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ViewPictureActivity.class).putExtra("head", "offline")
                .putExtra("type", 7).putExtra("photo", new ArrayList<>(Arrays.asList("http://127.0.0.1/img/old.png")));
        Activity page = Robolectric.buildActivity(ViewPictureActivity.class, start).setup().get();
        GridView grid = page.findViewById(R.id.gridView);
        // One existing photo plus the trailing add cell gives 2.
        assertEquals(2, grid.getAdapter().getCount());

        // Position 1 is the cell after the only photo. Tapping it opens the camera/gallery dialog.
        grid.performItemClick(null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.uc_btn_gallery).performClick();
        // The gallery request is answered with the temp file's Uri, as a picker would answer it.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The upload is asynchronous. The count reaches 3 once the new picture has been added,
        // with up to 10 s allowed.
        assertTrue(AppRunner.waitFor(() -> grid.getAdapter().getCount() == 3, 10000));

        // A long press on position 0 enters delete mode. The next tap there removes a picture (3
        // to 2), and a second tap at the same position leaves 2, so delete mode lasts for one
        // removal.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        grid.performItemClick(null, 0, 0);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        assertEquals(2, grid.getAdapter().getCount());

        page.findViewById(R.id.toolbar_back).performClick();
        // The result code is the type extra, 7, passed back.
        assertEquals(7, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        // Only the newly uploaded picture is counted: the text reads 1 even though the screen
        // started with an existing photo. The data carries the server's /upload/ path.
        assertEquals("已上传1张", result.getStringExtra("result"));
        assertTrue(result.getStringExtra("data").contains("/upload/"));
    }
}
