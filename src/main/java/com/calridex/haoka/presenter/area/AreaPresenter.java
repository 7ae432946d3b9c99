/*
 * Presenter with no behaviour of its own beyond an empty onDestroy hook.
 */
package com.calridex.haoka.presenter.area;

import com.calridex.haoka.presenter.base.BasePresenter;

public class AreaPresenter extends BasePresenter implements IAreaPresenter {

    @Override
    public void onDestroy() {

    }

}
