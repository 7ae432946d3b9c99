/*
 * Fills and submits the online-merchant referral form in ShareTopBusinessActivity. The SMS code is
 * read back from the ShopServer kept from AppRunner.server(). The region is set by taking the
 * first entry at each of three levels, and picture() answers each picture screen with result code
 * 1, 2 or 3. Submit is pressed three times: it must first ask for the company logo, then for a
 * sale mode, and finally, with cash chosen, finish the page and start ShareSuccessActivity.
 */
package com.calridex.haoka.view.share_top_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowToast;

import shopstub.ShopServer;

/** Refer an online merchant: SMS code, region, the three pictures (from the picture screen) and the sale mode. */
@RunWith(RobolectricTestRunner.class)
public class ShareTopBusinessTest {
    private static ShopServer server;

    @BeforeClass
    public static void server() {
        server = AppRunner.server();
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Taps a picture row and answers the picture screen it starts as ViewPictureActivity does (result code = type). */
    private static void picture(Activity page, int row, String head, int type) {
        AppRunner.click(page.findViewById(row));
        Intent asked = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(head, asked.getStringExtra("head"));
        // Unlike the offline form, only result and data are returned, without an lbt list.
        shadowOf(page).receiveResult(asked, type, new Intent().putExtra("result", "已上传").putExtra("data", "/upload/" + head + ".png"));
    }

    @Test
    public void onlineMerchantIsReferred() {
        AppRunner.login();
        Activity page = Robolectric.buildActivity(ShareTopBusinessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareTopBusinessActivity.class)).setup().get();
        AppRunner.click(page.findViewById(R.id.tv_get_verification_code));
        // Asking for a code with the person-in-charge phone empty is refused at once with a toast.
        assertEquals("负责人手机不能为空", ShadowToast.getTextOfLatestToast());
        type(page, R.id.ed_shareTopBusiness_personInChargePhone, "13900000031");
        AppRunner.click(page.findViewById(R.id.tv_get_verification_code));
        // The code appears in the server only after the request is handled, so it is polled for
        // this number.
        assertTrue(AppRunner.waitFor(() -> server.smsCode("13900000031") != null, 10000));
        type(page, R.id.ed_business_verificationCode, server.smsCode("13900000031"));
        type(page, R.id.ed_shareTopBusiness_companyName, "好邻居商贸");
        type(page, R.id.ed_shareTopBusiness_personInCharge, "赵六");
        type(page, R.id.ed_shareTopBusiness_companyLegalPersonName, "钱七");
        type(page, R.id.ed_shareTopBusiness_legalPersonCard, "330106199001011234");
        AppRunner.click(page.findViewById(R.id.tv_choice_address));
        ListView places = AppRunner.findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Every click at position 0 goes to the same ListView, which moves one level down, so
        // three clicks settle all three region levels.
        for (int level = 0; level < 3; level++) {
            places.performItemClick(null, 0, 0);
        }
        type(page, R.id.ed_shareTopBusiness_detailedAddress, "文一路2号");
        picture(page, R.id.rl_businessLicense, "onlineBus", 1);
        picture(page, R.id.rl_legalPersonCard, "onlineCard", 2);
        AppRunner.click(page.findViewById(R.id.tv_shareTopBusiness_submit));
        // With licence and ID card uploaded, the submit stops at the missing logo, type 3.
        assertEquals("请上传公司logo", ShadowToast.getTextOfLatestToast());
        picture(page, R.id.rl_companyLogo, "online", 3);
        AppRunner.click(page.findViewById(R.id.tv_shareTopBusiness_submit));
        assertEquals("请选择售卖方式", ShadowToast.getTextOfLatestToast());

        // Tapping the ll_cash row must tick iv_cash, the sale mode the final submit requires.
        AppRunner.click(page.findViewById(R.id.ll_cash));
        assertTrue(((CheckBox) page.findViewById(R.id.iv_cash)).isChecked());
        AppRunner.click(page.findViewById(R.id.tv_shareTopBusiness_submit));
        assertTrue(AppRunner.waitFor(page::isFinishing, 10000));
        // Only the success screen is checked, so any other screen started earlier in the test does
        // not matter.
        Intent next = shadowOf(page).getNextStartedActivity(); // the newest start
        assertEquals(ShareSuccessActivity.class.getName(), next.getComponent().getClassName());
    }
}
