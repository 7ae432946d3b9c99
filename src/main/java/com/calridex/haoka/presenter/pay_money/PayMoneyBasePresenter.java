/*
 * Presenter with no state and no requests; its destroy hook does nothing.
 */
package com.calridex.haoka.presenter.pay_money;

import com.calridex.haoka.presenter.base.BasePresenter;

public class PayMoneyBasePresenter extends BasePresenter implements IPayMoneyBasePresenter {
    @Override
    public void onDestroy() {

    }
}
