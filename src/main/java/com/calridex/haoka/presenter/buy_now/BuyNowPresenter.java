/*
 * Runs the checkout flow for a view. It loads shipping addresses, prices an order, and places it
 * either for a single good or from cart entries. It also fetches payment parameters and reports a
 * finished payment to the server. Each method makes one RequestAPI call and passes the result to a
 * matching view setter, while failed responses are toasted with the server's message. The calls
 * that place orders or confirm payment show a loading indicator and hide it in onAfter; address,
 * price and pay-parameter requests run without one. The presenter keeps no order state, so ids
 * pass between steps through the view and its caller.
 */
package com.calridex.haoka.presenter.buy_now;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.AddOrderJson;
import com.calridex.haoka.model.entity.AddOrderV2Json;
import com.calridex.haoka.model.entity.ParamPay;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.ShippingAddressJson;
import com.calridex.haoka.model.entity.TotalPostageJson;
import com.calridex.haoka.model.entity.TotalPriceJson;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.buy_now.IBuyNowView;

import java.util.List;

public class BuyNowPresenter extends BasePresenter implements IBuyNowPresenter {


    private IBuyNowView view;

    /**
     * The view is kept for the presenter's whole life. Every callback uses it for its context, its
     * toasts and its result setters.
     */
    public BuyNowPresenter(IBuyNowView view) {
        this.view = view;
    }


    @Override
    public void getMyShippingAddress() {
        // No loading indicator is used here. On failure the message is only toasted and
        // setShippingAddress is not called.
        RequestAPI.getAddressList(view.getActivityContext(), new NetCallback<List<ShippingAddressJson>>() {
            @Override
            public void onSuccess(Response<List<ShippingAddressJson>> response) {
                List<ShippingAddressJson> list = response.getData();
                view.setShippingAddress(list);
            }

            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(view.getActivityContext(), response.getStateMsg());
            }
        });

    }

    @Override
    public void addOrder(long goodsId, int count, String remark, int payType, int deliveryType,
                         long addressId, int invoiceType, int isAgent, long couponId, long uid, int level, String ip) {
        view.showLoading();
        // All twelve order fields are passed on unchanged and in the same order; nothing is
        // validated here.
        RequestAPI.addOrder(view.getActivityContext(), goodsId, count, remark, payType, deliveryType,
                addressId, invoiceType, isAgent, couponId, uid, level, ip, new NetCallback<AddOrderJson>() {
                    @Override
                    public void onSuccess(Response<AddOrderJson> response) {
                        // Only a null response is guarded, so a response whose data is null still
                        // reaches setAddOrder.
                        if (response != null){
                            view.setAddOrder(response.getData());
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
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void addOrderByCar(String cardIds, long addressId, int payType, int deliveryType) {
        view.showLoading();
        // cardIds goes to RequestAPI as one string; joining several ids into it is left to the
        // caller.
        RequestAPI.addOrderByCar(view.getActivityContext(), cardIds, addressId, payType, deliveryType, new NetCallback<AddOrderJson>() {
            @Override
            public void onSuccess(Response<AddOrderJson> response) {
                // Uses the same guard as addOrder. Both order paths report through the shared
                // setAddOrder callback, null data included.
                if (response != null){
                    view.setAddOrder(response.getData());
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
                view.hideLoading();
            }
        });
    }

    @Override
    public void calculateOrderPrice(String goodsId, int payType, long addressId, int quantity) {
        // This runs without a loading indicator. Unlike the order calls, it checks getData rather
        // than the response, so a null total skips setTotalPrice entirely.
        RequestAPI.calculateOrderPrice(view.getActivityContext(), goodsId, payType, addressId, quantity, new NetCallback<TotalPriceJson>() {
            @Override
            public void onSuccess(Response<TotalPriceJson> response) {
                if (response.getData() != null){
                    view.setTotalPrice(response.getData());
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
    public void wxPayCallBack(String outTradeNo, int payType, int orderType) {
        view.showLoading();
        // Reports the payment for outTradeNo back to the server. setPaySuccess fires only when the
        // server accepts the report; a failure just toasts the message.
        RequestAPI.wxPayCallBack(view.getActivityContext(), outTradeNo, payType, orderType, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                view.setPaySuccess();
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(view.getActivityContext(), response.getStateMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                view.hideLoading();
            }
        });
    }

    @Override
    public void calculateOrderPriceV2(String cartIds) {
        // Cart-based counterpart of calculateOrderPrice. It takes only cart ids, delivers a
        // TotalPostageJson to setTotalPriceV2 and skips null data.
        RequestAPI.calculateOrderPriceV2(view.getActivityContext(), cartIds, new NetCallback<TotalPostageJson>() {
            @Override
            public void onSuccess(Response<TotalPostageJson> response) {
                if (response.getData() != null){
                    view.setTotalPriceV2(response.getData());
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
    public void addOrderByCarV2(int addressId, String cartIds) {
        // addressId is an int here, while the other order methods take a long.
        view.showLoading();
        RequestAPI.addOrderByCarV2(view.getActivityContext(), addressId, cartIds, new NetCallback<AddOrderV2Json>() {
            @Override
            public void onSuccess(Response<AddOrderV2Json> response) {
                // This V2 path guards both the response and its data, so setAddOrderV2 is never
                // given null.
                if (response!=null && response.getData()!=null){
                    view.setAddOrderV2(response.getData());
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
                view.hideLoading();
            }
        });
    }

    //去支付
    @Override
    public void doPay(int payType, long orderId, int orderType) {
        // Unlike the order calls, this request neither shows nor hides the loading indicator;
        // onAfter only defers to the base.
        RequestAPI.doPay(view.getActivityContext(), payType, orderId, orderType, new NetCallback<ParamPay>() {
            @Override
            public void onSuccess(Response<ParamPay> response) {
                if (response!=null){
                    // The ParamPay data is handed to setDoPay as it is, even when it is null.
                    view.setDoPay(response.getData());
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
    public void onDestroy() {

    }

}
