/*
 * Package-private evaluation presenter contract that declares nothing beyond BaseInPresenter.
 */
package com.calridex.haoka.presenter.my_evaluate;

import com.calridex.haoka.presenter.base.BaseInPresenter;

interface IMyEvaluatePresenter extends BaseInPresenter {


}
