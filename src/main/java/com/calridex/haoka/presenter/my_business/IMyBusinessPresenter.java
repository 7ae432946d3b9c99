/*
 * Package-private, empty business presenter contract over BaseInPresenter.
 */
package com.calridex.haoka.presenter.my_business;

import com.calridex.haoka.presenter.base.BaseInPresenter;

interface IMyBusinessPresenter extends BaseInPresenter {
}
