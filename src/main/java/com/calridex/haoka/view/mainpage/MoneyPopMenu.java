/*
 * Shows a wrap-content popup with two rows that each open another screen and then dismiss the
 * popup. The read row opens the QR scanner only when camera permission is already held; otherwise
 * it asks for permission through EasyPermissions and leaves the popup showing. The deltet row
 * branches on the platform code from LoginManager.
 */
package com.calridex.haoka.view.mainpage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.config.LoginManager;
import com.calridex.haoka.view.merchanincome.MerchantIncomeActivity;
import com.calridex.haoka.view.qrcode.QrCodeActivity;
import com.calridex.haoka.view.receivables_qr_code.ReceivablesQRCodeActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import razerdp.basepopup.BasePopupWindow;

public class MoneyPopMenu extends BasePopupWindow implements EasyPermissions.PermissionCallbacks {

    private Activity activity;
    private Context context;
    @BindView(R.id.read)
    LinearLayout read;
    @BindView(R.id.deltet)
    LinearLayout deltet;


    /**
     * The same Activity is kept twice: as Context to start screens, and as Activity because the
     * permission request needs one.
     */
    public MoneyPopMenu(Activity context) {
        super(context, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.context = context;
        this.activity = context;
    }

    @Override
    public void showPopupWindow(View anchor) {
        super.showPopupWindow(anchor);
    }

    /**
     * One handler serves both rows, told apart by view id; MoneyPopMenu_ViewBinding attaches it.
     */
    @OnClick({R.id.read, R.id.deltet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.read:
                String[] PERMISSIONS = {Manifest.permission.CAMERA};

                // Dismissal happens only after a successful launch, so a missing permission keeps
                // the popup open while permission is requested. Request code 1 identifies this
                // request in the result callbacks.
                if (EasyPermissions.hasPermissions(context, PERMISSIONS)) {
                    QrCodeActivity.lanuch(context);
                    deltetAll();
                } else {
                    // Do not have permissions, request them now
                    EasyPermissions.requestPermissions(activity, "需要相机权限", 1, PERMISSIONS);
                }
                break;
            case R.id.deltet:
                // A null platform code selects the merchant income screen; any non-null code
                // selects the receivables QR screen.
                if (LoginManager.getInstance().getPlatform().getPlatformCode()==null) {
                    MerchantIncomeActivity.launch(context);
                    deltetAll();
                }else{
                    Intent intent = new Intent(context, ReceivablesQRCodeActivity.class);
                    Bundle bundle = new Bundle();
                    // putSerializable requires the platform object to be Serializable; it travels
                    // under the key PlatformCodeJson.
                    bundle.putSerializable("PlatformCodeJson",LoginManager.getInstance().getPlatform());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    deltetAll();
                }
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

    }


    private void deltetAll() {
       dismiss();
    }

    private void readAll() {
       dismiss();
    }

    @Override
    public View onCreateContentView() {
        return null;
    }
}
