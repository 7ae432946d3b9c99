/*
 * Package-private presenter contract that adds no methods beyond BaseInPresenter.
 */
package com.calridex.haoka.presenter.share_top_business;

import com.calridex.haoka.presenter.base.BaseInPresenter;

interface IShareTopBusinessPresenter extends BaseInPresenter {
}
