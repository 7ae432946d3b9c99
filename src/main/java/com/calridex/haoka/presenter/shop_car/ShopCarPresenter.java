/*
 * Loads cart lists through RequestAPI and removes chosen entries, pushing each result into the
 * IShopCarView given at construction. Both fetches pass type and card_type through unchanged. The
 * first sends ShopCarJson items to setShopCarList, and the second sends OrderCarV2Json items to
 * setShopCarV2List. A removal shows a fixed string-resource toast and then calls removeSuccess.
 * Every failure path calls NetCallback's base onFailed before showing the response's state message
 * as a toast.
 */
package com.calridex.haoka.presenter.shop_car;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.OrderCarV2Json;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.ShopCarJson;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.shop_car.IShopCarView;

import java.util.List;

public class ShopCarPresenter extends BasePresenter implements IShopCarPresenter {
    private IShopCarView view;

    public ShopCarPresenter(IShopCarView view) {
        this.view = view;
    }

    @Override
    public void getOrderCar(int type, int card_type) {
        RequestAPI.getOrderCar(view.getActivityContext(), type, card_type,
                new NetCallback<List<ShopCarJson>>() {
                    @Override
                    public void onSuccess(
                            Response<List<ShopCarJson>> response) {
                        // Only a null response is skipped. A response whose data is null still
                        // reaches setShopCarList.
                        if (response != null) {
                            view.setShopCarList(response.getData());
                        }
                    }

                    // The base failure handling runs first, then the server's state message is
                    // shown as a toast.
                    @Override
                    public void onFailed(Response<String> response) {
                        super.onFailed(response);
                        ToastUtil.showToast(view.getActivityContext(), response.getStateMsg());
                    }
                });
    }

    /**
     * Same flow as getOrderCar but through the V2 call and element type. The view receives the two
     * kinds of list through separate setters.
     */
    @Override
    public void getOrderCarV2(int type, int card_type) {
        RequestAPI.getOrderCarV2(view.getActivityContext(), type, card_type,
                new NetCallback<List<OrderCarV2Json>>() {
                    @Override
                    public void onSuccess(
                            Response<List<OrderCarV2Json>> response) {
                        // Only a null response is skipped. Null data is still passed to
                        // setShopCarV2List.
                        if (response != null) {
                            view.setShopCarV2List(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(Response<String> response) {
                        super.onFailed(response);
                        ToastUtil.showToast(view.getActivityContext(), response.getStateMsg());
                    }
                });
    }

    @Override
    public void removeOrderCar(String selected) {
        // The selected string is forwarded to RequestAPI unchanged. Its format is not checked or
        // parsed here.
        RequestAPI.removeOrderCar(view.getActivityContext(), selected, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // The success toast uses a fixed string resource, unlike the failure toasts, which
                // show server text. It is shown before the view is told that removal finished.
                ToastUtil.showToast(view.getActivityContext(), R.string.remove_shop_car_success);
                view.removeSuccess();
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(view.getActivityContext(), response.getStateMsg());
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
