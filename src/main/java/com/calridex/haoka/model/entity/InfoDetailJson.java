/*
 * Holds one article or video detail as plain fields with getters and setters and no logic; each
 * field starts at 0 or null until set.
 */
package com.calridex.haoka.model.entity;

/**
 * An article or video of /category/getNewContentDetail. detailSummary is HTML.
 */
public class InfoDetailJson {

    private long newsId;
    private String newsTitle;
    private String summary;
    /**
     * The class stores this text as given and neither escapes nor parses it, so whatever displays
     * it must treat it as markup.
     */
    private String detailSummary;
    private String img;
    /**
     * img and videoUrl are both kept and neither is required, so a caller choosing between an
     * article and a video view has to test videoUrl for null itself.
     */
    private String videoUrl;
    private long createTime;
    private int likes;
    private int isLikes;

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

    public String getDetailSummary() {
        return detailSummary;
    }

    public void setDetailSummary(String detailSummary) {
        this.detailSummary = detailSummary;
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
}
