/*
 * Package-private presenter contract that adds nothing beyond the base onDestroy hook.
 */
package com.calridex.haoka.presenter.area;

import com.calridex.haoka.presenter.base.BaseInPresenter;

interface IAreaPresenter extends BaseInPresenter {

}
