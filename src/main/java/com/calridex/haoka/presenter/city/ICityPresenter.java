/*
 * Declares the two city-loading calls a city presenter must offer.
 */
package com.calridex.haoka.presenter.city;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface ICityPresenter extends BaseInPresenter {

    void getHotCity();

    void getAllCity();


}
