/*
 * Sets up the cart through the app's own request calls and waits for each reply, failing the test
 * if a reply does not come in time. empty reads the cart, joins its row ids and removes them all
 * in one call.
 */
package com.calridex.haoka.view.shop_car;

import static org.junit.Assert.assertTrue;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.ShopCarJson;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Fills the logged-in user's cart through the app's own cart calls (what a product page's "add to cart" sends). */
public final class Carts {
    private Carts() {
    }

    public static void add(long productId, int skuId, int count) {
        boolean[] done = {false};
        // addOrderCar takes the count before the sku id, the reverse of this method's parameter
        // order.
        RequestAPI.addOrderCar(RuntimeEnvironment.getApplication(), productId, count, skuId, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                done[0] = true;
            }
        });
        assertTrue(AppRunner.waitFor(() -> done[0], 5000));
    }

    public static void empty() {
        StringBuilder ids = new StringBuilder();
        // One flag per request: the read and the remove.
        boolean[] done = {false, false};
        RequestAPI.getOrderCar(RuntimeEnvironment.getApplication(), 1, 100, new NetCallback<List<ShopCarJson>>() {
            @Override
            public void onSuccess(Response<List<ShopCarJson>> response) {
                // Joins the ids with commas, e.g. rows 5, 9 and 12 give "5,9,12".
                for (ShopCarJson item : response.getData()) ids.append(ids.length() > 0 ? "," : "").append(item.getId());
                done[0] = true;
            }
        });
        assertTrue(AppRunner.waitFor(() -> done[0], 5000));
        // An empty cart needs no remove call.
        if (ids.length() == 0) return;
        RequestAPI.removeOrderCar(RuntimeEnvironment.getApplication(), ids.toString(), new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                done[1] = true;
            }
        });
        assertTrue(AppRunner.waitFor(() -> done[1], 5000));
    }
}
