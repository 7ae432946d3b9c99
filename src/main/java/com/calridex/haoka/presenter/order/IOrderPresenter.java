/*
 * Declares a paged order list request filtered by an order status code.
 */
package com.calridex.haoka.presenter.order;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface IOrderPresenter extends BaseInPresenter {
    void getUserOrderList(int pageIndex, int pageSize, int status);
}
