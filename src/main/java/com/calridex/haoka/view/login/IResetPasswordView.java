/*
 * View contract for password reset: it supplies number, SMS code, checksum, both password entries
 * and send time, and lets the presenter toggle the button and loading state.
 */
package com.calridex.haoka.view.login;

import android.content.Context;

public interface IResetPasswordView {
    void close();

    Context getActivityContext();

    Context getAppContext();

    String getChecksum();

    String getMobileNO();

    String getPwd();

    String getPwdConfirm();

    int getSendTime();

    String getSmsCode();

    void hideLoading();

    void setBtnEnable(boolean enable);

    void showLoading();
}
