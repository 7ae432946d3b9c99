/*
 * Displays a collection code handed over in the launching intent. onCreate first stores the
 * instance in RECEIVABLE_QRCODE, then reads the extra, and only then runs initView, initData and
 * bindEvent. That order means the layout exists before initData fills it with the provider name, a
 * shop picture loaded through ImageLoader and a 400 by 400 bitmap that the zxing CodeUtils encodes
 * from the QR text.
 */
package com.calridex.haoka.view.receivables_qr_code;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.PlatformCodeJson;
import com.calridex.haoka.presenter.receivables_qr_code.ReceivablesQRCodePresenter;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * A store's collection QR code (extra "PlatformCodeJson"), with the store's name and picture.
 * RECEIVABLE_QRCODE holds the open instance, so a newly looked-up store replaces it.
 */
public class ReceivablesQRCodeActivity extends BasePresenterActivity<ReceivablesQRCodePresenter> {

    /**
     * Points at the newest instance; onDestroy clears it only if it still points at the one being
     * destroyed.
     */
    public static ReceivablesQRCodeActivity RECEIVABLE_QRCODE;

    private PlatformCodeJson data;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RECEIVABLE_QRCODE = this;
        // Null when the extra is absent, in which case initData returns early and the screen stays
        // unfilled.
        data = (PlatformCodeJson) getIntent().getSerializableExtra("PlatformCodeJson");
        initView();
        initData(page);
        bindEvent();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.receivables_qr_code_activity);
        setToolbarTitle("收款码");
    }

    @Override
    protected void initData(int page) {
        if (data == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_storeName)).setText(data.getProviderName());
        ImageLoader.loadImage(mContext, data.getShopUrl(), (ImageView) findViewById(R.id.iv_storeIcon), null);
        ((ImageView) findViewById(R.id.iv_qrcode)).setImageBitmap(CodeUtils.createImage(data.getQRCode(), 400, 400, null));
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    public ReceivablesQRCodePresenter initPresenter() {
        return new ReceivablesQRCodePresenter();
    }

    @Override
    protected void onDestroy() {
        if (RECEIVABLE_QRCODE == this) {
            RECEIVABLE_QRCODE = null;
        }
        super.onDestroy();
    }
}
