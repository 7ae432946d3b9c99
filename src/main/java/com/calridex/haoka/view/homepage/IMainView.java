/*
 * View contract for the home screen, extending BaseInterface with setters for banner data and a
 * login tip and a getter for the profile image view.
 */
package com.calridex.haoka.view.homepage;

import android.widget.ImageView;

import com.calridex.haoka.view.base.BaseInterface;

import java.util.ArrayList;

public interface IMainView extends BaseInterface {
    /**
     * 设置Banner
     *
     * @param advertJsonArrayList
     */
    void setBanner(ArrayList advertJsonArrayList);

    /**
     * 设置登录数据
     *
     * @param tip
     */
    void setLoginTip(String tip);

    /**
     * 获取用户头像控件
     *
     * @return
     */
    ImageView getProfileImageView();

}
