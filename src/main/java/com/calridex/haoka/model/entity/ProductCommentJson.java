/*
 * Holds one product comment with the commenter's nickname and picture, time, star rating, text,
 * pictures and property name as plain fields behind getters and setters.
 */
package com.calridex.haoka.model.entity;

/**
 * A comment on a product (/comment/getCommentList). commentPic is comma-separated.
 */
public class ProductCommentJson {

    private String userPic;
    private String userNick;
    private long commentTime;
    /**
     * A float, so a rating such as 4.5 keeps its fraction; it reads 0 until set.
     */
    private float commentStar;
    private String commentContent;
    /**
     * Stored as one string and never split here; splitting is left to the caller, where
     * "a,b".split(",") gives two entries, and a null value needs its own check before the split.
     */
    private String commentPic;
    private String propertyName;

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public float getCommentStar() {
        return commentStar;
    }

    public void setCommentStar(float commentStar) {
        this.commentStar = commentStar;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentPic() {
        return commentPic;
    }

    public void setCommentPic(String commentPic) {
        this.commentPic = commentPic;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }
}
