/*
 * Shows the signed-in user's avatar and nickname and lets the user replace the avatar. onResume
 * copies the stored login data into the views. A tap on the avatar row opens an enlarged preview,
 * and its change button opens a bottom sheet offering the camera or the gallery. The TakePhoto
 * helper is created in getTakePhoto and wrapped for permission checks, receives this activity's
 * state, result and permission callbacks, and reports the cropped, compressed image to
 * takeSuccess. That image is uploaded first, then updateUserPhoto saves the returned URL as the
 * user photo and posts a RefreshUserInfoEvent.
 */
package com.calridex.haoka.view.accountmanage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.UCLoginEn;
import com.calridex.haoka.model.entity.UploadJson;
import com.calridex.haoka.model.event.RefreshUserInfoEvent;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.hss01248.dialog.StyledDialog;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料
 */
public class ProfileActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {


    @BindView(R.id.iv_headImg)
    ImageView ivHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Created lazily by getTakePhoto; onCreate calls that first, so later direct uses of this
     * field in showPhotoDialog find it set.
     */
    private TakePhoto takePhoto;
    /**
     * Set only when invoke gets WAIT, so onRequestPermissionsResult can hand the pending photo
     * operation back to PermissionManager after the user answers.
     */
    private InvokeParam invokeParam;
    private Dialog photoDialog;
    /**
     * Refreshed on each onResume that finds login data, and given the new URL in updateUserPhoto,
     * so the preview dialog shows the current avatar.
     */
    private UCLoginEn ucLoginEn;


