/*
 * Hosts the main screen: a five-button radio bar at the bottom switches which fragment fills
 * frame_view, and two tabs open the login screen instead when the user is not logged in. A tab
 * change flows from the radio group listener through setTabSelection, which recolors the buttons
 * and then detaches the current fragment and attaches or adds the chosen one in one shared
 * transaction. curFragmentTag and curRadiobutton track the shown tab. At creation the screen also
 * asks the server for the latest app version and may show an update dialog, and the back key is
 * replaced by an exit confirmation dialog.
 */
package com.calridex.haoka.view.homepage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.MyAppVersionJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.main.MainPresenter;
import com.calridex.haoka.util.MeiShenDevice;
import com.calridex.haoka.util.SharedPreferencesUtils;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.calridex.haoka.view.classify.ClassifyNewFragment;
import com.calridex.haoka.view.find.FindFragment;
import com.calridex.haoka.view.login.LoginActivity;
import com.calridex.haoka.view.mainpage.MainPageNewFragment;
import com.calridex.haoka.view.qrcode.QrCodeActivity;
import com.calridex.haoka.view.shopCar.ShopCarFragment;
import com.calridex.haoka.view.usercenter.UserCenterNewFragment;
import com.calridex.haoka.widget.MyRadioGroup;
import com.hss01248.dialog.StyledDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class HomePageActivity extends BasePresenterActivity<MainPresenter> implements IMainView, EasyPermissions.PermissionCallbacks {
    private static final String TAG = HomePageActivity.class.getSimpleName();
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 1;
    /**
     * Int extra from the launching intent, 0 when absent; when it equals Constant.orderCar the
     * shop tab is checked, at creation or on a new intent.
     */
    private int pass_object;
    @BindColor(R.color.main_bottom_text_normal)
    int textNormalColor;
    @BindColor(R.color.yellow_color)
    int textPressColor;
    @BindDrawable(R.mipmap.ic_menu_home_normal)
    Drawable ic_menu_home_normal;
    @BindDrawable(R.mipmap.ic_menu_home_pressed)
    Drawable ic_menu_home_pressed;
    @BindDrawable(R.mipmap.ic_menu_community_normal)
    Drawable ic_menu_community_normal;
    @BindDrawable(R.mipmap.ic_menu_community_pressed)
    Drawable ic_menu_community_pressed;
    @BindDrawable(R.mipmap.icon_list_normal)
    Drawable icon_list_normal;
    @BindDrawable(R.mipmap.icon_list_press)
    Drawable icon_list_press;
    @BindDrawable(R.mipmap.ic_menu_msg_normal)
    Drawable ic_menu_msg_normal;
    @BindDrawable(R.mipmap.ic_menu_msg_pressed)
    Drawable ic_menu_msg_pressed;
    @BindDrawable(R.mipmap.ic_menu_personal_normal)
    Drawable ic_menu_personal_normal;
    @BindDrawable(R.mipmap.ic_menu_personal_pressed)
    Drawable ic_menu_personal_pressed;
    @BindView(R.id.main_home_btn)
    RadioButton main_home_btn;
    @BindView(R.id.main_message_btn)
    RadioButton main_message_btn;
    @BindView(R.id.main_mirror_btn)
    RadioButton main_mirror_btn;
    @BindView(R.id.main_shop_btn)
    RadioButton main_shop_btn;
    @BindView(R.id.main_mine_btn)
    RadioButton main_mine_btn;
    @BindView(R.id.main_rg)
    MyRadioGroup group;
    private FragmentManager fragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private MainPageNewFragment mainPageFragment;
    private ShopCarFragment shopCarFragment;

    /**
     * Each tag is both the name under which its fragment is stored in the FragmentManager and the
     * key the selection switches use to pick a button and its icons.
     */
    private final String HOMEFRAGMENT = "HOMEFRAGMENT";
    private final String SHOPFRAGMENT = "SHOPFRAGMENT";
    private final String ALWAYSFRAGMENT = "ALWAYSFRAGMENT";
    private final String MESSAGEFRAMENT = "MESSAGEFRAMENT";
    private final String MINEFRAGMENT = "MINEFRAGMENT";

    /**
     * Tag of the fragment now shown; it stays null until initMainView runs, and selectionTag
     * treats null as the first selection.
     */
    private String curFragmentTag = null;
    /**
     * Button of the shown tab, re-checked when a login-gated tab is refused.
     */
    private RadioButton curRadiobutton = null;

    /**
     * Formats the update size with at most two decimals and no trailing zeros: 3.0 gives 3, 3.456
     * gives 3.46.
     */
    DecimalFormat df = new DecimalFormat("#.##");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);
        ButterKnife.bind(this);
        presenter.initUCSDK();
        pass_object = getIntent().getIntExtra(Constant.PASS_OBJECT, 0);
        initView();
        initData(1);
        // fragmentManager is set here and must exist before initMainView builds the first
        // transaction.
        initContext();
        initMainView();
        // The check comes after initMainView so the listener is installed and curRadiobutton is
        // set; checking the shop button then runs the login test in that listener.
        if (pass_object == Constant.orderCar) {
            group.check(R.id.main_shop_btn);
        }
        // The version query runs last, and its dialog appears only when the server reply arrives.
        updataDialog();

    }

    /**
     * Fetches the app version list and passes its first entry to setNewClient with that entry's
     * mandatory flag. Example: first version "12", installed code "11", no stored flag under key
     * "12": 12 > 11, so the dialog is shown.
     */
    private void updataDialog() {
        RequestAPI.GetMyAppVersion(mContext, new NetCallback<List<MyAppVersionJson>>() {
            @Override
            public void onSuccess(Response<List<MyAppVersionJson>> response) {
                // Only a newer version is offered at start, and not one whose skip box was ticked.
                List<MyAppVersionJson> list = response.getData();
                if (list != null && !list.isEmpty() && !SharedPreferencesUtils.getInstance().getBoolean(list.get(0).getVersion(), false)
                        && Integer.valueOf(list.get(0).getVersion()) > Integer.valueOf(MeiShenDevice.getVersionCode(mContext))) {
                    setNewClient(list.get(0), list.get(0).getMandatoryUpdate());
                }
            }
        });
    }

    private void initContext() {
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
    }

    private void initMainView() {
        group = (MyRadioGroup) findViewById(R.id.main_rg);
        // The mirror and shop tabs need a login. Without one, the login screen is opened and the
        // radio group goes back to the previous tab, so the tab can be tapped again after login.
        group.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int i) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.main_home_btn:
                        setTabSelection(HOMEFRAGMENT, main_home_btn);
                        break;
                    case R.id.main_message_btn:
                        setTabSelection(MESSAGEFRAMENT, main_message_btn);
                        break;
                    case R.id.main_mirror_btn:
                        if (UCLoginManager.isLogined(mContext)) {
                            setTabSelection(ALWAYSFRAGMENT, main_mirror_btn);
                        } else {
                            LoginActivity.launch(mContext);
                            // When this re-check reaches the listener, it calls setTabSelection
                            // for the tag already shown; selectionTag and switchFragment both see
                            // an equal tag and change nothing.
                            group.check(curRadiobutton.getId());
                        }
                        break;
                    case R.id.main_shop_btn:

                        if (UCLoginManager.isLogined(mContext)) {
                            setTabSelection(SHOPFRAGMENT, main_shop_btn);
                        } else {
                            LoginActivity.launch(mContext);
                            group.check(curRadiobutton.getId());
                        }
                        break;
                    case R.id.main_mine_btn:
                        setTabSelection(MINEFRAGMENT, main_mine_btn);
                        break;
                }
            }
        });
        // curFragmentTag is still null here, so this only highlights the home button.
        selectionTag(HOMEFRAGMENT);
        mFragmentTransaction = fragmentManager.beginTransaction();
        mainPageFragment = (MainPageNewFragment) getFragment(HOMEFRAGMENT);
        // Placing home with replace under HOMEFRAGMENT lets later findFragmentByTag calls find and
        // reuse it.
        mFragmentTransaction.replace(R.id.frame_view, mainPageFragment, HOMEFRAGMENT);
        commitTransactions();
        // Recording home as current lets the first tab change detach it.
        curFragmentTag = HOMEFRAGMENT;
        curRadiobutton = main_home_btn;
    }

    /**
     * Moves the highlight from the current tab to tag: the old button gets the normal color and
     * icon, the new one the pressed color and icon. A repeated tag changes nothing; with no
     * current tag only the home button is highlighted, whatever tag is passed.
     */
    private void selectionTag(String tag) {
        if (!TextUtils.isEmpty(curFragmentTag)) {
            if (!curFragmentTag.equals(tag)) {
                clearSelectionTag(curFragmentTag);
                setCurrentTag(tag);
            }
        } else {
            main_home_btn.setTextColor(textPressColor);
            main_home_btn.setCompoundDrawablesWithIntrinsicBounds(null, ic_menu_home_pressed, null, null);
        }
    }

    /**
     * Resets one tab button to the normal text color and normal top icon at intrinsic size; an
     * unknown tag matches no case and nothing changes.
     */
    private void clearSelectionTag(String tag) {
        switch (tag) {
            case HOMEFRAGMENT:
                main_home_btn.setTextColor(textNormalColor);
                main_home_btn.setCompoundDrawablesWithIntrinsicBounds(null, ic_menu_home_normal, null, null);
                break;
            case MESSAGEFRAMENT:
                main_message_btn.setTextColor(textNormalColor);
                main_message_btn.setCompoundDrawablesWithIntrinsicBounds(null, ic_menu_community_normal, null, null);
                break;
            case ALWAYSFRAGMENT:
                main_mirror_btn.setCompoundDrawablesWithIntrinsicBounds(null, icon_list_normal, null, null);
                main_mirror_btn.setTextColor(textNormalColor);
                break;
            case SHOPFRAGMENT:
                main_shop_btn.setTextColor(textNormalColor);
                main_shop_btn.setCompoundDrawablesWithIntrinsicBounds(null, ic_menu_msg_normal, null, null);
                break;
            case MINEFRAGMENT:
                main_mine_btn.setTextColor(textNormalColor);
                main_mine_btn.setCompoundDrawablesWithIntrinsicBounds(null, ic_menu_personal_normal, null, null);
                break;
        }
    }

    /**
     * Counterpart of clearSelectionTag with the pressed color and icons; the shop tab uses the msg
     * icon pair and the message tab the community pair.
     */
    private void setCurrentTag(String tag) {
        switch (tag) {
            case HOMEFRAGMENT:
                main_home_btn.setTextColor(textPressColor);
                main_home_btn.setCompoundDrawablesWithIntrinsicBounds(null, ic_menu_home_pressed, null, null);
                break;
            case MESSAGEFRAMENT:
                main_message_btn.setTextColor(textPressColor);
                main_message_btn.setCompoundDrawablesWithIntrinsicBounds(null, ic_menu_community_pressed, null, null);
                break;
            case ALWAYSFRAGMENT:
                main_mirror_btn.setCompoundDrawablesWithIntrinsicBounds(null, icon_list_press, null, null);
                main_mirror_btn.setTextColor(textPressColor);
                break;
            case SHOPFRAGMENT:
                main_shop_btn.setTextColor(textPressColor);
                main_shop_btn.setCompoundDrawablesWithIntrinsicBounds(null, ic_menu_msg_pressed, null, null);
                break;
            case MINEFRAGMENT:
                main_mine_btn.setTextColor(textPressColor);
                main_mine_btn.setCompoundDrawablesWithIntrinsicBounds(null, ic_menu_personal_pressed, null, null);
                break;
        }
    }

    /**
     * Commits only a transaction that holds operations, then drops it so ensureTransaction begins
     * a new one. commitAllowingStateLoss lets the commit go through even after the activity state
     * was saved, and the change may then be lost if that state is restored.
     */
    private void commitTransactions() {
        if (mFragmentTransaction != null && !mFragmentTransaction.isEmpty()) {
            mFragmentTransaction.commitAllowingStateLoss();
            mFragmentTransaction = null;
        }
    }


    /**
     * Returns the fragment already held under tag, such as one detached earlier, or a fresh
     * instance for a known tag. An unknown tag gives null, which attachFragment ignores. A fresh
     * instance is only added later, by attachFragment.
     */
    private Fragment getFragment(String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            Log.e(TAG, "正在创建fragment");
            switch (tag) {
                case HOMEFRAGMENT:
                    return new MainPageNewFragment();
                case MESSAGEFRAMENT:
                    return new ClassifyNewFragment();
                case ALWAYSFRAGMENT:
                    return new FindFragment();
                case SHOPFRAGMENT:
                    return new ShopCarFragment();
                case MINEFRAGMENT:
                    return new UserCenterNewFragment();
            }
        }
        return fragment;
    }

    /**
     * 给tabSelect设置相应的选中状态与字体颜色
     *
     * @param tag
     */
    public void setTabSelection(String tag, RadioButton rb) {
        // The transaction is begun here, so ensureTransaction finds it non-null and never sets its
        // fade transition; tab switches from the listener are not faded.
        mFragmentTransaction = fragmentManager.beginTransaction();
        // Buttons are recolored before switchFragment updates curFragmentTag, because selectionTag
        // compares against the old tag.
        selectionTag(tag);
        switchFragment(tag, rb);
    }

    /**
     * The old fragment is detached, not removed: it stays in the FragmentManager under its tag
     * while its view is torn down, so switching back reattaches the same instance. Example: home
     * to shop to home detaches home, adds shop, then detaches shop and reattaches home.
     */
    public void switchFragment(String tag, RadioButton rb) {
        if (TextUtils.equals(tag, curFragmentTag)) {
            return;
        }
        if (curFragmentTag != null) {
            detachFragment(getFragment(curFragmentTag));
        }
        attachFragment(R.id.frame_view, getFragment(tag), tag);
        curFragmentTag = tag;
        curRadiobutton = rb;
        commitTransactions();
    }

    /**
     * Skips a null fragment and one already detached, so a second detach queues nothing.
     */
    private void detachFragment(Fragment f) {
        if (f != null && !f.isDetached()) {
            ensureTransaction();
            mFragmentTransaction.detach(f);
        }
    }

    /**
     * Begins a faded transaction only when none is pending; callers then use the field rather than
     * the return value.
     */
    private FragmentTransaction ensureTransaction() {
        if (mFragmentTransaction == null) {
            mFragmentTransaction = fragmentManager.beginTransaction();
            mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
        return mFragmentTransaction;
    }

    /**
     * A detached fragment is reattached; one not yet added replaces whatever layout holds, under
     * tag; one already added and attached needs nothing.
     */
    private void attachFragment(int layout, Fragment f, String tag) {
        if (f != null) {
            if (f.isDetached()) {
                ensureTransaction();
                mFragmentTransaction.attach(f);
            } else if (!f.isAdded()) {
                ensureTransaction();
                mFragmentTransaction.replace(layout, f, tag);
            }
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        pass_object = intent.getIntExtra(Constant.PASS_OBJECT, 0);
        if (pass_object == Constant.orderCar) {
            group.check(R.id.main_shop_btn);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(int type) {
        presenter.initUCSDK();
    }

    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter(this);
    }

    /**
     * The banner and login tip callbacks do nothing here, and no profile image view is supplied.
     */
    @Override
    public void setBanner(ArrayList advertJsonArrayList) {

    }

    @Override
    public void setLoginTip(String tip) {
    }

    @Override
    public ImageView getProfileImageView() {
        return null;
    }

    /**
     * Passing Constant.orderCar as pass_object opens the screen on the shop tab, subject to login.
     */
    public static void launch(Context context, int pass_object) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra(Constant.PASS_OBJECT, pass_object);
        context.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results and calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the QR scanner for any granted request code; a denial does nothing.
        QrCodeActivity.lanuch(mContext);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * forceUpdateFlag 1 makes the update mandatory: the skip checkbox row and dismiss button are
     * hidden, and neither back nor an outside touch cancels the dialog; any other value shows
     * both. The label shows getVersionCode, while the comparison and the skip key use getVersion.
     */
    public void setNewClient(final MyAppVersionJson data, int forceUpdateFlag) {
        if (Integer.valueOf(data.getVersion()) > Integer.valueOf(MeiShenDevice.getVersionCode(mContext))) {
            ViewGroup vg = (ViewGroup) View.inflate(mContext, R.layout.dialog_update_version, null);
            // Views are looked up on the shown dialog, which holds the inflated layout.
            final Dialog dialog = StyledDialog.buildCustom(vg, Gravity.CENTER).show();
            RelativeLayout rl_dissmiss = (RelativeLayout) dialog.findViewById(R.id.rl_dissmiss);
            RelativeLayout rl_sure = (RelativeLayout) dialog.findViewById(R.id.rl_sure);
            TextView tv_version = (TextView) dialog.findViewById(R.id.tv_version);
            TextView tv_size = (TextView) dialog.findViewById(R.id.tv_size);
            TextView tv_updatetime = (TextView) dialog.findViewById(R.id.tv_updatetime);
            TextView tv_UpdateContent = (TextView) dialog.findViewById(R.id.tv_UpdateContent);
            final CheckBox chekbox = (CheckBox) dialog.findViewById(R.id.chekbox);
            tv_version.setText("最新版本：" + data.getVersionCode());
            tv_size.setText("大小：" + df.format(data.getSize()) + "MB");
            tv_updatetime.setText("更新时间：" + data.getUpdateTime());
            tv_UpdateContent.setText(data.getUpdateContent());
            LinearLayout ll_check = (LinearLayout) dialog.findViewById(R.id.ll_check);
            if (forceUpdateFlag == 1) {
                ll_check.setVisibility(View.GONE);
                rl_dissmiss.setVisibility(View.GONE);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
            } else {
                ll_check.setVisibility(View.VISIBLE);
                rl_dissmiss.setVisibility(View.VISIBLE);
            }

            rl_dissmiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chekbox.isChecked()) {
                        // Stores the skip flag under the version string; updataDialog reads it on
                        // later starts and stays silent for that version.
                        SharedPreferencesUtils.getInstance().putBoolean(String.valueOf(data.getVersion()), true);
                    }
                    dialog.dismiss();
                }
            });

            rl_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chekbox.isChecked()) {
                        SharedPreferencesUtils.getInstance().putBoolean(String.valueOf(data.getVersion()), true);
                    }
                    if (!TextUtils.isEmpty(data.getAppUrl())) {
                        String ip = data.getAppUrl();
                        if (!data.getAppUrl().contains("http")) {
                            ip = "http://" + data.getAppUrl();
                        }
                        Uri uri = Uri.parse(ip);
                        // ACTION_VIEW lets the system pick an app to open the address.
                        Intent it = new Intent();
                        it.setAction("android.intent.action.VIEW");
                        it.setData(uri);
                        startActivity(it);
                    }

                }
            });
        } else {
            // A version not greater than the installed code gets this up-to-date toast instead of
            // a dialog.
            ToastUtil.showToast(mContext, "已是最新版本！");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never closes the screen directly: the event is consumed, and only the confirm
        // button of the exit dialog finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancel only dismisses the dialog; confirm dismisses it and finishes the activity.
     */
    private void finishDialog() {
        ViewGroup vg = (ViewGroup) View.inflate(mContext, R.layout.not_pay_dialog, null);
        final Dialog dialog = StyledDialog.buildCustom(vg, Gravity.CENTER).show();
        TextView tv_title = (TextView) vg.findViewById(R.id.tv_title);
        tv_title.setText("是否退出好咖网？");
        TextView tv_cancle = (TextView) vg.findViewById(R.id.tv_cancle);
        TextView tv_sure = (TextView) vg.findViewById(R.id.tv_sure);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
    }
}
