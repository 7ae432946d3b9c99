/*
 * Backs an account screen through an IAccountManageView. Logout hands the view's activity context
 * to UCLoginManager, and a Handler turns message codes 904 and 905 into hiding the loading
 * indicator plus a toast. Private helpers turn a UCLoginEn and a sex code into display strings,
 * falling back to placeholder resources when values are missing.
 */
package com.calridex.haoka.presenter.accountmanage;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.UCLoginEn;
import com.calridex.haoka.sdk.r.UCRes;
import com.calridex.haoka.view.accountmanage.IAccountManageView;

public class AccountManagePresenter implements IAccountManagePresenter{

    protected static final String TAG = "AccountManagePresenter";

    private IAccountManageView mView;
    /**
     * Created during field initialisation with the no-Looper constructor, so it binds to the
     * looper of the thread constructing the presenter; returning true marks every message handled.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg != null) {
                switch (msg.what) {
                    // profile update succeeded
                    case 904:
                       mView.hideLoading();
                        Toast.makeText(mView.getAppContext(), UCRes.string.uc_save_profile_success, Toast.LENGTH_SHORT).show();
                        break;
                    // profile update failed
                    case 905:
                        mView.hideLoading();
                        // Failure text travels in msg.obj; a null obj shows an empty toast instead
                        // of throwing.
                        Toast.makeText(mView.getAppContext(), msg.obj != null ? msg.obj.toString() : "", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
            return true;
        }
    });

    /**
     * Blocks construction without a view, since logout, the handler and the helpers all
     * dereference mView.
     */
    private AccountManagePresenter(){

    }

    public AccountManagePresenter(IAccountManageView view){
        mView = view;
    }

    @Override
    public void logout() {
        UCLoginManager.logOut(mView.getActivityContext());
    }

    @Override
    public void openBindMobile() {

    }

    @Override
    public void openModifyPwd() {

    }

    @Override
    public void showAccountData(boolean isVisible) {

    }

    @Override
    public void openModifyNick() {

    }

    /**
     * Codes 0, 1 and 2 pick a string resource; any other code leaves resId at 0 and returns an
     * empty string, e.g. 2 resolves uc_sex_female.
     */
    private String getSexName(int sex) {
        int resId = 0;
        switch (sex) {
            case 0:
                resId = UCRes.string.uc_sex_serect;
                break;
            case 1:
                resId = UCRes.string.uc_sex_male;
                break;
            case 2:
                resId = UCRes.string.uc_sex_female;
                break;
            default:
                break;
        }
        String sexName = "";
        if (resId != 0) {
            sexName = mView.getActivityContext().getString(resId);
        }
        return sexName;
    }

    /**
     * A null entity gives an empty string; an empty nick gives the uc_nick_name_null text.
     */
    private String getUserNick(UCLoginEn loginEn) {
        String userNick = "";
        if (loginEn != null) {
            userNick = TextUtils.isEmpty(loginEn.getUserNick()) ? mView.getActivityContext().getString(UCRes.string.uc_nick_name_null) : loginEn.getUserNick();
        }
        return userNick;
    }

    /**
     * A null entity gives an empty string; an empty number gives the uc_mobile_null text.
     */
    private String getMobile(UCLoginEn loginEn) {
        if (loginEn != null) {
            return TextUtils.isEmpty(loginEn.getMobileNO()) ? mView.getActivityContext().getString(UCRes.string.uc_mobile_null) : loginEn.getMobileNO();
        }
        return "";
    }
}
