/*
 * Holds one information list entry: pay title, event, order SN, an int Income, a double Money,
 * content, title and creation time, each stored as given through getters and setters.
 */
package com.calridex.haoka.model.entity;

public class InfoListJson {

    private String PayTitle;
    private String Event;
    private String OrderSN;
    /**
     * Income is an int and Money a double; they are independent fields, and neither is derived
     * from the other.
     */
    private int Income;
    private double Money;
    private String Content;
    private String Title;
    /**
     * CreateTime stays the String it was set to, and no date parsing happens here.
     */
    private String CreateTime;

    public String getPayTitle() {
        return PayTitle;
    }

    public void setPayTitle(String payTitle) {
        PayTitle = payTitle;
    }

    public String getEvent() {
        return Event;
    }

    public void setEvent(String event) {
        Event = event;
    }

    public String getOrderSN() {
        return OrderSN;
    }

    public void setOrderSN(String orderSN) {
        OrderSN = orderSN;
    }

    public int getIncome() {
        return Income;
    }

    public void setIncome(int income) {
        Income = income;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }


}
