/*
 * Screen that only inflates the return-goods detail layout. onCreate calls initView and then
 * initData with the inherited page value, while initData and bindEvent have empty bodies.
 */
package com.calridex.haoka.view.returngoods;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calridex.haoka.R;
import com.calridex.haoka.presenter.returngoods.ReturnGoodsDetailPresenter;
import com.calridex.haoka.view.base.BasePresenterActivity;

public class ReturnGoodsDetailActivity extends BasePresenterActivity<ReturnGoodsDetailPresenter> implements ReturnGoodsDetailView {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first so the layout is in place before initData, whatever initData later
        // loads.
        initView();
        initData(page);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_returngoods_detail);
    }

    @Override
    protected void initData(int page) {

    }

    @Override
    public ReturnGoodsDetailPresenter initPresenter() {
        return null;
    }

    @Override
    protected void bindEvent() {

    }
}
