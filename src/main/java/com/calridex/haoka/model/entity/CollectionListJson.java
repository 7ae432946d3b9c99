/*
 * Holds one favourite product: its id, name, image field, price as a whole-number int and the
 * isCollect flag. The boolean field isCollect is exposed through isCollect() and setCollect(), the
 * usual bean form for a boolean. Defaults are 0, null and false.
 */
package com.calridex.haoka.model.entity;

/**
 * A favourite product of product/getCollection.
 */
public class CollectionListJson {

    private long productId;
    private String productName;
    private String isMainImageIndex;
    private int sellPrice;
    private boolean isCollect;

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

    public int getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(int sellPrice) {
        this.sellPrice = sellPrice;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }
}
