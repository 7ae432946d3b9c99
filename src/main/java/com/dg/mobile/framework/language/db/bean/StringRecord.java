package com.dg.mobile.framework.language.db.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One text of a language pack: its string resource name (key), text (value) and the resource id
 * found for the key on this device.
 */
public class StringRecord {
    @SerializedName("Key")
    private String key;
    @SerializedName("Value")
    private String value;
    private int identifyId;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIdentifyId() {
        return identifyId;
    }

    public void setIdentifyId(int identifyId) {
        this.identifyId = identifyId;
    }
}
