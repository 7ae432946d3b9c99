/*
 * Checks a new bank card form, then submits it through RequestAPI and shows the view's loading
 * indicator while the request runs. If the form is incomplete, a toast asks the user to fill it in
 * and no request is sent. On success it posts a FreshEvent on the default EventBus so that
 * subscribers can reload, then finishes the view. On a failed response it toasts the server's
 * state message. The indicator is hidden in onAfter.
 */
package com.calridex.haoka.presenter.bankcardlist;

import android.text.TextUtils;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.event.FreshEvent;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.bankcard.AddBankCardView;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AddBankCardPresenter extends BasePresenter implements IAddBankCardPresenter {


    private AddBankCardView view;

    public AddBankCardPresenter(AddBankCardView view) {
        this.view = view;
    }

    @Override
    public void SaveBankCard(int CardType,int BankID,String HolderName,String CardNumber,String Phone,String BankName) {
        // Only the four text fields are required, and TextUtils.isEmpty treats null the same as an
        // empty string. BankID and CardType are not checked. Any missing field stops the request
        // before loading starts.
        if (TextUtils.isEmpty(HolderName) || TextUtils.isEmpty(CardNumber) || TextUtils.isEmpty(Phone)
                || TextUtils.isEmpty(BankName)) {
            ToastUtil.showToast(view.getActivityContext(), "请填写完整再提交！");
        } else {
            view.showLoading();
            // The argument order differs from this method's own: BankID goes before CardType, and
            // BankName comes before the card number, holder and phone.
            RequestAPI.SaveBankCard(view.getActivityContext(), BankID,CardType,BankName,CardNumber,HolderName,Phone, new NetCallback<String>() {
                @Override
                public void onSuccess(Response<String> response) {
                    EventBus.getDefault().post(new FreshEvent());
                    view.finish();
                }

                @Override
                public void onFailed(Response<String> response) {
                    ToastUtil.showToast(view.getActivityContext(), response.getStateMsg());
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
    }


    @Override
    public void onDestroy() {

    }
}
