/*
 * Goods-category presenter with no view, no requests and an empty onDestroy.
 */
package com.calridex.haoka.presenter.goods_category;

import com.calridex.haoka.presenter.base.BasePresenter;

public class GoodsCategoryPresenter extends BasePresenter implements IGoodsCategoryPresenter {
    @Override
    public void onDestroy() {

    }
}
