/*
 * Fetches one page of refund order products and hands the list to the view given at construction.
 * getReturnList passes the page, row count and refund status to RequestAPI, using the view's
 * activity context. The success callback gives the response data directly to the view's setData.
 * No failure or completion callbacks are overridden, so those outcomes use NetCallback's own
 * handling.
 */
package com.calridex.haoka.presenter.my_return_list;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.RefundOrderProduct;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.view.my_return_list.MyReturnListView;

import java.util.List;

public class MyReturnListPresenter extends BasePresenter implements IMyReturnListPresenter {

    private MyReturnListView mProjectOrderView;

    public MyReturnListPresenter(MyReturnListView projectOrderView) {
        this.mProjectOrderView = projectOrderView;
    }

    public void getReturnList(int page, int rows, int refundStatus) {
        RequestAPI.getMyRefundOrderProducrList(mProjectOrderView.getActivityContext(), page, rows, refundStatus,
                new NetCallback<List<RefundOrderProduct>>() {
                    @Override
                    public void onSuccess(Response<List<RefundOrderProduct>> response) {
                        // The data goes on exactly as returned, with no null or empty check before
                        // it reaches setData.
                        List<RefundOrderProduct> refundOrderProducts = response.getData();
                        mProjectOrderView.setData(refundOrderProducts);

                    }
                });
    }

    @Override
    public void onDestroy() {

    }
}
