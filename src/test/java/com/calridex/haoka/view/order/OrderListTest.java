/*
 * Checks the order list screen against a running server and its seeded orders. The list is reached
 * from the home screen's mine tab. open stores the orders activity and a tab state. rows reads
 * that state to pick the matching OrderFragment by its "position" argument, and last and act are
 * built on rows. Each test logs in again, opens one tab, and then either inspects a row or runs
 * act. act taps a row button, confirms the dialog, and waits for both the toast and one fewer
 * matching row.
 */
package com.calridex.haoka.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** My orders by status, and paying, cancelling, receiving and deleting from the list (seeded orders of 13800000001). */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    /**
     * Set by open and read by rows, last and act. It is null until open runs, so every test calls
     * open first.
     */
    private Activity orders;
    /**
     * The "position" argument that identifies the tab's fragment. Each test passes the value that
     * matches the entry it taps.
     */
    private int state;

    @BeforeClass
    public static void server() {
        // Runs once before any test of the class. All the tests below depend on the server's
        // seeded orders.
        AppRunner.server();
    }

    @Before
    public void login() {
        AppRunner.rearmClicks();
        AppRunner.login();
    }

    /** Opens my orders from the given entry of the "mine" tab; the tab shows the orders of the given state. */
    private void open(int entry, int orderState) {
        Activity home = AppRunner.launch();
        home.findViewById(R.id.main_mine_btn).performClick();
        // Waits 300 ms after switching to the mine tab before its entry is looked up and tapped.
        AppRunner.settle(300);
        home.findViewById(entry).performClick();
        // The activity that home started from the entry becomes the screen that rows searches.
        orders = AppRunner.follow(home);
        state = orderState;
        // An empty product name matches every order row, so this waits up to 5000 ms for at least
        // one order. The test fails if the tab stays empty.
        assertTrue(AppRunner.waitFor(() -> !rows("").isEmpty(), 5000));
    }

    /** The oldest shown row of the tab whose texts hold the given product name (the seeded order). */
    private View last(String product) {
        List<View> rows = rows(product);
        // rows keeps child order, so the last element is the lowest row. With no match the index
        // is -1, get throws, and the test fails.
        return rows.get(rows.size() - 1);
    }

    /** The shown rows of the tab whose texts hold the given product name. */
    private List<View> rows(String product) {
        List<View> out = new ArrayList<>();
        // Several tab fragments can be attached at once. Only the one whose position equals state
        // and that has a view is searched.
        for (Fragment f : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && f.getArguments().getInt("position") == state && f.getView() != null) {
                ViewGroup list = f.getView().findViewById(R.id.load_more_listview);
                // Measures and lays out the list by hand at 1080 by 20000 pixels. A list makes
                // child views only for rows that fit its laid-out height, so the large height lets
                // the loaded rows all be made.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 20000);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    // Children with tv_store_name are order rows, and other children are skipped.
                    // contains("") is always true, so an empty product keeps every order row.
                    if (row.findViewById(R.id.tv_store_name) != null && AppRunner.visibleTexts(row).toString().contains(product)) {
                        out.add(row);
                    }
                }
            }
        }
        return out;
    }

    /** Taps the row's button, confirms the dialog it asks and waits for the toast and the reloaded tab without the order. */
    private void act(String product, int button, int sure, String toast) {
        // The wait below needs exactly one fewer matching row than this count. A reload that keeps
        // the order, or one that drops two rows, fails.
        int before = rows(product).size();
        last(product).findViewById(button).performClick();
        // The confirm button id depends on the dialog: rl_sure for cancel and receipt, tv_sure for
        // delete.
        ShadowDialog.getLatestDialog().findViewById(sure).performClick();
        // The toast text and the shrunken count must both hold at the same poll within 5000 ms.
        assertTrue(AppRunner.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()) && rows(product).size() == before - 1, 5000));
    }

    @Test
    public void tabsListOrdersOfTheirStateAndOpenTheDetail() {
        open(R.id.tv_wait_post, 5);
        // Every row on this tab shows either 待发货 or 拼团中. A row holding both would be counted twice
        // and break the equality.
        assertEquals(rows("").size(), rows("待发货").size() + rows("拼团中").size());
        View row = last("意式拼配咖啡豆 1kg");
        assertTrue(AppRunner.visibleTexts(row).containsAll(List.of("好咖自营店", "规格:1kg; ", "¥128.00", "x1")));
        assertEquals(View.GONE, row.findViewById(R.id.rl_cancelOrder).getVisibility());
        row.performClick();
        Activity detail = AppRunner.follow(orders);
        // The row passes its order id as a long extra, and 0 is the default when the extra is
        // missing. Getting 3 proves the seeded order itself was opened.
        assertEquals(3L, detail.getIntent().getLongExtra("orderId", 0));
    }

    @Test
    public void payingAnUnpaidOrderWithAlipayOrWechatLeavesItUnpaid() {
        open(R.id.tv_wait_pay, 0);
        int before = rows("埃塞俄比亚耶加雪菲 250g").size();
        last("埃塞俄比亚耶加雪菲 250g").findViewById(R.id.btn_go_pay).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The pay sheet shows the order amount before any method is picked.
        assertTrue(AppRunner.visibleTexts(sheet.getWindow().getDecorView()).contains("¥78.00"));
        sheet.findViewById(R.id.tv_goPay).performClick();
        // Paying with the sheet's preselected method fails with 支付失败.
        assertTrue(AppRunner.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        last("埃塞俄比亚耶加雪菲 250g").findViewById(R.id.btn_go_pay).performClick();
        // A second tap opens a new sheet, which is switched to rl_wx before paying.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_wx).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_goPay).performClick();
        assertTrue(AppRunner.waitFor(() -> "您还未安装微信客户端！".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Neither failed payment takes the order off the unpaid tab.
        assertEquals(before, rows("埃塞俄比亚耶加雪菲 250g").size());
    }

    @Test
    public void cancellingAnUnpaidOrderTakesItOffTheTab() {
        open(R.id.tv_wait_pay, 0);
        act("云南小粒咖啡豆 500g", R.id.btn_cancel_order, R.id.rl_sure, "取消成功");
    }

    @Test
    public void confirmingReceiptMovesTheOrderOn() {
        open(R.id.tv_wait_gain, 6);
        act("云南咖啡挂耳包 20片", R.id.btn_confirm, R.id.rl_sure, "确认成功");
    }

    @Test
    public void deletingAClosedOrderRemovesIt() {
        open(R.id.rl_allOrder, -1);
        act("不锈钢手冲壶 600ml", R.id.btn_delete_order, R.id.tv_sure, "删除成功");
    }
}
