/*
 * Stores the view given at construction; getReturnGoodsList and onDestroy have empty bodies, so
 * calling them sends no request and changes nothing.
 */
package com.calridex.haoka.presenter.myreturnsgoodslist;

import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.view.myreturnsgoodslist.MyReturnGoodsListView;

public class MyReturnGoodsListPresenter extends BasePresenter implements IMyReturnGoodsListPresenter {
    private MyReturnGoodsListView view;

    public MyReturnGoodsListPresenter(MyReturnGoodsListView view) {
        this.view = view;
    }

    @Override
    public void getReturnGoodsList(int status, int pageIndex, int pageSize) {

    }

    @Override
    public void onDestroy() {

    }
}
