/*
 * Holds another member id and reward amount pair, field for field the same as MyRoleJson and
 * MyRoleListIten. The three types are not interchangeable, so a value must be copied across by
 * hand.
 */
package com.calridex.haoka.model.entity;

public class MyRolelistJson {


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
