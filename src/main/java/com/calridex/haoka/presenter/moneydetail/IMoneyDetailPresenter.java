/*
 * Money detail presenter contract: a filtered, paged detail-list request plus event bus register
 * and unregister hooks.
 */
package com.calridex.haoka.presenter.moneydetail;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface IMoneyDetailPresenter extends BaseInPresenter {

    public void getMoneyDetailList(int dateType, int page, int pageSize, String from, String to, int status);

    public void registerEventBus();

    public void unregisterEventBus();
}
