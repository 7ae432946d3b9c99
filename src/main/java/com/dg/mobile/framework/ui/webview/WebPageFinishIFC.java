/*
 * Callback contract, with one method, for code told when a WebView page finishes loading.
 */
package com.dg.mobile.framework.ui.webview;

/**
 * WebView加载完成
 **/
public interface WebPageFinishIFC {
    void onPageFinish();
}
