package com.calridex.haoka.model.entity;

/**
 * The user's profile handed to customer service as JSON.
 */
public class QiYuUserInfo {

    private String real_name;
    private String avatar;

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
