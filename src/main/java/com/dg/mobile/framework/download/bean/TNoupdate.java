/*
 * Holds one row of t_no_update through plain accessors: the row id, the app's package name, and
 * the version name and code stored with it; the id can be set but has no getter.
 */
package com.dg.mobile.framework.download.bean;

/**
 * A row of table t_no_update: an app whose update the user chose to ignore.
 */
public class TNoupdate {
    private int id;
    private String packageName;
    private String versionName;
    private int versionCode;

    public void setId(int id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
