/*
 * Opens mall store pages on the test server by merchant id and follows each link the page offers,
 * mostly checking the extras of the started intents rather than running the target screens. Lists
 * are counted through the inner adapter of LRecyclerViewAdapter, and rows are clicked through
 * AppRunner.itemAt. Collecting a store is tried first as a guest and then after login, and the
 * collect test ends with the store uncollected again.
 */
package com.calridex.haoka.view.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.view.classify.ProductListActivity;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.calridex.haoka.view.group_product.GroupProductActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A mall store's page, its customer service, its categories, its group buys, collecting it, a product. */
@RunWith(RobolectricTestRunner.class)
public class StorePageTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    private static StoreDetailActivity open(int mchId) {
        StoreDetailActivity a = Robolectric.buildActivity(StoreDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                StoreDetailActivity.class).putExtra("mchId", mchId)).setup().get();
        // The store name filling in shows that the store reply has arrived.
        assertTrue(AppRunner.waitFor(() -> a.tvStoreName.length() > 0, 5000));
        return a;
    }

    private static int rows(LRecyclerView list) {
        // Counts the wrapped adapter's items, leaving out any rows the LRecyclerView wrapper adds.
        return ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    @Test
    public void storePageLeadsToProductsServiceCategoriesAndGroupBuys() {
        StoreDetailActivity a = open(2);
        assertEquals("云南咖啡庄园", a.tvStoreName.getText().toString());
        assertEquals(View.VISIBLE, a.llCollage.getVisibility());
        // Store 2 lists two products, and the second one opens product 7.
        assertEquals(2, rows(a.productRecyclerView));
        AppRunner.itemAt(a.productRecyclerView, 1).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7L, detail.getLongExtra(Constant.PASS_OBJECT, 0));

        // The group-buy list is measured and laid out by hand at 1080 × 600 so that it has child
        // views to click.
        a.collageRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        a.collageRecyclerView.layout(0, 0, 1080, 600);
        a.collageRecyclerView.getChildAt(0).performClick(); // a group buy opens in group mode
        Intent group = shadowOf(a).getNextStartedActivity();
        // The product id and the second id are both 1, and view type 2 is what a group buy passes.
        assertEquals(1L, group.getLongExtra(Constant.PASS_OBJECT, 0));
        assertEquals(1L, group.getLongExtra(Constant.PASS_SECOND_OBJECT, 0));
        assertEquals(2, group.getIntExtra(Constant.VIEWTYPE, 0));

        AppRunner.click(a.findViewById(R.id.rl_service));
        // Customer service shows the chat-failure toast in this environment.
        assertEquals("聊天初始化失败，请稍后再试", ShadowToast.getTextOfLatestToast());

        AppRunner.click(a.findViewById(R.id.rl_classify));
        StoreClassActivity classes = (StoreClassActivity) AppRunner.follow(a);
        // Waits for both category rows to load.
        assertTrue(AppRunner.waitFor(() -> rows(classes.recyclerView) == 2, 5000));
        View row = AppRunner.itemAt(classes.recyclerView, 1);
        assertTrue(AppRunner.withText(row, "速溶咖啡") != null);
        row.performClick();
        Intent list = shadowOf(classes).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        // The category row passes its id 12 and the store's merchant id 2 to the product list.
        assertEquals(12, list.getIntExtra("requestId", 0));
        assertEquals(2, list.getIntExtra("mchId", 0));

        AppRunner.click(a.findViewById(R.id.tv_more_collage));
        Activity groups = AppRunner.follow(a);
        assertEquals(GroupProductActivity.class, groups.getClass());
        // The group-buy list shows the 500g product once it has loaded.
        assertTrue(AppRunner.waitFor(() -> AppRunner.withText(groups.getWindow().getDecorView(), "云南小粒咖啡豆 500g") != null, 5000));
    }

    @Test
    public void collectStoreNeedsLogin() {
        StoreDetailActivity guest = open(3);
        AppRunner.click(guest.llCollect);
        // As a guest, collecting only shows a toast and the label stays the same.
        assertTrue(AppRunner.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertEquals("收藏店铺", guest.tvCollect.getText().toString());

        AppRunner.login();
        StoreDetailActivity a = open(3);
        AppRunner.click(a.llCollect);
        assertTrue(AppRunner.waitFor(() -> "取消收藏".equals(a.tvCollect.getText().toString()), 5000));
        assertEquals("收藏店铺成功", ShadowToast.getTextOfLatestToast());
        // A freshly opened page shows the collected state, so it was saved on the server.
        assertEquals("取消收藏", open(3).tvCollect.getText().toString());
        // Tapping again cancels the collect, leaving store 3 uncollected.
        AppRunner.click(a.llCollect);
        assertTrue(AppRunner.waitFor(() -> "收藏店铺".equals(a.tvCollect.getText().toString()), 5000));
    }
}
