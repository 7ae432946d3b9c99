/*
 * Starts VideoDetailActivity for news 5 in category 602 and goes through liking, commenting and
 * deleting a comment against the stub server. The test object subscribes to EventBus only around
 * the delete, so on() records the total the activity posts in DelVideoCommentEvent. Sixteen
 * comments are sent one at a time, each awaited before the next. That gives a server total of 16,
 * one more than the 15 rows a page loads, so the deletion can show whether the displayed count
 * comes from the server's total.
 */
package com.calridex.haoka.view.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.model.event.DelVideoCommentEvent;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.JZVideoPlayerStandard;

/** On the detail screen (opened as the list's comment area opens it): like, comment, delete my comment. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {
    /**
     * The total from the last DelVideoCommentEvent received; -1 means none arrived.
     */
    private int posted = -1;

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    /**
     * EventBus calls this for each DelVideoCommentEvent while the test object is registered.
     */
    @Subscribe
    public void on(DelVideoCommentEvent e) {
        posted = e.getTotalComment();
    }

    /**
     * The id must name a TextView, or the cast fails.
     */
    private static String text(VideoDetailActivity d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void watchLikeCommentAndDeleteMyComment() {
        AppRunner.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("newsId", 5L).putExtra("position", 0).putExtra("categoryId", 602);
        VideoDetailActivity d = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        // The title appearing shows that the detail request has returned; the player and count
        // checks that follow rely on it.
        assertTrue(AppRunner.waitFor(() -> text(d, R.id.tv_title).equals("探店：西湖边咖啡馆"), 8000));
        assertTrue(((JZVideoPlayerStandard) d.findViewById(R.id.video_player)).getCurrentUrl().toString().endsWith("/upload/video2.mp4"));
        // The video starts with no comments, so the later total equals the number sent.
        assertEquals("0", text(d, R.id.tv_comment));
        AppRunner.click(d.findViewById(R.id.rl_like));
        // One like takes the count to 22.
        assertTrue(AppRunner.waitFor(() -> text(d, R.id.tv_good).equals("22"), 5000));
        // An empty comment is refused; 16 written ones are sent (one more than a page)
        AppRunner.click(d.findViewById(R.id.iv_send));
        // The empty check gives its toast at once, so it is read without waiting.
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        for (int i = 1; i <= 16; i++) {
            // Each text carries its index, so waiting for it proves that exact comment is listed
            // before the next one is sent.
            String c = "环境不错" + i;
            ((EditText) d.findViewById(R.id.et_content)).setText(c);
            AppRunner.click(d.findViewById(R.id.iv_send));
            assertTrue(AppRunner.waitFor(() -> AppRunner.tallTexts(d).contains(c), 5000));
        }
        assertTrue(AppRunner.waitFor(() -> text(d, R.id.tv_comment).equals("16"), 5000));
        // Delete the newest, confirmed; the count is the server's total, not the 15 loaded rows, also in the event
        EventBus.getDefault().register(this);
        // The delete icon of row 0 opens a confirmation, which must be accepted before anything is
        // deleted.
        AppRunner.itemAt((LRecyclerView) d.findViewById(R.id.recyclerView), 0).findViewById(R.id.iv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_sure).performClick();
        assertTrue(AppRunner.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("15", text(d, R.id.tv_comment));
        assertEquals(15, posted);
        // Unregistering stops the test object from receiving events after this test.
        EventBus.getDefault().unregister(this);
    }
}
