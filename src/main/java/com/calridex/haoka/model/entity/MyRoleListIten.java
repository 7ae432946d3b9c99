/*
 * Holds the same two fields as MyRoleJson, a member id and a double reward amount, with plain
 * accessors.
 */
package com.calridex.haoka.model.entity;

public class MyRoleListIten {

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
