/*
 * Classification presenter whose only behaviour is delegating onDestroy to the inherited destory
 * method.
 */
package com.calridex.haoka.presenter.classify;

import com.calridex.haoka.presenter.base.BasePresenter;

public class ClassifyPresenter extends BasePresenter implements IClassifyPresenter{

    @Override
    public void onDestroy() {
        super.destory();
    }
}
