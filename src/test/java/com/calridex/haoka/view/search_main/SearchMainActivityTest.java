/*
 * Tests SearchMainActivity, either reached from the home page's search bar or started directly
 * with a store id. goods() reads product names from the activity's private searchMainAdapter by
 * reflection, so its checks follow the adapter data rather than the drawn rows. The first test
 * searches goods and tries the sort tabs. It then switches to store search through the classify
 * dialog and opens the one matching store, and finally reopens the screen to see that only the
 * goods word was saved to history. The second test starts the screen with mchId and keywords and
 * expects a search limited to that store.
 */
package com.calridex.haoka.view.search_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.SearchProductJson;
import com.calridex.haoka.model.entity.StoreJson;
import com.calridex.haoka.view.store.StoreDetailActivity;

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

/** The main search from the home page: goods with sort tabs, stores, history, in-store search. */
@RunWith(RobolectricTestRunner.class)
public class SearchMainActivityTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    private static void enter(Activity a, String word) {
        EditText et = a.findViewById(R.id.et_search);
        et.setText(word);
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static List<String> goods(Activity a) {
        List<String> out = new ArrayList<>();
        // This depends on the field being named searchMainAdapter and on every item being a
        // SearchProductJson. A rename fails the reflection call, and any other item type throws
        // ClassCastException.
        for (Object p : ((ListBaseAdapter<?>) ReflectionHelpers.getField(a, "searchMainAdapter")).getDataList()) {
            out.add(((SearchProductJson) p).getProductName());
        }
        return out;
    }

    @Test
    public void searchesGoodsAndStoresFromHome() {
        Activity home = AppRunner.launch();
        home.findViewById(R.id.rl_search).performClick();
        Activity s = AppRunner.follow(home);
        enter(s, " ");
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        enter(s, "咖啡");
        // Four coffee products must match, and the default order puts 云南小粒咖啡豆 500g first.
        assertTrue(AppRunner.waitFor(() -> goods(s).size() == 4, 5000));
        assertEquals("云南小粒咖啡豆 500g", goods(s).get(0));
        assertTrue(AppRunner.visibleTexts(s.findViewById(R.id.ll_list)).contains("云南小粒咖啡豆 500g"));
        TabLayout tabs = s.findViewById(R.id.tabLayout);
        // The order after tab 1 is asserted without waiting, so that tab has to reorder the four
        // loaded products at once.
        tabs.getTabAt(1).select();
        assertEquals(Arrays.asList("三合一速溶咖啡 30条", "云南咖啡挂耳包 20片", "云南小粒咖啡豆 500g", "意式拼配咖啡豆 1kg"), goods(s));
        // Tab 2 is awaited, expecting 三合一速溶咖啡 30条 first and 意式拼配咖啡豆 1kg fourth. Selecting it again
        // must flip that order so 意式拼配咖啡豆 1kg comes first.
        tabs.getTabAt(2).select();
        assertTrue(AppRunner.waitFor(() -> goods(s).get(0).equals("三合一速溶咖啡 30条") && goods(s).get(3).equals("意式拼配咖啡豆 1kg"), 5000));
        tabs.getTabAt(2).select();
        assertTrue(AppRunner.waitFor(() -> goods(s).get(0).equals("意式拼配咖啡豆 1kg"), 5000));
        // stores
        s.findViewById(R.id.rl_classify).performClick();
        // tv_choose_shop in the classify dialog switches the screen to store search, whose results
        // sit in storeAdapter.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_shop).performClick();
        enter(s, "茶");
        ListBaseAdapter<?> stores = ReflectionHelpers.getField(s, "storeAdapter");
        // Exactly one store, 西湖茶社, must match 茶.
        assertTrue(AppRunner.waitFor(() -> stores.getDataList().size() == 1, 5000));
        assertEquals("西湖茶社", ((StoreJson) stores.getDataList().get(0)).getMchName());
        AppRunner.settle(200);
        // findViewById returns the first tv_go_store inside shopRecyclerView, which here is the
        // only matching store.
        s.findViewById(R.id.shopRecyclerView).findViewById(R.id.tv_go_store).performClick();
        Intent store = shadowOf(s).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        // The store id travels as the int extra mchId. Reading 3 rather than the default 0 shows
        // it was set.
        assertEquals(3, store.getIntExtra("mchId", 0));
        // the goods word was kept in the history, the store word was not
        Activity again = Robolectric.buildActivity(SearchMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchMainActivity.class)).setup().get();
        // A fresh SearchMainActivity shows the saved history in tag_group. Only 咖啡 may be there,
        // because the store search for 茶 is not recorded.
        List<String> history = AppRunner.visibleTexts(again.findViewById(R.id.tag_group));
        assertEquals(Arrays.asList("咖啡"), history);
    }

    @Test
    public void searchesInsideOneStore() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchMainActivity.class)
                .putExtra("mchId", 2).putExtra("keywords", "咖啡");
        Activity s = Robolectric.buildActivity(SearchMainActivity.class, intent).setup().get();
        // When the screen is given a mchId, the goods/store switch rl_classify is hidden.
        assertEquals(View.GONE, s.findViewById(R.id.rl_classify).getVisibility());
        // The keywords extra runs the search at start without any Enter key. Store 2 is expected
        // to hold two of the coffee products.
        assertTrue(AppRunner.waitFor(() -> goods(s).size() == 2, 5000));
        assertEquals(Arrays.asList("云南小粒咖啡豆 500g", "云南咖啡挂耳包 20片"), goods(s));
    }
}
