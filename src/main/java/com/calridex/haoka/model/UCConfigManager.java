/*
 * Holds the configuration passed in from the host app in one static UCConfigEn and exposes its
 * fields through static getters. setUCConfig must run before the getters return real values. Until
 * then, or after it is given null, strings come back empty, flags come back false and resource ids
 * come back 0.
 */
package com.calridex.haoka.model;

import com.calridex.haoka.model.entity.UCConfigEn;

/**
 * 应用配置管理类，保存从app中传递过来的参数
 */

public class UCConfigManager {
    /**
     * Shared by all callers and replaced as a whole by each setUCConfig call.
     */
    private static UCConfigEn mConfig;

    public static void setUCConfig(UCConfigEn env) {
        mConfig = env;
    }

    //--------------------------------------------------------------------------------
    //获取app中需要的内容
    public static String getApiBaseUrl() {
        return mConfig != null ? mConfig.getApiBaseUrl() : "";
    }

    public static String getWxAppId() {
        return mConfig != null ? mConfig.getWxAppId() : "";
    }

    public static String getWbAppId() {
        return mConfig != null ? mConfig.getWbAppId() : "";
    }

    public static String getQQAppId() {
        return mConfig != null ? mConfig.getQqAppId() : "";
    }

    public static String getWbCallbackUrl() {
        return mConfig != null ? mConfig.getWbCallbackUrl() : "";
    }

    public static boolean isHideFastLogin() {
        return mConfig != null ? mConfig.isHideFastLogin() : false;
    }

    public static boolean isHideRegister() {
        return mConfig != null ? mConfig.isHideRegister() : false;
    }

    public static boolean isHideLoginLogo() {
        return mConfig != null ? mConfig.isHideLoginLogo() : false;
    }

    public static int getLoginLogoResId() {
        // A result of 0 can come from a missing config or from the config itself, and callers
        // cannot tell which.
        return mConfig != null ? mConfig.getLoginLogoResId() : 0;
    }

    public static boolean isHideLoginBackIcon() {
        return mConfig != null ? mConfig.isHideLoginBackIcon() : false;
    }

    public static int getAgreementTitleResId() {
        return mConfig != null ? mConfig.getAgreementTitleResId() : 0;
    }

}
