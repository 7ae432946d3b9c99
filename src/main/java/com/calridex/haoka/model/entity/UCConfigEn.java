/*
 * Configuration bag for a login component: an API base URL, app ids for wx, qq and wb, a wb
 * callback URL, four booleans that hide parts of the login screen, and resource ids for the login
 * logo and agreement title. Every member is a plain field with a getter and setter; nothing is
 * validated or derived.
 */
package com.calridex.haoka.model.entity;

public class UCConfigEn {

    /**
     * The String fields start null; nothing here supplies a default URL or app id.
     */
    private String apiBaseUrl;

    private String wxAppId;

    private String qqAppId;

    private String wbAppId;

    private String wbCallbackUrl;

    /** 隐藏登录页面的返回按钮*/
    private boolean hideLoginBackIcon = false;

    /** 隐藏第三方登录按钮*/
    private boolean hideFastLogin = false;

    /** 是否隐藏登录窗口的注册按钮*/
    private boolean hideRegister = false;

    /** 隐藏登录窗口logo*/
    private boolean hideLoginLogo = false;

    /** 登录窗口logo资源id*/
    private int loginLogoResId = 0;

    /**
     * Both resource ids start at 0 and are not checked against hideLoginLogo or anything else
     * here.
     */
    private int agreementTitleResId = 0;


    /**
     * All four hide flags start false, and only their setters change them.
     */
    public boolean isHideFastLogin() {
        return hideFastLogin;
    }

    public void setHideFastLogin(boolean hideFastLogin) {
        this.hideFastLogin = hideFastLogin;
    }

    public boolean isHideRegister() {
        return hideRegister;
    }

    public void setHideRegister(boolean hideRegister) {
        this.hideRegister = hideRegister;
    }

    public boolean isHideLoginLogo() {
        return hideLoginLogo;
    }

    public void setHideLoginLogo(boolean hideLoginLogo) {
        this.hideLoginLogo = hideLoginLogo;
    }

    public int getLoginLogoResId() {
        return loginLogoResId;
    }

    public void setLoginLogoResId(int loginLogoResId) {
        this.loginLogoResId = loginLogoResId;
    }


    public boolean isHideLoginBackIcon() {
        return hideLoginBackIcon;
    }

    public void setHideLoginBackIcon(boolean hideLoginBackIcon) {
        this.hideLoginBackIcon = hideLoginBackIcon;
    }

    public int getAgreementTitleResId() {
        return agreementTitleResId;
    }

    public void setAgreementTitleResId(int agreementTitleResId) {
        this.agreementTitleResId = agreementTitleResId;
    }

    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public void setApiBaseUrl(String apiBaseUrl) {
        this.apiBaseUrl = apiBaseUrl;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public String getQqAppId() {
        return qqAppId;
    }

    public void setQqAppId(String qqAppId) {
        this.qqAppId = qqAppId;
    }

    public String getWbAppId() {
        return wbAppId;
    }

    public void setWbAppId(String wbAppId) {
        this.wbAppId = wbAppId;
    }

    public String getWbCallbackUrl() {
        return wbCallbackUrl;
    }

    public void setWbCallbackUrl(String wbCallbackUrl) {
        this.wbCallbackUrl = wbCallbackUrl;
    }
}
