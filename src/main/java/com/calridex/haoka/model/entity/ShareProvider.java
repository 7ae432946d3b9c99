/*
 * Summary of share records for a provider: four amounts (Total, YesterDay, ToDay, Month) as
 * doubles, three counts (Pass, WaitCheck, Fail) as ints, and OrderList, a list of
 * ShareProviderJson entries.
 */
package com.calridex.haoka.model.entity;

import java.util.List;

/**
 * 商家分享记录
 */
public class ShareProvider {

    /**
     * The four amounts are kept as received; nothing here checks that Total covers Month, ToDay or
     * YesterDay.
     */
    private double Total;
    private double YesterDay;
    private double ToDay;
    private double Month;
    private int Pass;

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

    public int getPass() {
        return Pass;
    }

    public void setPass(int pass) {
        Pass = pass;
    }

    public int getWaitCheck() {
        return WaitCheck;
    }

    public void setWaitCheck(int waitCheck) {
        WaitCheck = waitCheck;
    }

    public int getFail() {
        return Fail;
    }

    public void setFail(int fail) {
        Fail = fail;
    }

    /**
     * WaitCheck and Fail are declared after their accessors; Java allows this because field order
     * does not affect visibility within a class.
     */
    private int WaitCheck;
    private int Fail;

    public List<ShareProviderJson> getOrderList() {
        return OrderList;
    }

    public void setOrderList(List<ShareProviderJson> orderList) {
        OrderList = orderList;
    }

    private List<ShareProviderJson> OrderList;
}
