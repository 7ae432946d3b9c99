/*
 * Loads one page of the user's bank cards and passes the returned list to the view. A loading
 * indicator is shown before the request and hidden in onAfter. A failed response is toasted with
 * the server's message. Its state code then chooses between an empty-list placeholder and a
 * data-error view.
 */
package com.calridex.haoka.presenter.bankcardlist;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.MyBankCardListJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.bankcard.BankCardListView;

import java.util.List;

import okhttp3.Call;

public class BankCardListPresenter extends BasePresenter implements IBankCardListPresenter {


    private BankCardListView view;

    public BankCardListPresenter(BankCardListView view) {
        this.view = view;
    }


    @Override
    public void GetMyBankCardList(int page, int pageSize) {
        view.showLoading();
        // page and pageSize are passed straight to the request; no range check is made here.
        RequestAPI.GetMyBankCardList(view.getActivityContext(), page, pageSize, new NetCallback<List<MyBankCardListJson>>() {
            @Override
            public void onSuccess(Response<List<MyBankCardListJson>> response) {
                List<MyBankCardListJson> listJsons = response.getData();
                view.setMyBankCardList(listJsons);
            }

            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(view.getActivityContext(), response.getStateMsg());
                // A state of 0 means no cards and shows the empty placeholder. Any other failed
                // state, for example 2, shows the data-error view instead.
                if (response.getState() == 0) {
                    view.setNodata();
                } else {
                    view.setDataerror();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onAfter(int id) {
                view.hideLoading();
            }
        });
    }


    @Override
    public void onDestroy() {

    }


}
