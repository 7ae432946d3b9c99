/*
 * Static WebView setup. init turns on JavaScript, cookies, form data, caches and storage, adds an
 * AndroidJavaScript bridge and an auto-confirming chrome client, and records the view in mList.
 * Each initWebView overload calls init and then installs a BaseWebClient; the anonymous subclasses
 * hide a loading view and, for pull-to-refresh, end the refresh when a page finishes. mList holds
 * weak references, and both init and removeWebView lock the class while changing it.
 */
package com.dg.mobile.framework.ui.webview;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dg.mobile.framework.ui.widget.pulltorefresh.PullToRefreshWebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * WebView封装工具类
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewUtil {

    /**
     * Calling init twice for one view adds two entries; removeWebView drops only the first match.
     */
    public static List<WeakReference<WebView>> mList = new ArrayList<WeakReference<WebView>>();

    private static final String TAG = "WebViewUtil";

    public synchronized static void removeWebView(WebView wv) {
        for (WeakReference<WebView> item : mList) {
            Log.d(TAG, "wv:" + (wv == null) + " " + (item.get() == null));
            // 已被回收的引用直接跳过
            if (item.get() != null && item.get() == wv) {
                Log.d(TAG, "removeWebView");
                mList.remove(item);
                // Leaving right after remove is required; going on with the for-each over a
                // changed ArrayList would throw ConcurrentModificationException.
                break;
            }
        }
    }

    public static void initWebView(WebView webView, String url, String nativeBase) {
        init(webView, url);
        BaseWebClient client = new BaseWebClient(webView.getContext(), url, nativeBase);
        webView.setWebViewClient(client);
    }

    /**
     * Unlike the other overloads, this client loads every link in the WebView itself. That skips
     * the NativeUri check and the redirect bookkeeping in BaseWebClient.shouldOverrideUrlLoading.
     */
    public static void initWebView(PullToRefreshWebView prw, final View loading, String url) {
        WebView webView = prw.getRefreshableView();
        init(prw.getRefreshableView(), url);
        BaseWebClient client = new BaseWebClient(webView.getContext(), url) {
            @Override
            public void onPageFinish() {
                loading.setVisibility(View.GONE);
                prw.onRefreshComplete();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        };
        webView.setWebViewClient(client);
    }

    public static void initWebView(WebView webView, final View loading, String url, String nativeBase) {
        init(webView, url);
        BaseWebClient client = new BaseWebClient(webView.getContext(), url, nativeBase) {
            @Override
            public void onPageFinish() {
                loading.setVisibility(View.GONE);
            }

        };
        webView.setWebViewClient(client);
    }

    public static void initWebView(PullToRefreshWebView prw, final View loading, String url, String nativeBase) {
        WebView webView = prw.getRefreshableView();
        init(prw.getRefreshableView(), url);
        BaseWebClient client = new BaseWebClient(webView.getContext(), url, nativeBase) {
            @Override
            public void onPageFinish() {
                loading.setVisibility(View.GONE);
                prw.onRefreshComplete();
            }

        };
        webView.setWebViewClient(client);
    }

    @SuppressLint("JavascriptInterface")
    public synchronized static void init(WebView webView, String url) {
        mList.add(new WeakReference<WebView>(webView));

        WebSettings webSettings = webView.getSettings();
        // Enable JavaScript
        webSettings.setJavaScriptEnabled(true);

        // Enable JavaScript Open New Window
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // createInstance must come before sync(); cookie acceptance is set on the shared
        // CookieManager.
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieSyncManager.sync();

        // Fill Form Data
        webSettings.setSaveFormData(true);

        // Not Save password
        webSettings.setSavePassword(false);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 允许访问文件
        webSettings.setAllowFileAccess(true);

        // 设置离线可用，应用程序缓存
        webSettings.setAppCacheEnabled(true);
        // 2 * 1024 * 1024 = 2,097,152 bytes of application cache.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 2);

        // 设置允许缓存的路径
        String appCachePath = webView.getContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);

        // Open Dom Storage
        webSettings.setDomStorageEnabled(true);

        // Open DataBase storage
        webSettings.setDatabaseEnabled(true);

        // 数据库路径使用缓存目录
        String dbPath = webView.getContext().getCacheDir().getAbsolutePath();
        webSettings.setDatabasePath(dbPath);

        // 设置滚动条始终在最外层
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // 添加js接口
        AndroidJavaScript androidJavaScript = new AndroidJavaScript(webView);
        // The bridge gets the URL passed to init and is exposed as window.android in page script.
        androidJavaScript.setPageUrl(url);
        webView.addJavascriptInterface(androidJavaScript, AndroidJavaScript.JS_INTERFACE_OBJECT);
        // Every window.confirm() is accepted without a dialog, so the script gets true. Returning
        // true tells the WebView the call was handled; on an exception, false leaves it to default
        // handling.
        webView.setWebChromeClient(new BaseWebChromeClient() {

            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                try {
                    result.confirm();
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });

    }

}
