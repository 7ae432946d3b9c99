/*
 * Holds one store's id, name, logo, type, product count and a product preview list, each stored
 * and returned as given.
 */
package com.calridex.haoka.model.entity;

import java.util.List;

/**
 * A store of the search results and of the followed stores.
 */
public class StoreJson {

    private int mchId;
    private String mchName;
    private String logo;
    private int mchType;
    /**
     * A separate count, not derived from products, and nothing here keeps it equal to
     * products.size(); a store can report 20 products while its preview list holds 3.
     */
    private int productCount;
    private List<ProductImageJson> products;

    public int getMchId() {
        return mchId;
    }

    public void setMchId(int mchId) {
        this.mchId = mchId;
    }

    public String getMchName() {
        return mchName;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getMchType() {
        return mchType;
    }

    public void setMchType(int mchType) {
        this.mchType = mchType;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    /**
     * Returns the stored list, not a copy; it is null until set.
     */
    public List<ProductImageJson> getProducts() {
        return products;
    }

    public void setProducts(List<ProductImageJson> products) {
        this.products = products;
    }
}
