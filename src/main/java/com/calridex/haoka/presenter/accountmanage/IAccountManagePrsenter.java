/*
 * Network account actions added to BaseInPresenter: load the profile, upload an avatar with its
 * size, edit profile fields, fetch the default shipping address.
 */
package com.calridex.haoka.presenter.accountmanage;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface IAccountManagePrsenter extends BaseInPresenter{



    void showLoginData();

    void UploadImg(String pathImg, int imgWidth, int imgHight);

    void ModifyUserInfo(String portrait, String userName, String frontHeadSide, String mobile, String oldPwd, String newPwd, String sex, String describe);

    void getDefaultShippingAddress();
}
