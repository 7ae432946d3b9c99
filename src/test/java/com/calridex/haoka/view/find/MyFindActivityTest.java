/*
 * Publishes a post from an empty "my posts" list, comments on it, then deletes it, checking the
 * list after each step. The test relies on the user having no posts at the start: the visible
 * empty view proves that, and it is why item 0 is later the new post and why deleting it brings
 * the empty view back. The add screen is followed from the list activity, and the list is expected
 * to refresh once the add screen submits and finishes.
 */
package com.calridex.haoka.view.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My posts, commenting on a post without comments, deleting it; the post is published through AddFindActivity. */
@RunWith(RobolectricTestRunner.class)
public class MyFindActivityTest {
    @BeforeClass
    public static void server() {
        // Starts the server once for the class.
        AppRunner.server();
    }

    @Test
    public void publishCommentOnAndDeleteMyPost() {
        AppRunner.login();
        Activity home = AppRunner.launch();
        home.findViewById(R.id.main_mine_btn).performClick();
        AppRunner.settle(300);
        AppRunner.click(home.findViewById(R.id.tv_my_discovery));
        Activity mine = AppRunner.follow(home);
        // Waiting for the empty view confirms the list has loaded with no posts, which the rest of
        // the test depends on.
        assertTrue(AppRunner.waitFor(() -> mine.findViewById(R.id.empty).getVisibility() == View.VISIBLE, 5000));
        mine.findViewById(R.id.iv_discovery_add).performClick();
        Activity add = AppRunner.follow(mine);
        // Submitting with no content must be refused locally; the toast is checked at once, with
        // no wait.
        add.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_content)).setText("新的拉花作品");
        add.findViewById(R.id.tv_submit).performClick();
        // The new post shows in the list screen, not in the add screen, which must be finishing by
        // now.
        assertTrue(AppRunner.waitFor(() -> AppRunner.tallTexts(mine).contains("新的拉花作品"), 5000));
        assertTrue(add.isFinishing());
        // The first comment on a post shows in its row
        View row = AppRunner.itemAt((LRecyclerView) mine.findViewById(R.id.recyclerView), 0);
        // row is item 0, the post just published, since the list was empty before.
        row.findViewById(R.id.rl_more).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppRunner.withText(pop.getContentView(), "评论").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("自己先评一个");
        dialog.findViewById(R.id.tv_sure).performClick();
        // The comment is sent over the network; the test waits until the row itself shows it.
        assertTrue(AppRunner.waitFor(() -> AppRunner.visibleTexts(row).contains("自己先评一个"), 5000));
        // Delete it
        row.findViewById(R.id.iv_delete).performClick();
        // The post was the only one, so after deletion the list goes back to its empty view.
        assertTrue(AppRunner.waitFor(() -> mine.findViewById(R.id.empty).getVisibility() == View.VISIBLE, 5000));
    }
}
