package com.calridex.haoka.model.entity;

/**
 * A promotion on the home page (/activity/getActivities); the fields are what ActivityDetailActivity.launch takes.
 */
public class ActivityJson {

    private long activityId;
    private String image;
    private String color;

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
