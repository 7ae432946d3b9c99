/*
 * WebViewClient that WebViewUtil installs. It shows and hides a waiting view, holds back images
 * until a page ends, offers each URL to NativeUri before the WebView loads it, and loads a bundled
 * error page on failure. The loadingFinished and redirect flags change across
 * shouldOverrideUrlLoading, onPageStarted and onPageFinished so that onPageFinish runs once per
 * finished navigation, not once per redirect hop.
 */
package com.dg.mobile.framework.ui.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dg.mobile.framework.ui.widget.progress.WaitingView;
import com.dg.mobile.framework.uri.NativeUri;
import com.dg.mobile.framework.utils.log.LogUtil;

import java.text.MessageFormat;

/**
 * 
 * 基础的WebViewClient，主要作为以下功能的实现：<BR>
 * <UL>
 * <LI>ProgressBar显示，在{@link WebViewClient#onPageStarted(WebView, String, Bitmap)}显示，在{@link WebViewClient#onPageFinished(WebView, String)}关闭</LI>
 * <LI>重写了{@link WebViewClient#shouldOverrideUrlLoading(WebView, String)}方法，由{@link #doShouldOverrideUrlLoading}来完成其逻辑</LI>
 * <LI>加载error.html，用来重新加载网页和处理无网络连接的状态</LI>
 * </UL>
 * 注意：这个类是{@link WebViewUtil}需要使用的类，自定义WebViewClient的时候，需要继承自此类。同时没有特殊需求的时候，你不要手动创建这个类。
 */
public class BaseWebClient extends WebViewClient {

    private static final String TAG = "BaseWebClient";

    /**
     * loadingFinished is false from a page start until a finish that is not part of a redirect;
     * redirect marks that a new URL was requested while a page was still loading.
     */
    @SuppressWarnings("unused")
    protected boolean loadingFinished = true;
    @SuppressWarnings("unused")
    protected boolean redirect = false;
    
    /**
     * 是否使用白名单，默认使用
     */
    protected boolean mUseWhiteList = true;

    static final String ERROR_PAGE_URL = "file:///android_asset/error.html";
    /**
     * Empty when the two-argument constructor is used; passed to NativeUri.openNativeUrl with each
     * intercepted URL.
     */
    private String mNativeBase = "";

    protected String mBaseUrl;
    protected boolean mIsShowProgress = false;
    protected Context mContext;

    public BaseWebClient(Context context, String url) {
        mContext = context;
        this.mBaseUrl = url;
    }

    public BaseWebClient(Context context, String url, String nativeBase) {
        mContext = context;
        mBaseUrl = url;
        mNativeBase = nativeBase;
    }

    @Override
    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        LogUtil.d(TAG, "onPageStarted   " + url);
        LogUtil.d(TAG, "setLoadsImagesAutomatically(false)");
        // Images stay off while the page loads and are turned back on in onPageFinished.
        view.getSettings().setLoadsImagesAutomatically(false);

        loadingFinished = false;
        if (enableProgtressBar(view)) {
            WaitingView.showProgress(mContext);
        }
    }

    /**
     * Empty hook, called only once loading has truly finished; WebViewUtil's clients override it
     * to hide their loading views.
     */
    public void onPageFinish() {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        LogUtil.d(TAG, "onPageFinished   " + url);

        // Trace: A starts (loadingFinished=false) and then asks for B, so redirect=true. A's
        // finish keeps loadingFinished false and clears redirect. B's finish sets
        // loadingFinished=true and runs onPageFinish once.
        if (!redirect) {
            loadingFinished = true;
        }
        LogUtil.d(TAG, "setLoadsImagesAutomatically(true)");
        view.getSettings().setLoadsImagesAutomatically(true);
        if (loadingFinished && !redirect) {
            onPageFinish();
            if (mIsShowProgress) {
                WaitingView.cancelProgress();
            }
            parseCookie(CookieManager.getInstance().getCookie(url));
        } else {
            redirect = false;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.d(TAG, "shouldOverrideUrlLoading");
        // Saved so the flags can be put back when the URL is a native route rather than a page
        // load.
        boolean wasLoadingFinished = loadingFinished;
        boolean wasRedirect = redirect;
        if (!loadingFinished) {
            redirect = true;
        }
        loadingFinished = false;
        // When NativeUri handles the URL, returning true keeps the WebView from loading it.
        // Restoring the flags stops the current page's finish from being taken as a redirect.
        if (NativeUri.openNativeUrl(mContext, mNativeBase, url)) {
            loadingFinished = wasLoadingFinished;
            redirect = wasRedirect;
            return true;
        } else {
            return doShouldOverrideUrlLoading(view, url);
        }

    }

    protected boolean doShouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    protected boolean enableProgtressBar(WebView view) {
        return mIsShowProgress;

    }

    private void parseCookie(String cookie) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        LogUtil.d(TAG, MessageFormat.format("onReceivedError Code({0}) And Description {1}",
                errorCode, description));
        // The error page's script reaches this object as "error"; its refresh() reloads
        // failingUrl.
        view.addJavascriptInterface(new CommonErrorJavaScriptIFC(view, failingUrl), "error");
        view.loadUrl(ERROR_PAGE_URL);
    }

    public void setShowProgress(boolean isShow) {
        mIsShowProgress = isShow;
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        // The user decides: "continue" lets the load proceed despite the certificate error,
        // "cancel" stops it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("SSL certificate is invalid.");
        builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.proceed();
            }
        });
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.cancel();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

}
