/*
 * A Robolectric test of the favourites list reached from the mine tab. toggle calls the collection
 * endpoint with the user's token to set up favourites without the product page. The test removes
 * one favourite through the list's confirm dialog, then checks that the first remaining row still
 * opens its own product. It ends by calling toggle again on the favourites it added.
 */
package com.calridex.haoka.view.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Browse my favourite products and open one, remove a favourite: from the "mine" tab. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    /** Toggles a favourite as the product page does, for the logged-in user. */
    private static void toggle(long productId) throws Exception {
        // Posts straight to the collection endpoint with the logged-in user's token; the server
        // address comes from the haoka.server system property.
        String token = UCLoginManager.getLoginEn(RuntimeEnvironment.getApplication()).getToken();
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("haoka.server") + "/product/addCollection")
                .header("Authorization", "TOKEN " + token)
                .post(new FormBody.Builder().add("productId", "" + productId).add("collectionType", "1").build())
                .build()).execute().close();
    }

    @Test
    public void removingAFavouriteKeepsTheOtherRowsOpeningTheirOwnProducts() throws Exception {
        AppRunner.login();
        for (long id = 5; id <= 7; id++) {
            toggle(id);
        }
        Activity home = AppRunner.launch();
        home.findViewById(R.id.main_mine_btn).performClick();
        // The wait's result is not checked; if the button never appears, the click on the next
        // line fails instead.
        AppRunner.waitFor(() -> home.findViewById(R.id.tv_collect) != null, 3000);
        home.findViewById(R.id.tv_collect).performClick();
        FragmentActivity collect = (FragmentActivity) AppRunner.follow(home);
        // The first fragment of the favourites screen is the product list, which the next line
        // asserts.
        Fragment products = collect.getSupportFragmentManager().getFragments().get(0);
        assertEquals(CollectProductFragment.class, products.getClass());
        LRecyclerView list = products.getView().findViewById(R.id.recyclerView);
        assertTrue(AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 4, 10000));
        assertEquals("云南咖啡挂耳包 20片", ((TextView) AppRunner.itemAt(list, 0).findViewById(R.id.tv_title)).getText().toString());

        // Tapping the heart on the first row asks for confirmation, and confirming removes that
        // row.
        AppRunner.itemAt(list, 0).findViewById(R.id.iv_collect).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 3, 10000));
        // After the removal, the first row must open product 6, which shows the rows still map to
        // their own products.
        AppRunner.itemAt(list, 0).performClick();
        Intent detail = shadowOf(collect).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(6L, detail.getLongExtra(Constant.PASS_OBJECT, 0));
        // Products 5 and 6 are toggled off again; the third added favourite was already removed
        // through the screen.
        toggle(5);
        toggle(6);
    }
}
