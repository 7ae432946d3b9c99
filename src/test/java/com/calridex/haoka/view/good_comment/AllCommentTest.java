/*
 * Opens the all-reviews screen from product 1's page and checks each rating tab's count and
 * content against the server. The expected counts are fetched straight from /comment/getTypeNum,
 * not written into the test, and each of the four tabs is compared to one key of that answer in
 * tab order. Review pages are found through the fragment manager by the AllCommenType argument of
 * each fragment. The last page is reached by moving the ViewPager, after which the lookup is
 * retried inside the wait.
 */
package com.calridex.haoka.view.good_comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** All reviews of a product, counted and listed by rating, from the product page's "all reviews". */
@RunWith(RobolectricTestRunner.class)
public class AllCommentTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    /**
     * Returns the root view of the fragment whose AllCommenType argument equals type, or null if
     * no such fragment exists yet. Because getInt returns 0 for a missing key, any fragment whose
     * arguments lack that key would match type 0.
     */
    private static View page(FragmentActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt(Constant.AllCommenType) == type) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void reviewTabsShowTheCountsAndTheReviewsOfEachRating() throws Exception {
        // Builds the product page directly with product id 1 as a long extra, skipping the home
        // screen.
        GoodsDetailActivity d = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GoodsDetailActivity.class).putExtra(Constant.PASS_OBJECT, 1L)).setup().get();
        AppRunner.click(d.findViewById(R.id.btn_all_comment));
        FragmentActivity a = (FragmentActivity) AppRunner.follow(d);
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        // Tab custom views are set only after the counts load; tab 3, the last one, is used as the
        // signal.
        assertTrue(AppRunner.waitFor(() -> tabs.getTabAt(3).getCustomView() != null, 5000));
        // Asks the same server for product 1's counts so the expected numbers always match its
        // data.
        String body = new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("haoka.server") + "/comment/getTypeNum")
                .post(new FormBody.Builder().add("productId", "1").build()).build()).execute().body().string();
        JsonObject n = new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data");
        // Keys in tab order: tab 0 all, 1 praise, 2 ually, 3 negative.
        String[] keys = {"allCount", "praise", "ually", "negative"};
        for (int i = 0; i < 4; i++) {
            TextView num = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_num);
            assertEquals(n.get(keys[i]).getAsString(), num.getText().toString());
        }
        assertTrue(AppRunner.waitFor(() -> AppRunner.visibleTexts(page(a, 0)).contains("一般般。"), 5000));
        List<String> all = AppRunner.visibleTexts(page(a, 0));
        // The list is put in the message so a failure shows what was actually on the page.
        assertTrue(all.toString(), all.contains("香气很足，回购。") && all.contains("烘焙度:中烘; "));
        List<String> good = AppRunner.visibleTexts(page(a, 1));
        // The praise page holds the good review but not the mediocre one, so the filter by rating
        // is checked.
        assertTrue(good.contains("香气很足，回购。") && !good.contains("一般般。"));
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Page 3 may not be created until the pager moves to it, so null is checked inside the
        // wait; the visible empty view means no negative reviews.
        assertTrue(AppRunner.waitFor(() -> page(a, 3) != null && page(a, 3).findViewById(R.id.empty).getVisibility() == View.VISIBLE, 5000));
    }
}
