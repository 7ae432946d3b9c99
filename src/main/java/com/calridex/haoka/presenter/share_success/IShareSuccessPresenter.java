/*
 * Package-private presenter contract that adds no methods beyond BaseInPresenter.
 */
package com.calridex.haoka.presenter.share_success;

import com.calridex.haoka.presenter.base.BaseInPresenter;

interface IShareSuccessPresenter extends BaseInPresenter {
}
