/*
 * Checks the referred-members list for the logged-in user: one audited member on the first page,
 * paging that stops after a short page, and an empty pending tab. The list adapter is the
 * LRecyclerViewAdapter wrapper. Row counts come from its inner adapter, so only data rows are
 * counted.
 */
package com.calridex.haoka.view.my_member;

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

/** The members I referred, by audit tab, with paging that ends on a short page. */
@RunWith(RobolectricTestRunner.class)
public class MyMemberTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Test
    public void referredMembersListAndTabs() {
        AppRunner.login();
        MyMemberActivity a = Robolectric.buildActivity(MyMemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMemberActivity.class)).setup().get();
        LRecyclerViewAdapter rows = (LRecyclerViewAdapter) a.loadMoreMallListview.getAdapter();
        assertTrue(AppRunner.waitFor(() -> rows.getInnerAdapter().getItemCount() == 1, 10000));
        // The row is identified by a name shown in its views.
        assertTrue(AppRunner.visibleTexts(AppRunner.itemAt(a.loadMoreMallListview, 0)).contains("豆子"));
        assertEquals("已审核(1)", a.tv_myMember_audited.getText().toString());

        ((OnLoadMoreListener) ReflectionHelpers.getField(a.loadMoreMallListview, "loadMoreListener")).onLoadMore();
        // Load-more is called through the listener field read by reflection, as a scroll to the
        // end would trigger it.
        assertTrue((Boolean) ReflectionHelpers.getField(a.loadMoreMallListview, "noMore")); // a short page was the last

        a.tv_myMember_pendingAudit.performClick();
        // The expected count after the tab switch is 0, the same as an empty list, so there is
        // nothing to wait for. A fixed 1000 ms settle gives the reload time to finish instead.
        AppRunner.settle(1000);
        assertEquals(0, rows.getInnerAdapter().getItemCount());
    }
}
