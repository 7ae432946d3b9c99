/*
 * Holds a share summary: total, yesterday, month and today amounts as doubles, Success and Check
 * counts as ints, and ShareUser entries in OrderList, all with plain accessors.
 */
package com.calridex.haoka.model.entity;

import java.util.List;

//我的分成列表
public class MyShareUserList {

    private double Total;
    private double YesterDay;
    private double Month;
    private double ToDay;
    /**
     * Success and Check are ints, unlike the double amounts, so they hold only whole numbers.
     */
    private int Success;
    private int Check;
    /**
     * OrderList holds ShareUser entries and stays null until it is set, so check for null before
     * iterating.
     */
    private List<ShareUser> OrderList;

    public double getTotal() {
        return Total;
    }

    public void setTotal(double total) {
        Total = total;
    }

    public double getYesterDay() {
        return YesterDay;
    }

    public void setYesterDay(double yesterDay) {
        YesterDay = yesterDay;
    }

    public double getToDay() {
        return ToDay;
    }

    public void setToDay(double toDay) {
        ToDay = toDay;
    }

    public double getMonth() {
        return Month;
    }

    public void setMonth(double month) {
        Month = month;
    }

    public int getSuccess() {
        return Success;
    }

    public void setSuccess(int success) {
        Success = success;
    }

    public int getCheck() {
        return Check;
    }

    public void setCheck(int check) {
        Check = check;
    }

    public List<ShareUser> getOrderList() {
        return OrderList;
    }

    public void setOrderList(List<ShareUser> orderList) {
        OrderList = orderList;
    }
}
