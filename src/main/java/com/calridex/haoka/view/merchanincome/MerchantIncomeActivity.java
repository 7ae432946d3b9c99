/*
 * Screen where a merchant enters a platform code to start collecting a payment. On confirm, a
 * non-empty code is sent through RequestAPI. On success the screen closes any open QR code screen,
 * opens a new one that carries the returned PlatformCodeJson, and stores that data in
 * LoginManager. A loading indicator is shown before the request and hidden in onAfter.
 */
package com.calridex.haoka.view.merchanincome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.LoginManager;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.PlatformCodeJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.receivables_qr_code.ReceivablesQRCodeActivity;

public class MerchantIncomeActivity extends BaseActivity {


    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_noorder)
    TextView tvNoorder;
    @BindView(R.id.tv_dataerror)
    TextView tvDataerror;
    @BindView(R.id.tv_nonet)
    TextView tvNonet;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_search_null)
    TextView tvSearchNull;
    /**
     * Holds the platform code typed by the user, read each time the confirm button is pressed.
     */
    @BindView(R.id.ed_niuBoss_code)
    EditText edNiuBossCode;
    @BindView(R.id.tv_merchantCollection_ensure)
    TextView tvMerchantCollectionEnsure;

    @Override
    protected void initView() {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData(int requestCode) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_collection_activity);
        toolbarTitle.setText("我要收款");
    }

    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MerchantIncomeActivity.class));
    }


    /**
     * Taps on the toolbar title are also routed here, but only the confirm button has a case, so a
     * title tap falls to default and does nothing.
     */
    @OnClick({R.id.tv_merchantCollection_ensure, R.id.toolbar_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_merchantCollection_ensure:
                // isEmpty rejects only zero-length text, so input made only of spaces is still
                // sent as the code.
                if (!TextUtils.isEmpty(edNiuBossCode.getText().toString())) {
                    getDetailByPlayforCode(edNiuBossCode.getText().toString());
                } else {
                    ToastUtil.showToast(mContext,"输入的平台号为空");
                }
                break;
            default:
                break;
        }
    }

    /**
     * showLoading here is paired with hideLoading in onAfter, so the indicator is tied to the
     * lifetime of this one request.
     */
    private void getDetailByPlayforCode(String platformCode) {
        showLoading();
        RequestAPI.getDetailByPlatformCode(mContext, platformCode, new NetCallback<PlatformCodeJson>() {
            @Override
            public void onSuccess(Response<PlatformCodeJson> response) {
                // The static reference points to a QR code screen that is already open, and
                // finishing it first keeps a single one on the stack.
                if (ReceivablesQRCodeActivity.RECEIVABLE_QRCODE != null){
                    ReceivablesQRCodeActivity.RECEIVABLE_QRCODE.finish();
                }
                    final PlatformCodeJson data = response.getData();
                    Intent intent = new Intent(mContext, ReceivablesQRCodeActivity.class);
                    Bundle bundle = new Bundle();
                    // The receiving screen must read the data back under this same
                    // "PlatformCodeJson" key.
                    bundle.putSerializable("PlatformCodeJson",data);
                    intent.putExtras(bundle);
                    startActivity(intent);
                LoginManager.getInstance().setPlatform(data);
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                // On failure the server's state message is shown and no new screen is opened.
                ToastUtil.showToast(mContext,response.getStateMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                hideLoading();
            }
        });
    }
}
