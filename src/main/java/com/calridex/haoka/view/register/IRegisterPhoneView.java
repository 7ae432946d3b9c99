/*
 * Contract between the phone-registration screen and its presenter: getters expose the entered
 * mobile number, SMS code, password and agreement state, and setters drive the buttons, the
 * loading indicator and closing.
 */
package com.calridex.haoka.view.register;

import android.content.Context;

public interface IRegisterPhoneView {
    String getMobileNO();
    String getSmsCode();
    String getPwd();
    boolean isAgreementChecked();

    void setRegisterBtnEnable(boolean enable);
    void setSendSmsBtnEnable(boolean enable);
    void setSendSmsBtnText(String txt);
    void setSendSmsBtnStyle(int style);

    void showLoading();
    void hideLoading();

    Context getAppContext();
    Context getActivityContext();

    void close();
}
