/*
 * Drives the product-return flow against the server that AppRunner.server() starts once for the
 * class. User 13800000002 is logged in before each test and logged out after it. The first test
 * fetches order 11 through RequestAPI and opens the returnable-goods list with it. It then fills
 * the return form (quantity check, courier from a dialog, tracking number, reason) and submits it,
 * and finally finds the new return in MyReturnListActivity and on its detail screen. The second
 * test opens ReturnDetailActivity directly for refund 4 and checks its rejection block and photos.
 */
package com.calridex.haoka.view.return_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.OrderDetail;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.view.my_return_list.MyReturnListActivity;
import com.calridex.haoka.view.return_detail.ReturnDetailActivity;
import com.calridex.haoka.view.returngoods.RetrunGoodsListActivity;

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

/** Returning a shipped product with courier and tracking number, my return list and one return (user 13800000002). */
@RunWith(RobolectricTestRunner.class)
public class ReturnTest {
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
        // Logging out after every test keeps one test's session from carrying into the next, since
        // @Before logs in again each time.
        UCLoginManager.logOut(RuntimeEnvironment.getApplication());
    }

    private static String texts(Activity a) {
        return AppRunner.tallTexts(a);
    }

    @Test
    public void theChosenProductOfAShippedOrderIsReturned() {
        // A one-element array lets the anonymous callback hand the order back, because an inner
        // class may only capture effectively final locals. waitFor must then see it set within the
        // 5000 limit.
        OrderDetail[] order = {null};
        RequestAPI.getOrderDetail(RuntimeEnvironment.getApplication(), "11", new NetCallback<OrderDetail>() {
            @Override
            public void onSuccess(Response<OrderDetail> response) {
                order[0] = response.getData();
            }
        });
        assertTrue(AppRunner.waitFor(() -> order[0] != null, 5000));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RetrunGoodsListActivity.class).putExtra("OrderDetail", order[0]);
        Activity list = Robolectric.buildActivity(RetrunGoodsListActivity.class, i).setup().get();
        // The regex requires the order number and then both products, in this order. Passing
        // texts(list) as the message prints the whole screen when the match fails.
        assertTrue(texts(list), texts(list).matches(".*20260121100011.*意式拼配咖啡豆 1kg.*不锈钢手冲壶 600ml.*"));
        // Item 1 is the second row, the kettle. Its apply button starts the form, which
        // AppRunner.follow then picks up.
        AppRunner.itemAt(list.findViewById(R.id.load_more_listview), 1).findViewById(R.id.btn_sqth).performClick();
        Activity form = AppRunner.follow(list);
        assertTrue(texts(form).contains("不锈钢手冲壶 600ml"));
        // Raising the quantity with rl_add is expected to be refused with the 超出购买件数 toast, so the
        // count cannot go past what was bought.
        AppRunner.click(form.findViewById(R.id.rl_add));
        assertEquals("超出购买件数", ShadowToast.getTextOfLatestToast());
        AppRunner.settle(300);
        AppRunner.click(form.findViewById(R.id.tv_name));
        // The courier picker is the latest dialog. Clicking position 1, its second entry, must put
        // 中通快递 on the form.
        ListView couriers = ShadowDialog.getLatestDialog().findViewById(R.id.lv_returnOrder);
        couriers.performItemClick(null, 1, 1);
        assertTrue(texts(form).contains("中通快递"));
        ((EditText) form.findViewById(R.id.ed_expressCode)).setText("ZT0001");
        ((EditText) form.findViewById(R.id.edit_advice)).setText("壶嘴漏水");
        AppRunner.click(form.findViewById(R.id.tv_submit));
        // Submission answers asynchronously, so the test waits for the 成功 toast before opening the
        // list.
        assertTrue(AppRunner.waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()), 5000));

        Activity mine = Robolectric.buildActivity(MyReturnListActivity.class).setup().get();
        // The two checks are independent: the kettle and the 已驳回 status may come from different
        // rows of this user's returns.
        assertTrue(AppRunner.waitFor(() -> texts(mine).matches(".*不锈钢手冲壶 600ml.*") && texts(mine).contains("已驳回"), 5000));
        // Row 0 is taken to be the return just submitted. Its detail must show the courier,
        // tracking number and reason typed above, in that order.
        AppRunner.itemAt(mine.findViewById(R.id.load_more_listview), 0).findViewById(R.id.rl_return).performClick();
        Activity one = AppRunner.follow(mine);
        assertTrue(AppRunner.waitFor(() -> texts(one).matches(".*不锈钢手冲壶 600ml.*中通快递.*ZT0001.*壶嘴漏水.*"), 5000));
    }

    @Test
    public void aRejectedReturnShowsWhyAndItsPhotos() {
        // RefundId is passed as an int extra, and return 4 is expected to be a rejected one.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReturnDetailActivity.class).putExtra("RefundId", 4);
        Activity one = Robolectric.buildActivity(ReturnDetailActivity.class, i).setup().get();
        assertTrue(AppRunner.waitFor(() -> texts(one).matches(".*意式拼配咖啡豆 1kg.*R202601050004.*顺丰速运.*SF9900000004.*豆子受潮.*"), 5000));
        // ll_refuse must be visible for a rejected return, and the refusal reason checked next
        // sits on the same screen.
        assertEquals(View.VISIBLE, one.findViewById(R.id.ll_refuse).getVisibility());
        assertTrue(texts(one).contains("已超过退货期限"));
        // The photo RecyclerView is expected to hold exactly two items.
        assertEquals(2, ((android.support.v7.widget.RecyclerView) one.findViewById(R.id.rl_photo)).getAdapter().getItemCount());
    }
}
