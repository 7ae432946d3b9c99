/*
 * Checks the invoice screen of seeded order 1. Before each test it opens the order detail, waits
 * for its invoice line, taps through to the invoice screen and keeps it in ticket. One test
 * follows the view link and reads the served file. The other mails the invoice through a dialog,
 * first with an address the app refuses and then with one it accepts.
 */
package com.calridex.haoka.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The invoice of an order, opened from its detail, and mailing it. */
@RunWith(RobolectricTestRunner.class)
public class ShowTicketTest {
    /**
     * Set by openFromTheOrder before each test.
     */
    private Activity ticket;

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Before
    public void openFromTheOrder() {
        AppRunner.rearmClicks();
        AppRunner.login();
        // Built straight from an intent carrying the order id, not through the order list.
        Activity detail = Robolectric.buildActivity(OrderDetailNewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailNewActivity.class).putExtra("orderId", 1L)).setup().get();
        // Waits until the detail has loaded the order and shows its invoice title, so rl_ticket is
        // tapped on a loaded order.
        assertTrue(AppRunner.waitFor(() -> AppRunner.visibleTexts(detail.getWindow().getDecorView()).contains("电子发票：个人"), 5000));
        detail.findViewById(R.id.rl_ticket).performClick();
        ticket = AppRunner.follow(detail);
        // Tests start only once the issued state 已开票 is shown.
        assertTrue(AppRunner.waitFor(() -> texts().contains("已开票"), 5000));
    }

    private String texts() {
        // Joins the visible texts into one string so a single regex can match across several
        // views.
        return AppRunner.visibleTexts(ticket.getWindow().getDecorView()).toString();
    }

    @Test
    public void anIssuedEInvoiceShowsItsOrderAndOpensTheInvoice() throws Exception {
        // matches needs the whole string, hence the leading and trailing .*; the pieces must
        // appear in this order.
        assertTrue(texts().matches(".*20260111100001.*电子发票.*个人.*商品明细.*"));
        ticket.findViewById(R.id.tv_show_ticket).performClick();
        // Robolectric records the started intent instead of launching a viewer.
        Intent view = shadowOf(ticket).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // the link is the order's invoice file
        try (InputStream in = new URL(view.getDataString()).openStream()) {
            // ISO-8859-1 maps each byte to one char, so the binary PDF bytes read without decoding
            // errors and the ASCII marker can be found.
            String pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Invoice of order 20260111100001"));
        }
    }

    @Test
    public void theInvoiceIsMailedOnlyToAValidAddress() {
        ticket.findViewById(R.id.tv_post_email).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_email)).setText("zhangsan.example.com");
        dialog.findViewById(R.id.tv_sure).performClick();
        // The first address is refused at once, so the toast is read with no wait.
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_email)).setText("zhangsan@example.com");
        dialog.findViewById(R.id.tv_sure).performClick();
        // A valid address sends the file. Success both shows the toast and closes the invoice
        // screen.
        assertTrue(AppRunner.waitFor(() -> "发送发票文件成功".equals(ShadowToast.getTextOfLatestToast()) && ticket.isFinishing(), 5000));
    }
}
