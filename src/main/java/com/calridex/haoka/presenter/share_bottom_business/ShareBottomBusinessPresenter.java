/*
 * Presenter with no fields of its own. Its onDestroy override has an empty body.
 */
package com.calridex.haoka.presenter.share_bottom_business;

import com.calridex.haoka.presenter.base.BasePresenter;

public class ShareBottomBusinessPresenter extends BasePresenter implements IShareBottomBusinessPresenter {
    @Override
    public void onDestroy() {

    }
}
