/*
 * Launches the home page against the stub server and checks the feed fragment. The first tab shows
 * hot categories, search keywords and the article list, and the second tab shows videos. An
 * article row is reached by finding its title with find and climbing to the RecyclerView's direct
 * child, whose click opens WorkInfoDetailActivity. The video path goes through the more button to
 * VideoActivity, picks the fragment showing a like count of 55, likes it and opens its comments.
 */
package com.calridex.haoka.view.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.view.info.VideoActivity;
import com.calridex.haoka.view.info.VideoDetailActivity;
import com.calridex.haoka.view.info.VideoFragment;
import com.calridex.haoka.view.info.WorkInfoDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The home feed's sections; an article row opens the article; a listed video is liked and commented. */
@RunWith(RobolectricTestRunner.class)
public class MainPageNewFragmentTest {
    /**
     * Starts the stub server once for the class.
     */
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @After
    public void logOut() {
        // the login store keeps its user in a static field, which outlives a test
        ReflectionHelpers.setStaticField(UCLoginManager.class, "mLoginEn", null);
    }

    /**
     * Depth-first search over children in index order, returning the first TextView whose text
     * equals the given string, or null.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void feedShowsSectionsAndOpensArticle() {
        Activity home = AppRunner.launch();
        View root = home.getWindow().getDecorView();
        // The report title appearing means the feed has finished loading.
        assertTrue(AppRunner.waitFor(() -> AppRunner.visibleTexts(root).contains("2026咖啡消费报告"), 5000));
        List<String> texts = AppRunner.visibleTexts(root);
        // hot categories, search keywords, the article list
        assertTrue(texts.toString(), texts.contains("茶饮") && texts.contains("器具"));
        assertTrue(texts.toString(), texts.contains("挂耳") && texts.contains("龙井"));
        assertTrue(texts.toString(), texts.contains("手冲咖啡入门") && texts.contains("云南咖啡产区走访"));
        // The video title must not be visible on the article tab.
        assertTrue(!texts.contains("拉花教学：爱心"));
        View row = find(home.findViewById(R.id.recycler_work), "手冲咖啡入门");
        // Climbs from the title label to the row that is a direct child of the RecyclerView, since
        // clicking the row is what opens the article.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity article = AppRunner.follow(home);
        assertEquals(WorkInfoDetailActivity.class, article.getClass());
        // The row passes the article's id, 2, as newsId.
        assertEquals(2L, article.getIntent().getLongExtra("newsId", 0));
        // Either the body text or the title satisfies the wait.
        assertTrue(AppRunner.waitFor(() -> AppRunner.visibleTexts(article.getWindow().getDecorView()).contains("粉水比1:15，水温92度。")
                || AppRunner.visibleTexts(article.getWindow().getDecorView()).contains("手冲咖啡入门"), 5000));
    }

    @Test
    public void videoListLikesAndOpensComments() {
        AppRunner.login();
        Activity home = AppRunner.launch();
        View root = home.getWindow().getDecorView();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // Tab 1 switches the feed to videos, after which the article title must be gone.
        tabs.getTabAt(1).select();
        assertTrue(AppRunner.waitFor(() -> AppRunner.visibleTexts(root).contains("拉花教学：爱心"), 5000));
        assertTrue(!AppRunner.visibleTexts(root).contains("手冲咖啡入门"));
        home.findViewById(R.id.tv_more_info).performClick();
        AppRunner.settle(0);
        Activity videos = AppRunner.follow(home);
        assertEquals(VideoActivity.class, videos.getClass());
        // A one-element array lets the lambda keep the VideoFragment whose view shows 55; if
        // several match, the last one wins.
        VideoFragment[] list = {null};
        assertTrue(AppRunner.waitFor(() -> {
            for (Fragment f : ((VideoActivity) videos).getSupportFragmentManager().getFragments()) {
                if (f instanceof VideoFragment && AppRunner.withText(f.getView(), "55") != null) {
                    list[0] = (VideoFragment) f;
                }
            }
            return list[0] != null;
        }, 5000));
        list[0].getView().findViewById(R.id.rl_like).performClick();
        // One like raises 55 to 56.
        assertTrue(AppRunner.waitFor(() -> AppRunner.withText(list[0].getView(), "56") != null, 5000));
        list[0].getView().findViewById(R.id.rl_comment).performClick();
        // The comment area starts VideoDetailActivity, checked from the started intent without
        // building that activity.
        Intent detail = shadowOf(videos).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
