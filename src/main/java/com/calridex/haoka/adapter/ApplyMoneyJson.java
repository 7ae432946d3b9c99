package com.calridex.haoka.adapter;

/**
 * 最低提现金额 (GetApplyMoney). The JSON key is "ApplyMoney".
 */
public class ApplyMoneyJson {

    private double ApplyMoney;

    public double getApplyMoney() {
        return ApplyMoney;
    }
}
