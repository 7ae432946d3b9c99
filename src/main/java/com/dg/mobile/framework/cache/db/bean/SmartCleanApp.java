/*
 * Describes one app entry in the SmartClean data: a package name, pack id and status as strings,
 * plus two nested lists read from the JSON keys File and App, the second holding SmartCleanAppName
 * items. Gson fills each field from the key in its annotation, and a missing list stays null
 * rather than empty, so check it before iterating.
 */
package com.dg.mobile.framework.cache.db.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SmartCleanApp implements Serializable
{

    private static final long serialVersionUID = -477019779660413536L;
    @SerializedName("PackageName")
    private String packageName;
    @SerializedName("PackId")
    private String packId;
    @SerializedName("Status")
    private String status;
    @SerializedName("File")
    private ArrayList<SmartCleanAppFile> fileList;
    @SerializedName("App")
    private ArrayList<SmartCleanAppName> appNameList;

    public final String getPackageName()
    {
        return packageName;
    }

    public final void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    public final String getPackId()
    {
        return packId;
    }

    public final void setPackId(String packId)
    {
        this.packId = packId;
    }

    public final String getStatus()
    {
        return status;
    }

    public final void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public final ArrayList<SmartCleanAppFile> getFileList()
    {
        return fileList;
    }

    public final void setFileList(ArrayList<SmartCleanAppFile> fileList)
    {
        this.fileList = fileList;
    }

    public final ArrayList<SmartCleanAppName> getAppNameList()
    {
        return appNameList;
    }

    public final void setAppNameList(ArrayList<SmartCleanAppName> appNameList)
    {
        this.appNameList = appNameList;
    }

}
