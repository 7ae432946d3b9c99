/*
 * Drives the app through its screens from the mine tab to my comments, then to the post behind the
 * first comment, and checks what the detail screen shows. Each step waits for network-loaded text
 * before it touches the next view, because list rows and detail content only exist once the server
 * has answered.
 */
package com.calridex.haoka.view.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A discover post's detail with all its comments, opened from one of my comments (user center, 我的评论). */
@RunWith(RobolectricTestRunner.class)
public class FindDetailActivityTest {
    /**
     * Runs once per class, before the login and launch, so the backend the app talks to is up
     * before the first request.
     */
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Test
    public void myCommentOpensItsPost() {
        AppRunner.login();
        Activity home = AppRunner.launch();
        home.findViewById(R.id.main_mine_btn).performClick();
        // Gives the tab switch time to take effect before the tv_my_comment entry inside that tab
        // is clicked.
        AppRunner.settle(300);
        AppRunner.click(home.findViewById(R.id.tv_my_comment));
        Activity mine = AppRunner.follow(home);
        LRecyclerView list = mine.findViewById(R.id.recyclerView);
        // The list is filled asynchronously; waiting for the comment text makes sure item 0 exists
        // before itemAt reads it.
        assertTrue(AppRunner.waitFor(() -> AppRunner.tallTexts(mine).contains("很棒！"), 5000));
        AppRunner.itemAt(list, 0).findViewById(R.id.rl_article).performClick();
        Activity detail = AppRunner.follow(mine);
        assertEquals(FindDetailActivity.class, detail.getClass());
        // The post text appears only after the detail request returns, so all texts are read once,
        // after this wait.
        assertTrue(AppRunner.waitFor(() -> AppRunner.tallTexts(detail).contains("第一次拉出爱心！"), 5000));
        String texts = AppRunner.tallTexts(detail);
        assertTrue(texts.contains("很棒！") && texts.contains("我也想学拉花") && texts.contains("用的什么奶？"));
    }
}
