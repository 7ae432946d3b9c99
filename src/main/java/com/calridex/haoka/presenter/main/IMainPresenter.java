/*
 * Main screen presenter contract: the login popup, UC SDK start-up, the member centre, banners by
 * type, and the host screen's activity-result, resume and pause callbacks passed on to it.
 */
package com.calridex.haoka.presenter.main;

import android.content.Intent;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface IMainPresenter extends BaseInPresenter {
    /**
     * 显示登录弹出框
     */
    public void showLoginData();
    /**
     * 初始化uc sdk
     */
    public void initUCSDK();

    /**
     * 打开会员中心
     */
    public void openUserCenter();

    public void onActivityResult(int requestCode, int resultCode, Intent data);

    public void onResume();

    public void onPause();

    void getBanner(int bannerType);
}
