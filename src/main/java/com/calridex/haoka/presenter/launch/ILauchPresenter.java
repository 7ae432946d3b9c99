/*
 * Contract for the launch screen presenter, with a single SDK setup call.
 */
package com.calridex.haoka.presenter.launch;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface ILauchPresenter extends BaseInPresenter {

    void initUCSDK();
}
