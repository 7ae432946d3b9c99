/*
 * Holds the latest login response callback and the login result data in static fields, so other
 * code can read them later.
 */
package com.calridex.haoka.model;

import com.calridex.haoka.model.entity.UCIResponse;

/**
 * 登录请求响应结果的管理类
 */
public class UCResponseManager {
    private static UCIResponse mLoginResponse;
    /**
     * Typed as Object, so readers must cast it to whatever type the setter stored.
     */
    private static Object mLoginResultData;

    //--------------------------------------------------------------------------------
    //暂存登录响应的数据
    public static void setLoginResponse(UCIResponse response) {
        mLoginResponse = response;
    }

    public static void setLoginResultData(Object resultData) {
        mLoginResultData = resultData;
    }

    //--------------------------------------------------------------------------------
    public static Object getLoginResultData() {
        return mLoginResultData;
    }

    public static UCIResponse getLoginResponse() {
        return mLoginResponse;
    }

}
