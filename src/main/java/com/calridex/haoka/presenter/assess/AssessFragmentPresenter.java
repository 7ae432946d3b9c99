/*
 * Presenter with an empty onDestroy; it keeps only the inherited subscription container and adds
 * nothing.
 */
package com.calridex.haoka.presenter.assess;

import com.calridex.haoka.presenter.base.BasePresenter;

public class AssessFragmentPresenter extends BasePresenter implements IAssessFragmentPresenter {

    @Override
    public void onDestroy() {

    }

}
