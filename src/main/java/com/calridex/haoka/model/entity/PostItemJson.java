/*
 * Holds a merchant's total postage and total price as ints, alongside its merchant id. The class
 * only stores these values, so neither total is computed or checked here, and both read 0 until
 * set.
 */
package com.calridex.haoka.model.entity;

public class PostItemJson {

    private int totalPostage;
    private int totalPrice;
    private int mchId;

    public int getTotalPostage() {
        return totalPostage;
    }

    public void setTotalPostage(int totalPostage) {
        this.totalPostage = totalPostage;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getMchId() {
        return mchId;
    }

    public void setMchId(int mchId) {
        this.mchId = mchId;
    }
}
