/*
 * Contract for submitting a new password after SMS verification.
 */
package com.calridex.haoka.presenter.login;

/**
 * Class Name:IResetPasswordPresenter
 *
 */
public interface IResetPasswordPresenter {
    void resetPassword();
}
