/*
 * Holds three share amounts as doubles, UpMoney, DownMoney and RewardMoney, each read and set with
 * no checks. The class computes nothing from them, so any total is worked out by callers.
 */
package com.calridex.haoka.model.entity;

//我的分成
public class MyShare {

    private double UpMoney;
    private double DownMoney;
    private double RewardMoney;

    public double getUpMoney() {
        return UpMoney;
    }

    public void setUpMoney(double upMoney) {
        UpMoney = upMoney;
    }

    public double getDownMoney() {
        return DownMoney;
    }

    public void setDownMoney(double downMoney) {
        DownMoney = downMoney;
    }

    public double getRewardMoney() {
        return RewardMoney;
    }

    public void setRewardMoney(double rewardMoney) {
        RewardMoney = rewardMoney;
    }
}
