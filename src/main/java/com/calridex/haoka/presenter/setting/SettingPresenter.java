package com.calridex.haoka.presenter.setting;

import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.view.setting.ISettingView;

/**
 * Keeps the settings view given at construction so later calls can report back.
 */
public class SettingPresenter extends BasePresenter implements ISettingPresenter {
    private ISettingView settingView;

    public SettingPresenter(ISettingView settingView) {
        this.settingView = settingView;
    }

    @Override
    public void getNewClient() {
    }

    @Override
    public void onDestroy() {

    }
}
