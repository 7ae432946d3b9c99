/*
 * Pairs a member id with a reward amount held as a double, read and set without checks. An unset
 * value reads as 0 or 0.0.
 */
package com.calridex.haoka.model.entity;

//我的角色规则
public class MyRoleJson {

    private int MemberId;
    private double RewardMoney;

    public int getMemberId() {
        return MemberId;
    }

    public void setMemberId(int memberId) {
        MemberId = memberId;
    }

    public double getRewardMoney() {
        return RewardMoney;
    }

    public void setRewardMoney(double rewardMoney) {
        RewardMoney = rewardMoney;
    }
}
