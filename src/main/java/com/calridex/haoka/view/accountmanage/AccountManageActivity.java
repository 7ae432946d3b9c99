/*
 * Shows the signed-in user's account page and sends the rows to the nickname, address,
 * verification, bank-card and pay-password screens, the avatar and sex pickers, or logout. When
 * logged in, initData asks the presenter for the default address and login data. setUserInfo fills
 * the labels, keeps the entity for the click guards, then fetches the address list. Avatar changes
 * go through a lazily built TakePhoto proxy: showPhotoDialog configures it, capture or gallery
 * crops into a temp file, and takeSuccess uploads the compressed result. Lifecycle,
 * activity-result and permission callbacks are forwarded to that proxy, and invoke holds a pending
 * call until the permission is answered.
 */
package com.calridex.haoka.view.accountmanage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.LoginManager;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.ShippingAddressJson;
import com.calridex.haoka.model.entity.UserInfoEntity;
import com.calridex.haoka.presenter.accountmanage.AccountManagePrsenter;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SharedPreferencesUtils;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.bankcard.BankCardListActivity;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.calridex.haoka.view.shippingaddress.ShippingAddressActivity;
import com.calridex.haoka.view.verified.VerifiedActivity;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own TakePhoto result listener and permission invoker, as well as the view the
 * presenter reports to.
 */
public class AccountManageActivity extends BasePresenterActivity<AccountManagePrsenter>implements TakePhoto.TakeResultListener, IAccountManageView, InvokeListener{

    /**
     * Built by getTakePhoto, first called in onCreate. showPhotoDialog reads this field directly,
     * so it relies on onCreate having run.
     */
    private TakePhoto takePhoto;
    /**
     * Set by invoke only when a permission check returns WAIT, and passed back to
     * PermissionManager in onRequestPermissionsResult. It stays null until then.
     */
    private InvokeParam invokeParam;
    /**
     * Last user info from setUserInfo; showDialog returns early while it is null.
     */
    UserInfoEntity entity;
    /**
     * Pay-password flag for PayPasswordActivity, recomputed on every pay-password click from the
     * label text.
     */
    int password;
    @BindView(R.id.uc_iv_user_center_profile)
    ImageView ucIvUserCenterProfile;
    @BindView(R.id.uc_account_manage_item_profile)
    LinearLayout ucAccountManageItemProfile;
    @BindView(R.id.uc_tv_nick_name)
    TextView ucTvNickName;
    @BindView(R.id.uc_account_manage_item_nick)
    LinearLayout ucAccountManageItemNick;
    @BindView(R.id.uc_tv_sex_name)
    TextView ucTvSexName;
    @BindView(R.id.uc_account_manage_item_sex)
    LinearLayout ucAccountManageItemSex;
    @BindView(R.id.uc_btn_logout)
    Button ucBtnLogout;
    @BindView(R.id.uc_account_manage_item_address)
    LinearLayout ucAccountManageItemAddress;
    @BindView(R.id.uc_tv_address)
    TextView ucTvAddress;
    @BindView(R.id.uc_tv_verified)
    TextView ucTvVerified;
    @BindView(R.id.uc_tv_bankcard)
    TextView ucTvBankcard;
    @BindView(R.id.uc_tv_pay_pwd)
    TextView ucTvPayPwd;

    FunctionConfig functionConfig;
    /**
     * Replaced by each successful address-list response; only its size is read.
     */
    List<ShippingAddressJson> addressList = new ArrayList<>();
    @BindString(R.string.notSetting)
    String notSetting;
    @BindString(R.string.hasSetting)
    String hasSetting;
    @BindString(R.string.notVerified)
    String notVerified;
    @BindString(R.string.hasVerified)
    String hasVerified;
    /**
     * Holds the same object as entity once setUserInfo has run. The nickname, verified and
     * pay-password clicks do nothing until it is set.
     */
    UserInfoEntity userInfo;


