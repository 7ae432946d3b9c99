/*
 * Drives a product-detail screen: loads the product, its recommended products, its coupons and its
 * group-purchase details, and sends the claim-coupon, collect and add-to-order-car actions. Each
 * method issues one RequestAPI call with the view's Context and a NetCallback that forwards the
 * result to IGoodsDetailView. The methods that show a loading indicator before the request hide it
 * again in onAfter. On failure most callbacks run the base failure handling and then toast the
 * server's state message. No state is kept apart from the view reference.
 */
package com.calridex.haoka.presenter.goods_detail;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.CouponJson;
import com.calridex.haoka.model.entity.GroupDetailJson;
import com.calridex.haoka.model.entity.ProductDetailJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.SearchProductJson;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.goods_detail.IGoodsDetailView;

import java.util.List;

public class GoodsDetailPresenter extends BasePresenter implements IGoodsDetailPresenter {

    /**
     * View that provides the Context and receives every result; it is set once in the constructor.
     */
    private IGoodsDetailView view;

    public GoodsDetailPresenter(IGoodsDetailView view) {
        this.view = view;
    }

    /**
     * Loads the coupons offered for a product; shopId is a boxed Long, so it may be null, and it
     * is forwarded unchanged. No loading indicator is shown, and the onAfter override only calls
     * the base method.
     */
    @Override
    public void couponListByProductId(long productId, Long shopId) {
        RequestAPI.couponListByProductId(view.getActivityContext(), productId, shopId, new NetCallback<List<CouponJson>>() {
            @Override
            public void onSuccess(Response<List<CouponJson>> response) {
                // A null response leaves the view untouched; null data inside a response is passed
                // through.
                if(response != null) {
                    view.setCouponList(response.getData());
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(view.getActivityContext(), response.getStateMsg());
            }

            @Override
            public void onAfter(int errorCode) {
                super.onAfter(errorCode);
            }
        });
    }

    /**
     * Claims one coupon: on success it toasts the receive-success string and calls view.addCoupon
     * so the view can update; on failure it toasts the server message.
     */
    @Override
    public void addUserCoupon(long couponId) {
        view.showLoading();
        RequestAPI.addUserCoupon(view.getActivityContext(), couponId, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtil.showToast(view.getActivityContext(), R.string.receive_success);
                view.addCoupon();
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(view.getActivityContext(), response.getStateMsg());
            }

            @Override
            public void onAfter(int errorCode) {
                // Here hideLoading runs before the base onAfter, while the other methods call the
                // base first; in both orders the indicator shown at the start is hidden in
                // onAfter.
                view.hideLoading();
                super.onAfter(errorCode);
            }
        });
    }

    /**
     * Loads group-purchase details behind a loading indicator and passes the data to
     * setGroupDetail when the response is non-null.
     */
    @Override
    public void getGroupPurchaseDetail(long groupId) {
        view.showLoading();
        RequestAPI.getGroupPurchaseDetail(view.getActivityContext(), groupId, new NetCallback<GroupDetailJson>() {
            @Override
            public void onSuccess(Response<GroupDetailJson> response) {
                if(response != null) {
                    view.setGroupDetail(response.getData());
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(view.getActivityContext(), response.getStateMsg());
            }

            @Override
            public void onAfter(int errorCode) {
                super.onAfter(errorCode);
                view.hideLoading();
            }
        });
    }

    /**
     * Loads one page of products recommended for a product. Failures get only the base NetCallback
     * handling, and a null response or null data leaves the view untouched.
     */
    @Override
    public void recommendProduct(int page, int pageSize, long productId) {
        RequestAPI.recommendProduct(view.getActivityContext(), page, pageSize, productId, new NetCallback<List<SearchProductJson>>() {
            @Override
            public void onSuccess(Response<List<SearchProductJson>> response) {
                if(response != null && response.getData() != null) {
                    view.setRecommendProduct(response.getData());
                }
            }
        });
    }

    /**
     * Loads the main product detail behind a loading indicator; a null response skips
     * setGoodsDetail, but null data inside a response is passed on.
     */
    @Override
    public void getGoodsDetail(long productId) {
        view.showLoading();
        RequestAPI.getProductDetail(view.getActivityContext(), productId, new NetCallback<ProductDetailJson>() {
            @Override
            public void onSuccess(Response<ProductDetailJson> response) {
                if(response != null) {
                    view.setGoodsDetail(response.getData());
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(view.getActivityContext(), response.getStateMsg());
            }

            @Override
            public void onAfter(int errorCode) {
                super.onAfter(errorCode);
                view.hideLoading();
            }
        });
    }

    /**
     * Marks a product as collected, with type forwarded unchanged to the request; success only
     * tells the view to show the collected state, and no loading indicator is used.
     */
    @Override
    public void addCollection(long productId, int type) {
        RequestAPI.addCollection(view.getActivityContext(), productId, type, new NetCallback<String>() {

            @Override
            public void onSuccess(Response<String> response) {
                view.setCollect();
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(view.getActivityContext(), response.getStateMsg());
            }
        });
    }

    /**
     * Not declared in IGoodsDetailPresenter, so callers need the concrete class. Adds quantity
     * units of the given product spec to the order car behind a loading indicator.
     */
    public void addOrderCar(long productId, int quantity,int specId) {
        view.showLoading();
        RequestAPI.addOrderCar(view.getActivityContext(), productId, quantity, specId, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // The success text is read from string resources through the view's Context.
                ToastUtil.showToast(view.getActivityContext(), view.getActivityContext().getString(R.string.add_order_car_success));
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(view.getActivityContext(), response.getStateMsg());
            }

            @Override
            public void onAfter(int errorCode) {
                super.onAfter(errorCode);
                view.hideLoading();
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
