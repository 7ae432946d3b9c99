/*
 * Presenter with no fields of its own. Its onDestroy override is empty.
 */
package com.calridex.haoka.presenter.share_success;

import com.calridex.haoka.presenter.base.BasePresenter;

public class ShareSuccessPresenter extends BasePresenter implements IShareSuccessPresenter {

    @Override
    public void onDestroy() {

    }
}
