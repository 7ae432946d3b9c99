/*
 * Profile row for a user reached through sharing: user name, picture URL, account, registration
 * time and creation time, all as Strings.
 */
package com.calridex.haoka.model.entity;

public class ShareUser {
    private String UserName;
    private String PicUrl;
    private String Account;
    /**
     * RegTime and CreateTime are separate String fields stored without parsing, so comparing or
     * sorting them needs conversion by the caller.
     */
    private String RegTime;
    private String CreateTime;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public String getRegTime() {
        return RegTime;
    }

    public void setRegTime(String regTime) {
        RegTime = regTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
