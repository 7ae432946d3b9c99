/*
 * Holds one product's detail as plain mutable state: each private field has a getter and setter
 * that read or write it directly, with no checks or conversion. Primitive fields read 0 or false
 * until set, and reference fields read null. A caller must therefore allow for a missing string or
 * a null skuList.
 */
package com.calridex.haoka.model.entity;

import java.util.List;

/**
 * A product of /product/getProductDetail. Prices are in cents.
 */
public class ProductDetailJson {

    /**
     * productId is a long while categoryId, merchantId and the other numbers here are int, so
     * storing it in an int needs an explicit cast that can drop its high bits.
     */
    private long productId;
    private String productName;
    private String isMainImageIndex;
    private String briefIntroduction;
    private int categoryId;
    /**
     * Cents in an int: 1999 stands for 19.99, and the largest int, 2147483647, caps a price at
     * 21474836.47.
     */
    private int sellPrice;
    /**
     * Same unit as sellPrice, so the two can be compared or subtracted directly, e.g. 2999 - 1999
     * = 1000 cents.
     */
    private int marketPrice;
    private int stocks;
    private int salesVolume;
    private int collectionNum;
    private int limitBuyCount;
    private int invoiceType;
    /**
     * Its accessors are isCollect() and setCollect(), not the getIs... form that the String field
     * isMainImageIndex uses, so code that looks up accessors by name must use those two.
     */
    private boolean isCollect;
    private int merchantId;
    private String merchantName;
    private String logo;
    private String mchDescript;
    private int mchType;
    private List<SkuListJson> skuList;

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

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(int sellPrice) {
        this.sellPrice = sellPrice;
    }

    public int getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getStocks() {
        return stocks;
    }

    public void setStocks(int stocks) {
        this.stocks = stocks;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public int getLimitBuyCount() {
        return limitBuyCount;
    }

    public void setLimitBuyCount(int limitBuyCount) {
        this.limitBuyCount = limitBuyCount;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMchDescript() {
        return mchDescript;
    }

    public void setMchDescript(String mchDescript) {
        this.mchDescript = mchDescript;
    }

    public int getMchType() {
        return mchType;
    }

    public void setMchType(int mchType) {
        this.mchType = mchType;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this object's
     * list; it is null until setSkuList is called.
     */
    public List<SkuListJson> getSkuList() {
        return skuList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through getSkuList.
     */
    public void setSkuList(List<SkuListJson> skuList) {
        this.skuList = skuList;
    }
}
