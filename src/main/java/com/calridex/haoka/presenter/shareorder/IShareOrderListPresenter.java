/*
 * Public presenter contract that adds no methods beyond BaseInPresenter.
 */
package com.calridex.haoka.presenter.shareorder;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface IShareOrderListPresenter extends BaseInPresenter {
}
