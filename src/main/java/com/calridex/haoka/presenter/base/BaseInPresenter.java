/*
 * Minimal presenter contract that requires only an onDestroy teardown hook.
 */
package com.calridex.haoka.presenter.base;

public interface BaseInPresenter {

    void onDestroy();
}
