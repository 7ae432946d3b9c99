/*
 * Checks two progress widgets. ProgressButtonText writes the percent as its text and keeps the
 * previous text when given a value above 100. WaitingView's static show state follows a
 * BaseWebClient that has progress enabled: it shows when a page starts and hides when it finishes.
 */
package com.dg.mobile.framework.ui.widget.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.dg.mobile.framework.ui.webview.BaseWebClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The progress button shows the percent; the waiting spinner shows while a page loads. */
@RunWith(RobolectricTestRunner.class)
public class ProgressWidgetsTest {

    @Test
    public void buttonShowsPercentAndSpinnerFollowsPageLoad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressButtonText button = new ProgressButtonText(activity);
        button.setProgress(40);
        // 40 becomes the text "40%", which is what the ignored out-of-range value must leave in
        // place.
        assertEquals("40%", button.getText().toString());
        button.setProgress(120); // out of range: ignored
        assertEquals("40%", button.getText().toString());

        WebView webView = new WebView(activity);
        BaseWebClient client = new BaseWebClient(activity, "https://shop.example/");
        // Progress display is turned on first, so starting the page has a spinner to show.
        client.setShowProgress(true);
        client.onPageStarted(webView, "https://shop.example/", null);
        // The looper is idled before checking, so work that onPageStarted posted has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(WaitingView.isShow());
        client.onPageFinished(webView, "https://shop.example/");
        // Hiding happens within onPageFinished itself, since no idle comes between it and the
        // check.
        assertFalse(WaitingView.isShow());

        WaitingView.showProgress(RuntimeEnvironment.getApplication()); // not an Activity: no spinner
        assertFalse(WaitingView.isShow());
    }
}
