/*
 * Package-private interface adding nothing beyond the base presenter contract.
 */
package com.calridex.haoka.presenter.goods_category;

import com.calridex.haoka.presenter.base.BaseInPresenter;

interface IGoodsCategoryPresenter extends BaseInPresenter {
}
