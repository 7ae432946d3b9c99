/*
 * Adds to BaseInterface the call that delivers a loaded list of shipping addresses to the screen.
 */
package com.calridex.haoka.view.shippingaddress;

import com.calridex.haoka.model.entity.ShippingAddressJson;
import com.calridex.haoka.view.base.BaseInterface;

import java.util.List;

public interface ShippingAddressView extends BaseInterface {

    void setShippingAddress(List<ShippingAddressJson> data);

}
