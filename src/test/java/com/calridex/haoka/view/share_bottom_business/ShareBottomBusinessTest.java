/*
 * Fills and submits the offline-store referral form in ShareBottomBusinessActivity. It keeps the
 * ShopServer returned by AppRunner.server() so it can read back SMS codes. pick() chooses a named
 * row in a dialog's list, and picture() answers the picture screen with a result itself. The test
 * covers an empty submit, a two-level category, contacts with SMS code, a discount, region,
 * trading area, the purchase notice in PayNoticeActivity, and four pictures. A submit made after
 * only two pictures is refused. The last submit finishes the page and starts ShareSuccessActivity.
 */
package com.calridex.haoka.view.share_bottom_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import shopstub.ShopServer;

/** Refer an offline store (category, discount, region, trading area, pictures, location); its purchase notice. */
@RunWith(RobolectricTestRunner.class)
public class ShareBottomBusinessTest {
    private static ShopServer server;

    @BeforeClass
    public static void server() {
        server = AppRunner.server();
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static void pick(Dialog dialog, String name) {
        // Waits until the dialog shows a view with the name, since the list may still be loading
        // from the server.
        assertTrue(AppRunner.waitFor(() -> AppRunner.withText(dialog.getWindow().getDecorView(), name) != null, 5000));
        View row = AppRunner.withText(dialog.getWindow().getDecorView(), name);
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    /** Taps a picture label and answers the picture screen as ViewPictureActivity does (result code = type). */
    private static void picture(Activity page, int label, String head, int type) {
        AppRunner.click(page.findViewById(label));
        Intent asked = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(head, asked.getStringExtra("head"));
        // Besides result and data, lbt carries the same path as a one-element ArrayList.
        shadowOf(page).receiveResult(asked, type, new Intent().putExtra("result", "已上传").putExtra("data", "/upload/" + head + ".png")
                .putExtra("lbt", new ArrayList<>(Collections.singletonList("/upload/" + head + ".png"))));
    }

    @Test
    public void offlineStoreIsReferredWithNotice() {
        AppRunner.login();
        AppRunner.locate(30.26, 120.13);
        Activity page = Robolectric.buildActivity(ShareBottomBusinessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareBottomBusinessActivity.class)).setup().get();
        AppRunner.click(page.findViewById(R.id.tv_shareBottomBusiness_submit));
        // An empty form is refused first on the missing category.
        assertTrue(AppRunner.waitFor(() -> "请选择分类".equals(ShadowToast.getTextOfLatestToast()), 10000));

        AppRunner.settle(500);
        AppRunner.click(page.findViewById(R.id.tv_classify));
        // The category is chosen in two steps, a top level and then a sub-level. Each pick reads
        // the latest dialog anew.
        pick(ShadowDialog.getLatestDialog(), "美食");
        pick(ShadowDialog.getLatestDialog(), "咖啡馆");
        type(page, R.id.ed_headName, "湖畔咖啡");
        type(page, R.id.ed_business_registerPhone, "13900000041");
        AppRunner.click(page.findViewById(R.id.tv_get_verification_code));
        assertTrue(AppRunner.waitFor(() -> server.smsCode("13900000041") != null, 10000));
        // The code the server issued for this phone is typed back into the form.
        type(page, R.id.ed_business_verificationCode, server.smsCode("13900000041"));
        type(page, R.id.ed_business_idCard, "330106199001011234");
        AppRunner.click(page.findViewById(R.id.rl_discount));
        // Confirming the discount dialog without changing anything keeps its starting value, which
        // must be 5.5.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("5.5", ((TextView) page.findViewById(R.id.tv_discount)).getText().toString());
        type(page, R.id.ed_business_servicePhone, "13900000042");
        type(page, R.id.ed_business_address, "北山路1号");
        ((CheckBox) page.findViewById(R.id.ck_freeWIFI)).setChecked(true);
        AppRunner.click(page.findViewById(R.id.tv_address));
        ListView places = AppRunner.findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Each click moves the same list one level down. The inner loop scans positions until the
        // item equals the wanted name.
        for (String name : new String[]{"浙江省", "杭州市", "西湖区"}) {
            int at = 0;
            while (!name.equals(places.getItemAtPosition(at))) at++;
            places.performItemClick(null, at, 0);
        }
        AppRunner.click(page.findViewById(R.id.rl_trading_Area));
        // Trading areas are offered only after the region is chosen and may load from the server,
        // so the dialog's lv_choice is awaited.
        assertTrue(AppRunner.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lv_choice) != null, 10000));
        pick(ShadowDialog.getLatestDialog(), "湖滨");
        assertEquals("湖滨", ((TextView) page.findViewById(R.id.tv_trading_Area)).getText().toString());

        AppRunner.click(page.findViewById(R.id.tv_payNotice));
        // The notice screen is started for a result. The test builds it from that intent and later
        // passes its result code and intent back through receiveResult, which is what sets the row
        // to 已填写.
        Intent ask = shadowOf(page).getNextStartedActivityForResult().intent;
        Activity notice = Robolectric.buildActivity(PayNoticeActivity.class, ask).setup().get();
        AppRunner.click(notice.findViewById(R.id.tv_sure));
        // An empty notice must be refused with 填写内容为空 while the screen stays open.
        assertEquals("填写内容为空", ShadowToast.getTextOfLatestToast());
        type(notice, R.id.edit_advice, "需提前一天预约");
        AppRunner.click(notice.findViewById(R.id.tv_sure));
        assertTrue(notice.isFinishing());
        shadowOf(page).receiveResult(ask, shadowOf(notice).getResultCode(), shadowOf(notice).getResultIntent());
        assertEquals("已填写", ((TextView) page.findViewById(R.id.tv_payNotice)).getText().toString());

        // Types 4 and 5 fill the licence and ID card. Submitting with only these is refused
        // because the main store picture is missing.
        picture(page, R.id.tv_business_license, "offlineBus", 4);
        picture(page, R.id.tv_corporate_identity_card, "offlineCard", 5);
        AppRunner.click(page.findViewById(R.id.tv_shareBottomBusiness_submit));
        assertTrue(AppRunner.waitFor(() -> "店铺主图未上传".equals(ShadowToast.getTextOfLatestToast()), 10000));
        picture(page, R.id.tv_store_image, "offline", 6);
        picture(page, R.id.tv_store_carousel, "offlineAd", 7);
        AppRunner.click(page.findViewById(R.id.tv_shareBottomBusiness_submit));
        // A complete form finishes the page asynchronously, so isFinishing is polled.
        assertTrue(AppRunner.waitFor(page::isFinishing, 10000));
        Intent next = shadowOf(page).getNextStartedActivity(); // the newest start
        assertEquals(ShareSuccessActivity.class.getName(), next.getComponent().getClassName());
    }
}
