/*
 * Package-private presenter contract that declares nothing beyond the base onDestroy hook.
 */
package com.calridex.haoka.presenter.assess;

import com.calridex.haoka.presenter.base.BaseInPresenter;

interface IAssessFragmentPresenter extends BaseInPresenter {

}
