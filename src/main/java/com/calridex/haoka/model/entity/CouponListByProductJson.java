package com.calridex.haoka.model.entity;

/**
 * One product of the productList sent to getCouponListByProduct(V2); the field names are the request keys.
 */
public class CouponListByProductJson {

    private long productId;
    private int productCount;
    private int productSkuRelateId;

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public int getProductSkuRelateId() {
        return productSkuRelateId;
    }

    public void setProductSkuRelateId(int productSkuRelateId) {
        this.productSkuRelateId = productSkuRelateId;
    }
}
