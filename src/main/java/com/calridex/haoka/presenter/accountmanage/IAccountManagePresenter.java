/*
 * Actions an account screen presenter offers: profile editing entry points, data visibility and
 * logout.
 */
package com.calridex.haoka.presenter.accountmanage;

public interface IAccountManagePresenter {

    void openBindMobile();
    void openModifyPwd();
    void showAccountData(boolean isVisible);
    void openModifyNick();
    void logout();
}
