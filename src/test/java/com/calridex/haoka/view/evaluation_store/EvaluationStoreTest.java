/*
 * As user 13800000002, opens the pay-success screen for order 12 and goes on to the rating screen.
 * It checks that submitting without a score is refused with a toast, then scores by touch and
 * submits. Finally it checks that MyEvaluateActivity lists the new review along with earlier ones.
 * Each test logs in before and logs out after, so the login state does not reach other tests.
 */
package com.calridex.haoka.view.evaluation_store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.view.my_evaluate.MyEvaluateActivity;
import com.calridex.haoka.view.pay_success.PaySuccessActivity;
import com.hedgehog.ratingbar.RatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Rating an offline store after paying, and my reviews of offline merchants (user 13800000002). */
@RunWith(RobolectricTestRunner.class)
public class EvaluationStoreTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Before
    public void login() {
        // loginAs logs out whoever is in, then logs in through the login screen.
        AppRunner.loginAs("13800000002");
    }

    @After
    public void logout() {
        UCLoginManager.logOut(RuntimeEnvironment.getApplication());
    }

    private static String texts(Activity a) {
        // tallTexts lays the screen out at 1080×20000, so every list row is bound before its texts
        // are read.
        return AppRunner.tallTexts(a);
    }

    @Test
    public void aPaidStoreIsRatedAndTheReviewListed() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class).putExtra("OrderId", "12");
        Activity paid = Robolectric.buildActivity(PaySuccessActivity.class, i).setup().get();
        // Gives the order request time to answer before the tap.
        AppRunner.settle(500);
        // click turns ButterKnife's debouncing back on first, so the tap is not ignored.
        AppRunner.click(paid.findViewById(R.id.tv_goto));
        Activity rate = AppRunner.follow(paid);
        ((EditText) rate.findViewById(R.id.edit_advice)).setText("手冲很专业");
        // This first submit has no score yet, so the expected result is the refusal toast, not a
        // request.
        rate.findViewById(R.id.btn_submit).performClick();
        assertEquals("请为商家评分", ShadowToast.getTextOfLatestToast());
        RatingBar bar = rate.findViewById(R.id.rb_store);
        // A down and an up at 70% of the bar's width set a score; for a 500 px bar the touch lands
        // at x = 350.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, bar.getWidth() * 0.7f, 1, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, bar.getWidth() * 0.7f, 1, 0));
        rate.findViewById(R.id.btn_submit).performClick();
        // A successful submit finishes the screen; the test waits up to 5 s for that.
        assertTrue(AppRunner.waitFor(rate::isFinishing, 5000));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        Activity mine = Robolectric.buildActivity(MyEvaluateActivity.class).setup().get();
        // The regex needs the new review to appear before the older one in the joined texts.
        assertTrue(AppRunner.waitFor(() -> texts(mine).matches(".*手冲很专业.*环境很好，拿铁不错。.*"), 5000));
        assertTrue(texts(mine).contains("茶很香。"));
    }
}
