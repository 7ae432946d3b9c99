/*
 * Declares two wallet requests: the user's amount and the previous day's earnings.
 */
package com.calridex.haoka.presenter.mywallet;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface IMyWalletPresenter extends BaseInPresenter {
    void getUserAmount();


    /**
     * 获取昨日收益
     */
    void getMyYesterdayReward();


}
