/*
 * Holds the id, name, image string, price and collection count of one listed product, each stored
 * and returned as given.
 */
package com.calridex.haoka.model.entity;

/**
 * A product of the search and category product lists.
 */
public class SearchProductJson {

    /**
     * A long, like ProductDetailJson.productId, so an id taken from this list can be passed where
     * that type is expected without a cast.
     */
    private long productId;
    private String productName;
    private String isMainImageIndex;
    private int sellPrice;
    /**
     * Reads 0 until set; nothing here keeps it from going negative.
     */
    private int collectionNum;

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

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }
}
