/*
 * Carries an account's money figures from JSON as doubles: the amount that can be withdrawn,
 * yesterday's amount, this month's trade amount and the running total. Each SerializedName key
 * equals its field name, and a missing key leaves its field at 0.0.
 */
package com.calridex.haoka.model.entity;

import com.google.gson.annotations.SerializedName;

//获取金额详细信息
public class MyAmountInfoJson {

    @SerializedName("Money")
    private double Money;//可提现金额
    @SerializedName("YestDay")
    private double YestDay;//昨日金额
    @SerializedName("Month")
    private double Month;//本月交易金额
    @SerializedName("Total")
    private double Total;//累积收益

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public double getYestDay() {
        return YestDay;
    }

    public void setYestDay(double yestDay) {
        YestDay = yestDay;
    }

    public double getMonth() {
        return Month;
    }

    public void setMonth(double month) {
        Month = month;
    }

    public double getTotal() {
        return Total;
    }

    public void setTotal(double total) {
        Total = total;
    }
}
