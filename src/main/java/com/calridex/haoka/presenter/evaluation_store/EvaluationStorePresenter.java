/*
 * Holds a store-evaluation view passed in at construction, but issues no requests and does nothing
 * on destroy.
 */
package com.calridex.haoka.presenter.evaluation_store;

import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.view.evaluation_store.EvaluationStoreView;

public class EvaluationStorePresenter extends BasePresenter implements IEvaluationStorePresenter{

    private EvaluationStoreView view;

    public EvaluationStorePresenter(EvaluationStoreView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {

    }
}
