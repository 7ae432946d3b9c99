/*
 * Callbacks through which the buy-now screen receives results, extending BaseInterface. They
 * deliver the shipping-address list, the created order in two formats, payment parameters, price
 * totals in two formats, and a payment-success signal.
 */
package com.calridex.haoka.view.buy_now;

import com.calridex.haoka.model.entity.AddOrderJson;
import com.calridex.haoka.model.entity.AddOrderV2Json;
import com.calridex.haoka.model.entity.ParamPay;
import com.calridex.haoka.model.entity.ShippingAddressJson;
import com.calridex.haoka.model.entity.TotalPostageJson;
import com.calridex.haoka.model.entity.TotalPriceJson;
import com.calridex.haoka.view.base.BaseInterface;

import java.util.List;

public interface IBuyNowView extends BaseInterface {
    void setShippingAddress(List<ShippingAddressJson> addHeadFillInOr);

    void setAddOrder(AddOrderJson buyNum);

    void setDoPay(ParamPay pay);

    void setTotalPrice(TotalPriceJson price);

    /**
     * Takes a TotalPostageJson, whereas setTotalPrice takes a TotalPriceJson, so the two totals
     * arrive in different entity types.
     */
    void setTotalPriceV2(TotalPostageJson totalPriceJson);

    /**
     * Takes no argument, so success is signalled by the call alone.
     */
    void setPaySuccess();

    void setAddOrderV2(AddOrderV2Json addOrderV2Json);
}
