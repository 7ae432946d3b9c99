/*
 * Top-level SmartClean payload: the Info object, read as a SmartCleanVersion, and the List array
 * of SmartCleanApp entries, each filled by Gson from the key in its annotation. Either field stays
 * null when its key is missing.
 */
package com.dg.mobile.framework.cache.db.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SmartCleanAppJsonData implements Serializable
{

    private static final long serialVersionUID = -3179154687137304162L;
    @SerializedName("Info")
    private SmartCleanVersion info;
    @SerializedName("List")
    private ArrayList<SmartCleanApp> appList;

    public SmartCleanVersion getInfo()
    {
        return info;
    }

    public void setInfo(SmartCleanVersion info)
    {
        this.info = info;
    }

    public final ArrayList<SmartCleanApp> getAppList()
    {
        return appList;
    }

    public final void setAppList(ArrayList<SmartCleanApp> appList)
    {
        this.appList = appList;
    }

}
