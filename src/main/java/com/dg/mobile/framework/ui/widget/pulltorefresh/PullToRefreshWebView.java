/*
 * Wraps one WebView that fills the layout. A pull-down reloads the current page, and the spinner
 * keeps turning until onRefreshComplete is called.
 */
package com.dg.mobile.framework.ui.widget.pulltorefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reloads its page when pulled down; onRefreshComplete hides the spinner.
 */
public class PullToRefreshWebView extends SwipeRefreshLayout {

    private final WebView mWebView;

    public PullToRefreshWebView(Context context) {
        this(context, null);
    }

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new WebView(context);
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Reload is the only refresh action; page loading and settings go through
        // getRefreshableView.
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mWebView.reload();
            }
        });
    }

    public WebView getRefreshableView() {
        return mWebView;
    }

    /**
     * Must be called by the user of this view, because nothing here hides the spinner when loading
     * ends.
     */
    public void onRefreshComplete() {
        setRefreshing(false);
    }
}
