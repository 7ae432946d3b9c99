/*
 * Exercises SearchActivity opened for the online mall (Constant.ONLINEMALL passed as PASS_OBJECT)
 * against the class-wide server. enter() types a word and sends an Enter key-down, which is how
 * the screen is made to search. One test walks through a blank entry, a word with no match, a word
 * that only a points product matches, and a tapped hot word. It checks where results open, that
 * searched words appear in the history once the box is cleared, and that the clear button hides
 * the history block.
 */
package com.calridex.haoka.view.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.view.category_search.CategorySearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The mall search with hot words and history; results open in the category search list. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    private static void enter(Activity a, String word) {
        EditText et = a.findViewById(R.id.et_search);
        et.setText(word);
        // Only ACTION_DOWN is dispatched with no key-up after it, so the screen has to act on the
        // down event alone.
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void searchesByHotWordAndKeepsHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra(Constant.PASS_OBJECT, Constant.ONLINEMALL);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        View root = search.getWindow().getDecorView();
        // Hot words come from the server, so the test waits for 龙井 to show and then requires that
        // 咖啡馆 is not among the visible texts.
        assertTrue(AppRunner.waitFor(() -> AppRunner.visibleTexts(root).contains("龙井"), 5000));
        assertFalse(AppRunner.visibleTexts(root).contains("咖啡馆"));
        // A blank word must be refused with the 请输入 toast rather than start a search.
        enter(search, " ");
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        enter(search, "没有这种货");
        // A word with no match shows tv_search_null instead of starting another screen.
        assertTrue(AppRunner.waitFor(() -> search.findViewById(R.id.tv_search_null).getVisibility() == View.VISIBLE, 5000));
        // a word that only a points product matches
        enter(search, "手冲");
        // peekNextStartedActivity only looks at the queued intent, leaving it in place for
        // AppRunner.follow to take.
        assertTrue(AppRunner.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null, 5000));
        Activity found = AppRunner.follow(search);
        assertTrue(AppRunner.waitFor(() -> AppRunner.visibleTexts(found.getWindow().getDecorView()).contains("不锈钢手冲壶 600ml"), 5000));
        ((EditText) search.findViewById(R.id.et_search)).setText("");
        AppRunner.settle(100);
        assertTrue(AppRunner.visibleTexts(root).contains("没有这种货"));
        // a hot word is recorded and its results open in the product list
        search.findViewById(R.id.tag_group).getTouchables().stream().filter(v -> v instanceof android.widget.TextView
                && "咖啡豆".contentEquals(((android.widget.TextView) v).getText())).findFirst().get().performClick();
        assertTrue(AppRunner.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null, 5000));
        Activity list = AppRunner.follow(search);
        // Results for a hot word must open CategorySearchActivity, listing the coffee beans but
        // not the tea.
        assertEquals(CategorySearchActivity.class, list.getClass());
        assertTrue(AppRunner.waitFor(() -> AppRunner.visibleTexts(list.getWindow().getDecorView()).contains("意式拼配咖啡豆 1kg"), 5000));
        assertFalse(AppRunner.visibleTexts(list.getWindow().getDecorView()).contains("明前西湖龙井 100g"));
        ((EditText) search.findViewById(R.id.et_search)).setText("");
        AppRunner.settle(100);
        // 咖啡豆 is counted twice: once in the hot words and once as the history entry just recorded.
        assertEquals(2, AppRunner.visibleTexts(root).stream().filter("咖啡豆"::equals).count());
        search.findViewById(R.id.rl_clear).performClick();
        AppRunner.settle(0); // lets ButterKnife's click debounce re-arm
        // After rl_clear the whole history block is gone, not just its entries.
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_history).getVisibility());
    }
}
