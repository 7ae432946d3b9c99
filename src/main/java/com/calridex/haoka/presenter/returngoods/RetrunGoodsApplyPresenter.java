/*
 * Presenter for the return-goods application screen. It stores the RetrunGoodsApplyView passed to
 * its constructor and has an empty onDestroy.
 */
package com.calridex.haoka.presenter.returngoods;

import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.view.returngoods.RetrunGoodsApplyView;

public class RetrunGoodsApplyPresenter extends BasePresenter implements IRetrunGoodsApplyPresenter {
    private RetrunGoodsApplyView view;

    public RetrunGoodsApplyPresenter(RetrunGoodsApplyView retrunGoodsApplyView) {
        this.view = retrunGoodsApplyView;
    }

    @Override
    public void onDestroy() {

    }
}
