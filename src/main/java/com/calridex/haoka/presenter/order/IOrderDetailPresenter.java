/*
 * Declares detail, cancel and delete operations, each taking a numeric order id.
 */
package com.calridex.haoka.presenter.order;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface IOrderDetailPresenter extends BaseInPresenter {

    void getOrderDetail(long orderId);

    void cancelOrder(long orderId);

    void deleteOrder(long orderId);
}
