/*
 * Package-private presenter contract that adds no methods beyond BaseInPresenter.
 */
package com.calridex.haoka.presenter.share_bottom_business;

import com.calridex.haoka.presenter.base.BaseInPresenter;

interface IShareBottomBusinessPresenter extends BaseInPresenter {
}
