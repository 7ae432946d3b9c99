/*
 * Order price result with only total price and total postage as ints; the same two fields as
 * TotalPostageJson without its priceList.
 */
package com.calridex.haoka.model.entity;

/**
 * 获取订单价格
 */
public class TotalPriceJson {
    private int totalPrice;

    private int totalPostage;


    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getTotalPostage() {
        return totalPostage;
    }

    public void setTotalPostage(int totalPostage) {
        this.totalPostage = totalPostage;
    }
}
