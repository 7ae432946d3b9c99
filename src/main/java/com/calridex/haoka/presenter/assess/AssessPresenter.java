/*
 * Presenter with no behaviour of its own beyond an empty onDestroy hook.
 */
package com.calridex.haoka.presenter.assess;

import com.calridex.haoka.presenter.base.BasePresenter;

public class AssessPresenter extends BasePresenter implements IAssessPresenter {

    @Override
    public void onDestroy() {

    }
}
