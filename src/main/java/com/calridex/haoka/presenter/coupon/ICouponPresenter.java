/*
 * Declares the paged, status-filtered request for the user's coupon list.
 */
package com.calridex.haoka.presenter.coupon;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface ICouponPresenter extends BaseInPresenter {
    void getMyCouponList(int page, int pageSize, int status);
}
