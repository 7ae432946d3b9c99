package com.calridex.haoka.view.base;

import android.app.Activity;
import android.content.Context;

/**
 * 所有View接口的基类
 */
public interface BaseInterface {

    /**
     * 显示加载框
     */
    void showLoading();

    /**
     * 隐藏加载框
     */
    void hideLoading();

    /**
     * 获取Application的Context
     *
     * @return 当前应用的ApplicationContext对象
     */
    Context getAppContext();

    /**
     * 获取当前上下文的Context
     *
     * @return 当前上下文的Context
     */
    Context getActivityContext();

    /**
     * 获取当前Activity
     *
     * @return 当前Activity
     */
    Activity getActivity();

    /**
     * 没有相关数据
     */
    void setNodata();

    /**
     * 访问接口错误
     */
    void setNoNet();

    /**
     * 数据错误
     */
    void setDataerror();

}
