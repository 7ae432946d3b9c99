/*
 * Store detail presenter contract that declares nothing beyond the base presenter interface.
 */
package com.calridex.haoka.presenter.storedetail;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface IStoreDetailPresenter extends BaseInPresenter {

}
