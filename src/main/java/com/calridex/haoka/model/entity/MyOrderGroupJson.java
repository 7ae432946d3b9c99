/*
 * Carries order counts per stage from JSON: waiting for buyer payment, delivered, waiting for a
 * review and waiting for a refund. Each is an int under a SerializedName key equal to its field
 * name, so renaming a field in Java leaves the JSON key it reads unchanged.
 */
package com.calridex.haoka.model.entity;

import com.google.gson.annotations.SerializedName;

public class MyOrderGroupJson {

    @SerializedName("WaitBuyerPay")
    private int WaitBuyerPay;
    @SerializedName("HasDelivered")
    private int HasDelivered;
    @SerializedName("WaitCommented")
    private int WaitCommented;
    @SerializedName("WaitingRefund")
    private int WaitingRefund;

    public int getWaitBuyerPay() {
        return WaitBuyerPay;
    }

    public void setWaitBuyerPay(int waitBuyerPay) {
        WaitBuyerPay = waitBuyerPay;
    }

    public int getHasDelivered() {
        return HasDelivered;
    }

    public void setHasDelivered(int hasDelivered) {
        HasDelivered = hasDelivered;
    }

    public int getWaitCommented() {
        return WaitCommented;
    }

    public void setWaitCommented(int waitCommented) {
        WaitCommented = waitCommented;
    }

    public int getWaitingRefund() {
        return WaitingRefund;
    }

    public void setWaitingRefund(int waitingRefund) {
        WaitingRefund = waitingRefund;
    }
}
