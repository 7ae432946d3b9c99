/*
 * Package-private interface adding nothing beyond the base presenter contract.
 */
package com.calridex.haoka.presenter.fill_order;

import com.calridex.haoka.presenter.base.BaseInPresenter;

interface IFillOrderPresenter extends BaseInPresenter {
}
