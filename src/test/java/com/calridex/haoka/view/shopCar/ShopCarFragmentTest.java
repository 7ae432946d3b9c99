/*
 * Exercises the cart tab of the home page on the test server. Each test empties the logged-in
 * user's cart with Carts, adds items from two merchants, launches home and switches to the cart
 * tab. Checks read the visible texts and find a row's controls by climbing up from the product
 * name. Count changes are sent to the server, so a fresh launch shows the saved count.
 */
package com.calridex.haoka.view.shopCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.view.shop_car.Carts;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The cart tab of the home page, by merchant: choosing, totals, quantities and removal. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ShopCarFragmentTest {
    private Activity home;

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Before
    public void cartTab() {
        AppRunner.login();
        Carts.empty();
        // The arguments are product id, sku id and count.
        Carts.add(2, 3, 1);   // 好咖自营店: 68.00
        Carts.add(1, 1, 2);   // 云南咖啡庄园: 2 × 88.00
        home = AppRunner.launch();
        home.findViewById(R.id.main_shop_btn).performClick();
        // The tab has loaded once the 250g product is listed.
        assertTrue(AppRunner.waitFor(() -> texts().contains("埃塞俄比亚耶加雪菲 250g"), 5000));
    }

    private List<String> texts() {
        return AppRunner.visibleTexts(home.getWindow().getDecorView());
    }

    /** The view with the given id in the product row of the given name. */
    private View row(String product, int id) {
        View v = AppRunner.withText(home.getWindow().getDecorView(), product);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    @Test
    public void chosenItemsAreTotalledAndCountsChange() {
        assertTrue(texts().contains("烘焙度:中烘; "));
        row("云南小粒咖啡豆 500g", R.id.cb_choose).performClick();
        // Choosing only the 500g item gives a total of 2 × 88.00 = 176.00.
        assertTrue(texts().contains("¥176.00"));
        // In commodity_number, child 0 lowers the count, child 1 shows it and child 2 raises it,
        // as the totals below bear out.
        View plus = ((ViewGroup) row("云南小粒咖啡豆 500g", R.id.commodity_number)).getChildAt(2);
        plus.performClick();
        AppRunner.settle(300);
        // Three units now: 3 × 88.00 = 264.00.
        assertTrue(texts().contains("¥264.00"));
        row("云南咖啡庄园", R.id.cb_store_choose).performClick();
        // Tapping the merchant's checkbox leaves the total at 264.00.
        assertTrue(texts().contains("¥264.00"));
        home.findViewById(R.id.all_checkBox).performClick();
        // Choosing all adds the other merchant's 68.00: 264.00 + 68.00 = 332.00.
        assertTrue(texts().contains("¥332.00"));
        ((ViewGroup) row("云南小粒咖啡豆 500g", R.id.commodity_number)).getChildAt(0).performClick();
        AppRunner.settle(300);
        // Back to two units: 2 × 88.00 + 68.00 = 244.00.
        assertTrue(texts().contains("¥244.00"));
        // A fresh launch reloads the cart, which shows whether the lowered count was saved.
        home = AppRunner.launch();
        home.findViewById(R.id.main_shop_btn).performClick();
        assertTrue(AppRunner.waitFor(() -> AppRunner.withText(home.getWindow().getDecorView(), "云南小粒咖啡豆 500g") != null, 5000));
        View count = ((ViewGroup) row("云南小粒咖啡豆 500g", R.id.commodity_number)).getChildAt(1);
        assertEquals("2", ((TextView) count).getText().toString());
    }

    @Test
    public void chosenItemsAreRemoved() {
        home.findViewById(R.id.tv_shopCar_edit).performClick();
        // In edit mode the balance button removes the chosen items; with none chosen it only shows
        // a toast.
        home.findViewById(R.id.tv_shopCar_balance).performClick();
        assertEquals("未选择任何商品", ShadowToast.getTextOfLatestToast());
        row("埃塞俄比亚耶加雪菲 250g", R.id.cb_choose).performClick();
        home.findViewById(R.id.tv_shopCar_balance).performClick();
        assertTrue(AppRunner.waitFor(() -> !texts().contains("埃塞俄比亚耶加雪菲 250g")
                && texts().contains("云南小粒咖啡豆 500g"), 5000));
        assertEquals("已从购物车移除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCountTheServerRefusesIsLoadedBackFromIt() {
        // Adds two units, which is already the per-buyer limit.
        Carts.add(6, 8, 2);   // 不锈钢手冲壶 600ml: at most 2 a buyer, 25 in stock
        home = AppRunner.launch();
        home.findViewById(R.id.main_shop_btn).performClick();
        assertTrue(AppRunner.waitFor(() -> texts().contains("不锈钢手冲壶 600ml"), 5000));
        ((ViewGroup) row("不锈钢手冲壶 600ml", R.id.commodity_number)).getChildAt(2).performClick();
        // The server refuses a count above the limit.
        assertTrue(AppRunner.waitFor(() -> "超过限购数量".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After the refusal the row is reloaded and shows the server's count of 2 again.
        assertTrue(AppRunner.waitFor(() -> texts().contains("不锈钢手冲壶 600ml")
                && "2".equals(((TextView) ((ViewGroup) row("不锈钢手冲壶 600ml", R.id.commodity_number)).getChildAt(1)).getText().toString()), 5000));
    }
}
