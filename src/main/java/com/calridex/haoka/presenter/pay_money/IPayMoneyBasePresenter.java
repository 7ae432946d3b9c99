/*
 * Package-private interface with no members beyond those of BaseInPresenter.
 */
package com.calridex.haoka.presenter.pay_money;

import com.calridex.haoka.presenter.base.BaseInPresenter;

interface IPayMoneyBasePresenter extends BaseInPresenter {

}
