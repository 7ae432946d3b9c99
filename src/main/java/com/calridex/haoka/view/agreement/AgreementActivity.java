/*
 * Shows one of two agreement texts, chosen by an integer type passed in the launching Intent.
 * launch stores the type as an extra. onCreate sets the layout and calls initView, which sets the
 * toolbar title for type 0 or 1 and then requests the agreement data. The network callback shows
 * the user agreement text for type 0 or the share rule text for type 1, and shows a toast with the
 * server message on failure.
 */
package com.calridex.haoka.view.agreement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.UserAgreement;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;

/**
 * 协议界面
 */
public class AgreementActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    int type;

    public static void launch(Context mContext, int type) {
        Intent intent = new Intent(mContext, AgreementActivity.class);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }


    @Override
    protected void bindEvent() {

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        initView();
    }

    @Override
    protected void initData(int flag) {

    }

    @Override
    protected void initView() {
        // A missing extra reads as -1 and leaves type at its default 0, so no title is set but the
        // request still runs and shows the user agreement text.
        if (getIntent().getIntExtra("type", -1) != -1) {
            type = getIntent().getIntExtra("type", -1);
            if (type == 0) {
                toolbarTitle.setText("用户协议");
            } else {
                if (type == 1) {
                    toolbarTitle.setText("分享协议");
                }
            }
        }
        getUserAgreement( type);
    }

    private void getUserAgreement(  final  int type) {

        RequestAPI.getUserAgreement(mContext, new NetCallback<UserAgreement>() {
            @Override
            public void onSuccess(Response<UserAgreement>  response) {

                // type is final so the anonymous callback can read it; any value other than 0 or 1
                // leaves the text view unchanged.
                if (type ==0) {
                    tvAgreement.setText(response.getData().getUserAgreement());
                }else if (type ==1) {
                    tvAgreement.setText(response.getData().getShareRole());
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        });
    }


}
