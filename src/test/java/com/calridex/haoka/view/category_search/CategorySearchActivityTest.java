/*
 * Robolectric tests for the mall product search screen, which filters the list through three
 * drop-down tabs and a keyword box. The tabs are reached through private fields read by
 * reflection. pick opens one tab and clicks the row carrying a given label, and texts reads the
 * product names straight from the adapter. open passes a preset category in a Bundle, so a test
 * can start either unfiltered or inside one category. Each filter change reloads the list
 * asynchronously, so every check waits for the expected names.
 */
package com.calridex.haoka.view.category_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ProductAdapter;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.model.entity.ProductListJson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Mall products filtered by category, sort and pay way, or searched by keyword. */
@RunWith(RobolectricTestRunner.class)
public class CategorySearchActivityTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    /** Opens drop-down tab i and taps the row with the given text in its lists. */
    private static void pick(Activity a, int tab, String text) {
        ViewGroup tabs = a.findViewById(R.id.expandtab_view);
        // Clicking the tab's header opens its drop-down before any row is looked up.
        tabs.getChildAt(tab).performClick();
        // Lists are searched category first, then sort, then pay way, so a label present in two
        // tabs resolves to the first list that has it.
        for (ListView list : lists(a)) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // getView builds a fresh row that is not on screen; the click goes to its text
                // view and only takes effect if the adapter set a listener there.
                View row = list.getAdapter().getView(i, null, list);
                TextView tv = row.findViewById(R.id.tv_lawyer_choose_item);
                if (text.contentEquals(tv.getText())) {
                    tv.performClick();
                    return;
                }
            }
        }
        // Failing with the missing label makes a typo or a changed label show up at once, instead
        // of a later wait timing out.
        throw new AssertionError("no row " + text);
    }

    private static List<ListView> lists(Activity a) {
        List<ListView> out = new java.util.ArrayList<>();
        for (String f : new String[]{"searchTabCategory", "searchTabSort", "searchTabPayWay"}) {
            // The tab views are private fields looked up by name, so renaming them in the activity
            // breaks this helper.
            ViewGroup tab = ReflectionHelpers.getField(a, f);
            collect(tab, out);
        }
        return out;
    }

    private static void collect(View v, List<ListView> out) {
        // A list with an adapter is added and its children are not searched; a list with no
        // adapter is treated as a plain group and walked like any other.
        if (v instanceof ListView && ((ListView) v).getAdapter() != null) {
            out.add((ListView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The product names the list holds, in order. */
    private static List<String> texts(Activity a) {
        List<String> out = new java.util.ArrayList<>();
        // Reads the adapter's data rather than the screen, so products scrolled out of view are
        // still counted.
        ProductAdapter adapter = ReflectionHelpers.getField(a, "mAdapter");
        for (ProductListJson p : adapter.getDataList()) {
            out.add(p.getProductName());
        }
        return out;
    }

    @Test
    public void filtersSortsAndSearches() {
        Activity a = open(0, null, null);
        // Opened with category 0 and no area or block, the list holds all 7 products.
        assertTrue(AppRunner.waitFor(() -> texts(a).size() == 7, 5000));
        assertTrue(AppRunner.visibleTexts(a.findViewById(R.id.load_more_listview)).contains(texts(a).get(0)));
        // Tab 2 is the pay-way filter; choosing an option narrows the list to one product and
        // writes the choice into the tab header.
        pick(a, 2, "积分专区");
        assertTrue(AppRunner.waitFor(() -> texts(a).equals(java.util.Arrays.asList("不锈钢手冲壶 600ml")), 5000));
        assertEquals("积分专区", ((TextView) ((ViewGroup) a.findViewById(R.id.expandtab_view)).getChildAt(2)).getText().toString());
        pick(a, 2, "全部");
        assertTrue(AppRunner.waitFor(() -> texts(a).size() == 7, 5000));
        // Sorting by lowest price keeps all 7 products but reorders them, with the cheapest first
        // and the named tea last.
        pick(a, 1, "价格最低");
        assertTrue(AppRunner.waitFor(() -> texts(a).size() == 7 && texts(a).get(0).equals("三合一速溶咖啡 30条"), 5000));
        assertEquals("明前西湖龙井 100g", texts(a).get(6));
        TextView et = a.findViewById(R.id.et_search);
        et.setText("挂耳");
        // Only an Enter down event is sent, and the search already fires on it.
        et.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        assertTrue(AppRunner.waitFor(() -> texts(a).contains("云南咖啡挂耳包 20片"), 5000));
        assertFalse(texts(a).contains("明前西湖龙井 100g"));
        AppRunner.settle(300);
        // The category tab has two levels: the first pick chooses the parent, and the second
        // chooses the child inside it.
        pick(a, 0, "茶饮");
        pick(a, 0, "绿茶");
        assertTrue(AppRunner.waitFor(() -> texts(a).equals(java.util.Arrays.asList("明前西湖龙井 100g")), 5000));
    }

    @Test
    public void showsTheCategoryItWasOpenedWith() {
        // cid, showArea and showBlock preset the category, so the header shows the child's name
        // and the second-level list holds that single child.
        Activity a = open(21, "茶饮", "绿茶");
        assertTrue(AppRunner.waitFor(() -> texts(a).equals(java.util.Arrays.asList("明前西湖龙井 100g")), 5000));
        assertEquals("绿茶", ((TextView) ((ViewGroup) a.findViewById(R.id.expandtab_view)).getChildAt(0)).getText().toString());
        ListView sub = ((View) ReflectionHelpers.getField(a, "searchTabCategory")).findViewById(R.id.listViewLvTwo);
        assertTrue(AppRunner.waitFor(() -> sub.getAdapter().getCount() == 1, 5000));
        assertEquals(View.VISIBLE, sub.getVisibility());
    }

    private static Activity open(int cid, String area, String block) {
        // All three values travel in one Bundle under PASS_OBJECT; the null strings in the first
        // test mean no preset area or block.
        Bundle b = new Bundle();
        b.putInt("cid", cid);
        b.putString("showArea", area);
        b.putString("showBlock", block);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategorySearchActivity.class).putExtra(Constant.PASS_OBJECT, b);
        return Robolectric.buildActivity(CategorySearchActivity.class, intent).setup().get();
    }
}
