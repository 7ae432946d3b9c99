/*
 * Carries the Ver, Count and UpTime values of the SmartClean payload, all as strings. Reading the
 * count as a number or the time as a date is left to callers, and a missing key leaves its field
 * null.
 */
package com.dg.mobile.framework.cache.db.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SmartCleanVersion implements Serializable
{

    private static final long serialVersionUID = 2993428118256467180L;
    @SerializedName("Ver")
    private String ver;
    @SerializedName("Count")
    private String count;
    @SerializedName("UpTime")
    private String upTime;

    public final String getVer()
    {
        return ver;
    }

    public final void setVer(String ver)
    {
        this.ver = ver;
    }

    public final String getCount()
    {
        return count;
    }

    public final void setCount(String count)
    {
        this.count = count;
    }

    public final String getUpTime()
    {
        return upTime;
    }

    public final void setUpTime(String upTime)
    {
        this.upTime = upTime;
    }

}
