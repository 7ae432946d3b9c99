/*
 * Carries a video's list position, category, like state and count from the code that posts it to
 * the code that receives it; each field is set and read directly.
 */
package com.calridex.haoka.model.event;

/**
 * Posted when a video is liked or unliked: its new like state and count.
 */
public class LikeEvent {

    private int position;
    private int categoryId;
    /**
     * An int code rather than a boolean; nothing here limits its values.
     */
    private int like;
    private int num;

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

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
