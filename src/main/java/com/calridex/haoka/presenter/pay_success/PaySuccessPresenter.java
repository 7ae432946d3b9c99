/*
 * Presenter with no fields, no constructor logic and no requests; onDestroy is empty.
 */
package com.calridex.haoka.presenter.pay_success;

import com.calridex.haoka.presenter.base.BasePresenter;

public class PaySuccessPresenter extends BasePresenter implements IPaySuccessPresenter {

    @Override
    public void onDestroy() {

    }
}
