/*
 * Wraps a single order id held as a String, which is read and replaced through one getter and one
 * setter.
 */
package com.calridex.haoka.model.entity;

public class OrderJson {

    private String OrderId;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

}
