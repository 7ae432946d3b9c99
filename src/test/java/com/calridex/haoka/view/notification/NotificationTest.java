/*
 * Reaches the notification list the way a user does, from the mine tab of the launched home
 * screen. It checks that the first two notifications open their refund and order pages with the
 * right ids. At least three items must load before rows are read. Items are taken by position, so
 * the checks depend on the order the server returns them in.
 */
package com.calridex.haoka.view.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.view.order.OrderDetailNewActivity;
import com.calridex.haoka.view.refund.RefundDetailActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Read my notifications from the "mine" tab and open the refund or the order. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Test
    public void notificationsOpenTheirRefundAndOrder() {
        AppRunner.login();
        Activity home = AppRunner.launch();
        home.findViewById(R.id.main_mine_btn).performClick();
        // The icon belongs to the mine tab's content, which can appear after the tap. The wait's
        // result is not asserted, so if the icon never shows, the next line fails instead.
        AppRunner.waitFor(() -> home.findViewById(R.id.iv_notification) != null, 3000);
        home.findViewById(R.id.iv_notification).performClick();
        Activity page = AppRunner.follow(home);
        LRecyclerView list = page.findViewById(R.id.recyclerView);
        assertTrue(AppRunner.waitFor(() -> list.getAdapter().getItemCount() >= 3, 10000));
        // The empty-state view stays hidden once items exist.
        assertEquals(View.GONE, page.findViewById(R.id.empty).getVisibility());

        View refund = AppRunner.itemAt(list, 0);
        assertEquals("退款处理中", ((TextView) refund.findViewById(R.id.tv_title)).getText().toString());
        // Tapping the row's detail area starts the refund page. The intent is only inspected, not
        // followed, so just its target and refundId are checked.
        refund.findViewById(R.id.ll_detail).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(RefundDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1L, next.getLongExtra("refundId", 0));

        View order = AppRunner.itemAt(list, 1);
        assertEquals("订单已发货", ((TextView) order.findViewById(R.id.tv_title)).getText().toString());
        // The shipped-order notification opens the order detail page with orderId 1.
        order.findViewById(R.id.ll_detail).performClick();
        next = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderDetailNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1L, next.getLongExtra("orderId", 0));
    }
}
