/*
 * Claims coupon 3 for the seed user through the API, then goes from the launcher through the mine
 * tab's coupon entry to CouponActivity. It checks the coupon's texts and a nonzero count on the
 * unused tab. The claim must settle before the screen opens, so that the coupon list includes it.
 */
package com.calridex.haoka.view.coupon;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** My coupons by state, from the "mine" tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CouponActivityTest {
    @BeforeClass
    public static void server() {
        // Starting the server first sets the haoka.server property before any app request is made.
        AppRunner.server();
    }

    @Test
    public void claimedCouponIsListedAsUnused() {
        AppRunner.login();
        // A one-element array lets the anonymous callback set a flag that the waitFor lambda can
        // read.
        boolean[] done = {false};
        RequestAPI.addUserCoupon(RuntimeEnvironment.getApplication(), 3, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                done[0] = true;
            }

            // Either outcome counts as done, since the test only needs the coupon to be held.
            @Override
            public void onFailed(Response<String> response) {
                done[0] = true;   // claimed before by another test
            }
        });
        // waitFor idles the main looper between checks, so the callback can run; it gives up after
        // 5 s.
        assertTrue(AppRunner.waitFor(() -> done[0], 5000));
        Activity home = AppRunner.launch();
        AppRunner.tap(home.findViewById(R.id.main_mine_btn));
        AppRunner.tap(home.findViewById(R.id.tv_coupon));
        // follow starts the last activity that home asked for, which here is the coupon screen
        // opened by the tap.
        Activity coupons = AppRunner.follow(home);
        assertTrue(coupons instanceof CouponActivity);
        assertTrue(AppRunner.waitFor(() -> texts(coupons).contains("仅限西湖茶社使用"), 5000));
        // The regex requires a count of at least one with no leading zero: "未使用(3)" matches, but
        // "未使用(0)" does not.
        assertTrue(texts(coupons).stream().anyMatch(t -> t.matches("未使用\\([1-9]\\d*\\)")));
        assertTrue(texts(coupons).contains("满150.00可用") && texts(coupons).contains("20.00"));
    }

    private static List<String> texts(Activity a) {
        // Reads the decor view without a forced layout; the class's h2000dp qualifier gives the
        // screen its height.
        return AppRunner.visibleTexts(a.getWindow().getDecorView());
    }
}
