/*
 * Settings screen offering feedback, cache clearing and an update check, plus the static
 * update-check logic that SettingNewActivity also calls. A click on the update row goes to the
 * presenter, and the version record comes back through setNewClient. The two-argument static
 * overload then uses a stored per-version flag and the record's mandatory and update fields to
 * decide whether a dialog is needed. The three-argument overload compares version numbers and
 * builds that dialog. Ticking the dialog's checkbox writes the flag, which silences later prompts
 * for that version.
 */
package com.calridex.haoka.view.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.MyAppVersionJson;
import com.calridex.haoka.presenter.setting.SettingPresenter;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.MeiShenDevice;
import com.calridex.haoka.util.SharedPreferencesUtils;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.calridex.haoka.view.feedback.FeedBackActivity;
import com.hss01248.dialog.StyledDialog;
import com.qiyukf.unicorn.api.Unicorn;

import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Set;

public class SettingActivity extends BasePresenterActivity<SettingPresenter> implements ISettingView{

    @BindView(R.id.uc_account_manage_item_feedback)
    LinearLayout ucAccountManageItemFeedback;
    @BindView(R.id.uc_account_manage_item_clear)
    LinearLayout ucAccountManageItemClear;
    @BindView(R.id.uc_account_manage_item_update)
    LinearLayout ucAccountManageItemUpdate;
    @BindView(R.id.uc_tv_cache)
    TextView      ucTvCache;
    @BindString(R.string.setting)
    String setting;
    @BindView(R.id.uc_tv_appVersion)
    TextView      uc_tv_appVersion;

