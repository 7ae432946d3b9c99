/*
 * Displays an express-tracking web page: onCreate reads a URL from the "express" intent extra and
 * loads it into the bound WebView under a fixed toolbar title, while the three base-class hooks
 * stay empty.
 */
package com.calridex.haoka.view.express;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.view.base.BaseActivity;

public class ExpressActivity extends BaseActivity {
    String URL;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.express_activity);
        toolbarTitle.setText("快递查询");
        // Without the extra, no page is loaded and the WebView stays blank.
        if (getIntent().getStringExtra("express") != null) {
            URL = getIntent().getStringExtra("express");
            webView.loadUrl(URL);
        }


    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData(int caseId) {

    }

    @Override
    protected void bindEvent() {

    }
}
