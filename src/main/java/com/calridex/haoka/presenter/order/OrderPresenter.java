/*
 * Requests one page of the user's orders for a given status and hands the list to the view given
 * at construction. The data of a non-null response goes to setData. A server-reported failure
 * shows the server's state message as a toast. When the request ends, onAfter calls view.setTrue.
 */
package com.calridex.haoka.presenter.order;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.OrderListJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.order.OrderView;

import java.util.List;

public class OrderPresenter extends BasePresenter implements IOrderPresenter {

    private OrderView view;

    public OrderPresenter(OrderView view) {
        this.view = view;
    }

    @Override
    public void getUserOrderList(int pageIndex, int pageSize, int status) {
        // The view's activity context serves as the request context and, on failure, as the toast
        // context.
        RequestAPI.getUserOrderList(view.getActivityContext(), pageIndex, pageSize, status, new NetCallback<List<OrderListJson>>() {
            @Override
            public void onSuccess(Response<List<OrderListJson>> listResponse) {
                // Only the response is null-checked, so its data may still reach setData as null.
                if (listResponse != null) {
                    view.setData(listResponse.getData());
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
                // Calling setTrue here rather than in onSuccess lets the view's flag be reset on
                // the failure path as well.
                view.setTrue();
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
