/*
 * A Robolectric test of the city picker. The activity loads the open cities, searches them on the
 * keyboard's send action, and returns the chosen city's name and code as its result.
 */
package com.calridex.haoka.view.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choosing a city from the open cities, by search; the choice goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Test
    public void searchesAndReturnsTheChosenCity() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityActivity.class)
                .putExtra("posiionCity", "").putExtra("chooseCity", "");
        CityActivity a = Robolectric.buildActivity(CityActivity.class, intent).setup().get();
        // openCitylist is read directly; once it holds the 4 open cities, the main list shows more
        // rows than that.
        assertTrue(AppRunner.waitFor(() -> a.openCitylist.size() == 4, 5000));
        assertTrue(((ListView) a.findViewById(R.id.lvCity)).getAdapter().getCount() > 4);
        EditText search = a.findViewById(R.id.et_search);
        ListView found = a.findViewById(R.id.lv_search);
        // An empty query keeps the result list hidden, while a one-character query shows it with
        // the single matching city.
        search.setText("");
        // The search runs on the keyboard's send action, which is invoked directly here.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(View.GONE, found.getVisibility());
        search.setText("昆");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(1, found.getAdapter().getCount());
        // Clicking the match finishes the activity with RESULT_OK and puts both the city name and
        // its code in the result.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("昆明市", shadowOf(a).getResultIntent().getStringExtra("chooseCity"));
        assertEquals("530100", shadowOf(a).getResultIntent().getStringExtra("chooseCityCode"));
    }
}
