/*
 * Holds one group-buy product as plain fields with getters and setters and no logic; every field
 * starts at 0 or null until set. Unlike GroupJoinJson it is not Serializable, and it adds
 * salesVolume.
 */
package com.calridex.haoka.model.entity;

/**
 * A product of /product/getGroupProductList. Prices are in cents.
 */
public class GroupProductJson {

    private long groupId;
    private long productId;
    private String productName;
    private String isMainImageIndex;
    private int groupNumber;
    /**
     * Here groupSellPrice is an int, whereas GroupJoinJson keeps a field of the same name as a
     * String, so values cannot pass between the two without converting.
     */
    private int groupSellPrice;
    private int sellPrice;
    /**
     * An int, so it tops out at 2,147,483,647, and it reads 0 until set.
     */
    private int salesVolume;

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

    public int getGroupSellPrice() {
        return groupSellPrice;
    }

    public void setGroupSellPrice(int groupSellPrice) {
        this.groupSellPrice = groupSellPrice;
    }

    public int getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(int sellPrice) {
        this.sellPrice = sellPrice;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }
}
