/*
 * Holds one category's id, name and icon; @SerializedName fixes the Gson keys, and two
 * constructors allow direct or reflective creation.
 */
package com.calridex.haoka.model.entity;

import com.google.gson.annotations.SerializedName;

public class HotCategoryListJson {

    /**
     * Gson maps the JSON key CId into field Cid; the case difference matters, so the annotation
     * must stay as written.
     */
    @SerializedName("CId")
    private int Cid;
    @SerializedName("CName")
    private String CName;
    @SerializedName("Icon")
    private String Icon;

    public HotCategoryListJson(int cid, String CName, String icon) {
        this.Cid = cid;
        this.CName = CName;
        this.Icon = icon;
    }

    /**
     * The no-argument constructor lets Gson create an empty instance before filling the fields.
     */
    public HotCategoryListJson() {
    }

    public int getCid() {
        return Cid;
    }

    public void setCid(int cid) {
        Cid = cid;
    }

    public String getCName() {
        return CName;
    }

    public void setCName(String CName) {
        this.CName = CName;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

}
