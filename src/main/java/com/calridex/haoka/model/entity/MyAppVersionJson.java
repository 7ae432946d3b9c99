/*
 * Holds an app version record as plain fields: id and platform, version code and name, package
 * size, download URL and MD5, update text, update, state and mandatory-update flags, and
 * timestamps, plus a separate code and descript pair. Each getter and setter passes its value
 * straight through with no checks, and every time is kept as a string.
 */
package com.calridex.haoka.model.entity;

public class MyAppVersionJson {

    private int Id;
    /**
     * The field and its accessors use the spelling Platfrom, so callers must use that name as it
     * stands.
     */
    private String Platfrom;
    /**
     * VersionCode is held as a String, so comparing two codes as strings orders "10" before "9";
     * they need parsing to numbers before any numeric comparison.
     */
    private String VersionCode;
    private String Version;
    private double Size;
    private String AppUrl;
    private String MD5;
    private String UpdateContent;
    /**
     * IsUpdate, State and MandatoryUpdate are bare int flags; this class gives their values no
     * meaning, so callers decide how to read them.
     */
    private int IsUpdate;
    private int State;
    private String CreateTime;
    private String LastModifyTime;
    private int MandatoryUpdate;

    /**
     * code and descript are lowercase, unlike the other fields, and sit beside the version data in
     * the same object.
     */
    private int code;
    private String descript;
    private String UpdateTime;

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public int getMandatoryUpdate() {
        return MandatoryUpdate;
    }

    public void setMandatoryUpdate(int mandatoryUpdate) {
        MandatoryUpdate = mandatoryUpdate;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getPlatfrom() {
        return Platfrom;
    }

    public void setPlatfrom(String platfrom) {
        Platfrom = platfrom;
    }

    public String getVersionCode() {
        return VersionCode;
    }

    public void setVersionCode(String versionCode) {
        VersionCode = versionCode;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public double getSize() {
        return Size;
    }

    public void setSize(double size) {
        Size = size;
    }

    public String getAppUrl() {
        return AppUrl;
    }

    public void setAppUrl(String appUrl) {
        AppUrl = appUrl;
    }

    public String getMD5() {
        return MD5;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    public String getUpdateContent() {
        return UpdateContent;
    }

    public void setUpdateContent(String updateContent) {
        UpdateContent = updateContent;
    }

    public int getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        IsUpdate = isUpdate;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getLastModifyTime() {
        return LastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        LastModifyTime = lastModifyTime;
    }
}