    /**
     * Starts this screen from any context. The intent carries no extras, so the shown data depends
     * on the login state.
     */
    public static void lanuch(final Context context){
        context.startActivity(new Intent(context, AccountManageActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Builds the TakePhoto proxy before anything else, so the field is set before any dialog
        // uses it, and lets it restore its own saved state.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

        // bindEvent is not called here; clicks reach the @OnClick method below.
        initView();
        initData(page);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its pending pick state together with the activity's.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Capture, gallery and crop results return here, and TakePhoto turns them into
        // takeSuccess, takeFail or takeCancel on this activity.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the grant results to a permission type, then resumes the call that invoke stored,
        // with this activity as the listener.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }





    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_manage);
        setToolbarTitle("账号管理");

    }

    @Override
    protected void initData(int page) {


        // Nothing is requested when logged out. The labels then keep their layout defaults, and
        // the userInfo guards in onClick stay shut.
        if (LoginManager.getInstance().isLogin()) {
            presenter.getDefaultShippingAddress();
            presenter.showLoginData();
        }
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public AccountManagePrsenter initPresenter() {
        return new AccountManagePrsenter(this);
    }


    @OnClick({R.id.uc_account_manage_item_profile, R.id.uc_account_manage_item_nick,
            R.id.uc_account_manage_item_sex, R.id.uc_account_manage_item_address,
            R.id.uc_account_manage_item_verified, R.id.uc_account_manage_item_bankcard,
            R.id.uc_account_manage_item_pay_pwd, R.id.uc_btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.uc_account_manage_item_profile:

                showDialog();
                break;
            case R.id.uc_account_manage_item_nick:
                // userInfo is null until setUserInfo runs, so early taps on this row and the
                // verified and pay-password rows do nothing.
                if (userInfo != null) {
                    ModifyNickActivity.lanuch(mContext,userInfo.getNickName());
                }
                break;
            case R.id.uc_account_manage_item_sex:
                showSexDialog();
                break;
            case R.id.uc_account_manage_item_address:
                ShippingAddressActivity.launch(mContext);
                break;
            case R.id.uc_account_manage_item_verified:
                if (userInfo != null) {
                    VerifiedActivity.lanuch(mContext,userInfo);
                }

                break;
            case R.id.uc_account_manage_item_bankcard:
                BankCardListActivity.lanuch(mContext);
                break;
            case R.id.uc_account_manage_item_pay_pwd:
                // Compares the label with a literal text, not the notSetting field. Example: a
                // label reading 未设置 gives 0; any other text, an empty label included, gives 1.
                if (ucTvPayPwd.getText().toString().equals("未设置")) {
                    password = 0;
                }else {
                    password = 1;
                }
                if (userInfo != null) {
                    PayPasswordActivity.lanuch(mContext,userInfo, password);
                }
                break;

            case R.id.uc_btn_logout:
                showLoginOut();
                break;
            default:
                break;
        }
    }
    /**
     * Shows the current photo in a centered dialog; tapping outside closes it. Its change link
     * closes it and opens the capture or gallery sheet. It does nothing until setUserInfo has
     * run.
     */
    private void showDialog() {
        if (entity == null) {
            return;
        }
        Dialog dialog = null;
        ViewGroup view = (ViewGroup) View.inflate(mContext,
                R.layout.show_photo, null);
        ConfigBean configBean = StyledDialog.buildCustom(view, Gravity.CENTER);
        final TextView introduce = (TextView) view.findViewById(R.id.tv_member_introduce);
        dialog = configBean.show();
        dialog.setCanceledOnTouchOutside(true);

        // Looked up on the shown dialog, which holds the inflated show_photo layout.
        final ImageView icon = (ImageView) dialog.findViewById(R.id.iv_icon);
        final TextView changeIcon = (TextView) dialog.findViewById(R.id.tv_changeIcon);
        // Shows the current photo URL, with place_user as the placeholder.
        ImageLoader.loadImage(mContext,entity.getPhotoUrl(),icon,null,R.mipmap.place_user);
        // Anonymous listeners need an effectively final reference, hence the copy.
        final Dialog finalDialog = dialog;
        changeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
                // This dialog closes first, then the capture or gallery sheet opens.
                showPhotoDialog();
            }
        });
    }


    private void showLoginOut() {
        Dialog dialog = null;
        ViewGroup view = (ViewGroup) View.inflate(mContext,
                R.layout.dialog_gotologin, null);
        // Bottom sheet built from dialog_gotologin, with the confirm text and a cancel and an OK
        // button.
        ConfigBean configBean = StyledDialog.buildCustomBottomSheet(view);
        dialog = configBean.show();
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        tv_content.setText("确定要退出登录吗？");
        // Same effectively final copy, for use in the two listeners below.
        final Dialog finalDialog = dialog;
        RelativeLayout rlDissmiss = (RelativeLayout) dialog.findViewById(R.id.rl_dissmiss);
        RelativeLayout rlOk = (RelativeLayout) dialog.findViewById(R.id.rl_sure);

        rlDissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
            }
        });

        // Only the OK button logs out, and it closes the sheet before the request.
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
                loginOut();
            }
        });
    }



    private void loginOut() {
        // Sends the uin stored at login; the lookup falls back to an empty string when none is
        // stored.
        String uin = SharedPreferencesUtils.getInstance().getString(Constant.Uin,"");
        RequestAPI.logout(mContext, uin, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // Local login state is cleared only after the server confirms. A ClearEvent is
                // then posted on EventBus for its subscribers, and this screen closes.
                LoginManager.getInstance().setLogout();
                LoginManager.getInstance().clear();
                EventBus.getDefault().post(new ClearEvent());
                finish();
            }

            @Override
            public void onFailed(Response<String>  response) {
                // On failure the server's message is shown, and the local login state is left as
                // it was.
                ToastUtil.showToast(mContext,response.getStateMsg());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors fall back to NetCallback's own handling.
                super.onError(call, e, id);
            }

            @Override
            public void onAfter(int id) {

            }
        });
    }

    private void showPhotoDialog(){
        /**
         * 获取图片拍摄路径
         */
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // Each opening of the sheet uses a new timestamped file under /temp on external storage.
        // The folder is created first if it is missing.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // Capture and gallery both write their cropped result to this same file URI.
        final Uri imageUri = Uri.fromFile(file);

        // Compression and options are set again on the shared TakePhoto before every pick.
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);


        ViewGroup view = (ViewGroup) View.inflate(mContext,
                R.layout.uc_pop_photo_select, null);

       final Dialog photoView = StyledDialog.buildCustomBottomSheet(view).show();
        RelativeLayout mBtnCancel = (RelativeLayout) photoView.findViewById(R.id.uc_btn_cancel);
        RelativeLayout mBtnPhoto = (RelativeLayout) photoView.findViewById(R.id.uc_btn_photo);
        RelativeLayout mBtnGallery = (RelativeLayout) photoView.findViewById(R.id.uc_btn_gallery);

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoView.dismiss();
            }
        });
        mBtnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoView.dismiss();
                // Camera capture, then crop with getCropOptions into imageUri.
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());

            }
        });
        mBtnGallery.setOnClickListener(new View.OnClickListener() {//开启图库选择
            @Override
            public void onClick(View view) {
                photoView.dismiss();
                // Gallery pick, using the same crop settings and target file.
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());

            }
        });
    }

    private CropOptions getCropOptions() {
        /**
         * 裁剪配置
         */
        CropOptions.Builder builder = new CropOptions.Builder();
        // 300 by 300 matches the size takeSuccess sends with the upload.
        builder.setOutputX(300).setOutputY(300);
        // Uses TakePhoto's own crop screen.
        builder.setWithOwnCrop(true);
       return builder.create();
    }


    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // TakePhoto's own gallery picker; CorrectImage fixes the rotation of the chosen photo.
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }
    private void configCompress(TakePhoto takePhoto) {
        // Limit of 100*1024 = 102400 bytes.
        int maxSize = 100*1024;
        int width = 300;
        // Width and height are both 300, so the max pixel size set below is 300.
        int height = 300;
        /**
         * 设置图片压缩配置
         */
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(true)
                .create();
        // takeSuccess reads the compressed path, which this setting produces.
        takePhoto.onEnableCompress(config, true);
    }


    private void showSexDialog() {

        ViewGroup view = (ViewGroup) View.inflate(mContext,
                R.layout.uc_pop_sex_select, null);

       final Dialog dialog = StyledDialog.buildCustomBottomSheet(view).show();

        RelativeLayout mBtnCancel = (RelativeLayout) dialog.findViewById(R.id.uc_btn_cancel);

        RelativeLayout mBtnMale = (RelativeLayout) dialog.findViewById(R.id.uc_btn_sex_male);

        RelativeLayout mBtnFemale = (RelativeLayout) dialog.findViewById(R.id.uc_btn_sex_female);

        mBtnMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The label changes at once, before the request is sent. Of the eight arguments,
                // only the sixth carries the choice; the rest are empty strings.
                ucTvSexName.setText("男");
                presenter.ModifyUserInfo("","","","","","男","","");
            }
        });
        mBtnFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Same as the male case, with the female value.
                ucTvSexName.setText("女");
                 presenter.ModifyUserInfo("","","","","","女","","");
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onCreate has already loaded the data for the first resume. Later resumes, such as
        // returning from another screen, reload it so changes show.
        if (isFirstIn) {
            isFirstIn = false;

        }else {
            initData(page);
        }
    }


    @Override
    public void setDefaultShippingAddress(ShippingAddressJson shippingAddressJson) {
       shippingAddressJson.getIsDefault();
    }

    @Override
    public void setUserInfo(UserInfoEntity entity) {
        this.entity = entity;
        ucTvNickName.setText(entity.getNickName());
        ucTvSexName.setText(entity.getSex());
        ImageLoader.loadCircleImage(entity.getPhotoUrl(),ucIvUserCenterProfile,null,R.mipmap.icon_profile);
        userInfo = entity;

        // TextUtils.isEmpty is true for both null and "", so either shows notSetting.
        if (TextUtils.isEmpty(entity.getPassword())) {
            ucTvPayPwd.setText(notSetting);
        }else {
            ucTvPayPwd.setText(hasSetting);
        }

        // Same rule for the real name: null or empty shows notVerified.
        if (TextUtils.isEmpty(entity.getRealName())) {
            ucTvVerified.setText(notVerified);
        }else {
            ucTvVerified.setText(hasVerified);
        }
        // Only a count of exactly 0 shows notSetting; any other value shows hasSetting.
        if (entity.getBankCardCount() == 0) {
            ucTvBankcard.setText(notSetting);
        }else {
            ucTvBankcard.setText(hasSetting);
        }

        // Every user-info update also refreshes the address label.
        getUserAddressList();

    }

    @Override
    public void setUserImg(String entity) {
        // Shows the new avatar URL as a circle, with icon_profile as the placeholder.
        ImageLoader.loadCircleImage(entity,ucIvUserCenterProfile,null,R.mipmap.icon_profile);
    }



    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // The invocation handler wraps TakePhotoImpl, so proxied calls first pass through invoke
        // for a permission check. This activity is both the host and the result listener.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Uploads the compressed image with the same 300 by 300 size used for cropping.
     */
    @Override
    public void takeSuccess(TResult result) {
        /*
         * 修改用户头像
         */
      presenter.UploadImg(result.getImage().getCompressPath(),300,300);
    }

    /**
     * Failures and cancels are ignored, and the current avatar stays.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }


    /*
     * 获取权限
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions that the intercepted TakePhoto method needs.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // On WAIT the call is kept until onRequestPermissionsResult. Other results are returned
        // without storing it.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    /*
     * 获取用户收货地址
     */
    private void getUserAddressList() {
        // Only onSuccess is overridden, so the label is set only when the request succeeds.
        RequestAPI.GetUserAddressList(this, new NetCallback<List<ShippingAddressJson>>() {
            @Override
            public void onSuccess(Response<List<ShippingAddressJson>> response) {
                addressList = response.getData();
                // A non-empty list shows 已添加, an empty one 未添加.
                if (addressList.size() >0) {
                    ucTvAddress.setText("已添加");
                }else {
                    ucTvAddress.setText("未添加");
                }
            }
        });

    }

}
