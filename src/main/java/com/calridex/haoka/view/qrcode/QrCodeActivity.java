/*
 * Scans a QR code with a camera fragment and turns the result into a payment screen. onCreate sets
 * the layout and places a CaptureFragment in fl_zxing_container. The fragment's callback splits a
 * decoded result into three parts and sends them in a server request. A successful reply is passed
 * as a Serializable extra to PayMoneyActivity and this screen finishes, while a decode failure
 * finishes it with a failure result. Two image buttons handle back and the flash, with isOpenFlash
 * tracking the light so each tap flips it.
 */
package com.calridex.haoka.view.qrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.ProviderQRCodeJson;
import com.calridex.haoka.model.entity.QrcodeEntity;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.pay_money.PayMoneyActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QrCodeActivity extends BaseActivity {
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    private boolean isOpenFlash = false;
    private static final String TAG = "QrCodeActivity";

    private QrcodeEntity data;

    @BindView(R.id.tv_trunonflash)
    ImageView tvTrunonflash;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first: it sets activity_qrcode, which holds fl_zxing_container, and
        // the fragment transaction below needs that container.
        initView();
        //扫描二维码
        CaptureFragment captureFragment = new CaptureFragment();

        // Decoded results and decode failures from the fragment are delivered to analyzeCallback
        // below.
        captureFragment.setAnalyzeCallback(analyzeCallback);

        // Replace默认布局，替换成功固定格式
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_qrcode);
    }


    @Override
    protected void initData(int step) {

    }


    @Override
    protected void bindEvent() {

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {

        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Log.e("扫描二维码", "" + result);

            // split takes a regex, and the escaped & matches a literal ampersand. Trailing empty
            // parts are dropped, so "a&b&" yields two parts and takes the toast branch, while
            // "a&&c" yields three parts with an empty middle one.
            String[] splitr=result.split("\\&");
            // 需要三段以"&"分隔的内容
            if(splitr.length>=3){
                // Parts beyond the third are ignored: "a&b&c&d" sends a, b and c.
                String stranger = splitr[0];
                String mchnt_cd = splitr[1];
                String sign = splitr[2];
                getProviderQRCode(stranger,mchnt_cd,sign);
            }else{
                ToastUtil.showToast(mContext,"未设置消费总金额");
            }
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
            resultIntent.putExtras(bundle);
            // The failure appears only inside the bundle, as RESULT_TYPE set to RESULT_FAILED with
            // an empty result string. The result code itself is RESULT_OK, so a caller must
            // inspect the bundle.
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    };

    @OnClick({R.id.tv_trunonflash, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_trunonflash:
                // isOpenFlash mirrors the light's state, and the icon is marked selected exactly
                // while the light is on.
                if (!isOpenFlash) {
                    CodeUtils.isLightEnable(true);
                    isOpenFlash = true;
                    tvTrunonflash.setSelected(true);
                } else {
                    CodeUtils.isLightEnable(false);
                    isOpenFlash = false;
                    tvTrunonflash.setSelected(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts the scanner with a plain intent that carries no extras.
     */
    public static void lanuch(Context mContext) {
        mContext.startActivity(new Intent(mContext, QrCodeActivity.class));
    }

    private void checkOrderQRCode(String stranger, int account, int point, int bodyId) {

    }

    private void getProviderQRCode(String stranger, String mchnt_cd, String sign) {
        showLoading();
        RequestAPI.getProviderQRCode(mContext, stranger, mchnt_cd, sign, new NetCallback<ProviderQRCodeJson>() {
            @Override
            public void onSuccess(Response<ProviderQRCodeJson> response) {
                // This local data shadows the field of the same name, so the reply does not update
                // that field.
                ProviderQRCodeJson data = response.getData();
                Intent intent=new Intent(mContext,PayMoneyActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("ProviderQRCodeJson",data);
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing after starting PayMoneyActivity removes the scanner from the back
                // stack, so pressing back on the payment screen does not reopen the camera.
                finish();
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
                // Pairs with the showLoading call made before the request.
                hideLoading();
            }
        });
    }

}
