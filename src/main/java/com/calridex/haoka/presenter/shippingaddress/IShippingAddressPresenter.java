/*
 * Presenter contract that adds one address-list request to BaseInPresenter.
 */
package com.calridex.haoka.presenter.shippingaddress;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface IShippingAddressPresenter extends BaseInPresenter {

    void getMyShippingAddress();
}
