/*
 * Carries four int order counts, one per group named by the fields, each read and written through
 * a plain getter and setter. With no key annotations, any mapping based on field names uses the
 * capitalized names as written. Counts that were never set read 0.
 */
package com.calridex.haoka.model.entity;

public class OrderGroupJson {
    private int HasDelivered;
    private int WaitBuyerPay;
    private int WaitCommented;
    private int WaitingRefund;

    public int getHasDelivered() {
        return HasDelivered;
    }

    public void setHasDelivered(int hasDelivered) {
        HasDelivered = hasDelivered;
    }

    public int getWaitBuyerPay() {
        return WaitBuyerPay;
    }

    public void setWaitBuyerPay(int waitBuyerPay) {
        WaitBuyerPay = waitBuyerPay;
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
