/*
 * Sets up a screen whose content is the goods_category_activity layout. Of its three lifecycle
 * hooks, onCreate calls only initView, and all three hook bodies are empty.
 */
package com.calridex.haoka.view.goods_category;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calridex.haoka.R;
import com.calridex.haoka.view.base.BaseActivity;

public class GoodsCategoryActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_category_activity);
        initView();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData(int totalLoadData) {

    }
}
