/*
 * Package-private interface adding nothing beyond the base presenter contract.
 */
package com.calridex.haoka.presenter.classify;

import com.calridex.haoka.presenter.base.BaseInPresenter;

interface IClassifyPresenter extends BaseInPresenter {
}
