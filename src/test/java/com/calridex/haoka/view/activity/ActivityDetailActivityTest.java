/*
 * Robolectric tests of the promotion detail screen, which is opened with a promotion id, an image
 * path and a color. For promotion 1 the server returns two groups. The screen adds one child block
 * per group to llProduct, each with its own list. Tapping a product starts the goods detail
 * screen, with the product id as a long extra. For an unknown id (99) the screen shows a toast and
 * adds no blocks.
 */
package com.calridex.haoka.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A promotion's products, one block per group, a product opening its detail page. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailActivityTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    /**
     * Built through setup(), so the product request goes out on creation and its result arrives
     * later, which is why callers wait.
     */
    private static ActivityDetailActivity open(long activityId) {
        return Robolectric.buildActivity(ActivityDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ActivityDetailActivity.class).putExtra("activityId", activityId).putExtra("image", "/img/act1.png")
                .putExtra("color", "#F5A623")).setup().get();
    }

    @Test
    public void promotionShowsItsGroupsAndOpensAProduct() {
        ActivityDetailActivity a = open(1);
        // Waits up to 5000 ms until both group blocks have been added.
        assertTrue(AppRunner.waitFor(() -> a.llProduct.getChildCount() == 2, 5000));
        LRecyclerView first = a.llProduct.getChildAt(0).findViewById(R.id.recyclerView);
        LRecyclerView second = a.llProduct.getChildAt(1).findViewById(R.id.recyclerView);
        // The counts come from the inner adapter, so any wrapper-only rows are not counted: 3
        // products in the first group and 1 in the second.
        assertEquals(3, ((LRecyclerViewAdapter) first.getAdapter()).getInnerAdapter().getItemCount());
        assertEquals(1, ((LRecyclerViewAdapter) second.getAdapter()).getInnerAdapter().getItemCount());
        AppRunner.itemAt(second, 0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The second group's only product has id 5 and is passed under PASS_OBJECT. The default of
        // 0 would show up if the extra were missing.
        assertEquals(5L, detail.getLongExtra(Constant.PASS_OBJECT, 0));
    }

    @Test
    public void unknownPromotionSaysSo() {
        ActivityDetailActivity a = open(99);
        assertTrue(AppRunner.waitFor(() -> "活动不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(0, a.llProduct.getChildCount());
    }
}
