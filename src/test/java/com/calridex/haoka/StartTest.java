/*
 * Checks that a launch from the launcher icon, through the splash and the location grant, ends on
 * the home page. It also checks that a product name the shop server returns shows up there.
 */
package com.calridex.haoka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calridex.haoka.view.homepage.HomePageActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The app starts from its launcher, through the splash and the location permission, to the home page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Test
    public void launcherLeadsToHomePageWithServedProducts() throws Exception {
        Activity home = AppRunner.launch();
        assertEquals(HomePageActivity.class, home.getClass());
        // Asks the same server for the first page of recommended products, so the expected name
        // comes from the server's data rather than from the test.
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty("haoka.server") + "/product/getRecommendProductList")
                .post(new FormBody.Builder().add("pageIndex", "1").add("pageSize", "20").build()).build())
                .execute().body().string();
        // Reads data[0].productName; an empty data array throws here instead of failing an
        // assertion.
        JsonObject first = new JsonParser().parse(body).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        String name = first.get("productName").getAsString();
        // Polls for up to five seconds, because the home page fills in only after its own request
        // is answered.
        assertTrue(AppRunner.waitFor(() -> AppRunner.visibleTexts(home.getWindow().getDecorView()).contains(name), 5000));
        List<String> texts = AppRunner.visibleTexts(home.getWindow().getDecorView());
        assertTrue(texts.contains("首页") && texts.contains("购物车"));
    }
}
