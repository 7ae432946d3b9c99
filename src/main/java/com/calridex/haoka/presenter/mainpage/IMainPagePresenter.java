/*
 * Home page presenter contract: start location, register and unregister an event bus, record a
 * return from city choice, and load banner pages for a city.
 */
package com.calridex.haoka.presenter.mainpage;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface IMainPagePresenter extends BaseInPresenter {

    public void startLocation();

    public void registerEventBus();

    public void unregisterEventBus();

    public void setIsChooseCityBack(boolean isChooseCityBack);

    void getBanner(int page, String city);
}
