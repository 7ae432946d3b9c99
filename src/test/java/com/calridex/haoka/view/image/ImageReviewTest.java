/*
 * Opens CommonImageReviewActivity on three pictures served by the stub server, starting at a given
 * index, then checks paging, the page label and the back button. The index extra picks the first
 * page shown, and the label counts from one over the list size.
 */
package com.calridex.haoka.view.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Pictures full screen, started by its intent as the review and discovery lists start it. */
@RunWith(RobolectricTestRunner.class)
public class ImageReviewTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
        AppRunner.rearmClicks();
    }

    @Test
    public void pagesThroughThePicturesFromTheTappedOne() {
        // The base address is read from the haoka.server system property after the server has
        // started.
        String base = System.getProperty("haoka.server") + "/img/";
        ArrayList<String> imgs = new ArrayList<>(Arrays.asList(base + "p1a.png", base + "p1b.png", base + "p2a.png"));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CommonImageReviewActivity.class)
                .putExtra("index", 1).putStringArrayListExtra("imgs", imgs);
        Activity page = Robolectric.buildActivity(CommonImageReviewActivity.class, start).setup().get();
        TextView label = page.findViewById(R.id.tv_page);
        ViewPager pager = page.findViewById(R.id.vp_content);
        assertEquals(1, pager.getCurrentItem());
        // Index 1 of 3 pictures is labelled 2/3: the label is the zero-based position plus one.
        assertEquals("2/3", label.getText().toString());
        pager.setCurrentItem(2);
        // The label follows page changes made in code too, not only the start index.
        assertEquals("3/3", label.getText().toString());
        page.findViewById(R.id.fl_back).performClick();
        // The back frame finishes the screen.
        assertTrue(page.isFinishing());
    }
}
