/*
 * Groups the cart lines of one merchant under its id and name, as Serializable plain fields with
 * getters and setters.
 */
package com.calridex.haoka.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The cart items of one merchant (/order/getOrderCarV2).
 */
public class OrderCarV2Json implements Serializable {

    private int mchId;
    private String mchName;
    /**
     * An int with no constants or checks here, stored and returned as given.
     */
    private int invoiceType;
    /**
     * Java serialization of this object also writes this list, so the list and each ShopCarJson in
     * it must be serializable, or writing fails with NotSerializableException.
     */
    private List<ShopCarJson> orderCarResponses;

    public int getMchId() {
        return mchId;
    }

    public void setMchId(int mchId) {
        this.mchId = mchId;
    }

    public String getMchName() {
        return mchName;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public List<ShopCarJson> getOrderCarResponses() {
        return orderCarResponses;
    }

    public void setOrderCarResponses(List<ShopCarJson> orderCarResponses) {
        this.orderCarResponses = orderCarResponses;
    }
}
