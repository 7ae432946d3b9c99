/*
 * A Robolectric test of the review list for product 1, passed as the "Id" extra. tallTexts joins
 * the screen's texts into one string. The test matches that string first for the count in each
 * star tab, then for which review bodies are shown after each filter is tapped. Product 1 is
 * expected to have two reviews, one good and one middling, and none bad.
 */
package com.calridex.haoka.view.assess;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A product's reviews, all and by star, from the intent that starts the screen (nothing in the app opens it). */
@RunWith(RobolectricTestRunner.class)
public class AssessTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    private static String texts(Activity a) {
        return AppRunner.tallTexts(a);
    }

    @Test
    public void reviewsAreShownByStar() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AssessActivity.class).putExtra("Id", 1);
        Activity a = Robolectric.buildActivity(AssessActivity.class, i).setup().get();
        // The screen's text is the failure message, so a mismatch prints what was shown. The regex
        // needs the four labels in this order, with the counts 2, 1, 1 and 0.
        assertTrue(texts(a), AppRunner.waitFor(() -> texts(a).matches(".*全部\\(2\\).*好评\\(1\\).*中评\\(1\\).*差评\\(0\\).*"), 5000));
        assertTrue(AppRunner.waitFor(() -> texts(a).contains("一般般。") && texts(a).contains("香气很足，回购。"), 5000));
        // Each filter tap swaps the shown reviews: the good filter keeps only the first body, and
        // the middling filter only the other.
        AppRunner.click(a.findViewById(R.id.rl_goodAssess));
        assertTrue(AppRunner.waitFor(() -> texts(a).contains("香气很足，回购。") && !texts(a).contains("一般般。"), 5000));
        AppRunner.click(a.findViewById(R.id.rl_soAssess));
        assertTrue(AppRunner.waitFor(() -> texts(a).contains("一般般。") && !texts(a).contains("香气很足，回购。"), 5000));
        AppRunner.click(a.findViewById(R.id.rl_badAssess));
        // The bad filter has no reviews to wait for, so a fixed 500 ms gives the list time to
        // update before the test checks that the middling review is gone.
        AppRunner.settle(500);
        assertFalse(texts(a).contains("一般般。"));
    }
}
