package com.calridex.haoka.model.entity;

/**
 * A member of a group, shown by its avatar.
 */
public class GroupUser {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
