/*
 * Opens, while logged in, the product list of an order that has two products, and waits for the
 * list to load. It then checks that tapping evaluate on the second row starts the review screen
 * with that order id and that row's product. The login is cleared after each test.
 */
package com.calridex.haoka.view.EvaluateList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.ProductItem;
import com.calridex.haoka.view.shareorder.EvaShareOrderActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The products of an order with several products, each opening its own review. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateListTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    /** The login is kept in a static field; later tests start logged out. */
    @After
    public void logOut() {
        UCLoginManager.logOut(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsTheOrdersProductsAndOpensTheReviewOfTheTappedOne() {
        AppRunner.login();
        // the intent the order detail's "evaluate" button sends for an order with more than one product
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateListActivity.class).putExtra("OrderId", "8");
        Activity list = Robolectric.buildActivity(EvaluateListActivity.class, intent).setup().get();
        ListView goods = list.findViewById(R.id.lv_goods);
        // The adapter is filled from a server answer, so the test polls until the list holds two
        // rows.
        assertTrue(AppRunner.waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 2, 5000));
        // Without a measure and a layout pass, the ListView creates no child rows to read or tap.
        goods.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        goods.layout(0, 0, 1080, 1920);
        assertTrue(AppRunner.visibleTexts(goods).contains("不锈钢手冲壶 600ml"));
        // click switches ButterKnife's debouncing back on before tapping, so a tap left pending by
        // an earlier test cannot swallow this one.
        AppRunner.click(goods.getChildAt(1).findViewById(R.id.btn_evaluate));
        // Reads the intent the list asked Android to start, without starting that activity.
        Intent review = shadowOf(list).getNextStartedActivity();
        assertEquals(EvaShareOrderActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("8", review.getStringExtra("OrderId"));
        assertEquals("不锈钢手冲壶 600ml", ((ProductItem) review.getSerializableExtra("ProductItem")).getProductName());
    }
}
