/*
 * Pairs a merchant id with a list of CouponListByProductJson entries. The setter keeps the
 * caller's list by reference, and the getter returns it, or null if it was never set.
 */
package com.calridex.haoka.model.entity;

import java.util.List;

public class PassCouponJson {

    private int mchId;
    private List<CouponListByProductJson> productList;

    public int getMchId() {
        return mchId;
    }

    public void setMchId(int mchId) {
        this.mchId = mchId;
    }

    public List<CouponListByProductJson> getProductList() {
        return productList;
    }

    public void setProductList(List<CouponListByProductJson> productList) {
        this.productList = productList;
    }
}
