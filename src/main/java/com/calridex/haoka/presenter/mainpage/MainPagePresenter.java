package com.calridex.haoka.presenter.mainpage;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.LocationManage;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.AdContents;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.view.mainpage.MainPageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the offline-store home page (MainPageFragment): the located city and the banner.
 * The newer home page uses MainPageNewPresenter.
 */
public class MainPagePresenter extends BasePresenter implements IMainPagePresenter {

    private MainPageView mView;
    /**
     * Set once the user has picked a city, so a later location fix no longer replaces it.
     */
    private boolean isChooseCityBack = false;

    public MainPagePresenter(MainPageView view) {
        this.mView = view;
    }

    @Override
    public void startLocation() {
        LocationManage manage = new LocationManage(mView.getActivityContext());
        manage.setCompleteListener(new LocationManage.LocationComplete() {
            @Override
            public void onFinish(double latitude, double longitude, String city, int cityCode) {
                if (isChooseCityBack || city == null) {
                    return;
                }
                mView.setPosition(city);
                getBanner(cityCode, city);
            }
        });
        manage.getLocation();
    }

    /**
     * The page's bus events are handled by the fragment itself; the presenter subscribes to none.
     */
    @Override
    public void registerEventBus() {
    }

    @Override
    public void unregisterEventBus() {
    }

    @Override
    public void setIsChooseCityBack(boolean isChooseCityBack) {
        this.isChooseCityBack = isChooseCityBack;
    }

    /**
     * Loads the home banner (ad place 2, at most 5 slides); the pictures keep the order of the
     * entries handed to setBannerListener.
     */
    @Override
    public void getBanner(int page, String city) {
        RequestAPI.getAdList(mView.getActivityContext(), 2, 5, new NetCallback<List<AdContents>>() {
            @Override
            public void onSuccess(Response<List<AdContents>> response) {
                List<AdContents> adContentsList = response.getData();
                if (adContentsList == null || adContentsList.isEmpty()) {
                    mView.setBannerNull();
                    return;
                }
                ArrayList<String> pictures = new ArrayList<>();
                for (AdContents contents : adContentsList) {
                    pictures.add(contents.getSlidePicture());
                }
                mView.setBanner(pictures);
                mView.setBannerListener(adContentsList);
            }
        });
    }

    /**
     * MainPageView has no ad slot besides the banner, so there is nothing to load for the city.
     */
    public void getAd(int cityCode) {
    }

    @Override
    public void onDestroy() {
    }
}
