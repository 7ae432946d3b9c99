/*
 * Presenter contract that adds one client-version request to BaseInPresenter.
 */
package com.calridex.haoka.presenter.setting;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface ISettingPresenter extends BaseInPresenter {

    void getNewClient();
}
