/*
 * Business presenter with no state or requests; its constructor and onDestroy are empty.
 */
package com.calridex.haoka.presenter.my_business;

import com.calridex.haoka.presenter.base.BasePresenter;

public class MyBusinessPresenter extends BasePresenter implements IMyBusinessPresenter {

    public MyBusinessPresenter() {
    }

    @Override
    public void onDestroy() {

    }
}
