/*
 * Launch screen presenter that keeps its view reference; initUCSDK and onDestroy both have empty
 * bodies, so calling them does nothing.
 */
package com.calridex.haoka.presenter.launch;

import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.view.launch.ILaunchView;

public class LauchPresenter extends BasePresenter implements ILauchPresenter {

    private ILaunchView mView;

    public LauchPresenter(ILaunchView view) {
        mView = view;
    }

    @Override
    public void initUCSDK() {

    }

    @Override
    public void onDestroy() {
    }
}
