/*
 * Drives the merchant-income page in Robolectric. One logged-in user enters a platform number
 * three times, and the test checks each outcome: an empty entry, an unknown number and a known
 * one. AppRunner.server is started once for the class. The ask helper always goes through the same
 * steps a user would: type the number, settle, then tap confirm.
 */
package com.calridex.haoka.view.merchanincome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.config.LoginManager;
import com.calridex.haoka.view.receivables_qr_code.ReceivablesQRCodeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Get my receivables QR code from a platform number. */
@RunWith(RobolectricTestRunner.class)
public class MerchantIncomeTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    /** Lets the last tap's debounce reset run, so the next test's first tap is not swallowed. */
    @After
    public void settle() {
        AppRunner.settle(0);
    }

    /**
     * Sets the text and settles before tapping, so the text change and any earlier tap's debounce
     * are handled before confirm is pressed.
     */
    private static void ask(Activity page, String code) {
        ((EditText) page.findViewById(R.id.ed_niuBoss_code)).setText(code);
        AppRunner.settle(0);
        page.findViewById(R.id.tv_merchantCollection_ensure).performClick();
    }

    @Test
    public void platformNumberOpensTheStoresQrCodeAndIsKept() {
        AppRunner.login();
        Activity page = Robolectric.buildActivity(MerchantIncomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantIncomeActivity.class)).setup().get();
        ask(page, "");
        // The empty-entry toast is read at once, without waiting, so it must be shown on the tap
        // itself.
        assertEquals("输入的平台号为空", ShadowToast.getTextOfLatestToast());
        ask(page, "HK999");
        // An unknown number needs a response, so the test waits up to 5000 ms for the not-found
        // toast.
        assertTrue(AppRunner.waitFor(() -> "商家不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
        ask(page, "HK101");
        // peekNextStartedActivity leaves the intent queued, so AppRunner.follow can still use it
        // on the next line.
        assertTrue(AppRunner.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null, 5000));
        Activity qr = AppRunner.follow(page);
        assertEquals(ReceivablesQRCodeActivity.class, qr.getClass());
        assertEquals("西湖边咖啡馆", ((TextView) qr.findViewById(R.id.tv_storeName)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap());
        // The platform found for the number is kept on the LoginManager singleton, so its QR code
        // outlives the page.
        assertEquals("QR101", LoginManager.getInstance().getPlatform().getQRCode());
    }
}
