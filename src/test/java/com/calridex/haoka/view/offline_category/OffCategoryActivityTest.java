/*
 * Checks an offline category's stores in one city for a set location. It covers the first order,
 * the end of paging, sorting by rating, filtering by an amenity and opening a store. The names
 * helper reads provider names from the adapter's data list, so order is compared without rendering
 * rows. The pick helper has the tab's single-choice adapter build one option view and taps its
 * text, without laying out the ListView.
 */
package com.calridex.haoka.view.offline_category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.OfflineProvider;
import com.calridex.haoka.view.storedetail.StoreDetailActivity;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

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

/** An offline category's stores near the user, sorted and filtered through the tabs; a row opens the store. */
@RunWith(RobolectricTestRunner.class)
public class OffCategoryActivityTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    private static List<String> names(OffCategoryActivity a) {
        List<String> out = new ArrayList<>();
        for (OfflineProvider p : a.mAdapter.getDataList()) {
            out.add(p.getProviderName());
        }
        return out;
    }

    private static void pick(android.view.View panel, int row) {
        ListView options = panel.findViewById(R.id.listViewSingle);
        options.getAdapter().getView(row, null, options).findViewById(R.id.tv_lawyer_choose_item).performClick();
    }

    @Test
    public void nearbyStoresSortFilterAndOpen() {
        AppRunner.locate(30.28, 120.03); // beside 城西书咖
        OffCategoryActivity a = Robolectric.buildActivity(OffCategoryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OffCategoryActivity.class).putExtra("City", "杭州市")).setup().get();
        // All four stores arrive on one page, with the store beside the set location first.
        assertTrue(AppRunner.waitFor(() -> names(a).size() == 4, 5000));
        assertEquals(Arrays.asList("城西书咖", "龙井问茶", "西湖边咖啡馆", "春城咖啡工坊"), names(a));
        ((OnLoadMoreListener) ReflectionHelpers.getField(a.loadMoreListview, "loadMoreListener")).onLoadMore();
        // Load-more is called through the listener field read by reflection; the short first page
        // ends the paging.
        assertTrue((Boolean) ReflectionHelpers.getField(a.loadMoreListview, "noMore")); // a short page was the last

        pick(a.right1, 1); // 评分最高
        // Picking the second sort option renames the third tab title and reloads the list in
        // rating order.
        assertEquals("评分最高", a.expandtabView.getTitle(2));
        assertTrue(AppRunner.waitFor(() -> names(a).equals(Arrays.asList("西湖边咖啡馆", "春城咖啡工坊", "龙井问茶", "城西书咖")), 5000));
        pick(a.right2, 1); // 有免费WIFI
        // Choosing a filter option alone does not reload the list; tv_sure applies it, leaving two
        // stores.
        a.right2.findViewById(R.id.tv_sure).performClick();
        assertTrue(AppRunner.waitFor(() -> names(a).equals(Arrays.asList("西湖边咖啡馆", "城西书咖")), 5000));

        // After filtering, row 1 is the second remaining store, whose id is passed as a string
        // ProviderId extra.
        AppRunner.itemAt(a.loadMoreListview, 1).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("103", open.getStringExtra("ProviderId"));
    }
}
