/*
 * Contract for the login screen, including EventBus registration tied to the screen's lifecycle.
 */
package com.calridex.haoka.presenter.login;

/**
 * Class Name:ILoginPresenter
 *
 */
public interface ILoginPresenter {
    void login();
    void openForgetPwd();
    void registerEventBus();
    void unRegisterEventBus();
}
