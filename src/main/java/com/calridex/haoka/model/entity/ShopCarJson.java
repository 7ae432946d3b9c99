/*
 * Holds one cart item as mutable fields read and written directly through getters and setters. It
 * is Serializable, so a whole item, including isChoose, can go through Java serialization. Every
 * field is a primitive or a String, so no other type needs to be serializable.
 */
package com.calridex.haoka.model.entity;

import java.io.Serializable;

/**
 * A cart item (orderCarResponses of /order/getOrderCarV2), also the product handed to checkout. skuProperties is a JSON array text;
 * skuInfoProperties the text shown for it; isChoose is the checkbox state.
 */
public class ShopCarJson implements Serializable {

    /**
     * id is an int while productId is a long. ShopCarProductJson's carId and productSkuRelateId
     * are int too, so these values copy over without a cast. productId needs a narrowing cast to
     * become ShopCarProductJson.productId, which is an int.
     */
    private int id;
    private long productId;
    private String productName;
    /**
     * No check against stocks is made here, so a caller that changes the count has to compare the
     * two itself; with stocks 3, setProductCount(5) is stored as 5.
     */
    private int productCount;
    private int stocks;
    private int sellPrice;
    private int productSkuRelateId;
    private String isMainImageIndex;
    /**
     * Kept as raw text: nothing here parses it or keeps it in step with skuInfoProperties.
     */
    private String skuProperties;
    private String skuInfoProperties;
    private int invoiceType;
    private long groupId;
    private long creatorId;
    private int isCreator;
    /**
     * Serialized with the rest, so the checkbox state survives a serialization round trip; it is
     * false until set.
     */
    private boolean isChoose;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public int getStocks() {
        return stocks;
    }

    public void setStocks(int stocks) {
        this.stocks = stocks;
    }

    public int getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(int sellPrice) {
        this.sellPrice = sellPrice;
    }

    public int getProductSkuRelateId() {
        return productSkuRelateId;
    }

    public void setProductSkuRelateId(int productSkuRelateId) {
        this.productSkuRelateId = productSkuRelateId;
    }

    public String getIsMainImageIndex() {
        return isMainImageIndex;
    }

    public void setIsMainImageIndex(String isMainImageIndex) {
        this.isMainImageIndex = isMainImageIndex;
    }

    public String getSkuProperties() {
        return skuProperties;
    }

    public void setSkuProperties(String skuProperties) {
        this.skuProperties = skuProperties;
    }

    public String getSkuInfoProperties() {
        return skuInfoProperties;
    }

    public void setSkuInfoProperties(String skuInfoProperties) {
        this.skuInfoProperties = skuInfoProperties;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public int getIsCreator() {
        return isCreator;
    }

    public void setIsCreator(int isCreator) {
        this.isCreator = isCreator;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }
}
