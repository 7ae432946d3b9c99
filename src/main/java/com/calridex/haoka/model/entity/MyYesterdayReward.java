/*
 * Holds yesterday's reward figures: an amount, a RedOacket value and points, all doubles, so
 * points may carry fractions. Each accessor copies the value straight through.
 */
package com.calridex.haoka.model.entity;

//昨日奖励
public class MyYesterdayReward {

    private double Amount;
    private double RedOacket;
    private double Points;

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public double getRedOacket() {
        return RedOacket;
    }

    public void setRedOacket(double redOacket) {
        RedOacket = redOacket;
    }

    public double getPoints() {
        return Points;
    }

    public void setPoints(double points) {
        Points = points;
    }
}
