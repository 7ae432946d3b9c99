package com.calridex.haoka.view.express;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.calridex.haoka.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tracking page named by the "express" extra opens in the screen's web view (nothing in the app starts it). */
@RunWith(RobolectricTestRunner.class)
public class ExpressActivityTest {
    @Test
    public void trackingPageIsLoaded() {
        String url = "https://www.kuaidi100.com/chaxun?com=shunfeng&nu=SF1234567890";
        ExpressActivity page = Robolectric.buildActivity(ExpressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpressActivity.class).putExtra("express", url)).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
