/*
 * Presenter with no view, no state and no requests; its constructor and its destroy hook both do
 * nothing.
 */
package com.calridex.haoka.presenter.my_qr_code;

import com.calridex.haoka.presenter.base.BasePresenter;

public class MyQRCodePresenter extends BasePresenter implements IMyQRCodePresenter {
    public MyQRCodePresenter() {
    }

    @Override
    public void onDestroy() {

    }
}
