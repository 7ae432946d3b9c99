/*
 * Runs one offline payment end to end as a second seeded user. It opens store 102's detail, goes
 * to the pay screen, checks the empty-total guard and the computed payable amount, and then tries
 * each path in the pay sheet. Finally it asks the server, through RequestAPI and the activity's
 * orderid, for the order the screen created. It checks that order's store, price and status.
 */
package com.calridex.haoka.view.pay_money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.OffOrderDetail;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.view.storedetail.StoreDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Amounts entered at a store make an offline order; paying it (Alipay and WeChat stand-ins leave it unpaid). User 13800000002. */
@RunWith(RobolectricTestRunner.class)
public class PayMoneyActivityTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Test
    public void storeAmountsMakeAnOrderThatStaysUnpaid() {
        AppRunner.loginAs("13800000002");
        AppRunner.locate(30.25, 120.16);
        StoreDetailActivity store = Robolectric.buildActivity(StoreDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                StoreDetailActivity.class).putExtra("ProviderId", "102")).setup().get();
        // The store name appearing means the detail has loaded and its pay button can be used.
        assertTrue(AppRunner.waitFor(() -> AppRunner.withText(store.getWindow().getDecorView(), "龙井问茶") != null, 5000));
        AppRunner.click(store.findViewById(R.id.btn_pay));
        PayMoneyActivity pay = (PayMoneyActivity) AppRunner.follow(store);
        // The pay screen takes the store name from the store screen.
        assertEquals("龙井问茶", pay.tvName.getText().toString());

        AppRunner.click(pay.tvPayMoneyEnsure);
        // With no total entered, the ensure tap only shows a toast and opens no sheet.
        assertEquals("全部金额不能为空", ShadowToast.getTextOfLatestToast());
        pay.edAll.setText("100");
        pay.edNo.setText("20.5");
        pay.edRemarks.setText("靠窗");
        // The payable amount follows the fields with no tap: 100 minus 20.5 gives 79.5.
        assertEquals("79.5", pay.tvMoney.getText().toString());
        AppRunner.click(pay.tvPayMoneyEnsure);
        // dialogWith returns the open dialog that holds tv_price, which is the pay sheet.
        Dialog sheet = AppRunner.dialogWith(R.id.tv_price);
        // The sheet shows the entered total 100 with 元, not the payable 79.5.
        assertEquals("100元", ((TextView) sheet.findViewById(R.id.tv_price)).getText().toString());

        sheet.findViewById(R.id.tv_goPay).performClick(); // no method chosen
        // With no method chosen, the sheet refuses with 支付方式有误.
        assertTrue(AppRunner.waitFor(() -> "支付方式有误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        sheet.findViewById(R.id.rl_zfb).performClick();
        sheet.findViewById(R.id.tv_goPay).performClick();
        assertTrue(AppRunner.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        sheet.findViewById(R.id.rl_wx).performClick();
        sheet.findViewById(R.id.tv_goPay).performClick();
        assertTrue(AppRunner.waitFor(() -> "您还未安装微信客户端！".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // None of the three failed attempts closes the pay screen.
        assertTrue(!pay.isFinishing());

        // A one-element array lets the anonymous callback store the result that the lambda below
        // polls.
        OffOrderDetail[] order = {null};
        RequestAPI.offGetOrderDetail(pay, pay.orderid, new NetCallback<OffOrderDetail>() {
            @Override
            public void onSuccess(Response<OffOrderDetail> response) {
                order[0] = response.getData();
            }
        });
        assertTrue(AppRunner.waitFor(() -> order[0] != null, 5000));
        assertEquals("龙井问茶", order[0].getProviderName());
        // The order holds the payable 79.5, not the total. The delta 0.001 absorbs floating-point
        // rounding.
        assertEquals(79.5, order[0].getOrderPrice(), 0.001);
        // Status 0: the order is still unpaid after the failed attempts.
        assertEquals(0, order[0].getOrderStatus());
    }
}
