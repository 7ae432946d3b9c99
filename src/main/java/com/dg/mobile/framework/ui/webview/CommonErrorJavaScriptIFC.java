/*
 * Script bridge for the bundled error page. It reloads the failed URL when asked and supplies
 * localized no-network and retry texts from LanguageProvider.
 */
package com.dg.mobile.framework.ui.webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dg.mobile.framework.R;
import com.dg.mobile.framework.language.LanguageProvider;

public class CommonErrorJavaScriptIFC implements JavaScriptIFC {
    String url = null;
    WebView view = null;

    public CommonErrorJavaScriptIFC(WebView view, String url) {
        this.view = view;
        this.url = url;
    }

    @JavascriptInterface
    public void refresh() {
        ((Activity) view.getContext()).runOnUiThread(new Runnable() {
            public void run() {
                view.loadUrl(url);
            }
        });
    }

    @JavascriptInterface
    public String getPageNoNetworkText() {
        String text = LanguageProvider.getText(view.getContext(), R.string.page_no_network_tip);
        return text;
    }

    @JavascriptInterface
    public String getPageRetryText() {
        String text = LanguageProvider.getText(view.getContext(), R.string.state_retry);
        return text;
    }
}
