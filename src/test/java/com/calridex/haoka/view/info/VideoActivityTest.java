/*
 * Logs in and starts VideoActivity with a bare intent, then works with the first video row loaded
 * from the stub server. It checks the row's player URL and title, and the like count after a tap.
 * It also checks the toast when sharing with the messaging client absent, and the detail screen
 * opened from the comment area. Each step fetches the row again with itemAt rather than reusing
 * the first view.
 */
package com.calridex.haoka.view.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.JZVideoPlayerStandard;

/** From the list: videos by category (the screen starts from its intent), like, share, open the detail. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Test
    public void browseLikeShareAndOpenAVideo() {
        AppRunner.login();
        Activity tabs = Robolectric.buildActivity(VideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)).setup().get();
        LRecyclerView list = tabs.findViewById(R.id.recyclerView);
        // Allows 8 seconds for the first page of videos to arrive before any row is read.
        assertTrue(AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2, 8000));
        // 探店 must appear among the screen's texts as one of the category titles.
        assertTrue(AppRunner.tallTexts(tabs).contains("探店"));
        View row = AppRunner.itemAt(list, 0);
        JZVideoPlayerStandard player = row.findViewById(R.id.video_player);
        // Only the path end is compared, so the host part may be the stub server's address.
        assertTrue(player.getCurrentUrl().toString().endsWith("/upload/video1.mp4"));
        assertEquals("拉花教学：爱心", player.titleTextView.getText().toString());
        // Like, then the row shows one more
        row.findViewById(R.id.rl_like).performClick();
        // The count is expected to reach 56 after one like; polling covers the request's round
        // trip.
        assertTrue(AppRunner.waitFor(() -> "56".contentEquals(((TextView) AppRunner.itemAt(list, 0).findViewById(R.id.tv_good)).getText()), 5000));
        // Sharing ends in WeChat's absence
        AppRunner.itemAt(list, 0).findViewById(R.id.rl_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.iv_wx).performClick();
        // The share icon ends in this toast instead of opening a share screen.
        assertTrue(AppRunner.waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // the comment area opens the detail of this video
        AppRunner.itemAt(list, 0).findViewById(R.id.rl_comment).performClick();
        // follow returns the activity the list started; its newsId 4 is the first row's video.
        Activity detail = AppRunner.follow(tabs);
        assertEquals(4L, detail.getIntent().getLongExtra("newsId", 0));
    }
}
