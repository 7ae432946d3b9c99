/*
 * Checkout contract covering address loading, single-good and cart order placement in two
 * versions, a price calculation for each, payment parameters and the payment report.
 */
package com.calridex.haoka.presenter.buy_now;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface IBuyNowPresenter extends BaseInPresenter {

    void getMyShippingAddress();

    /**
     * Twelve order fields, passed on to the request in exactly this order.
     */
    void addOrder(long goodsId, int count, String remark, int payType, int deliveryType,
                  long addressId, int invoiceType, int isAgent, long couponId, long uid, int level, String ip);

    void addOrderByCar(String cardIds, long addressId, int payType, int deliveryType);

    void addOrderByCarV2(int addressId, String cartIds);

    void calculateOrderPrice(String goodsId, int payType, long addressId, int quantity);

    void calculateOrderPriceV2(String cartIds);

    void wxPayCallBack(String outTradeNo, int payType, int orderType);

    void doPay(int payType, long orderId, int orderType);
}
