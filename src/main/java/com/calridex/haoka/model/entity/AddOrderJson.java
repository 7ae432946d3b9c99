/*
 * Holds the id and the code of a created order; fields missing from the reply stay 0 and null.
 */
package com.calridex.haoka.model.entity;

/**
 * Reply of /order/addOrderV2 and /order/addOrderByCar.
 */
public class AddOrderJson {

    private int orderId;
    private String orderCode;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
