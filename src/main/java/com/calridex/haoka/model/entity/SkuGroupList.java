/*
 * Price and stock for one SKU combination of a product, with every field pinned to its JSON key by
 * Gson's @SerializedName. Values are stored as received and nothing is derived between them.
 */
package com.calridex.haoka.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SkuGroupList implements Serializable {

    @SerializedName("ProductSKUId")
    private int ProductSKUId;
    /**
     * SkuInfoList is a String, not a List; whatever form the combination text takes, it is passed
     * through unparsed.
     */
    @SerializedName("SkuInfoList")
    private String SkuInfoList;
    @SerializedName("Price")
    private double Price;
    @SerializedName("CostPrice")
    private double CostPrice;
    /**
     * Discount and DiscountPrice are separate inputs; no method here computes DiscountPrice from
     * Price and Discount, so they can disagree if set independently.
     */
    @SerializedName("Discount")
    private double Discount;
    @SerializedName("DiscountPrice")
    private double DiscountPrice;
    @SerializedName("Stocks")
    private int Stocks ;

    public int getProductSKUId() {
        return ProductSKUId;
    }
    public void setProductSKUId(int productSKUId) {
        ProductSKUId = productSKUId;
    }
    public String getSkuInfoList() {
        return SkuInfoList;
    }
    public void setSkuInfoList(String skuInfoList) {
        SkuInfoList = skuInfoList;
    }
    public double getPrice() {
        return Price;
    }
    public void setPrice(double price) {
        Price = price;
    }
    public double getCostPrice() {
        return CostPrice;
    }
    public void setCostPrice(double costPrice) {
        CostPrice = costPrice;
    }
    public double getDiscount() {
        return Discount;
    }
    public void setDiscount(double discount) {
        Discount = discount;
    }
    public double getDiscountPrice() {
        return DiscountPrice;
    }
    public void setDiscountPrice(double discountPrice) {
        DiscountPrice = discountPrice;
    }
    public int getStocks() {
        return Stocks;
    }
    public void setStocks(int stocks) {
        Stocks = stocks;
    }
    

}
