/*
 * Holds one login record's Uin, Account, NickName, int LoginRole and Sign, with getters and
 * setters that store values unchanged.
 */
package com.calridex.haoka.model.entity;

public class LoginEntity {

    private String Uin;
    private String Account;
    private String NickName;
    private int LoginRole;
    private String Sign;

    public String getSign() {
        return Sign;
    }

    /**
     * Each setter's parameter repeats its field's name, so this. is what makes the assignment
     * reach the field.
     */
    public void setSign(String Sign) {
        this.Sign = Sign;
    }

    public String getUin() {
        return Uin;
    }

    public void setUin(String Uin) {
        this.Uin = Uin;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public int getLoginRole() {
        return LoginRole;
    }

    public void setLoginRole(int LoginRole) {
        this.LoginRole = LoginRole;
    }

}
