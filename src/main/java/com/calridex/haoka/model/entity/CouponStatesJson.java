/*
 * Holds four int coupon counts (all, expired, used and waiting), each read and written as given.
 */
package com.calridex.haoka.model.entity;

public class CouponStatesJson {

    /**
     * The total is stored, not computed, so allCouponCounts need not equal the sum of the other
     * three; each count reads 0 until set.
     */
    private int allCouponCounts;
    private int hasExpireCounts;
    private int hasUsedCounts;
    private int waitUseCounts;

    public int getAllCouponCounts() {
        return allCouponCounts;
    }

    public void setAllCouponCounts(int allCouponCounts) {
        this.allCouponCounts = allCouponCounts;
    }

    public int getHasExpireCounts() {
        return hasExpireCounts;
    }

    public void setHasExpireCounts(int hasExpireCounts) {
        this.hasExpireCounts = hasExpireCounts;
    }

    public int getHasUsedCounts() {
        return hasUsedCounts;
    }

    public void setHasUsedCounts(int hasUsedCounts) {
        this.hasUsedCounts = hasUsedCounts;
    }

    public int getWaitUseCounts() {
        return waitUseCounts;
    }

    public void setWaitUseCounts(int waitUseCounts) {
        this.waitUseCounts = waitUseCounts;
    }
}
