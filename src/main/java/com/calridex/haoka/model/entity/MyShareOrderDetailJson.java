/*
 * Carries only the referee's mobile number as a string, returned exactly as it was set.
 */
package com.calridex.haoka.model.entity;

//获取分成详细信息
public class MyShareOrderDetailJson {

    private  String RefereeMobile;

    public String getRefereeMobile() {
        return RefereeMobile;
    }

    public void setRefereeMobile(String refereeMobile) {
        RefereeMobile = refereeMobile;
    }
}
