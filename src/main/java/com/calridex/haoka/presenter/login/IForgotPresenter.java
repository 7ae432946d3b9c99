/*
 * Contract for the forgotten-password screen: send a code, verify it, and stop the countdown.
 */
package com.calridex.haoka.presenter.login;

/**
 * Class Name:   IForgotPresenter
 *
 */
public interface IForgotPresenter {
    void next();
    void sendSmsCode();
    void destroySendTimer();
}
