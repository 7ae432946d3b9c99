/*
 * Contract for fetching one page of the user's bank cards.
 */
package com.calridex.haoka.presenter.bankcardlist;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface IBankCardListPresenter extends BaseInPresenter {

    void GetMyBankCardList(int page,int pageSize);
}
