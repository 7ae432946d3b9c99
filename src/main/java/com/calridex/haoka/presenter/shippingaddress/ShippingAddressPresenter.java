/*
 * Loads the user's address list through RequestAPI and passes it to the ShippingAddressView given
 * at construction. A failure shows the response's state message as a toast.
 */
package com.calridex.haoka.presenter.shippingaddress;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.ShippingAddressJson;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.shippingaddress.ShippingAddressView;

import java.util.List;

public class ShippingAddressPresenter extends BasePresenter implements IShippingAddressPresenter {
    private ShippingAddressView view;

    public ShippingAddressPresenter(ShippingAddressView view) {
        this.view = view;
    }

    @Override
    public void getMyShippingAddress() {
        RequestAPI.getAddressList(view.getActivityContext(), new NetCallback<List<ShippingAddressJson>>() {
            @Override
            public void onSuccess(Response<List<ShippingAddressJson>> response) {
                List<ShippingAddressJson> shippingAddressJsons = response.getData();
                // The data is passed on exactly as received, including a null or empty list, so
                // the view must handle both.
                view.setShippingAddress(shippingAddressJsons);
            }

            // This override does not call super.onFailed, so only the toast below runs when the
            // request fails.
            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(view.getActivityContext(), response.getStateMsg());
            }
        });
    }

    @Override
    public void onDestroy() {
    }
}
