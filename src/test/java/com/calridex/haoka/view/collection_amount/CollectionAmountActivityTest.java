/*
 * A Robolectric test of the collect-amount screen. It checks that an empty total and an excluded
 * part above the total are both refused. The remaining amount follows the two inputs, and the
 * three amounts are returned as result extras.
 */
package com.calridex.haoka.view.collection_amount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calridex.haoka.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A merchant enters the amount to collect; the screen hands back the total, the excluded part and what is left. */
@RunWith(RobolectricTestRunner.class)
public class CollectionAmountActivityTest {
    @Test
    public void enteredAmountsAreHandedBack() {
        CollectionAmountActivity a = Robolectric.buildActivity(CollectionAmountActivity.class).setup().get();
        // An empty total is refused with a toast.
        AppRunner.click(a.tvSure);
        assertEquals("消费总金额不能为空", ShadowToast.getTextOfLatestToast());
        a.edMoney.setText("50");
        // An excluded part of 80 exceeds the total of 50, so it is refused.
        a.edNoMoney.setText("80");
        AppRunner.click(a.tvSure);
        assertEquals("不参与活动金额不能高于消费总金额", ShadowToast.getTextOfLatestToast());
        // The remaining amount updates as the text changes: 50 − 20.5 = 29.5.
        a.edNoMoney.setText("20.5");
        assertEquals("29.5", a.tvYesMoney.getText().toString());

        AppRunner.click(a.tvSure);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        // The values come back as the strings shown on screen, so 50 stays "50" rather than being
        // reformatted.
        assertEquals("50", result.getStringExtra("Money"));
        assertEquals("20.5", result.getStringExtra("NoMoney"));
        assertEquals("29.5", result.getStringExtra("YesMoney"));
    }
}
