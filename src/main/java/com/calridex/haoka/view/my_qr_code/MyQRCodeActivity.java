/*
 * Shows the user's nickname, avatar and a QR code built from a string fetched from the server, and
 * lets the user share or save that code. Creating the activity sets the layout and starts the
 * fetch; on success the response is kept in my and drives the name, the QR bitmap and the round
 * avatar. Sharing needs my to be set and both storage permissions to be held. Saving writes the QR
 * image view's current pixels to a JPEG in the public Pictures folder and asks the media scanner
 * to index it.
 */
package com.calridex.haoka.view.my_qr_code;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.MyQRCode;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.widget.ShareDialog;
import com.umeng.socialize.UMShareAPI;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

public class MyQRCodeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_myName)
    TextView tvMyName;
    @BindView(R.id.iv_myQR_code)
    ImageView ivMyQRCode;
    @BindView(R.id.tv_myQRCode_share)
    TextView tvMyQRCodeShare;
    @BindView(R.id.iv_storeIcon)
    ImageView ivStoreIcon;
    @BindView(R.id.iv_myQRCode_Back)
    ImageView ivMyQRCodeBack;
    @BindView(R.id.tv_myQRCode_save)
    TextView tvMyQRCodeSave;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Server data for the screen; it is null until the fetch succeeds, which is why the share
     * branch checks it first.
     */
    MyQRCode my;

    /**
     * Starts this screen from any context with no extras, since everything it shows is fetched on
     * creation.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MyQRCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.my_qr_code_activity);
        getMyQRCode();
    }

    /**
     * Shows a loading indicator, then requests the QR data asynchronously; the anonymous callback
     * fills the views and hides the indicator.
     */
    private void getMyQRCode() {
        showLoading();
        RequestAPI.getMyQRCode(this, new NetCallback<MyQRCode>() {
            @Override
            public void onSuccess(Response<MyQRCode> response) {
                my = response.getData();
                tvMyName.setText(my.getNickName());
                // Encodes the QR string into a 400 by 400 pixel bitmap; passing null as the logo
                // adds no centre image.
                ivMyQRCode.setImageBitmap(CodeUtils.createImage(my.getMyQRCode(), 400, 400, null));
                ImageLoader.loadCircleImage(my.getPicUrl(), ivStoreIcon, null, R.mipmap.people);
            }

            @Override
            public void onResponse(Response<MyQRCode> response, int id) {
                super.onResponse(response, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                hideLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

        });
    }

    @Override
    protected void initData(int page) {

    }

    @OnClick({R.id.tv_myQRCode_share, R.id.iv_myQRCode_Back, R.id.tv_myQRCode_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_myQRCode_share:
                if (my == null)
                    break;
                // Both storage permissions must be held before the share dialog opens; otherwise
                // they are requested with request code 1 and this tap does nothing more.
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(this, perms)) {
                    ShareDialog shareDialog = new ShareDialog(this, my.getMyQRCode());
                    shareDialog.show();
                } else {
                    EasyPermissions.requestPermissions(this, "拨打电话需要拥有权限", 1, perms);
                }

                break;
            case R.id.iv_myQRCode_Back:
                finish();
                break;
            case R.id.tv_myQRCode_save:
                // Turning on the drawing cache lets getDrawingCache return a bitmap of what the QR
                // view currently shows, and that bitmap is what gets saved.
                ivMyQRCode.setDrawingCacheEnabled(true);
                save(ivMyQRCode.getDrawingCache());
                break;
        }
    }

    /**
     * Last file written by save, used to build the URI for the media scan broadcast.
     */
    File currentFile;

    /**
     * Writes the bitmap as a full-quality JPEG into a folder under the public Pictures directory,
     * creating the folder if it does not exist.
     */
    private void save(Bitmap bm) {
        showLoading();
        //获取SD卡目录
        File sdCardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        File file = new File(sdCardDir, "我的二维码");
        if (!file.exists())
            file.mkdirs();
        FileOutputStream out = null;
        // Names each file by the current time in milliseconds, so repeated saves create separate
        // files instead of overwriting one.
        currentFile = new File(file, System.currentTimeMillis() + ".jpg");
        try {
            out = new FileOutputStream(currentFile);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast(mContext, "保存失败！");
            hideLoading();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast(mContext, "保存失败！");
            hideLoading();
            return;
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Asks the media scanner to index the new file so it shows up in gallery apps.
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(currentFile.getPath()))));
        ToastUtil.showToast(mContext, "保存成功！");
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the UMeng share SDK, which needs them to complete shares started
        // from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

}
