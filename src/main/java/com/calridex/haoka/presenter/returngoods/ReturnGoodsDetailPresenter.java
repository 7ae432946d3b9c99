/*
 * Presenter for the return-goods detail screen; it holds no view or state, and its onDestroy does
 * nothing.
 */
package com.calridex.haoka.presenter.returngoods;

import com.calridex.haoka.presenter.base.BasePresenter;

public class ReturnGoodsDetailPresenter extends BasePresenter implements IReturnGoodsDetailPresenter {
    @Override
    public void onDestroy() {

    }
}
