/*
 * Package-private interface that adds no methods, so implementers need only satisfy
 * BaseInPresenter.
 */
package com.calridex.haoka.presenter.my_qr_code;

import com.calridex.haoka.presenter.base.BaseInPresenter;

interface IMyQRCodePresenter extends BaseInPresenter {

}
