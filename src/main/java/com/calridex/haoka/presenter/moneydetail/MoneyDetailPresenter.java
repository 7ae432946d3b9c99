/*
 * Fetches one page of the cash detail list, filtered by date type, a from/to range and status, and
 * pushes it to MoneyDetailView. Unlike its siblings it implements IMoneyDetailPresenter directly
 * and does not extend BasePresenter. The event bus hooks and onDestroy are empty, so the order in
 * which they are called does not matter.
 */
package com.calridex.haoka.presenter.moneydetail;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.MyCashDetailListJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.moneydetail.MoneyDetailView;

import okhttp3.Call;

public class MoneyDetailPresenter implements IMoneyDetailPresenter {

    private MoneyDetailView view;

    public MoneyDetailPresenter(MoneyDetailView view) {
        super();
        this.view = view;
    }


    @Override
    public void onDestroy() {

    }

    @Override
    public void registerEventBus() {

    }

    @Override
    public void unregisterEventBus() {

    }


    @Override
    public void getMoneyDetailList(int type, int pageIndex, int pageSize, String from, String to, int status ) {

        // The API takes paging before the type filter, so the arguments are reordered here:
        // pageIndex, pageSize, then type.
        RequestAPI.GetMyCashDetailList(view.getActivityContext(), pageIndex, pageSize, type, from, to, status,new NetCallback<MyCashDetailListJson>() {

            @Override
            public void onSuccess(Response<MyCashDetailListJson> response) {
                MyCashDetailListJson obj = response.getData();
                // A missing payload is shown as the empty state instead of an empty list.
                if(obj == null) {
                    view.setNodata();
                } else {
                    view.setMoneyDetailList(obj);
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                // A server-side failure reaches the user only as a toast of the response's state
                // message.
                ToastUtil.showToast(view.getActivityContext(), response.getStateMsg());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        });
    }
}
