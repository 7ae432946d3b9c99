/*
 * Holds one account's balances under the JSON names in its @SerializedName tags: an int Uin, the
 * account name and three double amounts.
 */
package com.calridex.haoka.model.entity;

import com.google.gson.annotations.SerializedName;

public class UserAmountEntity {

    /**
     * Uin : 111
     * Amount : 88888.9
     * Points : 44
     * RedPacket : 44444
     */

    @SerializedName("Uin")
    private int Uin;
    /**
     * AccountName is absent from the sample above, so it stays null when a response omits it.
     */
    @SerializedName("AccountName")
    private String AccountName;
    /**
     * Amount, Points and RedPacket are doubles, so a value such as 88888.9 is held as the nearest
     * binary fraction; round when formatting.
     */
    @SerializedName("Amount")
    private double Amount;
    @SerializedName("Points")
    private double Points;
    @SerializedName("RedPacket")
    private double RedPacket;

    public int getUin() {
        return Uin;
    }

    public void setUin(int Uin) {
        this.Uin = Uin;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String AccountName) {
        this.AccountName = AccountName;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    public double getPoints() {
        return Points;
    }

    public void setPoints(double Points) {
        this.Points = Points;
    }

    public double getRedPacket() {
        return RedPacket;
    }

    public void setRedPacket(double RedPacket) {
        this.RedPacket = RedPacket;
    }
}
