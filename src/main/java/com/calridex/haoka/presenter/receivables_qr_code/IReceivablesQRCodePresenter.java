/*
 * Presenter contract for the receivables QR code screen; it adds nothing to BaseInPresenter.
 */
package com.calridex.haoka.presenter.receivables_qr_code;

import com.calridex.haoka.presenter.base.BaseInPresenter;

interface IReceivablesQRCodePresenter extends BaseInPresenter {

}
