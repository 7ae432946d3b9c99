/*
 * Full-screen popup that offers shortcuts, all wired in the constructor. One opens merchant
 * income, one opens a QR scanner behind a camera-permission check, and three open AreaActivity
 * with different ID extras. Each shortcut that starts a screen also dismisses the popup. The close
 * icon only dismisses. The Activity is kept because the permission request needs one, not just a
 * Context.
 */
package com.calridex.haoka.view.mainpage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.HotCategoryListJson;
import com.calridex.haoka.view.area.AreaActivity;
import com.calridex.haoka.view.merchanincome.MerchantIncomeActivity;
import com.calridex.haoka.view.qrcode.QrCodeActivity;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import razerdp.basepopup.BasePopupWindow;

public class FullScreenPopup extends BasePopupWindow {

    ImageView iv_close;
    RelativeLayout rl_merchantCollection,rl_qrCode;
    RelativeLayout rl_money,rl_point,rl_moneyAndPoint;
    HotCategoryListJson HMongey,HPoints,HMongeyAndPoints;
    /**
     * Needed by EasyPermissions.requestPermissions, which takes an Activity to show the system
     * dialog.
     */
    Activity activity ;

    public FullScreenPopup(final Activity context) {
        super(context);
        activity =context;
        // findViewById on the popup searches its content view, so the lookups below rely on the
        // layout the base class inflates.
        iv_close=findViewById(R.id.iv_homeClose);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rl_merchantCollection=findViewById(R.id.rl_merchantCollection);
        rl_merchantCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MerchantIncomeActivity.launch(context);
                dismiss();
            }
        });
        rl_qrCode=findViewById(R.id.rl_qrCode);
        rl_qrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] perms = {Manifest.permission.CAMERA};
                // The scanner opens only once CAMERA is granted. Otherwise a request is made with
                // code 1, and the popup stays open so the user can tap again after granting.
                if (EasyPermissions.hasPermissions(context, perms)) {
                    QrCodeActivity.lanuch(context);
                    dismiss();
                } else {
                    EasyPermissions.requestPermissions(activity, "拨打电话需要拥有权限", 1, perms);
                }
            }
        });
        List<HotCategoryListJson> lists = new ArrayList<>();
        HMongey = new HotCategoryListJson(7, "现金专区", "");
        HPoints = new HotCategoryListJson(8, "现金+积分", "");
        HMongeyAndPoints = new HotCategoryListJson(9, "积分专区", "");

        rl_money=findViewById(R.id.rl_money);
        rl_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each area shortcut starts the same AreaActivity and differs only in the "ID"
                // extra, which is 7 here, 9 for rl_point and 8 for rl_moneyAndPoint.
                Intent intent = new Intent(context, AreaActivity.class);
                intent.putExtra("ID", 7);
                context.startActivity(intent);
                dismiss();
            }
        });
        rl_point=findViewById(R.id.rl_point);
        rl_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AreaActivity.class);
                intent.putExtra("ID", 9);
                context.startActivity(intent);
                dismiss();
            }
        });
        rl_moneyAndPoint=findViewById(R.id.rl_moneyAndPoint);
        rl_moneyAndPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AreaActivity.class);
                intent.putExtra("ID", 8);
                context.startActivity(intent);
                dismiss();
            }
        });
        // Makes the popup cover the whole window instead of wrapping its content.
        setPopupWindowFullScreen(true);
    }

    @Override
    public View onCreateContentView() {
        return null;
    }

}
