/*
 * Holds the ids and count of one cart line as four int fields, each set and read directly. The
 * class is Serializable, and since every field is an int, a whole line serializes with no further
 * types.
 */
package com.calridex.haoka.model.entity;

import java.io.Serializable;

/**
 * One cart item of ShopCarMchJson.carList; the field names are the request keys.
 */
public class ShopCarProductJson implements Serializable {

    private int carId;
    /**
     * An int, while ShopCarJson and the product classes keep productId as a long, so filling this
     * from them needs a narrowing cast.
     */
    private int productId;
    private int productCount;
    private int productSkuRelateId;

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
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
