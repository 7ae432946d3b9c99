/*
 * Drives the QR scanner without a camera, opening it from the offline category screen and feeding
 * it images through its album path. scan renders a text to a PNG in the cache dir, taps the album
 * entry, checks the pick intent and answers it with the file. A code without the total amount is
 * refused and the scanner stays open. A full code closes the scanner and opens the pay screen with
 * the store and amounts, and the total there cannot be edited.
 */
package com.calridex.haoka.view.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.view.offline_category.OffCategoryActivity;
import com.calridex.haoka.view.pay_money.PayMoneyActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** A merchant's QR code (read from a picked image, there is no camera) opens the pay screen with its amounts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeActivityTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    /** Picks, in the scanner, an image holding the QR code of the given text. */
    private static void scan(Activity scanner, String text) throws Exception {
        // nanoTime gives each image its own file name, so the second scan does not reuse the first
        // file.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Draws the code at 400 by 400 pixels with no logo and writes it as lossless PNG. Real
            // pixel drawing relies on the NATIVE graphics mode set on the class.
            CodeUtils.createImage(text, 400, 400, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The scanner's album entry, found by its text.
        AppRunner.withText(scanner.getWindow().getDecorView(), "从相册选择").performClick();
        // The picker is not run. Robolectric records the request, and the test answers it itself.
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Returns the file URI with RESULT_OK, as a picker would, so the scanner decodes the
        // image.
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    @Test
    public void scannedMerchantCodeOpensThePayScreen() throws Exception {
        Activity category = Robolectric.buildActivity(OffCategoryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OffCategoryActivity.class).putExtra("City", "杭州市")).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppRunner.click(category.findViewById(R.id.rl_qr));
        Activity scanner = AppRunner.follow(category);
        assertTrue(scanner instanceof QrCodeActivity);

        // A code with only two &-separated parts gets a toast and leaves the scanner open.
        scan(scanner, "QR102&100");
        assertEquals("未设置消费总金额", ShadowToast.getTextOfLatestToast());
        assertTrue(!scanner.isFinishing());
        // Three parts: store 102, a total of 100, and 20. The scanner then finishes and starts the
        // pay screen.
        scan(scanner, "QR102&100&20");
        assertTrue(AppRunner.waitFor(scanner::isFinishing, 5000));
        Activity pay = AppRunner.follow(scanner);
        assertTrue(pay instanceof PayMoneyActivity);
        // 80.0 is 100 minus 20, and the store id 102 shows as HK102.
        assertEquals("[返回, 付款, 龙井问茶, HK102, 100, 20, 80.0, 支付]", AppRunner.visibleTexts(pay.findViewById(android.R.id.content)).toString());
        // The total taken from the code cannot be edited.
        assertTrue(!pay.findViewById(R.id.ed_All).isFocusable());
    }
}
