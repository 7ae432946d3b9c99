/*
 * Robolectric tests of the become-member screen, opened after login with role 2 and a phone extra.
 * The screen loads the fee from the server and shows the logged-in account's phone, not the one
 * that was passed. The pay test checks name validation, fills the form, picks a three-level
 * address and orders the fee. The payment sheet shows the fee, and the chosen payment path reports
 * failure while the screen stays open. The agreement link opens the agreement screen under the
 * share-agreement title.
 */
package com.calridex.haoka.view.become_member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.view.agreement.AgreementActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Become a VIP member by paying the fee (Alipay stand-in answers unpaid); the share agreement it links to. */
@RunWith(RobolectricTestRunner.class)
public class BecomeMemberTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    /**
     * Logs in before building the screen, so the account phone and the fee can load during setup.
     */
    private static Activity open() {
        AppRunner.login();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BecomeMemberActivity.class)
                .putExtra("Role", 2).putExtra("Phone", "13800000002");
        return Robolectric.buildActivity(BecomeMemberActivity.class, start).setup().get();
    }

    @Test
    public void vipFeeIsOrderedThenAlipayCancelled() {
        Activity page = open();
        TextView fee = page.findViewById(R.id.tv_becomeMember_technicalServicFee);
        // The fee arrives from the server and is shown as "299.0". contentEquals compares it with
        // the CharSequence directly.
        assertTrue(AppRunner.waitFor(() -> "299.0".contentEquals(fee.getText()), 10000));
        // The phone shown is the logged-in account's 13800000001, not the 13800000002 passed in.
        assertEquals("13800000001", ((TextView) page.findViewById(R.id.tv_becomeMember_phone)).getText().toString());

        AppRunner.click(page.findViewById(R.id.btn_becomeMember_goPay));
        // With every field still empty, the first check to fail is the two-character minimum for
        // the name.
        assertEquals("姓名不能少于2个字", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.ed_becomeMember_name)).setText("张三");
        ((EditText) page.findViewById(R.id.ed_becomeMember_idCard)).setText("330106199001011234");
        AppRunner.click(page.findViewById(R.id.rl_becomeMember_province));
        ListView places = AppRunner.findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The same list is reused for each level. Clicking position 0 three times picks the first
        // entry at each level, after which the choice text is non-empty.
        for (int level = 0; level < 3; level++) {
            places.performItemClick(null, 0, 0);
        }
        assertTrue(((TextView) page.findViewById(R.id.tv_choice)).getText().length() > 0);
        ((EditText) page.findViewById(R.id.ed_becomeMember_detailedAddress)).setText("文一路1号");
        AppRunner.click(page.findViewById(R.id.btn_becomeMember_goPay));

        // The order request returns before the sheet appears, so the test waits until the latest
        // dialog holds the pay button.
        assertTrue(AppRunner.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_goPay) != null, 10000));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet repeats the loaded fee with the yuan suffix: "299.0元".
        assertEquals("299.0元", ((TextView) sheet.findViewById(R.id.tv_price)).getText().toString());
        sheet.findViewById(R.id.rl_zfb).performClick();
        sheet.findViewById(R.id.tv_goPay).performClick();
        // The failure toast is expected, and the screen must stay open so the user can retry.
        assertTrue(AppRunner.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(!page.isFinishing());
    }

    @Test
    public void agreementOpensAsShareAgreement() {
        Activity page = open();
        AppRunner.click(page.findViewById(R.id.tv_agreement));
        Activity agreement = AppRunner.follow(page);
        // The link starts the agreement screen, which the test then reads through follow.
        assertTrue(agreement instanceof AgreementActivity);
        assertEquals("分享协议", ((TextView) agreement.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
