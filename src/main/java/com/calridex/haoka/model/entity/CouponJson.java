/*
 * Holds one user coupon in a Serializable bean: ids, name, amounts and limits, status codes,
 * validity times, the linked product and several count fields. Each getter and setter stores and
 * returns its value unchanged. Fields mix int, long and String types, so similar-looking values
 * need care: the counts here are Strings, while times appear both as Strings and as numbers.
 */
package com.calridex.haoka.model.entity;

import java.io.Serializable;

/**
 * There is no serialVersionUID, so the JVM derives one from the class shape; adding, removing or
 * retyping a member changes it, and old serialized copies then fail to read back. Every field is a
 * primitive or a String, so serializing needs no other Serializable types.
 */
public class CouponJson implements Serializable{

    /**
     * useStatus and userCouponStatus are separate ints, both 0 until set, and nothing here links
     * them.
     */
    private int useStatus;

    /**
     * couponExpiretime is an int and couponExpiryDate a long; they are stored independently, and
     * neither is derived from the other or from the String start and end times.
     */
    private int couponExpiretime;

    private int couponId;
    private String couponName;
    /**
     * Amounts are whole ints, so they cannot hold fractions; couponLimitAmount and
     * couponLimitMoney are distinct fields, each set on its own.
     */
    private int couponAmount;
    private int couponLimitAmount;
    private String createTime;
    private int userCouponStatus;
    private String productName;
    /**
     * productId is a String, unlike the int ProductId in GoodsInfo, so comparing the two needs a
     * conversion first.
     */
    private String productId;
    /**
     * These four counts are Strings, unlike the int counts in CouponStatesJson, so a null or
     * non-numeric value must be handled before any arithmetic.
     */
    private String allCouponCounts;
    private String waitUserCounts;
    private String hasUsedCounts;
    private String hasExpireCounts;
    private int userCouponId;
    private String couponStarttime;
    private String couponEndtime;
    private long couponExpiryDate;
    private int couponLimitMoney;


    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public int getCouponExpiretime() {
        return couponExpiretime;
    }

    public void setCouponExpiretime(int couponExpiretime) {
        this.couponExpiretime = couponExpiretime;
    }

    public long getCouponExpiryDate() {
        return couponExpiryDate;
    }

    public void setCouponExpiryDate(long couponExpiryDate) {
        this.couponExpiryDate = couponExpiryDate;
    }

    public int getCouponLimitMoney() {
        return couponLimitMoney;
    }

    public void setCouponLimitMoney(int couponLimitMoney) {
        this.couponLimitMoney = couponLimitMoney;
    }

    public String getCouponEndtime() {
        return couponEndtime;
    }

    public void setCouponEndtime(String couponEndtime) {
        this.couponEndtime = couponEndtime;
    }

    public String getCouponStarttime() {
        return couponStarttime;
    }

    public void setCouponStarttime(String couponStarttime) {
        this.couponStarttime = couponStarttime;
    }

    public int getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(int userCouponId) {
        this.userCouponId = userCouponId;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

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

    public int getUserCouponStatus() {
        return userCouponStatus;
    }

    public void setUserCouponStatus(int userCouponStatus) {
        this.userCouponStatus = userCouponStatus;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAllCouponCounts() {
        return allCouponCounts;
    }

    public void setAllCouponCounts(String allCouponCounts) {
        this.allCouponCounts = allCouponCounts;
    }

    public String getWaitUserCounts() {
        return waitUserCounts;
    }

    public void setWaitUserCounts(String waitUserCounts) {
        this.waitUserCounts = waitUserCounts;
    }

    public String getHasUsedCounts() {
        return hasUsedCounts;
    }

    public void setHasUsedCounts(String hasUsedCounts) {
        this.hasUsedCounts = hasUsedCounts;
    }

    public String getHasExpireCounts() {
        return hasExpireCounts;
    }

    public void setHasExpireCounts(String hasExpireCounts) {
        this.hasExpireCounts = hasExpireCounts;
    }
}
