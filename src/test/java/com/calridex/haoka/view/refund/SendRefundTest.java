/*
 * Files and edits refund and after-sale requests against the seeded server, and lends its open and
 * texts helpers to RefundDetailTest. open builds a screen from an intent with a long id extra and
 * waits for a text. afterSaleFormWithTypeDragged goes from a shipped order's detail to the
 * after-sale form and moves the type wheel with synthetic touches. submit types the note, taps
 * submit, waits for the form to close and returns the screen it started. Each test files on its
 * own order or request, since one server serves the whole class.
 */
package com.calridex.haoka.view.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.view.order.OrderDetailNewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Asking for a refund or an after-sale from an order's detail, and editing a request from its detail. */
@RunWith(RobolectricTestRunner.class)
public class SendRefundTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Before
    public void login() {
        AppRunner.rearmClicks();
        AppRunner.login();
    }

    static <T extends Activity> T open(Class<T> screen, String key, long id, String shown) {
        // setup drives the activity through create, start and resume, as a launch would.
        T a = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, id)).setup().get();
        // Fails unless the text shows within 5000 ms, so callers always receive a loaded screen.
        assertTrue(AppRunner.waitFor(() -> texts(a).contains(shown), 5000));
        return a;
    }

    static String texts(Activity a) {
        // The visible texts joined into one string, for contains or regex checks.
        return AppRunner.visibleTexts(a.getWindow().getDecorView()).toString();
    }

    /** Opens the after-sale form of a shipped order's item, drags the type wheel one step and closes it with the given button. */
    private static Activity afterSaleFormWithTypeDragged(int orderId, int button) {
        Activity detail = open(OrderDetailNewActivity.class, "orderId", orderId, "卖家已发货");
        ((View) detail.findViewById(R.id.ll_commodity)).findViewById(R.id.tv_send_after).performClick();
        Activity form = AppRunner.follow(detail);
        form.findViewById(R.id.rl_refund_type).performClick();
        View wheel = ShadowDialog.getLatestDialog().findViewById(R.id.loop_view);
        // A down at y 100, a move to 60 and an up at 60 drag the wheel 40 pixels upward. This
        // moves the shown type from 仅退款 to 退货退款, which the yes case checks.
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 60, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 60, 0));
        // yes keeps the dragged choice and no discards it; the tests cover both.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return form;
    }

    private static Activity submit(Activity form, String note, String toast) {
        ((EditText) form.findViewById(R.id.et_mark)).setText(note);
        AppRunner.settle(100);
        form.findViewById(R.id.tv_submit).performClick();
        // A null toast makes this check pass at once, for submissions whose toast is not checked.
        assertTrue(AppRunner.waitFor(() -> toast == null || toast.equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The form closes on a successful submit, and follow then returns the screen it started.
        assertTrue(AppRunner.waitFor(form::isFinishing, 5000));
        return AppRunner.follow(form);
    }

    @Test
    public void anUnshippedOrderIsRefundedWithTheDefaultReason() {
        Activity detail = open(OrderDetailNewActivity.class, "orderId", 3, "待发货");
        detail.findViewById(R.id.tv_refund).performClick();
        Activity form = AppRunner.follow(detail);
        // The form already shows the product and the reason 质量问题 before anything is picked.
        assertTrue(texts(form).matches(".*意式拼配咖啡豆 1kg.*质量问题.*"));
        submit(form, "不想要了", "申请退款成功");
    }

    @Test
    public void aDeliveredItemIsReturnedAndItsRequestShown() {
        // Order 1 with the yes button, so the dragged type is kept.
        Activity form = afterSaleFormWithTypeDragged(1, R.id.yes);
        assertEquals("退货退款", ((TextView) form.findViewById(R.id.tv_refund_type)).getText().toString());
        Activity request = submit(form, "冲泡后结块", null);
        // The request shows the kept type, the reason the form had preselected, and the typed
        // note.
        assertTrue(AppRunner.waitFor(() -> texts(request).matches(".*退款申请已提交.*退货退款.*商品与描述不符.*冲泡后结块.*"), 5000));
    }

    /** The user drags the type wheel to 退货退款 but cancels and submits; the filed request is still 仅退款. */
    @Test
    public void aCancelledTypeChangeFilesTheShownType() {
        // Order 2 with the no button, so the wheel's move is dropped and 仅退款 stays shown.
        Activity form = afterSaleFormWithTypeDragged(2, R.id.no);
        Activity request = submit(form, "冲泡后结块", null);
        assertTrue(AppRunner.waitFor(() -> texts(request).matches(".*退款申请已提交.*仅退款.*商品与描述不符.*冲泡后结块.*"), 5000));
    }

    @Test
    public void aSubmittedRequestIsEditedFromItsDetail() {
        Activity detail = open(RefundDetailActivity.class, "refundId", 2, "想换口味");
        detail.findViewById(R.id.tv_modify).performClick();
        Activity form = AppRunner.follow(detail);
        assertEquals("想换口味", ((EditText) form.findViewById(R.id.et_mark)).getText().toString());
        // The form is filled with the request's type and reason.
        assertTrue(texts(form).matches(".*退货退款.*不想要了.*"));
        submit(form, "换成榛果口味", "退款申请已提交");
        // Reopening request 2 and waiting for the new note proves the edit was saved.
        open(RefundDetailActivity.class, "refundId", 2, "换成榛果口味");
    }
}
