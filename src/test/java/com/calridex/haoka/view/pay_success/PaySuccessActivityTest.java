/*
 * Checks the payment result screen for an order the server already holds as paid. The activity is
 * built straight from an intent with the order id as a string extra. The test waits for the payee
 * text to load and compares the full list of visible texts. It then taps the go button and checks
 * that the rating screen starts with the same order id.
 */
package com.calridex.haoka.view.pay_success;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.view.evaluation_store.EvaluationStoreActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The result of a paid offline order (user 13800000002's order 12), and on to rating the store. */
@RunWith(RobolectricTestRunner.class)
public class PaySuccessActivityTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Test
    public void paidOrderIsShownAndLeadsToRating() {
        AppRunner.loginAs("13800000002");
        // no screen reaches it while the pay stand-ins answer unpaid: started by the intent PayMoneyActivity sends
        PaySuccessActivity a = Robolectric.buildActivity(PaySuccessActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PaySuccessActivity.class).putExtra("OrderId", "12")).setup().get();
        // tvPayee stays empty until the order detail arrives, so non-empty text means the screen
        // is filled.
        assertTrue(AppRunner.waitFor(() -> a.tvPayee.getText().length() > 0, 5000));
        String shown = AppRunner.visibleTexts(a.findViewById(android.R.id.content)).toString();
        // The opening bracket is escaped because the text list prints as [a, b]. The time pattern
        // lets the day digit and the hour vary.
        assertTrue(shown, shown.matches("\\[返回, 付款成功, 36.0元, 3.6积分, 西湖边咖啡馆, 2026-01-0\\d \\d\\d:00:00, 前往]"));
        AppRunner.click(a.tvGoto);
        // Robolectric does not launch the next screen, so its recorded intent is read instead.
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(EvaluationStoreActivity.class.getName(), rate.getComponent().getClassName());
        // The id is passed on as the same string extra.
        assertEquals("12", rate.getStringExtra("OrderId"));
    }
}
