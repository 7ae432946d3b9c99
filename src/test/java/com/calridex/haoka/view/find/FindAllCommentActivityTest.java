/*
 * Logs the seed user in and opens FindAllCommentActivity for post 1, then waits for its comments
 * to load. It checks that only the user's own comment row shows a delete icon. Then it taps that
 * icon and waits until the comment is gone.
 */
package com.calridex.haoka.view.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.config.Constant;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** All comments on a discover post (nothing in the app opens the screen: it starts from its intent); deleting my own. */
@RunWith(RobolectricTestRunner.class)
public class FindAllCommentActivityTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Test
    public void listsCommentsAndDeletesMine() {
        AppRunner.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindAllCommentActivity.class)
                .putExtra(Constant.PASS_OBJECT, 1L);
        Activity page = Robolectric.buildActivity(FindAllCommentActivity.class, intent).setup().get();
        // Comments load in the background, so the test waits until one of them shows.
        assertTrue(AppRunner.waitFor(() -> AppRunner.tallTexts(page).contains("用的什么奶？"), 5000));
        assertTrue(AppRunner.tallTexts(page).contains("很棒！"));
        // the seed user wrote "很棒！": its row alone has the delete icon
        LRecyclerView list = page.findViewById(R.id.recyclerView);
        View mine = null;
        // itemAt lays the list out and maps row i past the headers and one extra position, so 0 to
        // 2 are the first three data rows.
        for (int i = 0; i < 3; i++) {
            View delete = AppRunner.itemAt(list, i).findViewById(R.id.iv_delete);
            boolean own = AppRunner.visibleTexts(AppRunner.itemAt(list, i)).contains("很棒！");
            // The own row must show its icon as VISIBLE, and every other row as GONE.
            assertEquals(own ? View.VISIBLE : View.GONE, delete.getVisibility());
            // Keeps the delete icon of the row holding the user's comment.
            mine = own ? delete : mine;
        }
        mine.performClick();
        // The delete goes to the server, and the list refreshes later; the test waits until the
        // text is no longer shown.
        assertTrue(AppRunner.waitFor(() -> !AppRunner.tallTexts(page).contains("很棒！"), 5000));
    }
}
