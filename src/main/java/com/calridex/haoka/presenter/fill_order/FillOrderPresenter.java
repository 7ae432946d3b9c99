/*
 * Order-filling presenter with no view, no requests and an empty onDestroy.
 */
package com.calridex.haoka.presenter.fill_order;

import com.calridex.haoka.presenter.base.BasePresenter;

public class FillOrderPresenter extends BasePresenter implements IFillOrderPresenter{
    @Override
    public void onDestroy() {

    }
}
