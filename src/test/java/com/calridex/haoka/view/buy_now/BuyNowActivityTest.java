/*
 * Robolectric tests that drive the cart checkout from the home screen's cart tab. Each test logs
 * in, empties the cart and adds the same two items through Carts, then checkOutTheWholeCart
 * selects everything and follows the checkout to the confirm screen. The first test swaps the
 * address through the address list, delivers that screen's result by hand, and pays. The second
 * checks how a single back press on the pay sheet is handled. AppRunner.server() runs once for the
 * class, and each test resets the cart first because both tests share it.
 */
package com.calridex.haoka.view.buy_now;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.view.order.OrderActivity;
import com.calridex.haoka.view.shippingaddress.Addresses;
import com.calridex.haoka.view.shippingaddress.ShippingAddressActivity;
import com.calridex.haoka.view.shop_car.Carts;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The cart tab's chosen items are confirmed for a picked address, ordered and paid (the stand-in answers unpaid). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BuyNowActivityTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    /**
     * Collects every visible text under the activity's decor view, so assertions can check what
     * the screen shows whatever layout holds it.
     */
    static List<String> texts(Activity a) {
        return AppRunner.visibleTexts(a.getWindow().getDecorView());
    }

    /** Opens the cart tab of the home page, chooses every item and checks out: the confirm screen that follows. */
    private static Activity checkOutTheWholeCart(Activity home) {
        home.findViewById(R.id.main_shop_btn).performClick();
        // The cart tab fills in asynchronously; waiting for a known product name ensures the
        // select-all box has rows to act on.
        assertTrue(AppRunner.waitFor(() -> texts(home).contains("云南小粒咖啡豆 500g"), 5000));
        home.findViewById(R.id.all_checkBox).performClick();
        // After select-all, tapping the balance button starts the confirm screen, and
        // AppRunner.follow returns that started activity.
        home.findViewById(R.id.tv_shopCar_balance).performClick();
        return AppRunner.follow(home);
    }

    @Test
    public void cartItemsAreOrderedForThePickedAddressAndLeftUnpaid() {
        AppRunner.login();
        Carts.empty();
        Carts.add(2, 3, 1);   // 好咖自营店: 68.00 + 10.00 postage
        Carts.add(1, 1, 2);   // 云南咖啡庄园: 2 × 88.00
        // The suffix varies between runs, so the address added here is unlikely to share its name
        // with rows left by earlier runs, and withText finds this one.
        String name = "王五" + System.nanoTime() % 1000;
        Addresses.add(name);
        Activity home = AppRunner.launch();
        Activity buy = checkOutTheWholeCart(home);
        assertTrue(buy instanceof BuyNowActivity);
        // The total is 68.00 + 10.00 postage + 2 × 88.00 = 254.00; the other name is the address
        // the confirm screen shows before any pick.
        assertTrue(AppRunner.waitFor(() -> texts(buy).contains("张三") && texts(buy).contains("¥254.00"), 5000));

        buy.findViewById(R.id.rl_headFillOrderAddress).performClick();
        // peek leaves the intent queued so follow can still start the list; the intent is kept so
        // the list's result can be delivered against it below.
        Intent pick = shadowOf(buy).peekNextStartedActivityForResult().intent;
        Activity list = AppRunner.follow(buy);
        assertTrue(list instanceof ShippingAddressActivity);
        assertTrue(AppRunner.waitFor(() -> AppRunner.withText(list.getWindow().getDecorView(), name) != null, 5000));
        View row = AppRunner.withText(list.getWindow().getDecorView(), name);
        while (row.findViewById(R.id.rl_address) == null) row = (View) row.getParent();
        row.findViewById(R.id.rl_address).performClick();
        assertTrue(list.isFinishing());
        // Robolectric does not route a finished activity's result back on its own, so the list's
        // result code and intent are handed to the confirm screen here.
        shadowOf(buy).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The picked address must replace the one shown before, not appear beside it.
        assertTrue(AppRunner.waitFor(() -> texts(buy).contains(name) && !texts(buy).contains("张三"), 5000));

        buy.findViewById(R.id.tv_buy_confirmPayment).performClick();
        Dialog pay = AppRunner.dialogWith(R.id.tv_price);
        // The pay sheet repeats the confirm screen's 254.00 total.
        assertEquals("¥254.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        pay.findViewById(R.id.tv_goPay).performClick();
        // Paying finishes the confirm screen, starts the order list, and the ordered item
        // disappears from the cart tab still open on the home screen.
        assertTrue(AppRunner.waitFor(buy::isFinishing, 5000));
        assertEquals(OrderActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppRunner.waitFor(() -> !texts(home).contains("云南小粒咖啡豆 500g"), 5000));
    }

    /** The user presses back once on the pay sheet: exactly one abandon prompt opens and the sheet stays showing. */
    @Test
    public void backOnThePaySheetAsksOnceAndKeepsTheSheet() {
        AppRunner.login();
        Carts.empty();
        Carts.add(2, 3, 1);
        Carts.add(1, 1, 2);
        Activity home = AppRunner.launch();
        Activity buy = checkOutTheWholeCart(home);
        assertTrue(AppRunner.waitFor(() -> texts(buy).contains("张三") && texts(buy).contains("¥254.00"), 5000));
        buy.findViewById(R.id.tv_buy_confirmPayment).performClick();
        Dialog pay = AppRunner.dialogWith(R.id.tv_price);

        // One back press is a down event followed by an up event; sending both reproduces a single
        // press.
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppRunner.settle(50);
        // Counts only dialogs still showing that have a confirm button, the abandon prompt; a
        // count of two would mean the one press was handled twice.
        long prompts = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.tv_sure) != null).count();
        assertEquals(1, prompts);
        assertTrue(pay.isShowing());
    }
}
