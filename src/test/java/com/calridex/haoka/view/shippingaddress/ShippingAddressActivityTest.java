/*
 * Drives the address list screen against the test server as the logged-in user, finding rows by
 * their visible text. Each test opens the list, waits for the 张三 address and then works with a
 * receiver name of its own, so its rows can be told apart from other addresses. Addresses made in
 * advance come from Addresses.add, and reopen rebuilds the screen so it shows what the server now
 * holds. Row and dialog lookups climb from the matched text view through its parents, so they
 * depend on how the layout is nested.
 */
package com.calridex.haoka.view.shippingaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My addresses: adding (with the region picker), editing, the default and deleting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ShippingAddressActivityTest {
    private ActivityController<ShippingAddressActivity> page;
    /**
     * The suffix is the nanosecond clock modulo 1000, e.g. 赵六437, which gives each test instance
     * its own receiver name.
     */
    private final String name = "赵六" + System.nanoTime() % 1000;

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Before
    public void addresses() {
        AppRunner.login();
        page = Robolectric.buildActivity(ShippingAddressActivity.class).setup();
        // The list is ready once the 张三 row appears, so every test needs that address to already
        // be on the server.
        assertTrue(AppRunner.waitFor(() -> shown("张三"), 5000));
    }

    private boolean shown(String text) {
        return AppRunner.withText(page.get().getWindow().getDecorView(), text) != null;
    }

    /**
     * Climbs from the view showing text to the first ancestor that contains id, which is that
     * address's row, and returns the view with id inside it. The text must already be shown.
     */
    private View row(String text, int id) {
        View v = AppRunner.withText(page.get().getWindow().getDecorView(), text);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    private void reopen() {
        page = Robolectric.buildActivity(ShippingAddressActivity.class).setup();
        assertTrue(AppRunner.waitFor(() -> shown("张三"), 5000));
    }

    /**
     * Waits for this level of the region dialog to list area, then clicks the nearest ancestor
     * that has a click listener, because the text view itself may not take clicks. It is called
     * once for each level: province, city and district.
     */
    private static void pick(Dialog areas, String area) {
        assertTrue(AppRunner.waitFor(() -> AppRunner.withText(areas.getWindow().getDecorView(), area) != null, 5000));
        View v = AppRunner.withText(areas.getWindow().getDecorView(), area);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void addedAddressReloadsTheList() {
        AppRunner.tap(page.get().findViewById(R.id.tv_add));
        Activity add = AppRunner.follow(page.get());
        AppRunner.tap(add.findViewById(R.id.btn_next));
        // Submitting the empty form shows the receiver prompt first.
        assertEquals("请填写收件人！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_link_man)).setText(name);
        ((EditText) add.findViewById(R.id.edit_link_phone)).setText("13700000000");
        ((EditText) add.findViewById(R.id.edit_addressDetail)).setText("延安路1号");
        AppRunner.tap(add.findViewById(R.id.view_pcd));
        Dialog areas = ShadowDialog.getLatestDialog();
        pick(areas, "浙江省");
        pick(areas, "杭州市");
        pick(areas, "余杭区");
        // The three picks are joined without separators in the region field.
        assertEquals("浙江省杭州市余杭区", ((TextView) add.findViewById(R.id.edit_pcd)).getText().toString());
        AppRunner.tap(add.findViewById(R.id.btn_next));
        // The add page finishes once the address is saved, and the list then has to show it
        // without being reopened.
        assertTrue(AppRunner.waitFor(add::isFinishing, 5000));
        assertTrue(AppRunner.waitFor(() -> shown(name), 5000));
    }

    @Test
    public void editedAddressIsSaved() {
        Addresses.add(name);
        reopen();
        AppRunner.tap(row(name, R.id.tv_edit));
        Activity edit = AppRunner.follow(page.get());
        // The edit page is filled from the saved address, whose detail Addresses.add set to 翠湖路1号.
        assertEquals("翠湖路1号", ((EditText) edit.findViewById(R.id.edit_addressDetail)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_link_man)).setText(name + "改");
        AppRunner.tap(edit.findViewById(R.id.btn_next));
        assertTrue(AppRunner.waitFor(edit::isFinishing, 5000));
        // Pausing and resuming the list makes it load again, so the edited name shows without
        // rebuilding the activity.
        page.pause().resume();
        assertTrue(AppRunner.waitFor(() -> shown(name + "改"), 5000));
    }

    @Test
    public void defaultMovesAndAddressIsDeleted() {
        Addresses.add(name);
        reopen();
        AppRunner.tap(row(name, R.id.ll_set_default));
        // Gives the default change time to reach the server before the list is rebuilt.
        AppRunner.settle(500);
        reopen();
        // After reopening, the new default is listed first, so this test's receiver is in the
        // first row.
        assertEquals(name, firstName().getText().toString());
        // Hands the default back to 张三 before this test's address is deleted.
        AppRunner.tap(row("张三", R.id.ll_set_default));
        AppRunner.tap(row(name, R.id.tv_delete));
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals("确认要删除该地址么", ((TextView) sure.findViewById(R.id.tv_content)).getText().toString());
        // Confirming in the dialog sends the delete, and the reopened list must no longer show the
        // name.
        sure.findViewById(R.id.rl_sure).performClick();
        AppRunner.settle(500);
        reopen();
        assertNull(AppRunner.withText(page.get().getWindow().getDecorView(), name));
    }

    /** The receiver of the list's first row (the server lists the default first). */
    private TextView firstName() {
        // findViewById returns the first tv_name in view-tree order, which is in the top row.
        return (TextView) page.get().findViewById(R.id.tv_name);
    }
}
