/*
 * Holds one order comment's id, author nickname and avatar, text, photo, time and score, each kept
 * by a setter and returned unchanged by its getter.
 */
package com.calridex.haoka.model.entity;

public class Comment {

    private int OrderCommentId;
    private String UserNickName;
    /**
     * This field shares the class's name, but Java keeps field and type names apart, so getComment
     * returns this String.
     */
    private String Comment;
    private String CommentPhoto;
    /**
     * The creation time is kept as the raw String it was given, with no parsing or format check.
     */
    private String CreateTime;
    private double CommentScore;
    private String UserPicUrl;

    public int getOrderCommentId() {
        return OrderCommentId;
    }

    public void setOrderCommentId(int OrderCommentId) {
        this.OrderCommentId = OrderCommentId;
    }

    public String getUserNickName() {
        return UserNickName;
    }

    public void setUserNickName(String UserNickName) {
        this.UserNickName = UserNickName;
    }

    public String getComment() {
        return Comment;
    }

    /**
     * Each setter's parameter repeats its field's exact name and shadows it, so this. is needed;
     * without it the parameter would be assigned to itself and the field would not change.
     */
    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public String getCommentPhoto() {
        return CommentPhoto;
    }

    public void setCommentPhoto(String CommentPhoto) {
        this.CommentPhoto = CommentPhoto;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public double getCommentScore() {
        return CommentScore;
    }

    public void setCommentScore(double CommentScore) {
        this.CommentScore = CommentScore;
    }

    public String getUserPicUrl() {
        return UserPicUrl;
    }

    public void setUserPicUrl(String UserPicUrl) {
        this.UserPicUrl = UserPicUrl;
    }
}
