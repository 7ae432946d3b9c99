/*
 * Package-private interface that declares nothing beyond what BaseInPresenter requires.
 */
package com.calridex.haoka.presenter.my_return_list;

import com.calridex.haoka.presenter.base.BaseInPresenter;

interface IMyReturnListPresenter extends BaseInPresenter {

}
