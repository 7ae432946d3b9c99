/*
 * Starts WorkInfoActivity with a bare intent and waits for the stub server's articles. It checks
 * category and article titles, opens the first row, and tries sharing from the article detail.
 * follow returns the activity the list screen started.
 */
package com.calridex.haoka.view.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

/** Articles by category (nothing in the app opens the screen: it starts from its intent), one read and shared. */
@RunWith(RobolectricTestRunner.class)
public class WorkInfoActivityTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Test
    public void browseReadAndShareAnArticle() {
        Activity tabs = Robolectric.buildActivity(WorkInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkInfoActivity.class)).setup().get();
        // The first article title appearing means the list has loaded; 8 seconds allows for the
        // first request.
        assertTrue(AppRunner.waitFor(() -> AppRunner.tallTexts(tabs).contains("云南咖啡产区走访"), 8000));
        String texts = AppRunner.tallTexts(tabs);
        // Two category titles and a second article title must all be present together.
        assertTrue(texts.contains("行业资讯") && texts.contains("冲煮教程") && texts.contains("2026咖啡消费报告"));
        AppRunner.itemAt((LRecyclerView) tabs.findViewById(R.id.recyclerView), 0).performClick();
        Activity detail = AppRunner.follow(tabs);
        // A non-empty title shows that the detail content has loaded.
        assertTrue(AppRunner.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_title)).length() > 0, 5000));
        assertTrue(AppRunner.tallTexts(detail).contains("云南咖啡产区走访"));
        // Sharing ends in WeChat's absence
        AppRunner.click(detail.findViewById(R.id.rl_share_bar));
        Dialog share = ShadowDialog.getLatestDialog();
        AppRunner.click(share.findViewById(R.id.iv_wx));
        assertTrue(AppRunner.waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
