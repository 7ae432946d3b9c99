/*
 * Store detail presenter that keeps the view it is given at construction and does nothing when
 * destroyed.
 */
package com.calridex.haoka.presenter.storedetail;

import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.view.storedetail.StoreDetailView;

public class StoreDetailPresenter extends BasePresenter implements IStoreDetailPresenter{
    private StoreDetailView view;

    public StoreDetailPresenter(StoreDetailView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {

    }
}
