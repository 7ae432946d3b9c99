/*
 * Requests one page of the user's coupons, filtered by status, and hands that page's list to a
 * coupon view. page, pageSize and status go unchanged to the request. On success the list inside
 * the returned MyCouponJson is passed on; on failure the server's state message is toasted and
 * null is passed, so the view can clear or show an empty state.
 */
package com.calridex.haoka.presenter.coupon;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.MyCouponJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.coupon.ICouponView;

public class CouponPresenter extends BasePresenter implements ICouponPresenter {

    private ICouponView mView;

    public CouponPresenter(ICouponView view) {
        this.mView = view;
    }

    /**
     * 我的优惠卷列表
     */
    @Override
    public void getMyCouponList(int page, int pageSize, int status) {
        RequestAPI.getMyCouponList(mView.getActivityContext(), page, pageSize, status, new NetCallback<MyCouponJson>() {
            @Override
            public void onSuccess(Response<MyCouponJson> response) {
                // Both the response and its data must be non-null; otherwise the view gets no call
                // at all for this request.
                if(response != null && response.getData() != null) {
                    mView.setMyCouponList(response.getData().getResponseList());
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                // The toast comes before setMyCouponList(null), so the message shows even while
                // the view resets its list.
                ToastUtil.showToast(mView.getActivityContext(), response.getStateMsg());
                mView.setMyCouponList(null);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
