/*
 * Holds one ad's image string and tap target as plain fields, read and written through getters and
 * setters.
 */
package com.calridex.haoka.model.entity;

/**
 * An ad: its image and what a tap opens (resourceType, resourceValue, extraParams).
 */
public class adItemJson {

    /**
     * Public, unlike the other fields, so code can read or write it without the getter; both paths
     * reach the same value.
     */
    public String imageUrl;
    /**
     * Paired with resourceValue and extraParams; nothing here checks that the three fit together.
     */
    private int resourceType;
    private String resourceValue;
    private String extraParams;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceValue() {
        return resourceValue;
    }

    public void setResourceValue(String resourceValue) {
        this.resourceValue = resourceValue;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }
}
