/*
 * Mutable carrier of a like count, a comment count, a like flag kept as an int and a position.
 * There is no constructor taking values, so every field starts at zero and is filled through its
 * setter after the event is created.
 */
package com.calridex.haoka.model.event;

public class FindEvent {

    private int likeCount;
    private int position;

    private  int commentCount;

    private int isLikes;


    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getIsLikes() {
        return isLikes;
    }

    public void setIsLikes(int isLikes) {
        this.isLikes = isLikes;
    }
}
