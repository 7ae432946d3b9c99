/*
 * Opens the provider info screen with no server or login and checks its two buttons: the cart icon
 * starts ShopCarActivity and the back icon finishes the screen.
 */
package com.calridex.haoka.view.store_message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.view.shop_car.ShopCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The provider info screen opens the cart and goes back. */
@RunWith(RobolectricTestRunner.class)
public class StoreMessageActivityTest {
    @Test
    public void cartAndBack() {
        Activity a = Robolectric.buildActivity(StoreMessageActivity.class).setup().get();
        AppRunner.click(a.findViewById(R.id.iv_storeMessage_shopCar));
        // Reads the intent that the click started; the cart screen itself is never run.
        assertEquals(ShopCarActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        AppRunner.click(a.findViewById(R.id.iv_storeMessage_back));
        assertTrue(a.isFinishing());
    }
}
