/*
 * Package-private interface that adds nothing to BaseInPresenter.
 */
package com.calridex.haoka.presenter.pay_success;

import com.calridex.haoka.presenter.base.BaseInPresenter;

interface IPaySuccessPresenter extends BaseInPresenter {

}
