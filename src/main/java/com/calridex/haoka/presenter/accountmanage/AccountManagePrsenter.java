/*
 * Runs the account screen's network work through RequestAPI and pushes results into
 * IAccountManageView. An avatar upload chains into a profile update: UploadImg shows loading, then
 * on success passes the returned URL as the portrait to ModifyUserInfo with every other field
 * empty. Every request hides the loading indicator in onAfter and toasts the server's state
 * message on failure, while transport errors fall through to NetCallback's default onError.
 */
package com.calridex.haoka.presenter.accountmanage;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.UserInfoEntity;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.accountmanage.IAccountManageView;

import okhttp3.Call;

public class AccountManagePrsenter extends BasePresenter implements IAccountManagePrsenter {

    private IAccountManageView accountManageView;

    public AccountManagePrsenter(IAccountManageView accountManageView) {
        this.accountManageView = accountManageView;
    }

    @Override
    public void getDefaultShippingAddress() {

    }

    /**
     * 个人信息
     */
    @Override
    public void showLoginData() {
        // This method never calls showLoading itself, yet onAfter hides the indicator, so callers
        // show it beforehand when needed.
        RequestAPI.GetMyDetail(accountManageView.getActivityContext(), new NetCallback<UserInfoEntity>() {
            @Override
            public void onSuccess(Response<UserInfoEntity> response) {
                UserInfoEntity userInfoEntity = response.getData();
                accountManageView.setUserInfo(userInfoEntity);

            }

            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(accountManageView.getActivityContext(), response.getStateMsg());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Error handling stays with NetCallback's default; the view hears only the onAfter
                // that follows.
                super.onError(call, e, id);

            }

            @Override
            public void onAfter(int id) {
                accountManageView.hideLoading();
            }
        });
    }

    /**
     * 上传用户头像
     */
    @Override
    public void UploadImg(String pathImg, int imgWidth, int imgHight) {
        accountManageView.showLoading();
        RequestAPI.UploadImg(accountManageView.getActivityContext(), pathImg, imgWidth, imgHight, Constant.user, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                String url = response.getData();
                // The returned URL becomes the portrait and the other seven arguments go as empty
                // strings, starting a second request from inside this callback.
                ModifyUserInfo(url, "", "", "", "", "", "", "");
            }

            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(accountManageView.getActivityContext(), response.getStateMsg());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onAfter(int id) {
                // Hides loading when the upload finishes, possibly before the chained
                // ModifyUserInfo request completes; that request hides it again in its own
                // onAfter.
                accountManageView.hideLoading();
            }
        });

    }

    @Override
    public void ModifyUserInfo(String portrait, String userName, String frontHeadSide, String mobile, String oldPwd, String newPwd, String sex, String describe) {
        RequestAPI.ModifyUserInfo(accountManageView.getActivityContext(), portrait, userName, frontHeadSide, mobile, oldPwd, newPwd, sex, describe, new NetCallback<UserInfoEntity>() {
            @Override
            public void onSuccess(Response<UserInfoEntity> response) {
                UserInfoEntity userInfoEntity = response.getData();
                accountManageView.setUserInfo(response.getData());

            }

            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(accountManageView.getActivityContext(), response.getStateMsg());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onAfter(int id) {
                accountManageView.hideLoading();
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
