/*
 * Robolectric tests for the single-product checkout, opened the way a product page hands it on.
 * buyNow packs one ShopCarJson into the start intent and brings the activity to the resumed state;
 * every test then waits for the server-computed amount before acting. The first test fills in an
 * invoice on its own screen, delivers that result by hand, and pays through WeChat. The second
 * claims a coupon through RequestAPI, picks it on the coupon screen, and feeds the choice back as
 * a new intent. Login happens before each test, after AppRunner.server() has run once for the
 * class.
 */
package com.calridex.haoka.view.buy_now;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.ShopCarJson;
import com.calridex.haoka.view.coupon.ChooseCouponActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/** Buying one product now (as its product page hands it on): invoice, coupon, order and pay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GroupBuyNowActivityTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Before
    public void login() {
        AppRunner.login();
    }

    /** The checkout of count × the product's SKU, as GoodsDetailActivity starts it (view type 0, buy now). */
    static ActivityController<GroupBuyNowActivity> buyNow(long productId, int skuId, int count, int price, int mchId) {
        // Only the fields the checkout reads are set; the price is in cents, so 6800 in the first
        // test shows as 68.00.
        ShopCarJson item = new ShopCarJson();
        item.setProductId(productId);
        item.setProductSkuRelateId(skuId);
        item.setProductCount(count);
        item.setSellPrice(price);
        item.setProductName("商品" + productId);
        item.setIsMainImageIndex("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupBuyNowActivity.class)
                .putExtra(Constant.PASS_OBJECT, new ArrayList<>(Collections.singletonList(item)))
                .putExtra(Constant.BuyViewType, 0).putExtra("mchId", mchId);
        // setup() runs create, start and resume, so the returned controller holds an activity that
        // has already started loading its amounts.
        return Robolectric.buildActivity(GroupBuyNowActivity.class, intent).setup();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void invoiceIsFilledInAndTheOrderIsLeftUnpaidWithWeChatAbsent() {
        Activity buy = buyNow(2, 3, 2, 6800, 1).get();
        // 2 × 68.00 plus 10.00 postage gives 146.00.
        assertTrue(AppRunner.waitFor(() -> "¥146.00".equals(text(buy, R.id.tv_buy_amountPaid)), 5000));
        AppRunner.tap(buy.findViewById(R.id.rl_ticket));
        // Taken before follow so the invoice screen's result can later be delivered against this
        // request.
        Intent asked = shadowOf(buy).peekNextStartedActivityForResult().intent;
        Activity ticket = AppRunner.follow(buy);
        // With no invoice type chosen, submit is refused with a toast and the screen stays open.
        AppRunner.tap(ticket.findViewById(R.id.tv_submit));
        assertEquals("请选择发票类型", ShadowToast.getTextOfLatestToast());
        // Electronic invoice, detailed content and a company title are chosen; with a company
        // title the tax number becomes required, so the next submit is refused until it is filled.
        AppRunner.tap(ticket.findViewById(R.id.ll_dian));
        AppRunner.tap(ticket.findViewById(R.id.ll_content_detail));
        AppRunner.tap(ticket.findViewById(R.id.ll_program));
        ((EditText) ticket.findViewById(R.id.et_program_name)).setText("好咖科技有限公司");
        AppRunner.tap(ticket.findViewById(R.id.tv_submit));
        assertEquals("请输入纳税人识别号", ShadowToast.getTextOfLatestToast());
        ((EditText) ticket.findViewById(R.id.et_program_number)).setText("91330100MA0000000X");
        AppRunner.tap(ticket.findViewById(R.id.tv_submit));
        assertTrue(ticket.isFinishing());
        // The result is delivered by hand, because Robolectric does not return it on its own.
        shadowOf(buy).receiveResult(asked, shadowOf(ticket).getResultCode(), shadowOf(ticket).getResultIntent());
        assertEquals("电子发票", text(buy, R.id.tv_ticket_detail));

        AppRunner.tap(buy.findViewById(R.id.tv_buy_confirmPayment));
        Dialog pay = AppRunner.dialogWith(R.id.tv_price);
        assertEquals("¥146.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        // No WeChat client is installed under Robolectric, so paying through that option ends in a
        // toast rather than a payment.
        pay.findViewById(R.id.rl_wx).performClick();
        pay.findViewById(R.id.tv_goPay).performClick();
        assertTrue(AppRunner.waitFor(() -> "您还未安装微信客户端！".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void chosenCouponComesBackToTheCheckout() {
        boolean[] done = {false};
        // Claims coupon 3 so the coupon screen has one to offer; waiting on the flag keeps the
        // checkout from opening before the claim has been answered.
        RequestAPI.addUserCoupon(RuntimeEnvironment.getApplication(), 3, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                done[0] = true;
            }

            @Override
            public void onFailed(Response<String> response) {
                done[0] = true;   // claimed before: still unused, as no test spends it
            }
        });
        assertTrue(AppRunner.waitFor(() -> done[0], 5000));
        ActivityController<GroupBuyNowActivity> page = buyNow(5, 7, 1, 19800, 3);
        Activity buy = page.get();
        // The product costs 198.00, and the amount shown adds 8.00 on top of that to reach 206.00.
        assertTrue(AppRunner.waitFor(() -> "¥206.00".equals(text(buy, R.id.tv_buy_amountPaid)), 5000));
        AppRunner.tap(buy.findViewById(R.id.rl_coupon));
        Activity choose = AppRunner.follow(buy);
        assertTrue(choose instanceof ChooseCouponActivity);
        assertTrue(AppRunner.waitFor(() -> AppRunner.withText(choose.getWindow().getDecorView(), "立即使用") != null, 5000));
        View row = AppRunner.withText(choose.getWindow().getDecorView(), "立即使用");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        assertTrue(choose.isFinishing());
        // The coupon screen reports its choice by starting an activity rather than by setting a
        // result, so that intent is fed to the checkout through newIntent.
        page.newIntent(shadowOf(choose).getNextStartedActivity());
        assertEquals("满150.00减20.00", text(buy, R.id.tv_coupon_detail));
        // A coupon taking 20.00 off orders of at least 150.00 applies to 206.00, which leaves
        // 186.00.
        assertTrue(AppRunner.waitFor(() -> "¥186.00".equals(text(buy, R.id.tv_buy_amountPaid)), 5000));
    }
}
