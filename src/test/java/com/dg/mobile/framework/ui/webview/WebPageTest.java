/*
 * Sets up a WebView with WebViewUtil.initWebView and then calls its WebViewClient callbacks
 * directly, because Robolectric's ShadowWebView loads no real pages and only records the last URL.
 * It checks that JavaScript and the app's script interface are enabled, and that an ordinary link
 * is not overridden. A load error must swap in the bundled error.html, whose script relies on the
 * "error" interface, and that interface's refresh must reload the failed URL. Finally, the
 * positive button of the SSL warning dialog must call proceed on the handler.
 */
package com.dg.mobile.framework.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dg.mobile.framework.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** A page shown through WebViewUtil follows links, shows error.html on failure and can get past an SSL warning. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void pageFollowsLinksShowsErrorPageAndProceedsPastSsl() throws Exception {
        // A real started Activity is used so the client can show its SSL dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        WebViewUtil.initWebView(webView, "https://shop.example/help", "xstore");
        webView.loadUrl("https://shop.example/help");
        ShadowWebView page = shadowOf(webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertNotNull(page.getJavascriptInterface(AndroidJavaScript.JS_INTERFACE_OBJECT));
        WebViewClient client = page.getWebViewClient();

        // an ordinary link is left to the WebView to load
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://shop.example/help/faq"));

        // a failed load shows the bundled error page, whose script calls the "error" object
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED",
                "https://shop.example/help/faq");
        // The shadow only records loadUrl calls, so the error page counts as shown once it is the
        // last URL loaded.
        assertEquals("file:///android_asset/error.html", page.getLastLoadedUrl());
        String html;
        // Reads the asset to confirm that its script calls the same method names the "error"
        // interface exposes.
        try (InputStream in = activity.getAssets().open("error.html")) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html.contains("error.getPageNoNetworkText()"));
        assertTrue(html.contains("error.getPageRetryText()"));
        assertTrue(html.contains("error.refresh()"));
        // The interface registered under "error" is fetched so its methods can be called as the
        // page's script would call them.
        CommonErrorJavaScriptIFC error = (CommonErrorJavaScriptIFC) page.getJavascriptInterface("error");
        assertEquals(activity.getString(R.string.page_no_network_tip), error.getPageNoNetworkText());
        assertEquals(activity.getString(R.string.state_retry), error.getPageRetryText());
        error.refresh();
        // Idling runs any reload posted to the main thread; the failed URL must then be the last
        // one loaded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://shop.example/help/faq", page.getLastLoadedUrl());

        // "continue" on the SSL warning goes on loading
        boolean[] proceeded = {false};
        // A handler that only records proceed, so the check shows whether the dialog's positive
        // button reached it.
        client.onReceivedSslError(webView, new SslErrorHandler() {
            @Override
            public void proceed() {
                proceeded[0] = true;
            }
        }, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's positive button is the "continue" choice, and it must call proceed on the
        // handler.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(proceeded[0]);
    }
}
