/*
 * Presenter with no fields of its own. Its onDestroy override is empty.
 */
package com.calridex.haoka.presenter.share_top_business;

import com.calridex.haoka.presenter.base.BasePresenter;

public class ShareTopBusinessPresenter extends BasePresenter implements IShareTopBusinessPresenter {
    @Override
    public void onDestroy() {

    }
}
