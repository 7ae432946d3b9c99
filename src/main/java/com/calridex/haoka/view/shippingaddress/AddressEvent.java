/*
 * ShippingAddressActivity reloads its address list whenever it receives this event.
 */
package com.calridex.haoka.view.shippingaddress;

public class AddressEvent {
}
