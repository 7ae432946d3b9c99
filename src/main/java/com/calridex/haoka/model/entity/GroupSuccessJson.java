/*
 * Pairs a user's nickname with a product name as two strings, each null until set; there are no
 * ids, so two entries with the same text cannot be told apart.
 */
package com.calridex.haoka.model.entity;

/**
 * A completed group buy (/product/getGroupSuccessList).
 */
public class GroupSuccessJson {

    private String nickName;
    private String productName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
