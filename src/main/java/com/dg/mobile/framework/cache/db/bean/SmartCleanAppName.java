/*
 * Holds a pair of old and new locale strings, a pair of old and new app-name strings, and a status
 * for one SmartClean entry. Each value is kept as the raw string Gson reads from the key in its
 * annotation. Nothing here checks that the old and new values differ or that a locale is well
 * formed. A missing key leaves its field null.
 */
package com.dg.mobile.framework.cache.db.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SmartCleanAppName implements Serializable
{

    private static final long serialVersionUID = 3676669240620053164L;
    @SerializedName("OldLocale")
    private String oldLocale;
    @SerializedName("NewLocale")
    private String newLocale;
    @SerializedName("OldAppName")
    private String oldAppName;
    @SerializedName("NewAppName")
    private String newAppName;
    @SerializedName("Status")
    private String status;

    public String getOldLocale()
    {
        return oldLocale;
    }

    public void setOldLocale(String oldLocale)
    {
        this.oldLocale = oldLocale;
    }

    public String getNewLocale()
    {
        return newLocale;
    }

    public void setNewLocale(String newLocale)
    {
        this.newLocale = newLocale;
    }

    public String getOldAppName()
    {
        return oldAppName;
    }

    public void setOldAppName(String oldAppName)
    {
        this.oldAppName = oldAppName;
    }

    public String getNewAppName()
    {
        return newAppName;
    }

    public void setNewAppName(String newAppName)
    {
        this.newAppName = newAppName;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

}
