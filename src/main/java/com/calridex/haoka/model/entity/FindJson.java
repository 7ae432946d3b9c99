/*
 * Holds one post with its author, time, image, like data and two nested lists, as plain fields
 * behind getters and setters that do no checks. Each field starts at 0 or null until set, so a
 * post whose comments were never set returns null from getComments rather than an empty list.
 */
package com.calridex.haoka.model.entity;

import java.util.List;

/**
 * A discovery post. isLikes is 1 when the user liked it.
 */
public class FindJson {

    private long id;
    private String userNickname;
    private String userPic;
    private long createTime;
    private String content;
    private String discoverImg;
    /**
     * likes and isLikes are set separately and nothing here changes the count when isLikes flips,
     * so a caller toggling a like must update both.
     */
    private int likes;
    private int isLikes;
    /**
     * The getters hand back the stored list itself, so changes made through them show up in this
     * object.
     */
    private List<FindCommentsJson> comments;
    private List<FindNameJson> likedList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getIsLikes() {
        return isLikes;
    }

    public void setIsLikes(int isLikes) {
        this.isLikes = isLikes;
    }

    public List<FindCommentsJson> getComments() {
        return comments;
    }

    public void setComments(List<FindCommentsJson> comments) {
        this.comments = comments;
    }

    public List<FindNameJson> getLikedList() {
        return likedList;
    }

    public void setLikedList(List<FindNameJson> likedList) {
        this.likedList = likedList;
    }
}
