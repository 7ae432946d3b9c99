/*
 * Package-private presenter contract that adds nothing to BaseInPresenter.
 */
package com.calridex.haoka.presenter.goods_list;

import com.calridex.haoka.presenter.base.BaseInPresenter;

interface IGoodsListPresenter extends BaseInPresenter {
}
