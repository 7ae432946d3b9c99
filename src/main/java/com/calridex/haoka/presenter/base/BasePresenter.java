/*
 * Shared presenter base that owns an RxJava CompositeSubscription, created per instance and
 * unsubscribed as a whole by destory.
 */
package com.calridex.haoka.presenter.base;

import rx.subscriptions.CompositeSubscription;

/**
 * 父类
 */
public class BasePresenter {

    protected CompositeSubscription mCompositeSubscription;

    public BasePresenter() {
        this.mCompositeSubscription = new CompositeSubscription();
    }

    public void destory(){
        mCompositeSubscription.unsubscribe();
    }
}
