/*
 * Activity for the my-business screen, built on BasePresenterActivity typed to MyBusinessPresenter
 * and implementing IMyBusinessView; the one-argument onCreate inflates my_business_activity as its
 * content.
 */
package com.calridex.haoka.view.my_business;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;

import com.calridex.haoka.R;
import com.calridex.haoka.presenter.my_business.MyBusinessPresenter;
import com.calridex.haoka.view.base.BasePresenterActivity;

public class MyBusinessActivity extends BasePresenterActivity<MyBusinessPresenter> implements IMyBusinessView {

    /**
     * Android calls this overload only for activities that persist across reboots; it forwards to
     * the base class and sets no layout.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_business_activity);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(int page) {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public MyBusinessPresenter initPresenter() {
        return null;
    }
}
