/*
 * Callbacks an order-detail screen implements to show a loaded order and react to payment success.
 */
package com.calridex.haoka.view.order;

import com.calridex.haoka.model.entity.OrderDetailNewJson;
import com.calridex.haoka.view.base.BaseInterface;

public interface IOrderDetailView extends BaseInterface {
    void setOrderDetail(OrderDetailNewJson orderDetailNewJson);
    void onPaySuccess();
}
