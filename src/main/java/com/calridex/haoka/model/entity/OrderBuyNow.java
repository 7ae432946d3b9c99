/*
 * Holds an order's id and code, the money and points to pay, and a timestamp, with plain accessors
 * that copy values straight through.
 */
package com.calridex.haoka.model.entity;

public class OrderBuyNow {

    private int  OrderId;
    private String OrderCode;
    private double PayMoney;
    /**
     * TimeStamp is an int, so it holds at most 2,147,483,647. A count of milliseconds does not
     * fit, and a count of seconds fits only up to that limit.
     */
    private int TimeStamp;
    private double PayPoints;

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public double getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(double payMoney) {
        PayMoney = payMoney;
    }

    public int getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        TimeStamp = timeStamp;
    }

    public double getPayPoints() {
        return PayPoints;
    }

    public void setPayPoints(double payPoints) {
        PayPoints = payPoints;
    }
}
