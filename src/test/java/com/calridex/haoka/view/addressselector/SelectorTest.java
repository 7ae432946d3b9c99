/*
 * A Robolectric test of the two-level category picker on the merchant sign-up screen. The picker
 * opens as a dialog. pick() waits for a row with the given text, climbs to the row that is a
 * direct child of its ListView, and clicks it through the list so the item listener runs. Picking
 * a top-level name and then a second-level name writes both into the field, joined by a dash, and
 * closes the dialog.
 */
package com.calridex.haoka.view.addressselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.view.share_bottom_business.ShareBottomBusinessActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The two-level picker, as the merchant sign-up screen uses it for the store's category. */
@RunWith(RobolectricTestRunner.class)
public class SelectorTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    private static void pick(Dialog dialog, String name) {
        // Each level's names arrive from the server, so the test waits for the text before it
        // searches.
        assertTrue(AppRunner.waitFor(() -> AppRunner.withText(dialog.getWindow().getDecorView(), name) != null, 5000));
        View row = AppRunner.withText(dialog.getWindow().getDecorView(), name);
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    @Test
    public void categoryIsPickedInTwoSteps() {
        Activity page = Robolectric.buildActivity(ShareBottomBusinessActivity.class).setup().get();
        // Gives the screen's startup work 1000 ms before the picker is opened.
        AppRunner.settle(1000);
        AppRunner.tap(page.findViewById(R.id.tv_classify));
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog, "美食");
        pick(dialog, "茶馆");
        assertEquals("美食-茶馆", ((TextView) page.findViewById(R.id.tv_classify)).getText().toString());
        assertFalse(dialog.isShowing());
    }
}
