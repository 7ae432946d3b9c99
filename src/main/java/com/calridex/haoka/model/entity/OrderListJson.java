/*
 * Holds one row of an order list with its ids, merchant, total, state codes, pay state and ordered
 * products, as plain fields with getters and setters and no logic.
 */
package com.calridex.haoka.model.entity;

import java.util.List;

/**
 * An order of /order/getUserOrderList.
 */
public class OrderListJson {

    private long orderId;
    private String orderCode;
    private String mchName;
    /**
     * An int like the totalPrice of OrderDetailNewJson, so the two can be compared without
     * conversion.
     */
    private int totalPrice;
    private int orderState;
    /**
     * orderType, orderState, partakeState and payState are separate ints with no constants or
     * checks here; an unset one reads as 0.
     */
    private int orderType;
    private int partakeState;
    private int payState;
    /**
     * Returns the same list object that was set, null until then, so callers building the row need
     * a null check.
     */
    private List<OrderProductListJson> productList;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getMchName() {
        return mchName;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getPartakeState() {
        return partakeState;
    }

    public void setPartakeState(int partakeState) {
        this.partakeState = partakeState;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public List<OrderProductListJson> getProductList() {
        return productList;
    }

    public void setProductList(List<OrderProductListJson> productList) {
        this.productList = productList;
    }
}
