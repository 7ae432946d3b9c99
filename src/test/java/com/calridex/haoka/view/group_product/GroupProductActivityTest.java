/*
 * Starts GroupProductActivity with mchId 0 against the stub server and checks that each tab's list
 * holds the group-buy products in the expected order. shown() reads product ids out of whichever
 * GroupProductFragment carries the tab's view type, and the test polls it with waitFor because the
 * lists fill asynchronously. Picking the price tab twice flips its sort direction, checked through
 * the order of ids 1 and 5.
 */
package com.calridex.haoka.view.group_product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.model.entity.GroupProductJson;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Group-buy offers of all stores (as the home page opens them) under the 综合/销量/价格 tabs. */
@RunWith(RobolectricTestRunner.class)
public class GroupProductActivityTest {
    /**
     * Starts the stub server once for the class, before any activity sends requests.
     */
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    /**
     * Returns, in adapter order, the product ids of every fragment whose GroupProductViewType
     * argument equals tab. A page whose recyclerView is still null is skipped, so the list stays
     * empty until the view exists. The adapter is unwrapped from LRecyclerViewAdapter to reach the
     * inner ListBaseAdapter's data list; that generic cast is why the unchecked warning is
     * suppressed.
     */
    @SuppressWarnings("unchecked")
    private static List<Long> shown(GroupProductActivity a, int tab) {
        List<Long> out = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            GroupProductFragment page = f instanceof GroupProductFragment ? (GroupProductFragment) f : null;
            if (page != null && page.getArguments().getInt(com.calridex.haoka.config.Constant.GroupProductViewType) == tab && page.recyclerView != null) {
                for (GroupProductJson g : ((ListBaseAdapter<GroupProductJson>) ((LRecyclerViewAdapter) page.recyclerView.getAdapter())
                        .getInnerAdapter()).getDataList()) {
                    out.add(g.getProductId());
                }
            }
        }
        return out;
    }

    @Test
    public void tabsSortGroupBuys() {
        GroupProductActivity a = Robolectric.buildActivity(GroupProductActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GroupProductActivity.class).putExtra("mchId", 0)).setup().get();
        // Waiting for both offers on tab 0 makes sure the first load has finished before any tab
        // is switched.
        assertTrue(AppRunner.waitFor(() -> shown(a, 0).size() == 2, 5000));
        a.tabLayout.getTabAt(2).select(); // 价格: the first pick sorts up
        assertTrue(AppRunner.waitFor(() -> shown(a, 2).equals(Arrays.asList(1L, 5L)), 5000));
        a.tabLayout.getTabAt(2).select(); // again: down
        assertTrue(AppRunner.waitFor(() -> shown(a, 2).equals(Arrays.asList(5L, 1L)), 5000));
        a.tabLayout.getTabAt(1).select(); // 销量
        // Sales order is expected to put id 1 before id 5.
        assertTrue(AppRunner.waitFor(() -> shown(a, 1).equals(Arrays.asList(1L, 5L)), 5000));
    }
}
