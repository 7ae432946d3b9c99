/*
 * Inflates the category_store_activity layout once in onCreate; the base-class hooks for building
 * views, loading data and binding events all have empty bodies, so the screen shows only what the
 * layout itself holds.
 */
package com.calridex.haoka.view.category_store;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calridex.haoka.R;
import com.calridex.haoka.view.base.BaseActivity;

public class CategoryStoreActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_store_activity);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(int stateType) {

    }

    @Override
    protected void bindEvent() {

    }
}