    public static void launch(Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the helper through getTakePhoto and gives it the saved state before the layout
        // is set, matching what onSaveInstanceState passes to it.
        getTakePhoto().onCreate(savedInstanceState);
        initView();
        initData(page);
        bindEvent();
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_profile);
        setToolbarTitle(R.string.my_info);
    }

    @Override
    protected void initData(int page) {

    }

    /**
     * Both rows reach this handler through ProfileActivity_ViewBinding; any other id matches no
     * case and does nothing.
     */
    @OnClick({R.id.rl_headImg, R.id.rl_name})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_headImg://修改头像
                showHeadImgDialog();
                break;
            case R.id.rl_name://修改用户昵称
                EditNameActivity.launch(mContext);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading again on every resume picks up a nickname changed in EditNameActivity. If no
        // login data is stored, ucLoginEn and both views keep their previous values.
        if (UCLoginManager.getLoginEn(mContext)!=null){
            ucLoginEn = UCLoginManager.getLoginEn(mContext);
            tvName.setText(UCLoginManager.getLoginEn(mContext).getUserNick());
            ImageLoader.loadImage(mContext, UCLoginManager.getLoginEn(mContext).getUserPhoto(), ivHeadImg, null);
        }
    }

    //显示大图的头像
    private void showHeadImgDialog() {
        // Builds the enlarged avatar preview from show_photo, whose change-icon text leads on to
        // the photo picker.
        View view = View.inflate(mContext, R.layout.show_photo, null);
        TextView tvChangeIcon = (TextView) view.findViewById(R.id.tv_changeIcon);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        // An empty URL skips the load, leaving the layout's own image in the preview.
        if (!ucLoginEn.getUserPhoto().isEmpty()) {
            ImageLoader.loadImage(mContext, ucLoginEn.getUserPhoto(), iv_icon, null);
        }
        photoDialog = new Dialog(mContext);
        photoDialog.setCanceledOnTouchOutside(true);
        photoDialog.show();
        Window dialogWindow = photoDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        dialogWindow.setDimAmount(0.9f);//设置Dialog外部区域暗度。范围：0 ~ 1
        // With no window background, only the inflated preview layout is drawn, on top of the
        // dimmed screen.
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.setContentView(view);

        photoDialog.setCanceledOnTouchOutside(true);
        tvChangeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview is closed before the picker sheet opens, so the two dialogs never
                // stack.
                photoDialog.dismiss();
                showPhotoDialog();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 将图片的路径回传给takePhoto
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 将图片的路径回传给takePhoto
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the raw grant result into TakePhoto's permission type and passes it, with the
        // invokeParam stored by invoke, to handlePermissionsResult, with this activity as
        // listener.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 裁剪尺寸
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // A 300×300 crop output matches the 300-pixel limit set in configCompress.
        builder.setOutputX(300).setOutputY(300);
        builder.setWithOwnCrop(true);

        return builder.create();
    }

    /**
     * 拍照配置
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        // Options are built again each time the picker sheet opens and replace any earlier ones on
        // the helper.
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 压缩设置
     */
    private void configCompress(TakePhoto takePhoto) {
        // 100 * 1024 = 102400 bytes, so compressed images are capped at 100 KB.
        int maxSize = 100 * 1024;
        int width = 300;
        int height = 300;
        boolean showProgressBar = true;
        boolean enableRawFile = true;
        CompressConfig config;
        config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(enableRawFile)
                .create();
        // Compression applies to every pick that follows; takeSuccess uploads the compressed path,
        // not the raw file.
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The implementation is wrapped by TakePhotoInvocationHandler, with this activity as
            // both result listener and invoke listener, so calls on the returned object pass
            // through invoke for a permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private void showPhotoDialog() {
        final Uri imageUri;
        // A new file named from the current milliseconds under temp on external storage is used
        // each time the sheet opens, so successive picks do not share an output file.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        // The same file Uri is the crop target for both the camera and the gallery path.
        imageUri = Uri.fromFile(file);

        // Compression and options are set before any button can start a pick, so every result from
        // this sheet is compressed.
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);

        final Dialog sheetDialog = StyledDialog.buildCustomBottomSheet((ViewGroup) View.inflate(mContext, R.layout.uc_pop_photo_select, null)).show();
        RelativeLayout uc_relat_cancel = (RelativeLayout) sheetDialog.findViewById(R.id.uc_btn_cancel);
        RelativeLayout uc_btn_photo = (RelativeLayout) sheetDialog.findViewById(R.id.uc_btn_photo);
        RelativeLayout uc_btn_gallery = (RelativeLayout) sheetDialog.findViewById(R.id.uc_btn_gallery);
        uc_relat_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetDialog.dismiss();
            }
        });
        uc_btn_photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetDialog.dismiss();

                // Captures, crops to 300×300 into imageUri, and reports to takeSuccess, takeFail
                // or takeCancel.
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
            }
        });
        uc_btn_gallery.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetDialog.dismiss();

                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            }
        });
    }

    /**
     * 图片拍摄成功，图片回传
     */
    @Override
    public void takeSuccess(TResult result) {
        // The loading view started here is hidden when the upload fails, else in updateUserPhoto's onAfter.
        showLoading();
        // Uploads the compressed file; on success the loading view stays visible while the second
        // request runs.
        RequestAPI.uploadImg(mContext, result.getImage().getCompressPath(), new NetCallback<List<UploadJson>>() {
            @Override
            public void onSuccess(Response<List<UploadJson>> response) {
                // Only the first entry's display URL is read and passed on to be saved as the user
                // photo.
                updateUserPhoto(response.getData().get(0).getShowFileUrl());
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                // No second request follows a failed upload, so the loading view must be hidden
                // here.
                hideLoading();
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A transport error hides the loading view without a toast.
                hideLoading();
            }
        });

    }

    /**
     * Saves the uploaded URL as the user's photo on the server. On success it updates, in order,
     * the visible avatar, ucLoginEn, the stored login data, and then posts RefreshUserInfoEvent so
     * other screens reload user info.
     */
    private void updateUserPhoto(final String url) {
        RequestAPI.updateUserPhoto(mContext, url, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                ImageLoader.loadImage(mContext, url, ivHeadImg, null);
                ucLoginEn.setUserPhoto(url);
                UCLoginManager.updateUserPhoto(mContext,url);
                EventBus.getDefault().post(new RefreshUserInfoEvent());
                ToastUtil.showToast(mContext,"修改头像成功");
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
                hideLoading();
            }
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Runs before each TakePhoto operation made through the wrapped helper. A WAIT result
        // means permission is still being requested, so the parameters are kept for
        // onRequestPermissionsResult; every other type is only returned.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
