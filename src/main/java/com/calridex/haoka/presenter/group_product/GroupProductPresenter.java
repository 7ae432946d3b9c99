/*
 * Loads one page of group products for a card type and hands the list to the view, or null when
 * the request fails. The view supplies the context for the request and receives the result. The
 * presenter keeps no state besides the view reference.
 */
package com.calridex.haoka.presenter.group_product;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.GroupProductJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.group_product.IGroupProductView;

import java.util.List;

public class GroupProductPresenter extends BasePresenter implements IGroupProductPresenter {

    private IGroupProductView mView;

    public GroupProductPresenter(IGroupProductView view) {
        mView = view;
    }

    @Override
    public void getGroupProductList(int cardTypeId, final int pageIndex, final int pageSize, int filter, final int filterMsg) {
        RequestAPI.getGroupProductList(mView.getActivityContext(), cardTypeId, pageIndex, pageSize, filter, filterMsg,
            new NetCallback<List<GroupProductJson>>() {

                @Override
                public void onSuccess(Response<List<GroupProductJson>> response) {
                    // A null response leaves the view without any call. A non-null response passes
                    // its data, which may itself be null.
                    if (response != null) {
                    mView.setGroupProductList(response.getData());
                    }
                }

                @Override
                public void onFailed(Response<String> response) {
                    super.onFailed(response);

                    // Null tells the view the load failed. The server's state message is then
                    // shown as a toast, after the view has been updated.
                    mView.setGroupProductList(null);
                    ToastUtil.showToast(mView.getActivityContext(), response.getStateMsg());
                }

            });
    }

    @Override
    public void onDestroy() {
    }
}
