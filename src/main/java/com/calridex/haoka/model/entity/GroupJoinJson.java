/*
 * Holds one group-buy offer for a product as plain fields with getters and setters and no logic.
 * It implements Serializable, and since every field is a primitive or a String, an instance can go
 * through Java serialization as a whole.
 */
package com.calridex.haoka.model.entity;

import java.io.Serializable;

/**
 * A group buy of a product. Prices are in cents; groupSellPrice comes as text.
 */
public class GroupJoinJson implements Serializable {

    private long groupId;
    private long productId;
    private String productName;
    /**
     * Despite its prefix this is a String, not a boolean, stored and returned as given.
     */
    private String isMainImageIndex;
    private int groupNumber;
    private int groupPrice;
    /**
     * groupSellPrice is a String while groupPrice and sellPrice are int, so comparing or adding
     * them needs a parse first, and Integer.parseInt throws NumberFormatException on text such as
     * "12.5".
     */
    private String groupSellPrice;
    private int sellPrice;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getIsMainImageIndex() {
        return isMainImageIndex;
    }

    public void setIsMainImageIndex(String isMainImageIndex) {
        this.isMainImageIndex = isMainImageIndex;
    }

    public int getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(int groupNumber) {
        this.groupNumber = groupNumber;
    }

    public int getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(int groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getGroupSellPrice() {
        return groupSellPrice;
    }

    public void setGroupSellPrice(String groupSellPrice) {
        this.groupSellPrice = groupSellPrice;
    }

    public int getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(int sellPrice) {
        this.sellPrice = sellPrice;
    }
}
