/*
 * Robolectric tests of the special-zone screen, opened with a zone id in the "ID" extra. The
 * zone's products come from the local server into the adapter, and names() reads them back. The
 * banner's first clickable image starts the online store with id 1. The cart button shows a
 * not-logged-in toast, or opens the cart for a logged-in user. Login is cleared before and after
 * each test, so the logged-out test does not depend on test order. The logged-in test adds one
 * item through the app's request API before opening the zone, so the badge has a count.
 */
package com.calridex.haoka.view.area;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.ProductByApace;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.view.onlinestore.OnlineStoreActivity;
import com.calridex.haoka.view.shop_car.ShopCarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A special zone's products, its banner ad's target, the cart badge and the cart. */
@RunWith(RobolectricTestRunner.class)
public class AreaActivityTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Before
    @After
    public void loggedOut() {
        // the login store keeps its user in a static field, which outlives a test
        ReflectionHelpers.setStaticField(UCLoginManager.class, "mLoginEn", null);
    }

    /**
     * Zone 7 is expected to be the cash zone with five products, and zone 9 the points zone with
     * one.
     */
    private static AreaActivity open(int id) {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(AreaActivity.class, new Intent(app, AreaActivity.class).putExtra("ID", id)).setup().get();
    }

    /**
     * Reads product names straight from the adapter's data, so the list's order and count can be
     * compared without laying out rows.
     */
    private static List<String> names(AreaActivity a) {
        List<String> out = new ArrayList<>();
        for (ProductByApace p : a.adapter.getDataList()) {
            out.add(p.getProductName());
        }
        return out;
    }

    /**
     * A depth-first search, in child order, for the first ImageView that has a click listener; it
     * returns null if there is none. A view that is not a group fails the loop test and falls
     * through to null.
     */
    private static ImageView firstImage(View v) {
        if (v instanceof ImageView && v.hasOnClickListeners()) {
            return (ImageView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ImageView found = firstImage(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void zoneListsProductsAndOpensAd() {
        AreaActivity a = open(7);
        assertEquals("现金专区", ((TextView) a.findViewById(R.id.tv_areaTitle)).getText().toString());
        // Waits up to 5000 ms for all five products before comparing their names and order.
        assertTrue(AppRunner.waitFor(() -> names(a).size() == 5, 5000));
        assertEquals(Arrays.asList("云南小粒咖啡豆 500g", "埃塞俄比亚耶加雪菲 250g", "三合一速溶咖啡 30条", "明前西湖龙井 100g",
                "云南咖啡挂耳包 20片"), names(a));
        // Lets posted banner work run before the test looks for its clickable image.
        AppRunner.settle(300);
        firstImage(a.findViewById(R.id.area_banner)).performClick();
        Intent ad = shadowOf(a).getNextStartedActivity();
        assertEquals(OnlineStoreActivity.class.getName(), ad.getComponent().getClassName());
        // The ad opens the online store, and the test expects the store id 1 under PASS_OBJECT.
        assertEquals(1, ad.getIntExtra(Constant.PASS_OBJECT, 0));
        a.findViewById(R.id.rl_area_shopCar).performClick();
        AppRunner.settle(0); // lets ButterKnife's click debounce re-arm
        // Logged out, the cart button only shows this toast and starts no screen.
        assertEquals("您还未登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedInUserSeesCartCountAndOpensCart() {
        AppRunner.login();
        // A one-element array, so the anonymous callback can set a flag that the lambda below
        // reads; captured locals must be effectively final.
        boolean[] added = {false};
        // Puts an item in the cart through the app's own request API before the zone opens, so the
        // zone has a count to show.
        RequestAPI.addOrderCar(RuntimeEnvironment.getApplication(), 1, 1, 1, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                added[0] = true;
            }
        });
        assertTrue(AppRunner.waitFor(() -> added[0], 5000));
        AreaActivity a = open(9);
        assertEquals("积分专区", ((TextView) a.findViewById(R.id.tv_areaTitle)).getText().toString());
        assertTrue(AppRunner.waitFor(() -> names(a).size() == 1, 5000));
        assertEquals(Arrays.asList("不锈钢手冲壶 600ml"), names(a));
        // Finds the cart badge by its text "1", for the single item added above.
        assertTrue(AppRunner.waitFor(() -> AppRunner.withText(a.getWindow().getDecorView(), "1") != null, 5000));
        a.findViewById(R.id.rl_area_shopCar).performClick();
        AppRunner.settle(0);
        assertEquals(ShopCarActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
