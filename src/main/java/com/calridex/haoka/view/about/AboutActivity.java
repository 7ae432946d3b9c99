/*
 * Shows a static about screen: launch starts it, and onCreate sets the about layout and its
 * toolbar title. The event and data hooks are empty, so nothing is loaded.
 */
package com.calridex.haoka.view.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calridex.haoka.R;
import com.calridex.haoka.view.base.BaseActivity;

public class AboutActivity extends BaseActivity {



    public static void launch(final Context context){
        context.startActivity(new Intent(context, AboutActivity.class));
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        // page comes from BaseActivity, and this initData ignores it.
        initData(page);
        bindEvent();
    }




    @Override
    protected void initView() {
        setContentView(R.layout.activity_about_me);
        setToolbarTitle(R.string.about_main);



    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData(int page) {

    }
}
