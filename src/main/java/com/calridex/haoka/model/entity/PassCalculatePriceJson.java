/*
 * Bundles a merchant id, a coupon id and a list of AddOrderProductJson entries, each passed
 * through a plain getter and setter. couponId reads 0 until it is set. The list is kept by
 * reference and is null until assigned.
 */
package com.calridex.haoka.model.entity;

import java.util.List;

public class PassCalculatePriceJson {
    private int mchId;
    private int couponId;

    private List<AddOrderProductJson> postageList;

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getMchId() {
        return mchId;
    }

    public void setMchId(int mchId) {
        this.mchId = mchId;
    }

    public List<AddOrderProductJson> getPostageList() {
        return postageList;
    }

    public void setPostageList(List<AddOrderProductJson> postageList) {
        this.postageList = postageList;
    }
}
