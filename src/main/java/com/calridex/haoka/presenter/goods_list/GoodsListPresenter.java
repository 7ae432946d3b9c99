/*
 * Presenter for the goods list; its only member, onDestroy, has an empty body.
 */
package com.calridex.haoka.presenter.goods_list;

import com.calridex.haoka.presenter.base.BasePresenter;

public class GoodsListPresenter extends BasePresenter implements IGoodsListPresenter {

    @Override
    public void onDestroy() {
    }
}
