/*
 * Screen shown after a successful share. onCreate sets the layout and the toolbar title. The back
 * button closes this screen and also any ShareVipActivity held in that class's static SHARE_VIP
 * field. launch opens the screen with an explicit intent that carries no extras.
 */
package com.calridex.haoka.view.share_success;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.share_vip.ShareVipActivity;

/**
 * <p>
 * 分享成功
 */

public class ShareSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_shareSuccess_back)
    TextView tvShareSuccessBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData(int source) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_success_activity);
        // toolbarTitle must already be bound here, or this call throws a NullPointerException.
        toolbarTitle.setText("分享成功");
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ShareSuccessActivity.class));
    }

    @OnClick({R.id.tv_shareSuccess_back})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.tv_shareSuccess_back:
                // 关掉分享页面
                if (ShareVipActivity.SHARE_VIP != null) {
                    ShareVipActivity.SHARE_VIP.finish();
                }
                // Then this screen closes too, so both leave together.
                finish();
                break;
        }
    }
}
