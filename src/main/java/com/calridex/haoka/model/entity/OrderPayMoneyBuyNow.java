/*
 * Groups an int order id, an order serial string, money, points and postage amounts as doubles,
 * and an int timestamp. Each is read and overwritten through a plain getter and setter with no
 * checks. Nothing here computes one amount from another, so PayMoney is taken as supplied.
 */
package com.calridex.haoka.model.entity;

public class OrderPayMoneyBuyNow {
    private int OrderId;
    private String OrderSn;
    private double PayMoney;
    private double PayPoints;
    /**
     * An int, so any value above Integer.MAX_VALUE (2147483647) cannot be stored here.
     */
    private int TimeStamp;
    private double Postage;

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public String getOrderSn() {
        return OrderSn;
    }

    public void setOrderSn(String orderSn) {
        OrderSn = orderSn;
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

    public double getPostage() {
        return Postage;
    }

    public void setPostage(double postage) {
        Postage = postage;
    }
}
