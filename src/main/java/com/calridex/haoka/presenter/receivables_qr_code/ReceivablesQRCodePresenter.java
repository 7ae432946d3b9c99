/*
 * Presenter for the receivables QR code screen; it holds no state, and its onDestroy does nothing.
 */
package com.calridex.haoka.presenter.receivables_qr_code;

import com.calridex.haoka.presenter.base.BasePresenter;

public class ReceivablesQRCodePresenter extends BasePresenter implements IReceivablesQRCodePresenter {
    @Override
    public void onDestroy() {

    }
}
