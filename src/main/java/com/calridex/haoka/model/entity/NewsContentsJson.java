/*
 * Holds one entry of an article or video list as fields with getters and setters and no logic.
 * Beside the like count and like flag sits initState, which nothing in the class fills, so the
 * code that builds the list must copy it from isLikes itself.
 */
package com.calridex.haoka.model.entity;

/**
 * An article or video of /category/getNewContentsList. initState keeps the like state the list was loaded with.
 */
public class NewsContentsJson {

    private long newsId;
    private String newsTitle;
    private String summary;
    private String img;
    private String videoUrl;
    private int videoTime;
    /**
     * Unlike every other field this one is public, so code can read or write it directly and skip
     * getCreateTime and setCreateTime; both paths reach the same value.
     */
    public long createTime;
    private int likes;
    private int isLikes;
    private int commentCount;
    /**
     * setIsLikes never touches initState, so after a like is toggled the two differ, for example
     * initState 0 and isLikes 1, until initState is set again.
     */
    private int initState;

    public long getNewsId() {
        return newsId;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getInitState() {
        return initState;
    }

    public void setInitState(int initState) {
        this.initState = initState;
    }
}
