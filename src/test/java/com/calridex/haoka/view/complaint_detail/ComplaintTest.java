/*
 * Robolectric tests for order complaints, run as one fixed account that each test logs into and
 * logs out of. order opens an order's detail screen and waits for its status text. From there the
 * tests either file a new complaint or open an existing one. addPhotoFromTheGallery drives the
 * form's picture choice end to end, delivering the gallery result by hand. The tests check that a
 * filed complaint swaps the order's buttons, that a reply is added to the list, and that leaving
 * delete mode leaves the picture in place.
 */
package com.calridex.haoka.view.complaint_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.view.order.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Filing a complaint about a received order, then viewing and answering one (user 13800000002). */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Before
    public void login() {
        AppRunner.loginAs("13800000002");
    }

    @After
    public void logout() {
        // Logging out after each test means the session does not carry over into other test
        // classes.
        UCLoginManager.logOut(RuntimeEnvironment.getApplication());
    }

    /** Adds one picture to the complaint form through its gallery choice, as a user picks it. */
    private static void addPhotoFromTheGallery(Activity form) throws Exception {
        // Granting camera and storage up front lets the picker open without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A real 400 × 300 PNG is written so the form has an image to load from the returned URI.
        File picked = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppRunner.click(form.findViewById(R.id.image3));
        ShadowDialog.getLatestDialog().findViewById(R.id.uc_btn_gallery).performClick();
        // Takes the queued picker intent so the gallery result can be delivered against it by
        // hand.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picture counter reads 1 once the image has been loaded into the form.
        assertTrue(AppRunner.waitFor(() -> "1".contentEquals(((android.widget.TextView) form.findViewById(R.id.iv_number)).getText()), 10000));
    }

    private static String texts(Activity a) {
        return AppRunner.visibleTexts(a.getWindow().getDecorView()).toString();
    }

    private static Activity order(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("OrderId", id);
        Activity a = Robolectric.buildActivity(OrderDetailActivity.class, i).setup().get();
        assertTrue(AppRunner.waitFor(() -> texts(a).contains("交易成功"), 5000));
        return a;
    }

    @Test
    public void aComplaintWithTypeTextAndPhotoIsFiled() throws Exception {
        Activity detail = order("10");
        AppRunner.click(detail.findViewById(R.id.btn_gotocomplaint));
        Activity form = AppRunner.follow(detail);
        // The form shows the number of the order it is about.
        assertTrue(texts(form).contains("20260120100010"));
        AppRunner.click(form.findViewById(R.id.tv_submit));
        // Submitting before a problem type is chosen is refused.
        assertEquals("未选择问题类型", ShadowToast.getTextOfLatestToast());
        AppRunner.click(form.findViewById(R.id.rl_goto_program));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The logistics item is chosen by calling the popup's listener with it directly.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.wl));
        assertEquals("物流问题", ((android.widget.TextView) form.findViewById(R.id.tv_goto_program)).getText().toString());

        addPhotoFromTheGallery(form);

        ((EditText) form.findViewById(R.id.edit_advice)).setText("快递员态度差");
        AppRunner.click(form.findViewById(R.id.tv_submit));
        assertTrue(AppRunner.waitFor(form::isFinishing, 5000));
        // Reopening the same order shows the view-complaint button in place of the file-complaint
        // one.
        Activity again = order("10");
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_lookcomplaint).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.btn_gotocomplaint).getVisibility());
    }

    @Test
    public void aComplaintIsShownAndAnswered() {
        Activity detail = order("13");
        AppRunner.click(detail.findViewById(R.id.btn_lookcomplaint));
        Activity page = AppRunner.follow(detail);
        // The page shows order number, problem type, complaint text and the existing reply, in
        // that order.
        assertTrue(AppRunner.waitFor(() -> texts(page).matches(".*20260123100013.*物流问题.*快递三天没有更新.*已催促快递.*"), 5000));
        ListView replies = page.findViewById(R.id.lv_refly);
        // One reply exists before answering; sending the dialog's text adds a second reply, shown
        // last.
        assertTrue(AppRunner.waitFor(() -> replies.getAdapter().getCount() == 1, 5000));
        AppRunner.click(page.findViewById(R.id.tv_reply));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.ed_content)).setText("已经收到了");
        dialog.findViewById(R.id.tv_sure).performClick();
        assertTrue(AppRunner.waitFor(() -> replies.getAdapter().getCount() == 2, 5000));
        assertTrue(AppRunner.visibleTexts(replies.getAdapter().getView(1, null, replies)).contains("已经收到了"));
    }

    /** The user adds a photo, long-presses the grid into and out of delete mode, then taps the photo: it stays. */
    @Test
    public void aPlainTapAfterLeavingDeleteModeKeepsThePhoto() throws Exception {
        Activity detail = order("12");
        AppRunner.click(detail.findViewById(R.id.btn_gotocomplaint));
        Activity form = AppRunner.follow(detail);
        addPhotoFromTheGallery(form);

        GridView grid = form.findViewById(R.id.gridView);
        // The first long press turns delete mode on and the second turns it off; a null view is
        // passed because only the listener's effect is checked.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        // With delete mode off, tapping the photo must not remove it, so the counter stays at 1.
        grid.performItemClick(null, 0, 0);
        assertEquals("1", ((android.widget.TextView) form.findViewById(R.id.iv_number)).getText().toString());
    }
}
