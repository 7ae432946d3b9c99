/*
 * Holds the two agreement texts as plain strings.
 */
package com.calridex.haoka.model.entity;

/**
 * 注册协议   分享规则协议
 */
public class UserAgreement {


    /**
     * ShareRole : 享受和提供可以赚钱的分享
     * UserAgreement : 享受和提供可以赚钱的分享
     */

    private String ShareRole;
    /**
     * A field sharing the class's name is legal Java; inside this class, the bare name
     * UserAgreement in an expression means this field, not the type.
     */
    private String UserAgreement;

    public String getShareRole() {
        return ShareRole;
    }

    public void setShareRole(String ShareRole) {
        this.ShareRole = ShareRole;
    }

    public String getUserAgreement() {
        return UserAgreement;
    }

    public void setUserAgreement(String UserAgreement) {
        this.UserAgreement = UserAgreement;
    }
}
