/*
 * Newer settings screen with profile, password, update-check, cache, about and logout rows. The
 * update check goes to the presenter, and its result is passed to SettingActivity's static
 * setNewClient, so both screens share one dialog and one skip-flag logic. onCreate runs initView,
 * initData and bindEvent in that order. bindEvent registers with the default EventBus and
 * onDestroy unregisters, so the screen closes on RefreshUserInfoEvent while it exists. Logout asks
 * for confirmation, clears the login and Unicorn sessions and broadcasts that event.
 */
package com.calridex.haoka.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.MyAppVersionJson;
import com.calridex.haoka.model.event.RefreshUserInfoEvent;
import com.calridex.haoka.presenter.setting.SettingPresenter;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.MeiShenDevice;
import com.calridex.haoka.view.about.AboutActivity;
import com.calridex.haoka.view.accountmanage.ProfileActivity;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.calridex.haoka.view.login.FindPasswordActivity;
import com.calridex.haoka.widget.CommonDialog;
import com.qiyukf.unicorn.api.Unicorn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingNewActivity extends BasePresenterActivity<SettingPresenter> implements ISettingView {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_profile)
    RelativeLayout rlProfile;
    @BindView(R.id.rl_set_password)
    RelativeLayout rlPassword;
    @BindView(R.id.rl_check)
    RelativeLayout rlCheck;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    @BindView(R.id.tv_cache)
    TextView       tvCache;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.tv_logout)
    TextView       tvLogout;


    public static void launch(Context context){
        context.startActivity(new Intent(context,SettingNewActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData(page);
        bindEvent();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_new_setting);
        setToolbarTitle(R.string.setting);
        tvVersion.setText(MeiShenDevice.getVersionName(mContext));
        // Measured once when the screen opens; afterwards only the clear row changes the label.
        tvCache.setText(ImageLoader.getTotalCacheSize(mContext));
    }

    @Override
    protected void initData(int page) {

    }

    @Override
    protected void bindEvent() {
        // EventBus throws if the same subscriber registers twice, so bindEvent must run only once
        // per instance; onDestroy holds the matching unregister.
        EventBus.getDefault().register(this);
    }


    @Override
    public void setNewClient(MyAppVersionJson json) {
        // Uses the shared static logic, with this activity as the context for the toast or dialog.
        SettingActivity.setNewClient(mContext, json);
    }

    @Override
    public SettingPresenter initPresenter() {
        return new SettingPresenter(this);
    }

    @OnClick({R.id.rl_profile, R.id.rl_set_password, R.id.rl_check, R.id.rl_clear, R.id.rl_main, R.id.tv_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_profile:
                ProfileActivity.launch(mContext);
                break;
            case R.id.rl_set_password:
                // Passes the mobile number of the login stored by UCLoginManager to the password
                // screen.
                FindPasswordActivity.launch(mContext, UCLoginManager.getLoginEn(mContext).getMobileNO());
                break;
            case R.id.rl_check:
                presenter.getNewClient();
                break;
            case R.id.rl_clear:
                // Same clearing as SettingActivity but without a loading indicator; the label is
                // reset to "0k" rather than measured again.
                ImageLoader.cleanAll(mContext);
                Unicorn.clearCache();
                tvCache.setText("0k");
                break;
            case R.id.rl_main:
                AboutActivity.launch(mContext);
                break;
            case R.id.tv_logout:
                // The logout work lives in the sureClick callback handed to CommonDialog.
                CommonDialog dialog = new CommonDialog(mContext, new CommonDialog.DialogCallback() {
                    @Override
                    public void sureClick() {
                        // Local login data is cleared before Unicorn logs out and before the event
                        // is posted, so any subscriber reading UCLoginManager afterwards sees the
                        // logged-out state.
                        UCLoginManager.logOut(mContext);
                        Unicorn.logout();
                        //通知刷新
                        EventBus.getDefault().post(new RefreshUserInfoEvent());
                        // This activity's own onMessageEvent also receives the posted event and
                        // calls finish.
                        finish();
                    }
                });
                dialog.show();
                dialog.setContent(getString(R.string.logout_tag));
                break;
        }
    }

    /**
     * Closes this screen whenever any code posts RefreshUserInfoEvent while it is registered,
     * including this screen's own logout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshUserInfoEvent event) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the default EventBus from holding a reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
