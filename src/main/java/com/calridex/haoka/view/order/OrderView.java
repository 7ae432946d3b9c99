/*
 * View contract for the order screen, extending the base interface with an order list setter and
 * one signal that takes no arguments.
 */
package com.calridex.haoka.view.order;

import com.calridex.haoka.model.entity.OrderListJson;
import com.calridex.haoka.view.base.BaseInterface;

import java.util.List;

/**
 * 订单
 */
public interface OrderView extends BaseInterface {

    void setData(List<OrderListJson> jsons);
    void setTrue();
}
