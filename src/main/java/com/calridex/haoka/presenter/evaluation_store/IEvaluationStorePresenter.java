/*
 * Package-private interface adding nothing beyond the base presenter contract.
 */
package com.calridex.haoka.presenter.evaluation_store;

import com.calridex.haoka.presenter.base.BaseInPresenter;

interface IEvaluationStorePresenter extends BaseInPresenter {

}
