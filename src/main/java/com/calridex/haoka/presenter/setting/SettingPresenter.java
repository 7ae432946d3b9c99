/*
 * Asks RequestAPI for the app version list, using the view's activity context, and passes one
 * entry to the settings view. The view is stored at construction and read only inside the
 * callback, after the response arrives.
 */
package com.calridex.haoka.presenter.setting;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.MyAppVersionJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.view.setting.ISettingView;

import java.util.List;

public class SettingPresenter extends BasePresenter implements ISettingPresenter {
    private ISettingView settingView;

    public SettingPresenter(ISettingView settingView) {
        this.settingView = settingView;
    }

    @Override
    public void getNewClient() {
        // This callback has no onFailed override, so failures go to NetCallback's own onFailed.
        RequestAPI.GetMyAppVersion(settingView.getActivityContext(), new NetCallback<List<MyAppVersionJson>>() {
            @Override
            public void onSuccess(Response<List<MyAppVersionJson>> response) {
                List<MyAppVersionJson> list = response.getData();
                // A null or empty list leaves the view untouched. Otherwise only the first element
                // is used, so the server's ordering decides which version is shown.
                if (list != null && !list.isEmpty()) {
                    settingView.setNewClient(list.get(0));
                }
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