    public static void lanuch(Context context){
        Intent intent  = new Intent(context,SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView calls setContentView and then fills the bound views, so it runs first;
        // bindEvent is not called here.
        initView();
        initData(page);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_setting);
        setToolbarTitle(setting);
        uc_tv_appVersion.setText(MeiShenDevice.getVersionName(mContext)); //版本号
        // A failure while measuring the cache only leaves the label unchanged instead of stopping
        // the screen from opening.
        try {
            ucTvCache.setText(  ImageLoader.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void initData(int page) {


    }
    @Override
    public SettingPresenter initPresenter() {
        return new SettingPresenter(this);
    }
    @Override
    protected void bindEvent() {

    }

    @OnClick({R.id.uc_account_manage_item_feedback, R.id.uc_account_manage_item_clear, R.id.uc_account_manage_item_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.uc_account_manage_item_feedback:  //意见反馈
                FeedBackActivity.lanuch(mContext);
                break;
            case R.id.uc_account_manage_item_clear:  //清理缓存
                // Both caches are cleared synchronously between showLoading and hideLoading; the
                // label is set to "0k" directly rather than measured again.
                showLoading();
                ImageLoader.cleanAll(mContext);
                Unicorn.clearCache();
                ucTvCache.setText("0k");
                hideLoading();
                break;
            case R.id.uc_account_manage_item_update:  //检测新版本
                presenter.getNewClient();
                break;
        }
    }

    @Override
    public void setNewClient(MyAppVersionJson json) {
        // Delegates to the static overload so both settings screens share the same decision logic.
        setNewClient(mContext, json);
    }

    /** Also used by SettingNewActivity, the settings screen the "mine" tab opens. */
    static void setNewClient(Context mContext, MyAppVersionJson json) {
        // The flag is keyed by the record's version turned into a string and defaults to false;
        // once a user ticks the dialog checkbox for that version it is true, and every later check
        // for that version only shows the no-update toast.
        Boolean cancelOff = SharedPreferencesUtils.getInstance().getBoolean(String.valueOf(json.getVersion()),false);
        if (!cancelOff){
            // Mandatory updates skip the isUpdate test and get a dialog that cannot be closed;
            // otherwise a dialog follows only when isUpdate is 0. Example: mandatoryUpdate 0 and
            // isUpdate 0 gives the optional dialog, while mandatoryUpdate 0 and isUpdate 1 gives
            // the toast.
            if (json.getMandatoryUpdate()==1){  //强制更新
                setNewClient(mContext, json, 1);
            }else {   //非强制更新
                if (json.getIsUpdate()==0){
                    setNewClient(mContext, json, 0);
                }else {
                    ToastUtil.showToast(mContext,"暂无更新内容");
                }
            }
        }else {
            ToastUtil.showToast(mContext,"暂无更新内容");
        }

    }


    /**
     * Shared formatter for the size line: at most two decimals and no trailing zeros, so 2.456
     * shows as 2.46 and 10.0 as 10.
     */
    static DecimalFormat df = new DecimalFormat("#.##");//保留两位小数
    Set<Integer> days = new HashSet<>();

    /**
     * updateType 1 means forced; any other value gives the optional layout.
     */
    static void setNewClient(final Context mContext, final MyAppVersionJson data, final int updateType) {
        int code = Integer.valueOf(data.getVersion()).intValue(); //上传的版本号
        int ucVersion = Integer.valueOf(MeiShenDevice.getVersionCode(mContext)).intValue();   //当前的版本号
        // The dialog appears only when the record's version is strictly greater than the installed
        // version code: 12 against 10 opens it, while 10 against 10 shows the already-latest
        // toast.
        if (code > ucVersion) {

            ViewGroup viewGroup = (ViewGroup) View.inflate(mContext,
                    R.layout.dialog_update_version, null);
            final Dialog dialog = StyledDialog.buildCustom(viewGroup, Gravity.CENTER).show();

            final RelativeLayout dismissLayout = (RelativeLayout) dialog.findViewById(R.id.rl_dissmiss);
            RelativeLayout sureLayout = (RelativeLayout) dialog.findViewById(R.id.rl_sure);
            TextView version = (TextView) dialog.findViewById(R.id.tv_version);
            TextView size = (TextView) dialog.findViewById(R.id.tv_size);
            TextView updateTime = (TextView) dialog.findViewById(R.id.tv_updatetime);
            TextView updateContent = (TextView) dialog.findViewById(R.id.tv_UpdateContent);
            final CheckBox chekbox = (CheckBox) dialog.findViewById(R.id.chekbox);
            // The heading shows getVersionCode, while the comparison above uses getVersion.
            version.setText("最新版本：" + data.getVersionCode());
            size.setText("大小：" + df.format(data.getSize()) + "MB");//保留两位小数
            updateTime.setText("更新时间：" + data.getUpdateTime());

            updateContent.setText(data.getUpdateContent());

            final LinearLayout ll_check = (LinearLayout) dialog.findViewById(R.id.ll_check);
            // Forced mode hides the checkbox row and the dismiss button and blocks back presses
            // and outside taps, so the confirm button is the only action left.
            if (updateType == 1) {   //强制更新
                ll_check.setVisibility(View.GONE);
                dismissLayout.setVisibility(View.GONE);
                dialog.setCanceledOnTouchOutside(false);       //点击Dialog外部区域不关闭Dialog
                dialog.setCancelable(false);
            }else {
                ll_check.setVisibility(View.VISIBLE);
                dismissLayout.setVisibility(View.VISIBLE);
            }




            // Reachable only in optional mode; it stores the skip flag when the box is ticked,
            // then closes the dialog.
            dismissLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //关闭当前对话框
                    if (chekbox.isChecked()) {
                        SharedPreferencesUtils.getInstance().putBoolean(String.valueOf(data.getVersion()), true);
                    }
                    dialog.dismiss();
                }
            });
            sureLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Confirm also honours the checkbox but never dismisses the dialog, so it is
                    // still open when the user returns.
                    if (chekbox.isChecked()) {
                        SharedPreferencesUtils.getInstance().putBoolean(String.valueOf(data.getVersion()), true);
                    }


                    // With a null or empty app URL, confirm does nothing beyond storing the flag.
                    if (!TextUtils.isEmpty(data.getAppUrl())) {


                        String url = data.getAppUrl();
                        if (!data.getAppUrl().contains("http")){
                            url = "http://"+url;
                        }
                        Uri webpage = Uri.parse(url);
                        // An implicit ACTION_VIEW intent hands the link to whichever installed app
                        // handles it.
                        Intent i = new Intent();
                        i.setAction("android.intent.action.VIEW");    //Intent.ACTION_VIEW
                        i.setData(webpage);
                        mContext.startActivity(i);
                    }
                }
            });
        }else {
            ToastUtil.showToast(mContext,"已是最新版本！");
        }
    }



}
