package com.calridex.haoka.model.event;

/**
 * Posted when a comment of a video is deleted, with the video's new comment count.
 */
public class DelVideoCommentEvent {

    private int position;
    private int categoryId;
    private int totalComment;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getTotalComment() {
        return totalComment;
    }

    public void setTotalComment(int totalComment) {
        this.totalComment = totalComment;
    }
}
