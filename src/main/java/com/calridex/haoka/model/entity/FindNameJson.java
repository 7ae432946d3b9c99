package com.calridex.haoka.model.entity;

/**
 * A user who liked a discovery post.
 */
public class FindNameJson {

    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
