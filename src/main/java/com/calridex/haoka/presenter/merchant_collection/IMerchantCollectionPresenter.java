/*
 * Package-private, empty merchant-collection presenter contract over BaseInPresenter.
 */
package com.calridex.haoka.presenter.merchant_collection;

import com.calridex.haoka.presenter.base.BaseInPresenter;

interface IMerchantCollectionPresenter extends BaseInPresenter {
}
