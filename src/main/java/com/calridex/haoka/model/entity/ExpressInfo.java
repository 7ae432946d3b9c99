/*
 * Holds the shipping details of one delivery (way, company, time and code) plus the receiver's
 * name, mobile and address, all behind plain getters and setters.
 */
package com.calridex.haoka.model.entity;

public class ExpressInfo {

    /**
     * Every field is a String, including the time and code, so none is parsed or validated, and
     * each reads null until set.
     */
    private String ExpressWay;
    private String ExpressCompany;
    private String ExpressTime;
    private String ExpressCode;
    private String Receiver;
    private String Mobile;
    private String Address;

    public String getExpressWay() {
        return ExpressWay;
    }

    /**
     * The parameter names differ from the fields only by initial case, which Java treats as
     * distinct, so the bare assignment targets the field.
     */
    public void setExpressWay(String expressWay) {
        ExpressWay = expressWay;
    }

    public String getExpressCompany() {
        return ExpressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        ExpressCompany = expressCompany;
    }

    public String getExpressTime() {
        return ExpressTime;
    }

    public void setExpressTime(String expressTime) {
        ExpressTime = expressTime;
    }

    public String getExpressCode() {
        return ExpressCode;
    }

    public void setExpressCode(String expressCode) {
        ExpressCode = expressCode;
    }

    public String getReceiver() {
        return Receiver;
    }

    public void setReceiver(String receiver) {
        Receiver = receiver;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

}
