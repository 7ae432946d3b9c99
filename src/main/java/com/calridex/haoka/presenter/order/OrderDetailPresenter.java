/*
 * Loads one order's detail and reports a payment result to the server, both through the view given
 * at construction. getOrderDetail passes the data of a non-null response to setOrderDetail and
 * shows the server's state message as a toast on failure. wxPayCallBack calls onPaySuccess when
 * the server accepts the report. cancelOrder and deleteOrder have empty bodies and send nothing.
 */
package com.calridex.haoka.presenter.order;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.OrderDetailNewJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.order.IOrderDetailView;

public class OrderDetailPresenter extends BasePresenter implements IOrderDetailPresenter {

    private IOrderDetailView view;

    public OrderDetailPresenter(IOrderDetailView view) {
        this.view = view;
    }

    @Override
    public void getOrderDetail(long orderId) {
        RequestAPI.getOrderDetail(view.getActivityContext(), orderId, new NetCallback<OrderDetailNewJson>() {
            @Override
            public void onSuccess(Response<OrderDetailNewJson> orderJsonResponse) {
                if (orderJsonResponse != null) {
                    view.setOrderDetail(orderJsonResponse.getData());
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(view.getActivityContext(), response.getStateMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        });
    }

    @Override
    public void cancelOrder(long orderId) {

    }

    @Override
    public void deleteOrder(long orderId) {

    }

    /**
     * RequestAPI takes amount before paysource, so the order is swapped here. For example,
     * wxPayCallBack("A1", 2, 500) sends amount 500 and paysource 2.
     */
    public void wxPayCallBack(String orderno, int paysource, int amount) {
        RequestAPI.wxPayCallBack(view.getActivityContext(), orderno, amount, paysource, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                view.onPaySuccess();
            }

            // A failure runs only NetCallback's default handling, so the view gets no notice and
            // no toast.
            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
