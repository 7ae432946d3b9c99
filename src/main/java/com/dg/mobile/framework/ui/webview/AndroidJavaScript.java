/*
 * Java object that WebViewUtil.init hands to page script under the name in JS_INTERFACE_OBJECT. It
 * keeps the WebView, its Context and the page URL set after construction. Its touch listener
 * checks each down, move or up event against mRect. For points inside that rect, it asks the
 * touched ViewGroup and its parents not to intercept the rest of the gesture.
 */
package com.dg.mobile.framework.ui.webview;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AndroidJavaScript implements com.dg.mobile.framework.ui.webview.JavaScriptIFC {
    public static final String JS_INTERFACE_OBJECT = "android";
    public static final String JS_RECEIVER_ACTION_REGISTER_SUCCESS = "js_receiver_action_register_success";
    public static final String JS_RECEIVER_ACTION_LOGIN_SUCCESS = "js_receiver_action_login_success";
    public static final String JS_REQUEST_CLOSE_ACTIVITY = "js_request_close_activity";

    private WebView mWebView;
    protected Context mContext;

    /**
     * Region in the touched view's coordinates inside which the listener keeps the gesture from
     * parent views.
     */
    private Rect mRect = new Rect();
    private String tag = "AndroidJavaScript";

    public AndroidJavaScript(WebView webView) {
        mWebView = webView;
        mContext = webView.getContext();
    }

    // webview的touch事件处理
    View.OnTouchListener webViewOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float y = event.getY();
            float x = event.getX();
            Log.d(tag, "onTouch,x=" + x + ",y=" + y);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_MOVE:
                    // Left and top edges are exclusive and right and bottom are inclusive. With
                    // left=0 and right=100, x=0 is outside and x=100 is inside.
                    if (x > mRect.left && x <= mRect.right && y > mRect.top && y <= mRect.bottom) {
                        ((ViewGroup) v).requestDisallowInterceptTouchEvent(true);
                        Log.d(tag, "requestDisallowInterceptTouchEvent(true)");
                    }
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs after the check.
            return false;
        }
    };

    // 加载网页的url
    private String mPageUrl;

    public void setPageUrl(String pageUrl) {
        this.mPageUrl = pageUrl;
    }

}
