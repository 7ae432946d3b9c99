/*
 * Holds the logged-in user's id, token and profile values as plain fields, each set and read
 * directly. Nothing here validates or clears them, so the object keeps whatever was last set.
 */
package com.calridex.haoka.model.entity;

/**
 * The logged-in user, kept by UCLoginManager.
 */
public class UCLoginEn {

    private int uid;
    /**
     * Null until set; this class neither checks nor refreshes it.
     */
    private String token;
    private String account;
    private String mobileNO;
    private String userName;
    private String userNick;
    private String userPhoto;
    /**
     * Kept as a String rather than a number, so comparing or sorting two times needs the caller to
     * parse them.
     */
    private String lastLoginTime;
    /**
     * An int code; nothing here limits it to particular values.
     */
    private int sex;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMobileNO() {
        return mobileNO;
    }

    public void setMobileNO(String mobileNO) {
        this.mobileNO = mobileNO;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
