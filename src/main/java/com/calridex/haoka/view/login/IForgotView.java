/*
 * View contract the forgot-password presenter works against: it reads the entered number and SMS
 * code and controls loading, closing and the send-code button.
 */
package com.calridex.haoka.view.login;

import android.content.Context;

public interface IForgotView {
    void showLoading();

    void hideLoading();

    void close();

    Context getActivityContext();

    Context getAppContext();

    String getMobileNO();

    String getSmsCode();

    void setSendSmsBtnText(String text);

    void setSendSmsBtnStyle(int styleResId);

    void setSendSmsBtnEnable(boolean enable);
}
