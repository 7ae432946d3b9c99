/*
 * Opens the order detail page for a logged-in user on several orders and checks what it shows and
 * which actions it offers. Before each test, clicks are re-armed and the user logs in. The open
 * helper builds the page for an order id, waits until an expected text shows, and returns the
 * controller so a test can pause and resume the page. The texts helper flattens the whole window's
 * visible texts into one string, and the shown helper returns a view's visibility.
 */
package com.calridex.haoka.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.AddOrderJson;
import com.calridex.haoka.model.entity.Response;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** One order's detail and live state, the tracking number, the service chat and the group-buy invitation. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Before
    public void login() {
        AppRunner.rearmClicks();
        AppRunner.login();
    }

    private static ActivityController<OrderDetailNewActivity> open(long orderId, String shown) {
        ActivityController<OrderDetailNewActivity> c = Robolectric.buildActivity(OrderDetailNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailNewActivity.class).putExtra("orderId", orderId)).setup();
        assertTrue(AppRunner.waitFor(() -> texts(c).contains(shown), 5000));
        return c;
    }

    private static String texts(ActivityController<OrderDetailNewActivity> c) {
        return AppRunner.visibleTexts(c.get().getWindow().getDecorView()).toString();
    }

    private static int shown(ActivityController<OrderDetailNewActivity> c, int id) {
        return c.get().findViewById(id).getVisibility();
    }

    @Test
    public void anUnpaidOrderThatClosesMeanwhileOffersOnlyDelete() {
        long[] id = {0};
        // Creates a fresh unpaid order through the request API, so the test does not depend on a
        // stored order; the callback stores the new id in a one-element array.
        RequestAPI.addOrder(RuntimeEnvironment.getApplication(), 4, 1, "", 5, 0, 1, 0, 0, 0, 0, -1, "", new NetCallback<AddOrderJson>() {
            @Override
            public void onSuccess(Response<AddOrderJson> response) {
                id[0] = response.getData().getOrderId();
            }
        });
        // A positive id means the order was created and the callback has run.
        assertTrue(AppRunner.waitFor(() -> id[0] > 0, 5000));
        ActivityController<OrderDetailNewActivity> c = open(id[0], "等待买家付款");
        // The countdown must read 23 or 24 hours left, as a fresh order shows, for example
        // "23:59:58". The product name and its price must follow in that order.
        assertTrue(texts(c).matches(".*剩余2[34]:\\d\\d:\\d\\d自动关闭.*三合一速溶咖啡 30条.*¥39.00.*"));
        assertEquals(View.VISIBLE, shown(c, R.id.tv_confirm_pay));
        boolean[] done = {false};
        // Cancels the order through the API, without the page's knowledge, as if it closed on its
        // own meanwhile.
        RequestAPI.cancelOrder(RuntimeEnvironment.getApplication(), id[0], new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                done[0] = true;
            }
        });
        assertTrue(AppRunner.waitFor(() -> done[0], 5000));
        // The test relies on a pause and resume to bring the page to the closed state.
        c.pause().resume();
        assertTrue(AppRunner.waitFor(() -> texts(c).contains("交易关闭"), 5000));
        // A closed order offers neither paying nor cancelling, only deleting.
        assertEquals(View.GONE, shown(c, R.id.tv_confirm_pay));
        assertEquals(View.GONE, shown(c, R.id.tv_cancel_order));
        assertEquals(View.VISIBLE, shown(c, R.id.tv_delete_order));
    }

    @Test
    public void theTrackingNumberOfAShippedOrderIsCopied() {
        ActivityController<OrderDetailNewActivity> c = open(1, "卖家已发货");
        // Order 1 is shipped; the carrier and the tracking number appear in that order.
        assertTrue(texts(c).matches(".*顺丰速运.*SF1300000001.*"));
        c.get().findViewById(R.id.tv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) c.get().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts just the tracking number on the clipboard.
        assertEquals("SF1300000001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
        ActivityController<OrderDetailNewActivity> unshipped = open(3, "待发货");
        unshipped.get().findViewById(R.id.tv_copy).performClick();
        // An unshipped order has nothing to copy and says so in a toast.
        assertEquals("没有可复制的内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerServiceChatIsUnavailableHere() {
        ActivityController<OrderDetailNewActivity> c = open(1, "卖家已发货");
        c.get().findViewById(R.id.rl_service).performClick();
        // Tapping the service area only shows the chat failure toast here.
        assertEquals("聊天初始化失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGroupBuyStillLackingOneInvitesFriendsThroughWeChat() {
        ActivityController<OrderDetailNewActivity> c = open(9, "拼团中，还差1人");
        // The group lacking one person shows one avatar.
        assertEquals(1, ((ViewGroup) c.get().findViewById(R.id.fl_group_img)).getChildCount());
        c.pause().resume();
        AppRunner.settle(1000);
        // After pausing, resuming and settling, there is still one avatar, so the refresh does not
        // add avatars again.
        assertEquals(1, ((ViewGroup) c.get().findViewById(R.id.fl_group_img)).getChildCount());
        c.get().findViewById(R.id.iv_add_share).performClick();
        // The invite attempt ends in the not-installed toast, because the messaging client is
        // absent.
        assertTrue(AppRunner.waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
