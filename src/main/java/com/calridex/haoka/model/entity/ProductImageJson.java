/*
 * Pairs a product id with its isMainImageIndex string; both are stored and returned as given,
 * reading 0 and null until set.
 */
package com.calridex.haoka.model.entity;

/**
 * A product preview of a store in the search results.
 */
public class ProductImageJson {

    private long productId;
    private String isMainImageIndex;

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getIsMainImageIndex() {
        return isMainImageIndex;
    }

    public void setIsMainImageIndex(String isMainImageIndex) {
        this.isMainImageIndex = isMainImageIndex;
    }
}
