/*
 * Contract for submitting a new bank card built from six form values, plus the base onDestroy
 * hook.
 */
package com.calridex.haoka.presenter.bankcardlist;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface IAddBankCardPresenter extends BaseInPresenter {

    void SaveBankCard(int CardType,int BankID,String HolderName,String CardNumber,String Phone,String BankName);
}
