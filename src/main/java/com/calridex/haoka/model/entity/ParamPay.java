/*
 * Carries one payment parameter as an opaque String that is stored and returned unchanged.
 */
package com.calridex.haoka.model.entity;

public class ParamPay {
    private String payParam;

    public String getPayParam() {
        return payParam;
    }

    public void setPayParam(String payParam) {
        this.payParam = payParam;
    }
}
