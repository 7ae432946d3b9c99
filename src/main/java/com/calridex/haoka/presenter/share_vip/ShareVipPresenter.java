/*
 * Presenter with no fields of its own. Its onDestroy is empty.
 */
package com.calridex.haoka.presenter.share_vip;

import com.calridex.haoka.presenter.base.BasePresenter;

public class ShareVipPresenter extends BasePresenter implements IShareVipPresenter {
    @Override
    public void onDestroy() {

    }
}
