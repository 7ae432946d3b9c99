/*
 * View contract for the address form, satisfied by Activity.finish().
 */
package com.calridex.haoka.view.shippingaddress;

import com.calridex.haoka.view.base.BaseInterface;

/**
 * 地址详情
 */
public interface AddressDetailView extends BaseInterface {

    void finish();

}
