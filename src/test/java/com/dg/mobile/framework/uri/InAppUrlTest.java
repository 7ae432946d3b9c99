/*
 * Checks that a link whose scheme matches the one given to the router, and whose host is an
 * activity class name, starts that activity with each query pair as an extra. It checks this
 * through the WebViewClient set up by WebViewUtil.initWebView and through
 * AppStateBusiness.openNativeUrl, and checks NativeUri.openNativeUrl for the refused and
 * not-started cases. A link with another scheme is refused. A link naming MeDetail is still
 * reported as taken but starts nothing.
 */
package com.dg.mobile.framework.uri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calridex.haoka.util.MeDetail;
import com.calridex.haoka.view.launch.LaunchActivity;
import com.dg.mobile.framework.download.download.AppStateBusiness;
import com.dg.mobile.framework.ui.webview.WebViewUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An xstore://&lt;Activity&gt;?k=v link opens that screen of this app with the query as extras. */
@RunWith(RobolectricTestRunner.class)
public class InAppUrlTest {

    /**
     * The fully qualified class name stands where a host would be, and the query carries
     * goodsId=12 and from=web.
     */
    private static final String LINK = "xstore://" + LaunchActivity.class.getName() + "?goodsId=12&from=web";

    @Test
    public void nativeLinkOpensTheScreenWithItsExtras() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        WebViewUtil.initWebView(webView, "https://shop.example/", "xstore");
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // true means the client handled the link itself, so the WebView does not load it.
        assertTrue(client.shouldOverrideUrlLoading(webView, LINK));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), opened.getComponent().getClassName());
        // getIntExtra finds only an int extra, so 12 coming back shows that "12" was stored as a
        // number, while "web" stays a string.
        assertEquals(12, opened.getIntExtra("goodsId", 0));
        assertEquals("web", opened.getStringExtra("from"));

        // An https link does not match the xstore scheme, so the call returns false and starts
        // nothing.
        assertFalse(NativeUri.openNativeUrl(activity, "xstore", "https://shop.example/goods/12"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the download module's own router takes the same links
        assertTrue(AppStateBusiness.openNativeUrl(activity, LINK));
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(12, opened.getIntExtra("goodsId", 0));
    }

    @Test
    public void aLinkToAClassTheManifestDoesNotDeclareOpensNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String link = "xstore://" + MeDetail.class.getName() + "?goodsId=12";

        // Both routers still return true, meaning the link was taken, though no activity is
        // started for it.
        assertTrue(NativeUri.openNativeUrl(activity, "xstore", link));
        assertTrue(AppStateBusiness.openNativeUrl(activity, link));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
