/*
 * Presenter contract for the return-goods application screen; it adds nothing to BaseInPresenter.
 */
package com.calridex.haoka.presenter.returngoods;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface IRetrunGoodsApplyPresenter extends BaseInPresenter{
}
