/*
 * Merchant-collection presenter with no state or requests; its constructor and onDestroy are both
 * empty.
 */
package com.calridex.haoka.presenter.merchant_collection;

import com.calridex.haoka.presenter.base.BasePresenter;

public class MerchantCollectionPresenter extends BasePresenter implements IMerchantCollectionPresenter {

    public MerchantCollectionPresenter() {
    }

    @Override
    public void onDestroy() {

    }
}
