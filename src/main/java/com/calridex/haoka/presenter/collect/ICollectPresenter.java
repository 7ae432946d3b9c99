/*
 * Declares the single request that loads a user's collection list.
 */
package com.calridex.haoka.presenter.collect;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface ICollectPresenter extends BaseInPresenter {

    void getCollectList();
}
