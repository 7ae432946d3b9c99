/*
 * User center presenter contract for opening the user center and loading login data, balances,
 * unread and order counts.
 */
package com.calridex.haoka.presenter.usercenter;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface IUserCenterPresenter extends BaseInPresenter {

    void openUserCenter();

    void getUnReadNum();

    void showLoginData();

    void getUserAmount();

    void getOrderStateCount();
}
