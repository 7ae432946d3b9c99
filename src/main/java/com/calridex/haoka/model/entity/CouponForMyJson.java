/*
 * Holds one of the user's coupons: the amount and the limit amount in cents, an expiry held as a
 * long, and the merchant name. For example, couponAmount 500 is 5.00 and couponLimitAmount 5000 is
 * 50.00. Unset values default to 0 and null.
 */
package com.calridex.haoka.model.entity;

/**
 * A coupon of the user (coupon/getMyCouponList responseList). Amounts are in cents.
 */
public class CouponForMyJson {

    private int couponAmount;
    private int couponLimitAmount;
    private long couponExpiretime;
    private String mchName;

    public int getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public int getCouponLimitAmount() {
        return couponLimitAmount;
    }

    public void setCouponLimitAmount(int couponLimitAmount) {
        this.couponLimitAmount = couponLimitAmount;
    }

    public long getCouponExpiretime() {
        return couponExpiretime;
    }

    public void setCouponExpiretime(long couponExpiretime) {
        this.couponExpiretime = couponExpiretime;
    }

    public String getMchName() {
        return mchName;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }
}
