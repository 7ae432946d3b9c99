/*
 * Pairs a member id with a money amount held as a double, exposed through plain getters and
 * setters with no checks.
 */
package com.calridex.haoka.model.entity;

/**
 * User Vip Money
 */
public class VipMoneyJson {

    private int MemberId;
    private double Money;

    public int getMemberId() {
        return MemberId;
    }

    public void setMemberId(int memberId) {
        MemberId = memberId;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }
}
