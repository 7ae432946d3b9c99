/*
 * WebChromeClient base for custom clients. Each of its overrides only calls the platform default,
 * so a subclass can replace just the callbacks it needs, as WebViewUtil.init does for onJsConfirm.
 */
package com.dg.mobile.framework.ui.webview;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 服务于{@link BaseWebClient}的参考类。 <BR>
 * 如果你有需要自定义的WebChromeClient，你应该扩展这个类；如果没有，你应该使用 {@link WebViewUtil} 来初始化webView和自定义的WebViewClient
 */
public class BaseWebChromeClient extends WebChromeClient {
	@SuppressWarnings("unused")
	private static final String TAG = "BaseWebChromeClient";


	public void onCloseWindow(WebView window) {
		super.onCloseWindow(window);
	}

	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}

	public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		return super.onJsConfirm(view, url, message, result);
	}
}
