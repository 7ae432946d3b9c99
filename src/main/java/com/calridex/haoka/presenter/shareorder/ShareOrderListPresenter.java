/*
 * Keeps the ShareOrderListView passed to its constructor and otherwise relies on BasePresenter.
 * Its onDestroy override has an empty body.
 */
package com.calridex.haoka.presenter.shareorder;

import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.view.shareorder.ShareOrderListView;

public class ShareOrderListPresenter extends BasePresenter implements IShareOrderListPresenter {
    private ShareOrderListView view;

    public ShareOrderListPresenter(ShareOrderListView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {

    }
}
