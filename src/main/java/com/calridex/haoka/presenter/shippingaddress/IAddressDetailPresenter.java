/*
 * One presenter serves both creating and editing an address, and the two methods differ in how
 * they name the record and its owner.
 */
package com.calridex.haoka.presenter.shippingaddress;

import com.calridex.haoka.presenter.base.BaseInPresenter;

/**
 * Adds or modifies one shipping address.
 */
public interface IAddressDetailPresenter extends BaseInPresenter {

    /**
     * A new address is tied to userId and has no address id yet.
     */
    void addAddress(String userId, String provinceCode, String provinceName,
                    String cityCode, String cityName, String districtCode,
                    String addressDetail, boolean isDefault, String receiver,
                    String receivingPhone);

    /**
     * An existing address is found by addressId, and its owner is given as logonName.
     */
    void modifyAddress(long addressId, String logonName, String provinceCode,
                       String provinceName, String cityCode, String cityName,
                       String districtCode, String addressDetail, boolean isDefault,
                       String receiver, String receivingPhone);
}
