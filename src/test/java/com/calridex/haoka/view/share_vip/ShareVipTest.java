/*
 * Tests sharing the VIP tier from ShareVipActivity started with Role 2. fill() logs in and checks
 * the title and the 299.0 price from the server. It confirms that a submit without a region is
 * refused, then picks the first entry at three region levels and types a detail address; each test
 * passes its own phone number. In the first test the sharer pays, and the pay sheet's rl_zfb
 * attempt ends with a failure toast while the form stays open. In the second test the payer is
 * switched to the shared person, submit goes straight to ShareSuccessActivity, and its back button
 * closes both screens.
 */
package com.calridex.haoka.view.share_vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.view.share_success.ShareSuccessActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Share the VIP tier with someone, choosing who pays; acknowledge the share on the success screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareVipTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    private static Activity fill(String mobile) {
        AppRunner.login();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ShareVipActivity.class).putExtra("Role", 2);
        Activity page = Robolectric.buildActivity(ShareVipActivity.class, start).setup().get();
        assertEquals("我要分享VIP会员", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        TextView money = page.findViewById(R.id.tv_money);
        // The price arrives from the server, so the label is polled. contentEquals compares the
        // CharSequence without converting it to a String first.
        assertTrue(AppRunner.waitFor(() -> "299.0".contentEquals(money.getText()), 10000));
        ((EditText) page.findViewById(R.id.ed_shareVip_phoneNumber)).setText(mobile);
        ((EditText) page.findViewById(R.id.ed_shareVip_name)).setText("王五");
        AppRunner.click(page.findViewById(R.id.tv_shareVip_submit));
        // The first submit, with phone and name but no region, must be refused on the region.
        assertEquals("未选择被分享人所在的地区", ShadowToast.getTextOfLatestToast());
        AppRunner.click(page.findViewById(R.id.rl_shareVip_province));
        ListView places = AppRunner.findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int level = 0; level < 3; level++) {
            places.performItemClick(null, 0, 0);
        }
        ((EditText) page.findViewById(R.id.ed_shareVip_detailAddress)).setText("文一路1号");
        return page;
    }

    @Test
    public void sharerPaysAndAlipayCancels() {
        Activity page = fill("13900000011");
        AppRunner.click(page.findViewById(R.id.tv_shareVip_submit));
        // The pay sheet is found as the latest dialog that has a tv_goPay button.
        assertTrue(AppRunner.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_goPay) != null, 10000));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet repeats the loaded price with 元 appended.
        assertEquals("299.0元", ((TextView) sheet.findViewById(R.id.tv_price)).getText().toString());
        sheet.findViewById(R.id.rl_zfb).performClick();
        sheet.findViewById(R.id.tv_goPay).performClick();
        // The payment attempt ends with the 支付失败 toast, and the share form must remain open
        // afterwards.
        assertTrue(AppRunner.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(!page.isFinishing());
    }

    @Test
    public void sharedPersonPaysAndSuccessScreenClosesTheForm() {
        Activity page = fill("13900000012");
        AppRunner.click(page.findViewById(R.id.tv_mePay));
        // The payer choice is a PopupMenu. Its click listener is called directly with the item
        // R.id.he, which must relabel tv_mePay.
        PopupMenu payer = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(payer).getOnMenuItemClickListener().onMenuItemClick(payer.getMenu().findItem(R.id.he));
        assertEquals("被分享人交", ((TextView) page.findViewById(R.id.tv_mePay)).getText().toString());
        AppRunner.click(page.findViewById(R.id.tv_shareVip_submit));
        // When the shared person pays, no pay sheet appears and submission starts the next screen
        // directly.
        assertTrue(AppRunner.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null, 10000));

        Activity done = AppRunner.follow(page);
        assertTrue(done instanceof ShareSuccessActivity);
        assertEquals("分享成功", ((TextView) done.findViewById(R.id.toolbar_title)).getText().toString());
        AppRunner.click(done.findViewById(R.id.tv_shareSuccess_back));
        // The success screen's back button must finish both itself and the form that opened it.
        assertTrue(done.isFinishing() && page.isFinishing());
    }
}
