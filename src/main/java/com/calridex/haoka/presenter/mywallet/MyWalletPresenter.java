/*
 * Loads wallet figures for the view given at construction through two independent server requests.
 * getUserAmount passes its result to setUserAmount, and getMyYesterdayReward passes its result to
 * setMyYesterdayDate. When the server reports a failure, each request shows the server's state
 * message as a toast. Only the amount request calls hideLoading, so a loading indicator shown
 * before getMyYesterdayReward alone is not hidden by this class.
 */
package com.calridex.haoka.presenter.mywallet;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.MyYesterdayReward;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.UserAmountEntity;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.mywallet.MyWalletView;

import okhttp3.Call;

public class MyWalletPresenter extends BasePresenter implements IMyWalletPresenter {
    /**
     * The view receives both results and also supplies the Context used for the requests and the
     * toasts.
     */
    private MyWalletView view;

    public MyWalletPresenter(MyWalletView view) {
        this.view = view;
    }


    @Override
    public void getUserAmount() {
        // 获取用户钱包
        RequestAPI.GetUserAmount(view.getActivityContext(), new NetCallback<UserAmountEntity>() {
            @Override
            public void onSuccess(Response<UserAmountEntity> response) {
                UserAmountEntity myWallletDate = response.getData();
                view.setUserAmount(myWallletDate);
            }

            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(view.getActivityContext(), response.getStateMsg());
            }

            // This only defers to NetCallback's own error handling; no toast is shown here for
            // errors.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            // The loading indicator is hidden in onAfter rather than in onSuccess, so the failure
            // path does not leave it visible.
            @Override
            public void onAfter(int id) {
                view.hideLoading();
            }
        });
    }

    @Override
    public void getMyYesterdayReward() {
        RequestAPI.getMyYesterdayReward(view.getActivityContext(), new NetCallback<MyYesterdayReward>() {
            @Override
            public void onSuccess(Response<MyYesterdayReward> response) {
                MyYesterdayReward myYesterdayReward = response.getData();
                view.setMyYesterdayDate(myYesterdayReward);
            }

            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(view.getActivityContext(), response.getStateMsg());

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            // This is left empty, so this request never calls hideLoading.
            @Override
            public void onAfter(int id) {

            }
        });

    }


    @Override
    public void onDestroy() {

    }


}
