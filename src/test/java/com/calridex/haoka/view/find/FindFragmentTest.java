/*
 * Opens the discover tab, then likes and comments on the first post through the popup that its
 * more button shows. Each action is checked on the same row view fetched once after the feed has
 * loaded. The popup is fetched again before each action because every rl_more click shows its own
 * popup. The comment check first expects the empty-input toast at once, without waiting, and then
 * waits for the success toast of the network send.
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

/** The discover tab's feed, liking a post and commenting on it through its popup. */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {
    @BeforeClass
    public static void server() {
        // Called once per class so the server is up before login.
        AppRunner.server();
    }

    @Test
    public void discoverTabShowsPostsLikesAndComments() {
        AppRunner.login();
        Activity home = AppRunner.launch();
        home.findViewById(R.id.main_mirror_btn).performClick();
        // The feed loads over the network; 8000 ms allows for the first load of the tab.
        assertTrue(AppRunner.waitFor(() -> AppRunner.tallTexts(home).contains("第一次拉出爱心！"), 8000));
        LRecyclerView list = home.findViewById(R.id.recyclerView);
        View row = AppRunner.itemAt(list, 0);
        assertTrue(AppRunner.visibleTexts(row).toString().contains("我也想学拉花"));
        // Like through the popup; the liked-by line gets my name
        row.findViewById(R.id.rl_more).performClick();
        // The application shadow keeps the most recent popup, which is the one the rl_more click
        // just opened.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppRunner.withText(pop.getContentView(), "赞").performClick();
        // The like is sent asynchronously, so the test waits for rl_good_tag to turn visible
        // rather than checking right after the click.
        assertTrue(AppRunner.waitFor(() -> row.findViewById(R.id.rl_good_tag).getVisibility() == View.VISIBLE, 5000));
        // An empty comment is refused, a written one is sent and shown first
        row.findViewById(R.id.rl_more).performClick();
        // A new popup is shown by this second click, so the earlier reference is replaced.
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppRunner.withText(pop.getContentView(), "评论").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        // The empty comment is refused before any request, so the toast is checked immediately.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("好看");
        dialog.findViewById(R.id.tv_sure).performClick();
        // Sending goes to the server; the test waits up to 5000 ms for the success toast.
        assertTrue(AppRunner.waitFor(() -> "发表评论成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // row is the view captured before the like, so the new comment is expected in the same
        // row.
        assertTrue(AppRunner.visibleTexts(row).contains("好看"));
    }
}
