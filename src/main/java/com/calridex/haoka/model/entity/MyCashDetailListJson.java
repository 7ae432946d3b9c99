/*
 * Groups withdrawal details: an income total and a payment total as doubles, plus a list of
 * InfoListJson entries. InfoList stays null until it is set.
 */
package com.calridex.haoka.model.entity;

import java.util.List;

//获取提现明细
public class MyCashDetailListJson {

    private double Income;//收入
    private double PayMent;//支出
    private List<InfoListJson> InfoList;

    public double getIncome() {
        return Income;
    }

    public void setIncome(double income) {
        Income = income;
    }

    public double getPayMent() {
        return PayMent;
    }

    public void setPayMent(double payMent) {
        PayMent = payMent;
    }

    public List<InfoListJson> getInfoList() {
        return InfoList;
    }

    public void setInfoList(List<InfoListJson> infoList) {
        InfoList = infoList;
    }
}
