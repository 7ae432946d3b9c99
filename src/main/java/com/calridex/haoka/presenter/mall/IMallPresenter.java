/*
 * Empty mall presenter contract that adds nothing to BaseInPresenter.
 */
package com.calridex.haoka.presenter.mall;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface IMallPresenter  extends BaseInPresenter {
}
