/*
 * Covers the after-sale request screens for a logged-in seeded user, using open and texts from
 * SendRefundTest. One test reaches the request list through the mine tab and taps the detail link
 * of request R202601050001. The others build RefundDetailActivity straight from a refundId and
 * wait for a given state text. Withdrawing request 3 changes the shared server's data, so
 * reopening it shows the withdrawn state.
 */
package com.calridex.haoka.view.refund;

import static com.calridex.haoka.view.refund.SendRefundTest.open;
import static com.calridex.haoka.view.refund.SendRefundTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My after-sale requests, one request, withdrawing it and its progress. */
@RunWith(RobolectricTestRunner.class)
public class RefundDetailTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Before
    public void login() {
        AppRunner.rearmClicks();
        AppRunner.login();
    }

    @Test
    public void theRequestsOfTheMineTabOpenTheirDetail() {
        Activity home = AppRunner.launch();
        home.findViewById(R.id.main_mine_btn).performClick();
        AppRunner.settle(300);
        home.findViewById(R.id.tv_wait_after).performClick();
        Activity list = AppRunner.follow(home);
        ViewGroup rows = list.findViewById(R.id.recyclerView);
        // Measure and layout run inside the poll, so each retry lays out rows that arrived from
        // the server since the last try. Without a layout pass there are no child rows to read.
        assertTrue(AppRunner.waitFor(() -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 20000);
            // The request number, product and type must appear in this order.
            return texts(list).matches(".*退款编号：R202601050001.*云南小粒咖啡豆 500g.*仅退款.*");
        }, 5000));
        // Taps the detail link of every row that shows this request number. The follow below
        // checks the screen that opened.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRunner.visibleTexts(rows.getChildAt(i)).contains("退款编号：R202601050001")) {
                rows.getChildAt(i).findViewById(R.id.tv_detail).performClick();
            }
        }
        // The detail gets refundId as a long, and 0 means missing. Getting 1 proves the right row
        // was tapped.
        assertEquals(1L, AppRunner.follow(list).getIntent().getLongExtra("refundId", 0));
    }

    @Test
    public void aRequestShowsItsStateProductReasonAndVouchers() {
        // open waits up to 5000 ms for the pending state text before returning.
        Activity detail = open(RefundDetailActivity.class, "refundId", 1, "退款申请已提交，等待商家处理");
        assertTrue(texts(detail).matches(".*云南小粒咖啡豆 500g.*R202601050001.*仅退款.*商品破损.*包装破损.*"));
        // This request carries one voucher photo.
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.ll_photo)).getChildCount());
        // A pending request can still be withdrawn.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cancel).getVisibility());
    }

    @Test
    public void aWithdrawnRequestShowsAsCancelled() {
        // Withdraws request 3, not request 1, because the other tests expect request 1 to still be
        // pending on the shared server.
        Activity detail = open(RefundDetailActivity.class, "refundId", 3, "退款申请已提交，等待商家处理");
        detail.findViewById(R.id.tv_cancel).performClick();
        // The confirm dialog is checked by its question before it is confirmed.
        assertTrue(AppRunner.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认撤销该售后申请吗？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_sure).performClick();
        // Success both closes the detail and shows the toast.
        assertTrue(AppRunner.waitFor(() -> detail.isFinishing() && "已撤销退款申请".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A newly built detail reads the request from the server again and shows it as withdrawn.
        Activity again = open(RefundDetailActivity.class, "refundId", 3, "退款申请已撤销");
        // A withdrawn request cannot be withdrawn again.
        assertEquals(View.GONE, again.findViewById(R.id.tv_cancel).getVisibility());
        // the withdrawn request keeps its type, in the detail and in the form that 修改 opens
        assertEquals("仅退款", ((TextView) again.findViewById(R.id.tv_refund_type)).getText().toString());
        again.findViewById(R.id.tv_modify).performClick();
        Activity form = AppRunner.follow(again);
        assertEquals("仅退款", ((TextView) form.findViewById(R.id.tv_refund_type)).getText().toString());
    }

    @Test
    public void theProgressListsTheStepsSoFar() {
        Activity detail = open(RefundDetailActivity.class, "refundId", 1, "退款申请已提交，等待商家处理");
        detail.findViewById(R.id.rl_process).performClick();
        Activity progress = AppRunner.follow(detail);
        // Only one step so far, the submission.
        assertEquals(1, ((ViewGroup) progress.findViewById(R.id.ll_process)).getChildCount());
        assertTrue(texts(progress).contains("退款申请已提交，等待商家处理"));
    }
}
