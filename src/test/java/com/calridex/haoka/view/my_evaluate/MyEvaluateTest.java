/*
 * Exercises reviewing for one test user: writing reviews with a gallery photo on a received order,
 * then reading the product-review and discover-comment lists. Each test logs in before and logs
 * out after, so no session carries into the next test. The mine helper opens the my-reviews page
 * for a view type (0 for product reviews, 1 for discover comments, as the tests use them). It then
 * waits until an expected text appears. On timeout the failure message is the page's own text.
 */
package com.calridex.haoka.view.my_evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.view.order.OrderDetailNewActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Reviewing a received order's products, then my reviews and my discover comments (user 13800000002). */
@RunWith(RobolectricTestRunner.class)
public class MyEvaluateTest {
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
        UCLoginManager.logOut(RuntimeEnvironment.getApplication());
    }

    static String texts(Activity a) {
        return AppRunner.tallTexts(a);
    }

    private static Activity mine(int viewType, String shown) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyEvaluateNewActivity.class).putExtra(Constant.VIEWTYPE, viewType);
        Activity a = Robolectric.buildActivity(MyEvaluateNewActivity.class, i).setup().get();
        // The collected page text is the assertion message, so a timeout shows what was actually
        // on screen.
        assertTrue(texts(a), AppRunner.waitFor(() -> texts(a).contains(shown), 5000));
        return a;
    }

    @Test
    public void aReceivedOrderIsReviewedWithAPhoto() throws Exception {
        // Order 10 is one whose products can be reviewed; the wait keys on one of its product
        // names appearing.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDetailNewActivity.class).putExtra("orderId", 10L);
        Activity detail = Robolectric.buildActivity(OrderDetailNewActivity.class, i).setup().get();
        assertTrue(AppRunner.waitFor(() -> texts(detail).contains("云南咖啡挂耳包 20片"), 5000));
        AppRunner.click(detail.findViewById(R.id.tv_go_comment));
        Activity form = AppRunner.follow(detail);
        ViewGroup rows = form.findViewById(R.id.ll_evaluate);
        // The form has one row per product, and this order has two.
        assertEquals(2, rows.getChildCount());
        AppRunner.click(form.findViewById(R.id.tv_submit));
        // Submitting with every row's text empty is refused at once with a toast.
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Writes a real 300x300 PNG to a temp file, so the URI returned as the gallery result
        // points at image data that can be decoded.
        File picked = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView grid = rows.getChildAt(0).findViewById(R.id.rv_img);
        // The grid is measured and laid out by hand at 1080x600. A RecyclerView creates no child
        // views until it is laid out, so without this step getChildAt(0) would find nothing to
        // click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 600);
        grid.getChildAt(0).performClick();
        // The first cell opens a dialog. Its gallery button starts an activity for result, and the
        // next lines answer that request with the temp file's URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.uc_btn_gallery).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The grid is looked up again through the form. Its adapter count reaching 2 shows the
        // returned photo was taken in.
        assertTrue(AppRunner.waitFor(() -> ((RecyclerView) ((ViewGroup) form.findViewById(R.id.ll_evaluate)).getChildAt(0)
                .findViewById(R.id.rv_img)).getAdapter().getItemCount() == 2, 10000));

        // Re-reads the container after the photo step before filling in each row's text.
        rows = form.findViewById(R.id.ll_evaluate);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_content)).setText("豆子很新鲜");
        ((EditText) rows.getChildAt(1).findViewById(R.id.et_content)).setText("挂耳方便");
        AppRunner.click(form.findViewById(R.id.tv_submit));
        // A successful submit finishes the form; the success toast comes from a string resource,
        // not a literal.
        assertTrue(AppRunner.waitFor(form::isFinishing, 5000));
        assertEquals(form.getString(R.string.publish_evaluate_success), ShadowToast.getTextOfLatestToast());
        // Both new reviews then appear together in the product-review list.
        assertTrue(texts(mine(0, "豆子很新鲜")).contains("挂耳方便"));
    }

    @Test
    public void myProductReviewsAreListedAndTheirPhotosOpen() {
        Activity list = mine(0, "香气很足，回购。");
        // The regex requires the product name to come before the other review in the page text.
        assertTrue(texts(list).matches(".*云南小粒咖啡豆 500g.*一般般。.*"));
        View row = AppRunner.itemAt(list.findViewById(R.id.recyclerView), 0);
        // Walks the rows by index until one shows the review that has photos. The loop has no
        // other stop, so that review must be in the list.
        for (int i = 1; !AppRunner.visibleTexts(row).contains("香气很足，回购。"); i++) {
            row = AppRunner.itemAt(list.findViewById(R.id.recyclerView), i);
        }
        ((ViewGroup) row.findViewById(R.id.grid_photo)).getChildAt(0).performClick();
        // Tapping the first photo starts the image viewer, which is matched by its class name.
        assertEquals("com.calridex.haoka.view.image.CommonImageReviewActivity",
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myDiscoverCommentsAreListedAndOneIsDeleted() {
        Activity list = mine(1, "用的什么奶？");
        assertTrue(texts(list).matches(".*今天的拉花.*我也想学拉花.*"));
        LRecyclerView rv = list.findViewById(R.id.recyclerView);
        // Deleting asks for confirmation first, so the comment is still shown until tv_sure in the
        // dialog is tapped.
        AppRunner.itemAt(rv, 0).findViewById(R.id.iv_delete).performClick();
        assertTrue(texts(list).contains("用的什么奶？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(AppRunner.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The deleted comment must disappear while the other remains, so exactly that one was
        // removed.
        assertTrue(AppRunner.waitFor(() -> !texts(list).contains("用的什么奶？") && texts(list).contains("我也想学拉花"), 5000));
    }
}
