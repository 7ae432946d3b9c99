/*
 * Order price result: total price and total postage as ints, plus priceList, a list of
 * PostItemJson entries declared below its accessors.
 */
package com.calridex.haoka.model.entity;

import java.util.List;

/**
 * 获取订单价格
 */
public class TotalPostageJson {
    private int totalPrice;

    private int totalPostage;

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

    public List<PostItemJson> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<PostItemJson> priceList) {
        this.priceList = priceList;
    }

    /**
     * priceList stays null until set; getPriceList returns this same list, not a copy.
     */
    private List<PostItemJson> priceList;


}
