/*
 * Drives the standalone cart screen. Each test empties the cart, adds one item from each of two
 * stores and opens the screen. open rebuilds the activity and waits for the 500g product, so it
 * reads the saved cart back from the server and also needs that product to be in the cart.
 * Checkout is followed into the fill-order page and then into the order details, which are opened
 * one by one to add up what was charged.
 */
package com.calridex.haoka.view.shop_car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.view.fill_order.FillOrderActivity;
import com.calridex.haoka.view.order.OrderDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The legacy cart by store, its quantities, removal and checkout through FillOrderActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ShopCarActivityTest {
    private Activity cart;

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Before
    public void cartOfTwoStores() {
        AppRunner.login();
        Carts.empty();
        Carts.add(2, 3, 1);   // 好咖自营店: 68.00
        Carts.add(1, 1, 2);   // 云南咖啡庄园: 2 × 88.00
        cart = open();
    }

    /**
     * Waits for the 500g product to be listed; tests whose cart lacks that product build the
     * activity directly instead.
     */
    private static Activity open() {
        Activity a = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        assertTrue(AppRunner.waitFor(() -> AppRunner.visibleTexts(a.getWindow().getDecorView()).contains("云南小粒咖啡豆 500g"), 5000));
        return a;
    }

    private View row(String text, int id) {
        return row(cart, text, id);
    }

    /**
     * Climbs from the text view to the first ancestor that contains id, so it finds a control in
     * the same row or store group as text. The activity is a parameter, so it also works on the
     * fill-order page.
     */
    private static View row(Activity a, String text, int id) {
        View v = AppRunner.withText(a.getWindow().getDecorView(), text);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    private List<String> texts() {
        return AppRunner.visibleTexts(cart.getWindow().getDecorView());
    }

    @Test
    public void storesAreChosenAndTotalled() {
        assertTrue(texts().contains("好咖自营店") && texts().contains("云南咖啡庄园"));
        AppRunner.tap(row("云南咖啡庄园", R.id.cb_group));
        // Choosing the 云南咖啡庄园 group chooses both of its units: 2 × 88 = 176, count 2. The list of
        // texts is the failure message.
        assertTrue(texts().toString(), texts().contains("合计：176元") && texts().contains("去结算（2）"));
        AppRunner.tap(cart.findViewById(R.id.all_checkBox));
        // With everything chosen the total is 176 + 68 = 244 over 3 units.
        assertTrue(texts().contains("合计：244元") && texts().contains("去结算（3）"));
    }

    @Test
    public void quantityChangesOnTheServer() {
        // Raises the 500g item from 2 to 3 on the server.
        AppRunner.tap(row("云南小粒咖啡豆 500g", R.id.rl_add));
        AppRunner.settle(500);
        EditText count = (EditText) row("埃塞俄比亚耶加雪菲 250g", R.id.ed_count);
        count.setText("");
        // 6 is EditorInfo.IME_ACTION_DONE, which submits the typed count; an empty count is
        // refused with a toast.
        count.onEditorAction(6);
        assertEquals("购买数量不能为空", ShadowToast.getTextOfLatestToast());
        // Reopening reads the counts back from the server, which shows whether the raise was
        // saved.
        cart = open();
        assertEquals("3", ((EditText) row("云南小粒咖啡豆 500g", R.id.ed_count)).getText().toString());
    }

    @Test
    public void aCountOver99IsNotSentToTheServer() {
        Carts.empty();
        Carts.add(1, 1, 2);
        // Product 1 is added again so that open, which waits for it, still works.
        Carts.add(4, 5, 1);   // 三合一速溶咖啡 30条: 300 in stock; open() waits for 云南小粒咖啡豆
        cart = open();
        EditText count = (EditText) row("三合一速溶咖啡 30条", R.id.ed_count);
        // 100 is over the cap of 99, so the count is refused.
        count.setText("100");
        count.onEditorAction(6);
        AppRunner.settle(500);
        assertEquals("购买数量不能大于99", ShadowToast.getTextOfLatestToast());
        cart = open();
        // The server still has a count of 1, so the refused count was never sent.
        assertEquals("1", ((EditText) row("三合一速溶咖啡 30条", R.id.ed_count)).getText().toString());
    }

    @Test
    public void chosenItemsAreDeleted() {
        AppRunner.tap(cart.findViewById(R.id.tv_shopCar_edit));
        // In edit mode the item's checkbox marks it, and the balance button deletes what is
        // marked.
        AppRunner.tap(row("埃塞俄比亚耶加雪菲 250g", R.id.cb_child));
        AppRunner.tap(cart.findViewById(R.id.tv_shopCar_balance));
        assertTrue(AppRunner.waitFor(() -> !texts().contains("埃塞俄比亚耶加雪菲 250g"), 5000));
        cart = open();
        // The other store is still listed after the reload.
        assertTrue(!texts().contains("埃塞俄比亚耶加雪菲 250g") && texts().contains("云南咖啡庄园"));
    }

    @Test
    public void chosenItemsAreOrderedThroughFillOrder() {
        AppRunner.tap(cart.findViewById(R.id.tv_shopCar_balance));
        // With nothing chosen, checkout is refused with a toast.
        assertEquals("未选择任何商品结算", ShadowToast.getTextOfLatestToast());
        AppRunner.tap(cart.findViewById(R.id.all_checkBox));
        AppRunner.tap(cart.findViewById(R.id.tv_shopCar_balance));
        // follow returns the activity that the cart started.
        Activity fill = AppRunner.follow(cart);
        assertTrue(fill instanceof FillOrderActivity);
        assertTrue(AppRunner.waitFor(() -> AppRunner.visibleTexts(fill.getWindow().getDecorView()).contains("云南咖啡庄园"), 5000));
        // 好咖自营店: goods 68 and postage 10; 云南咖啡庄园: 2 × 88, post-free
        assertEquals("¥68", ((TextView) row(fill, "好咖自营店", R.id.tv_fill_orderPrice)).getText().toString());
        // Grand total: 68 for goods + 10 postage + 176 = 254.
        assertEquals("254", ((TextView) fill.findViewById(R.id.tv_fill_price)).getText().toString());
        ((EditText) row(fill, "好咖自营店", R.id.ed_order_remarks)).setText("备注A");
        ((EditText) row(fill, "云南咖啡庄园", R.id.ed_order_remarks)).setText("备注B");
        AppRunner.tap(fill.findViewById(R.id.tv_fill_confirmPayment));
        assertTrue(AppRunner.waitFor(() -> fill.isFinishing(), 5000));
        Intent detail = shadowOf(fill).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // each store's order costs what the page showed, and keeps its own remark
        double paid = 0;
        List<String> notes = new ArrayList<>();
        // The extra holds one order id per store, joined by commas, and each order is opened on
        // its own.
        for (String id : detail.getStringExtra("OrderId").split(",")) {
            Activity order = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("OrderId", id)).setup().get();
            TextView money = order.findViewById(R.id.tv_money);
            assertTrue(AppRunner.waitFor(() -> money.getText().length() > 0, 5000));
            // Adds up the charged amounts, which must come to the page's 254.
            paid += Double.parseDouble(money.getText().toString());
            notes.add(((TextView) order.findViewById(R.id.tv_shopname)).getText() + ":"
                    + ((TextView) order.findViewById(R.id.tv_userNote)).getText());
        }
        assertEquals(254, paid, 0.001);
        assertTrue(notes.toString(), notes.contains("好咖自营店:备注A") && notes.contains("云南咖啡庄园:备注B"));
        // Built without open, because the cart is now empty and open would wait for the 500g
        // product.
        cart = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        assertTrue(AppRunner.waitFor(() -> texts().contains("没有找到相关内容"), 5000));
        // The ordered items have left the cart.
        assertNull(AppRunner.withText(cart.getWindow().getDecorView(), "云南咖啡庄园"));
    }

    /** The user chooses an item, deletes it in edit mode, leaves edit mode and taps checkout: nothing is chosen, so checkout is refused. */
    @Test
    public void checkoutAfterDeletingTheChosenItemIsRefused() {
        AppRunner.tap(row("埃塞俄比亚耶加雪菲 250g", R.id.cb_child));
        AppRunner.tap(cart.findViewById(R.id.tv_shopCar_edit));
        AppRunner.tap(cart.findViewById(R.id.tv_shopCar_balance));
        assertTrue(AppRunner.waitFor(() -> !texts().contains("埃塞俄比亚耶加雪菲 250g"), 5000));
        AppRunner.tap(cart.findViewById(R.id.tv_shopCar_edit));
        AppRunner.tap(cart.findViewById(R.id.tv_shopCar_balance));
        assertEquals("未选择任何商品结算", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    /** The user orders a points product from the cart and taps 去支付, then the pay sheet's pay button: the pay-password sheet opens. */
    @Test
    public void aPointsOrderIsPaidWithThePayPassword() {
        // Starts from a cart that holds only the points product.
        Carts.empty();
        Carts.add(6, 8, 1);   // 不锈钢手冲壶 600ml: 159.00 + 2000 points
        cart = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        assertTrue(AppRunner.waitFor(() -> texts().contains("不锈钢手冲壶 600ml"), 5000));
        AppRunner.tap(row("不锈钢手冲壶 600ml", R.id.cb_child));
        AppRunner.tap(cart.findViewById(R.id.tv_shopCar_balance));
        Activity fill = AppRunner.follow(cart);
        assertTrue(AppRunner.waitFor(() -> AppRunner.visibleTexts(fill.getWindow().getDecorView()).contains("好咖自营店"), 5000));
        AppRunner.tap(fill.findViewById(R.id.tv_fill_confirmPayment));
        assertTrue(AppRunner.waitFor(() -> fill.isFinishing(), 5000));
        // After ordering, the fill page starts the screen of the order it made.
        Activity order = AppRunner.follow(fill);
        assertTrue(AppRunner.waitFor(() -> AppRunner.visibleTexts(order.getWindow().getDecorView()).contains("待支付"), 5000));
        AppRunner.tap(order.findViewById(R.id.btn_gotopay));
        // dialogWith finds the open dialog that holds the given view, here the pay sheet's pay
        // button.
        AppRunner.tap(AppRunner.dialogWith(R.id.tv_goPay).findViewById(R.id.tv_goPay));
        // Looking up a dialog that holds passwordView is the last step of the test.
        AppRunner.dialogWith(R.id.passwordView);
    }
}
