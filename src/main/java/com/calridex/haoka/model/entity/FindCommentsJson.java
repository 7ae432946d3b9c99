/*
 * Carries only a nickname and a comment text as two strings, each null until set; unlike
 * FindCommentJson it has no ids or time.
 */
package com.calridex.haoka.model.entity;

/**
 * A comment shown under a discovery post.
 */
public class FindCommentsJson {

    private String nickName;
    private String content;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
