/*
 * Top level of a cart checkout request: the delivery address id and a list of per-merchant groups,
 * each a ShopCarMchJson with its own cart entries and invoice.
 */
package com.calridex.haoka.model.entity;

import java.io.Serializable;
import java.util.List;

public class ShopCarV2Json implements Serializable{

    private List<ShopCarMchJson> mchList;

    private int addressId;

    public List<ShopCarMchJson> getMchList() {
        return mchList;
    }

    public void setMchList(List<ShopCarMchJson> mchList) {
        this.mchList = mchList;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }
}
