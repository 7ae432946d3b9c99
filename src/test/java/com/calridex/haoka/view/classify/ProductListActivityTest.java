/*
 * A Robolectric test of a category's product list, shown under three sort tabs. Each tab is a
 * ProductListFragment told apart by its viewType field. names reads one fragment's adapter data by
 * reflection. Selecting a tab loads its list, and selecting the price tab again while it is chosen
 * reverses that tab's order.
 */
package com.calridex.haoka.view.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.SearchProductJson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A category's products under the 综合 / 销量 / 价格 tabs; a second tap on 价格 reverses it. */
@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    /**
     * Picks the fragment whose viewType equals the tab index and returns its product names; before
     * that fragment has loaded, the list is empty, and the waits below treat that as not ready.
     */
    private static List<String> names(ProductListActivity a, int viewType) {
        List<String> out = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductListFragment && (int) ReflectionHelpers.getField(f, "viewType") == viewType) {
                for (Object p : ((ListBaseAdapter<?>) ReflectionHelpers.getField(f, "searchMainAdapter")).getDataList()) {
                    out.add(((SearchProductJson) p).getProductName());
                }
            }
        }
        return out;
    }

    @Test
    public void listsCategoryUnderSortTabs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class)
                .putExtra("requestId", 11).putExtra("title", "咖啡豆").putExtra("mchId", 0);
        ProductListActivity a = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        assertTrue(AppRunner.waitFor(() -> names(a, 0).size() == 3, 5000));
        // Tabs 0 and 1 come back in the same order for this category.
        assertEquals(Arrays.asList("云南小粒咖啡豆 500g", "埃塞俄比亚耶加雪菲 250g", "意式拼配咖啡豆 1kg"), names(a, 0));
        assertTrue(AppRunner.visibleTexts(a.getWindow().getDecorView()).contains("云南小粒咖啡豆 500g"));
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        assertTrue(AppRunner.waitFor(() -> names(a, 1).size() == 3, 5000));
        assertEquals(Arrays.asList("云南小粒咖啡豆 500g", "埃塞俄比亚耶加雪菲 250g", "意式拼配咖啡豆 1kg"), names(a, 1));
        // The first selection of the price tab gives one order, and selecting it again while it is
        // chosen gives exactly the reverse.
        tabs.getTabAt(2).select();
        assertTrue(AppRunner.waitFor(() -> names(a, 2).equals(Arrays.asList("埃塞俄比亚耶加雪菲 250g", "云南小粒咖啡豆 500g", "意式拼配咖啡豆 1kg")), 5000));
        tabs.getTabAt(2).select();
        assertTrue(AppRunner.waitFor(() -> names(a, 2).equals(Arrays.asList("意式拼配咖啡豆 1kg", "云南小粒咖啡豆 500g", "埃塞俄比亚耶加雪菲 250g")), 5000));
    }
}
