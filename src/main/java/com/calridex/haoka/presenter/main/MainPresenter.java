package com.calridex.haoka.presenter.main;

import android.content.Intent;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.AdContents;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.sdk.UCSdk;
import com.calridex.haoka.view.homepage.IMainView;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the home activity: joins the UC SDK (account) to the activity's lifecycle.
 */
public class MainPresenter extends BasePresenter implements IMainPresenter {

    private IMainView mView;

    public MainPresenter(IMainView view) {
        this.mView = view;
    }

    @Override
    public void showLoginData() {
        if (UCSdk.getInstance().isLogined()) {
            mView.setLoginTip(UCLoginManager.getDisplayName());
        }
    }

    /**
     * The SDK is set up once in the Application; this hands it the running app again, which a
     * repeated call leaves unchanged.
     */
    @Override
    public void initUCSDK() {
        UCSdk.getInstance().onCreate(mView.getAppContext());
    }

    @Override
    public void openUserCenter() {
        UCSdk.getInstance().openUserCenter(mView.getActivityContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UCSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        UCSdk.getInstance().onResume();
    }

    @Override
    public void onPause() {
        UCSdk.getInstance().onPause();
    }

    /**
     * Banner pictures of the given ad place (at most 5), handed to the view as URLs.
     */
    @Override
    public void getBanner(int bannerType) {
        RequestAPI.getAdList(mView.getActivityContext(), bannerType, 5, new NetCallback<List<AdContents>>() {
            @Override
            public void onSuccess(Response<List<AdContents>> response) {
                ArrayList<String> pictures = new ArrayList<>();
                if (response.getData() != null) {
                    for (AdContents contents : response.getData()) {
                        pictures.add(contents.getSlidePicture());
                    }
                }
                mView.setBanner(pictures);
            }
        });
    }

    @Override
    public void onDestroy() {
        UCSdk.getInstance().onDestrory();
    }
}
