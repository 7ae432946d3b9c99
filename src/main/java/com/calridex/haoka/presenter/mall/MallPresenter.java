/*
 * Mall presenter with no state or requests; construction and onDestroy do nothing.
 */
package com.calridex.haoka.presenter.mall;

import com.calridex.haoka.presenter.base.BasePresenter;

public class MallPresenter extends BasePresenter implements IMallPresenter {

    public MallPresenter() {

    }

    @Override
    public void onDestroy() {

    }
}
