/*
 * Screen that only inflates the pay-password layout; its view setup, data loading and
 * event-binding hooks have empty bodies.
 */
package com.calridex.haoka.presenter.edit_pay_password;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calridex.haoka.R;
import com.calridex.haoka.view.base.BaseActivity;

public class EditPayPassWordActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_pay_password);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(int init) {

    }

    @Override
    protected void bindEvent() {

    }
}
