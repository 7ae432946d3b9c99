/*
 * Checks shipping-address form input, then sends an add or a modify request through RequestAPI.
 * The first check that fails shows a toast and ends the call. Both methods run the same checks in
 * the same order, show the view's loading state, and send isDefault as 1 or 0. On success, an add
 * posts an AddressEvent on the default EventBus and finishes the view, while a modify only
 * finishes it. On failure, NetCallback's base onFailed runs first and then the response's state
 * message is shown.
 */
package com.calridex.haoka.presenter.shippingaddress;

import android.text.TextUtils;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.shippingaddress.AddressDetailView;
import com.calridex.haoka.view.shippingaddress.AddressEvent;

import org.greenrobot.eventbus.EventBus;

public class AddressDetailPresenter extends BasePresenter implements IAddressDetailPresenter {
    private AddressDetailView view;

    public AddressDetailPresenter(AddressDetailView view) {
        this.view = view;
    }

    @Override
    public void addAddress(String userId, String provinceCode, String provinceName,
                           String cityCode, String cityName, String districtCode,
                           String addressDetail, boolean isDefault, String receiver,
                           String receivingPhone) {
        // The checks run in a fixed order: receiver, phone, detail, then region codes. A form with
        // several problems reports only the first one, so reordering these blocks changes which
        // message the user sees.
        if (TextUtils.isEmpty(receiver)) {
            ToastUtil.showToast(view.getActivityContext(), "请填写收件人！");
            return;
        }
        // The length counts UTF-16 characters, so a two-character Chinese name passes and a
        // one-character name is rejected.
        if (receiver.length() < 2) {
            ToastUtil.showToast(view.getActivityContext(), "收件人姓名最少2个字！");
            return;
        }
        if (TextUtils.isEmpty(receivingPhone)) {
            ToastUtil.showToast(view.getActivityContext(), "请填写联系电话！");
            return;
        }
        // This is only a minimum-length check. A 10-character entry is rejected, while any string
        // of 11 or more characters passes here.
        if (receivingPhone.length() < 11) {
            ToastUtil.showToast(view.getActivityContext(), "联系电话应是11位数字！");
            return;
        }
        if (TextUtils.isEmpty(addressDetail)) {
            ToastUtil.showToast(view.getActivityContext(), "请填写详细地址！");
            return;
        }
        // All three codes must be non-empty. The province and city names are sent but are not
        // checked.
        if (TextUtils.isEmpty(provinceCode) || TextUtils.isEmpty(cityCode) ||
                TextUtils.isEmpty(districtCode)) {
            ToastUtil.showToast(view.getActivityContext(), "请选择省市区！");
            return;
        }
        // Loading is shown only once every check has passed, so a rejected form never enters the
        // loading state.
        view.showLoading();
        // isDefault becomes an int for the request: true is sent as 1 and false as 0.
        RequestAPI.addAddress(view.getActivityContext(), userId,provinceCode, provinceName, cityCode,
                cityName, districtCode, addressDetail, isDefault ? 1 : 0, receiver,
                receivingPhone, new NetCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The event is posted before finish, so any AddressEvent subscriber on the
                        // default bus is notified while this screen is still open.
                        EventBus.getDefault().post(new AddressEvent());
                        view.finish();
                    }

                    @Override
                    public void onFailed(Response<String> response) {
                        // The base failure handling runs before the server's state message is
                        // shown as a toast.
                        super.onFailed(response);
                        ToastUtil.showToast(view.getActivityContext(), response.getStateMsg());
                    }
                });
    }

    /**
     * Runs the same checks as addAddress and also sends addressId and logonName. On success it
     * finishes the view without posting an AddressEvent.
     */
    @Override
    public void modifyAddress(long addressId, String logonName, String provinceCode,
                              String provinceName, String cityCode, String cityName,
                              String districtCode, String addressDetail, boolean isDefault,
                              String receiver, String receivingPhone) {
        if (TextUtils.isEmpty(receiver)) {
            ToastUtil.showToast(view.getActivityContext(), "请填写收件人！");
            return;
        }
        if (receiver.length() < 2) {
            ToastUtil.showToast(view.getActivityContext(), "收件人姓名最少2个字！");
            return;
        }
        if (TextUtils.isEmpty(receivingPhone)) {
            ToastUtil.showToast(view.getActivityContext(), "请填写联系电话！");
            return;
        }
        if (receivingPhone.length() < 11) {
            ToastUtil.showToast(view.getActivityContext(), "联系电话应是11位数字！");
            return;
        }
        if (TextUtils.isEmpty(addressDetail)) {
            ToastUtil.showToast(view.getActivityContext(), "请填写详细地址！");
            return;
        }
        if (TextUtils.isEmpty(provinceCode) || TextUtils.isEmpty(cityCode) ||
                TextUtils.isEmpty(districtCode)) {
            ToastUtil.showToast(view.getActivityContext(), "请选择省市区！");
            return;
        }
        view.showLoading();
        RequestAPI.modifyAddress(view.getActivityContext(), addressId, logonName, provinceCode, provinceName,
                cityCode, cityName, districtCode, addressDetail, isDefault ? 1 : 0, receiver,
                receivingPhone, new NetCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        view.finish();
                    }

                    @Override
                    public void onFailed(Response<String> response) {
                        // The base failure handling runs first, then the response's state message
                        // is shown as a toast.
                        super.onFailed(response);
                        ToastUtil.showToast(view.getActivityContext(), response.getStateMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
    }
}
