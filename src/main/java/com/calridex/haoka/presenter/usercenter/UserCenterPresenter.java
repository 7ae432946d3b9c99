/*
 * Drives the user center screen: each call fires a RequestAPI request with a NetCallback, hands
 * the parsed entity to the held UserCenterView on success, and toasts the server's state message
 * on failure. The view is both where results go and where the Android context for requests and
 * toasts comes from. showLoginData, getMyShare and getMyYesterdayReward check LoginManager first,
 * while getUserAmount and GetMyOrderGroup send their requests unconditionally. Only showLoginData
 * shows a loading indicator, and it, getUserAmount and GetMyOrderGroup hide it in onAfter.
 */
package com.calridex.haoka.presenter.usercenter;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.LoginManager;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.MyOrderGroupJson;
import com.calridex.haoka.model.entity.MyShare;
import com.calridex.haoka.model.entity.MyYesterdayReward;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.UserAmountEntity;
import com.calridex.haoka.model.entity.UserInfoEntity;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.util.SharedPreferencesUtils;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.accountmanage.AccountManageActivity;
import com.calridex.haoka.view.login.LoginActivity;
import com.calridex.haoka.view.usercenter.UserCenterView;

import okhttp3.Call;

public class UserCenterPresenter extends BasePresenter implements IUserCenterPresenter {
    /**
     * Set once in the constructor and read again inside each network callback when its response
     * arrives, so callbacks reach the same view object that was passed in.
     */
    private UserCenterView mView;

    public UserCenterPresenter(UserCenterView mView) {
        this.mView = mView;
    }

    /**
     * 功能描述：显示登陆后的数据
     */
    @Override
    public void showLoginData() {
        // A request is only made for a logged-in user; otherwise the view receives null in place
        // of a user entity and no loading indicator is shown.
        if (LoginManager.getInstance().isLogin()) {
            // Balanced by hideLoading in onAfter rather than in onSuccess, so hiding the indicator
            // does not sit in only one result branch.
            mView.showLoading();
            RequestAPI.GetMyDetail(mView.getActivityContext(), new NetCallback<UserInfoEntity>() {
                @Override
                public void onSuccess(Response<UserInfoEntity> response) {
                    UserInfoEntity mData = response.getData();
                    mView.setUserInfo(mData);
                }

                @Override
                public void onFailed(Response<String> response) {
                    // Failure responses arrive typed as String; only their state message is shown,
                    // and setUserInfo is not called on this path.
                    ToastUtil.showToast(mView.getActivityContext(), response.getStateMsg());
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Passes transport errors to NetCallback's own handling; no view method is
                    // called here.
                    super.onError(call, e, id);
                }

                @Override
                public void onAfter(int id) {
                    mView.hideLoading();
                }
            });
        } else {
            mView.setUserInfo(null);
        }
    }

    @Override
    public void openUserCenter() {
        // Logged-in users go to account management and others to the login screen, both started
        // from the view's activity context.
        if (LoginManager.getInstance().isLogin()) {
            AccountManageActivity.lanuch(mView.getActivityContext());
        } else {
            LoginActivity.launch(mView.getActivityContext());
        }
    }

    @Override
    public void getUnReadNum() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * 功能描述：获取我的分享数据
     */
    public void getMyShare() {
        // When logged out, no request is sent and the view is not touched, so it keeps whatever
        // share data it already had.
        if (LoginManager.getInstance().isLogin()) {
            RequestAPI.getMyShare(mView.getActivityContext(), new NetCallback<MyShare>() {
                @Override
                public void onSuccess(Response<MyShare> response) {
                    MyShare mData = response.getData();
                    // The response entity is passed straight to the view without null checks.
                    mView.setShareDate(mData);
                }

                @Override
                public void onFailed(Response<String> response) {
                    ToastUtil.showToast(mView.getActivityContext(), response.getStateMsg());
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                }

                @Override
                public void onAfter(int id) {

                }
            });
        }
    }

    /**
     * 功能描述：我的昨日收益
     */
    public void getMyYesterdayReward() {
        if (LoginManager.getInstance().isLogin()) {
            // Same pattern as getMyShare: a login check, then the entity goes to the view on
            // success, and the loading indicator is left alone.
            RequestAPI.getMyYesterdayReward(mView.getActivityContext(), new NetCallback<MyYesterdayReward>() {
                @Override
                public void onSuccess(Response<MyYesterdayReward> response) {
                    MyYesterdayReward mData = response.getData();
                    mView.setMyYesterdayDate(mData);
                }

                @Override
                public void onFailed(Response<String> response) {
                    ToastUtil.showToast(mView.getActivityContext(), response.getStateMsg());
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                }

                @Override
                public void onAfter(int id) {

                }
            });
        }
    }

    /**
     * 功能描述：读取极光推送的注册Id
     */
    private void bindJpush() {
        String regId = SharedPreferencesUtils.getInstance().getString(Constant.REGISTRATION_ID, "");
    }

    @Override
    public void getUserAmount() {
        // Unlike showLoginData, this request is sent without a login check.
        RequestAPI.GetUserAmount(mView.getActivityContext(), new NetCallback<UserAmountEntity>() {
            @Override
            public void onSuccess(Response<UserAmountEntity> response) {
                UserAmountEntity mData = response.getData();
                mView.setUserAmount(mData);
            }

            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(mView.getActivityContext(), response.getStateMsg());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onAfter(int id) {
                // Hides the loading indicator once the request has finished, whichever result
                // callback ran before.
                mView.hideLoading();
            }
        });
    }

    @Override
    public void getOrderStateCount() {

    }

    /**
     * 功能描述：我的订单数量
     */
    public void GetMyOrderGroup() {
        // Sent without a login check; failures toast the state message and onAfter hides the
        // loading indicator.
        RequestAPI.GetMyOrderGroup(mView.getActivityContext(), new NetCallback<MyOrderGroupJson>() {
            @Override
            public void onSuccess(Response<MyOrderGroupJson> response) {
                MyOrderGroupJson mData = response.getData();
            }

            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(mView.getActivityContext(), response.getStateMsg());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onAfter(int id) {
                mView.hideLoading();
            }
        });
    }
}
