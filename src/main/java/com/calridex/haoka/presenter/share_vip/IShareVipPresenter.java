/*
 * Package-private presenter contract that adds no methods beyond BaseInPresenter.
 */
package com.calridex.haoka.presenter.share_vip;

import com.calridex.haoka.presenter.base.BaseInPresenter;

interface IShareVipPresenter extends BaseInPresenter {
}
