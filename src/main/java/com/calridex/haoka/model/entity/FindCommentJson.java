/*
 * Holds one comment record together with the post it belongs to, as plain fields read and written
 * through paired getters and setters with no checks or logic. No constructor is declared, so Java
 * supplies a no-argument one and every field starts at 0 or null until its setter runs.
 */
package com.calridex.haoka.model.entity;

/**
 * A comment on a discovery post or a video; title, content and discoverImg describe the post commented on.
 */
public class FindCommentJson {

    /**
     * Comment ids and post ids are long while userId is int, so a user id above 2,147,483,647
     * cannot be stored here.
     */
    private long commentId;
    private int userId;
    private String userPic;
    private String userNick;
    /**
     * Kept as a bare long that the class never converts, so it holds whatever number the caller
     * sets.
     */
    private long commentTime;
    private String commentContent;
    private long discoverId;
    /**
     * Nothing here keeps title, content and discoverImg in step with discoverId; each is set on
     * its own.
     */
    private String title;
    private String content;
    private String discoverImg;

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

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

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public long getDiscoverId() {
        return discoverId;
    }

    public void setDiscoverId(long discoverId) {
        this.discoverId = discoverId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDiscoverImg() {
        return discoverImg;
    }

    public void setDiscoverImg(String discoverImg) {
        this.discoverImg = discoverImg;
    }
}
