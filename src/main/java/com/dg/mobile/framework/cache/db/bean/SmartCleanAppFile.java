/*
 * Gson fills path and status from the JSON keys Path and Status; there are only getters, so values
 * come from deserialization.
 */
package com.dg.mobile.framework.cache.db.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One SD-card path entry inside the File array of SmartCleanApp.
 */
public class SmartCleanAppFile implements Serializable
{

    private static final long serialVersionUID = -6253740415436532001L;
    @SerializedName("Path")
    private String path;
    @SerializedName("Status")
    private String status;

    public String getPath()
    {
        return path;
    }

    public String getStatus()
    {
        return status;
    }
}
