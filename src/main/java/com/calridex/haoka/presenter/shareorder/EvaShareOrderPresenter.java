/*
 * Keeps the IEvaShareOrder view passed to its constructor and otherwise relies on BasePresenter.
 * Its onDestroy override has an empty body.
 */
package com.calridex.haoka.presenter.shareorder;

import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.view.shareorder.IEvaShareOrder;

public class EvaShareOrderPresenter extends BasePresenter implements IEvaShareOrderPresenter {
    private IEvaShareOrder view;

    public EvaShareOrderPresenter(IEvaShareOrder view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {

    }
}
