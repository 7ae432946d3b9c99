/*
 * Opens the referred-merchants list for the logged-in user, once for InfoType 0 and once for 1. It
 * checks the rows, the audit-status tab labels and paging. The open helper builds the activity
 * with the InfoType extra. The rows helper reads the data count from the inner adapter, not from
 * the LRecyclerViewAdapter wrapper.
 */
package com.calridex.haoka.view.my_bottom_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calridex.haoka.AppRunner;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The merchants I referred, online (InfoType 0) or offline (1), by audit status. */
@RunWith(RobolectricTestRunner.class)
public class MyBottomBusinessTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    private static MyBottomBusinessActivity open(int infoType) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MyBottomBusinessActivity.class).putExtra("InfoType", infoType);
        return Robolectric.buildActivity(MyBottomBusinessActivity.class, start).setup().get();
    }

    private static int rows(MyBottomBusinessActivity a) {
        return ((LRecyclerViewAdapter) a.loadMoreMallListview.getAdapter()).getInnerAdapter().getItemCount();
    }

    @Test
    public void onlineAndOfflineReferralsByStatus() {
        AppRunner.login();
        MyBottomBusinessActivity online = open(0);
        assertTrue(AppRunner.waitFor(() -> rows(online) == 1, 10000));
        // Rows are checked by their visible texts, not by reading the data objects.
        assertTrue(AppRunner.visibleTexts(AppRunner.itemAt(online.loadMoreMallListview, 0)).contains("好物旗舰店"));
        assertEquals("已审核(1)", online.tv_yi.getText().toString());
        ((OnLoadMoreListener) ReflectionHelpers.getField(online.loadMoreMallListview, "loadMoreListener")).onLoadMore();
        // Load-more is triggered by calling the private listener field, read by reflection,
        // because the test never scrolls; noMore is read the same way.
        assertTrue((Boolean) ReflectionHelpers.getField(online.loadMoreMallListview, "noMore")); // a short page was the last

        MyBottomBusinessActivity offline = open(1);
        // On the offline page the pending tab's label fills in asynchronously, so the test waits
        // on its text.
        assertTrue(AppRunner.waitFor(() -> "待审核(1)".contentEquals(offline.tv_dai.getText()), 10000));
        // The rows first loaded on this page are empty even though the pending tab counts one.
        assertEquals(0, rows(offline));
        // Tapping the pending tab reloads the list, and the one pending merchant then appears as
        // row 0.
        offline.rl_dai.performClick();
        assertTrue(AppRunner.waitFor(() -> rows(offline) == 1, 10000));
        assertTrue(AppRunner.visibleTexts(AppRunner.itemAt(offline.loadMoreMallListview, 0)).contains("街角咖啡"));
    }
}
