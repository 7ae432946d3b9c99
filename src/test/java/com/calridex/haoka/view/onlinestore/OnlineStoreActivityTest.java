/*
 * Checks a supplier's shop page: its products and header, a search limited to that supplier,
 * opening a product, and, when logged in, calling the supplier and toggling the collection. The
 * supplier id is passed as the PASS_OBJECT extra. The names helper reads the private mAdapter
 * field by reflection to compare product names in order. The search helper submits the box by
 * sending an enter key-down to the EditText, as the keyboard action would.
 */
package com.calridex.haoka.view.onlinestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.model.entity.ProductListJson;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A supplier's shop with its search, a product opening its detail page, calling and collecting the supplier. */
@RunWith(RobolectricTestRunner.class)
public class OnlineStoreActivityTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    private static List<String> names(OnlineStoreActivity a) {
        List<String> out = new ArrayList<>();
        for (ProductListJson p : ((com.calridex.haoka.adapter.ProductAdapter) ReflectionHelpers.getField(a, "mAdapter")).getDataList()) {
            out.add(p.getProductName());
        }
        return out;
    }

    private static void search(OnlineStoreActivity a, String word) {
        a.etSearch.setText(word);
        a.etSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void supplierShopSearchesItsOwnProductsAndOpensOne() {
        // Clears the static GOODS_DETAIL first, so nothing set earlier in the same process is seen
        // by this test.
        GoodsDetailActivity.GOODS_DETAIL = null;
        OnlineStoreActivity a = Robolectric.buildActivity(OnlineStoreActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OnlineStoreActivity.class).putExtra(Constant.PASS_OBJECT, 2)).setup().get();
        // The wait covers both the products and the store name before either is checked.
        assertTrue(AppRunner.waitFor(() -> names(a).size() == 2 && a.tvStoreName.length() > 0, 5000));
        assertEquals(Arrays.asList("云南小粒咖啡豆 500g", "云南咖啡挂耳包 20片"), names(a));
        assertEquals("云南咖啡庄园", a.tvStoreName.getText().toString());
        // The count label shows the same two products the list holds.
        assertEquals("上架商品2件", a.tvCount.getText().toString());

        search(a, " ");
        // A search of only a space is refused with a toast.
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        search(a, "挂耳");
        // Searching a word found in one product narrows the list to that product.
        assertTrue(AppRunner.waitFor(() -> names(a).equals(Arrays.asList("云南咖啡挂耳包 20片")), 5000));
        search(a, "咖啡"); // the whole catalogue has five, this supplier two
        AppRunner.settle(500);
        // The list should not change here, so there is no condition to wait for. A fixed 500 ms
        // settle runs first, then the test confirms the list still holds only this supplier's two
        // products.
        assertEquals(Arrays.asList("云南小粒咖啡豆 500g", "云南咖啡挂耳包 20片"), names(a));

        AppRunner.itemAt(a.loadMoreListview, 1).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 is the second product; its id goes to the detail page as a long PASS_OBJECT extra.
        assertEquals(7L, detail.getLongExtra(Constant.PASS_OBJECT, 0));
    }

    @Test
    public void loggedInUserCallsAndCollectsSupplier() {
        AppRunner.login();
        OnlineStoreActivity a = Robolectric.buildActivity(OnlineStoreActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OnlineStoreActivity.class).putExtra(Constant.PASS_OBJECT, 3)).setup().get();
        assertTrue(AppRunner.waitFor(() -> a.tvStoreName.length() > 0, 5000));
        // CALL_PHONE is granted before the tap, so the confirmed call can start straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppRunner.click(a.rlCall);
        // The call only starts after confirming in a dialog, and then it is a direct ACTION_CALL
        // to the supplier's number.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-8000003", call.getDataString());

        // Collecting toggles: the first tap adds the supplier, the second removes it, and each has
        // its own toast.
        AppRunner.click(a.rlCollect);
        assertTrue(AppRunner.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        AppRunner.click(a.rlCollect);
        assertTrue(AppRunner.waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
