/*
 * Presenter for the return-goods list screen. It stores the RetrunGoodsListView passed to its
 * constructor and has an empty onDestroy.
 */
package com.calridex.haoka.presenter.returngoods;

import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.view.returngoods.RetrunGoodsListView;

public class RetrunGoodsListPresenter extends BasePresenter implements IRetrunGoodsListPresenter {
    private RetrunGoodsListView view;

    public RetrunGoodsListPresenter(RetrunGoodsListView retrunGoodsListView) {
        this.view = retrunGoodsListView;
    }

    @Override
    public void onDestroy() {

    }
}
