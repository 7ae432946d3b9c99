/*
 * Shows the details of one return request, found by the "RefundId" int extra. onCreate binds the
 * views and sets the title, then initData reads the id and calls getMyRefundOrderdetail. That
 * method shows a loading indicator, sends the request, and on success stores the returned
 * ReturnDetailJson in item and passes it to setlayout. setlayout fills the text views, shows the
 * panel that matches the check state, and builds a horizontal photo strip. A failed request only
 * shows the server's message in a toast, and onAfter hides the loading indicator.
 */
package com.calridex.haoka.view.return_detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.ReturnDetailJson;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ReturnDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_apply)
    LinearLayout rlApply;
    @BindView(R.id.rl_stateImage)
    RelativeLayout rlStateImage;
    @BindView(R.id.ll_refuse)
    LinearLayout llRefuse;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.tv_projectname)
    TextView tvProjectname;
    @BindView(R.id.tv_projectdetail)
    TextView tvProjectdetail;
    @BindView(R.id.tv_projectCount)
    TextView tvProjectCount;
    @BindView(R.id.tv_ServiceNumber)
    TextView tvServiceNumber;
    @BindView(R.id.tv_ApplicationTime)
    TextView tvApplicationTime;
    @BindView(R.id.tv_sendBackTracking)
    TextView tvSendBackTracking;
    @BindView(R.id.tv_trackingNumber)
    TextView tvTrackingNumber;
    @BindView(R.id.tv_problemDescription)
    TextView tvProblemDescription;
    @BindView(R.id.rl_photo)
    RecyclerView rlPhoto;
    @BindView(R.id.tv_businessConfirmation)
    TextView tvBusinessConfirmation;
    @BindView(R.id.tv_refunds)
    TextView tvRefunds;
    @BindView(R.id.tv_refusedReason)
    TextView tvRefusedReason;

    /**
     * The last detail received. It is set just before setlayout runs.
     */
    ReturnDetailJson item;
    /**
     * Holds -1 when the extra is absent, and is sent to the request unchanged.
     */
    int RefundId;
    ReturnDetailAdapter returnDetailAdapter;
    /**
     * Photo names given to the strip's adapter; setlayout appends to it.
     */
    List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returngoods_detail);
        // Binding has to follow setContentView so the ids resolve, and it has to come before
        // initView, which writes to toolbarTitle.
        ButterKnife.bind(this);
        initView();
        initData(page);
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initView() {
        toolbarTitle.setText("退货详情");

    }

    @Override
    protected void initData(int page) {
        // No check is made on the id, so a missing extra asks the server for -1.
        RefundId = getIntent().getIntExtra("RefundId", -1);
        getMyRefundOrderdetail(RefundId);
    }

    private void setlayout(ReturnDetailJson item) {
        ImageLoader.loadImage(mContext, item.getProductImage(), ivProduct, null);
        // Concatenating with "" hands setText a String even when a getter returns null, which then
        // shows as the word null.
        tvProjectname.setText("" + item.getProductName());
        tvProjectdetail.setText("" + item.getProductSku());
        // A count of 2 is shown as "x2".
        tvProjectCount.setText("x" + item.getProductCount());
        tvServiceNumber.setText("" + item.getRefundOrderCode());
        tvApplicationTime.setText("" + item.getCreateTime());
        tvSendBackTracking.setText("" + item.getDeliveryName());
        tvTrackingNumber.setText("" + item.getDeliveryCode());
        tvProblemDescription.setText("" + item.getRefundReason());
        // State 0 shows the apply panel as it is. State 1 shows it with both step labels in
        // orange. State 2 shows the refusal panel with the check remark. Any other value changes
        // no visibility.
        if (item.getCheckState() == 0) {
            rlApply.setVisibility(View.VISIBLE);
        } else if (item.getCheckState() == 1) {
            rlApply.setVisibility(View.VISIBLE);
            tvBusinessConfirmation.setTextColor(getResources().getColor(R.color.orange_color));
            tvRefunds.setTextColor(getResources().getColor(R.color.orange_color));
        } else if (item.getCheckState() == 2) {
            llRefuse.setVisibility(View.VISIBLE);
            tvRefusedReason.setText("" + item.getCheckRemark());
        }
        // The separator is escaped because split takes a regex, and a bare "$" means end of input.
        // "a.jpg$b.jpg" gives two entries. Empty entries and a null value add no photo. This
        // matches the "$" join used when a return is submitted.
        final String photos = item.getRefundPhoto();
        final String[] arr = photos == null ? new String[0] : photos.split("\\$");
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].length() > 0) {
                list.add(arr[i]);
            }
        }
        // A new horizontal layout manager and adapter are made over the shared list each time
        // setlayout runs.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlPhoto.setLayoutManager(mLinearLayoutManager);
        returnDetailAdapter = new ReturnDetailAdapter(mContext, list);
        rlPhoto.setAdapter(returnDetailAdapter);
    }

    private void getMyRefundOrderdetail(int RefundID) {
        showLoading();
        RequestAPI.getMyRefundOrderdetail(mContext, RefundID, new NetCallback<ReturnDetailJson>() {
            @Override
            public void onSuccess(Response<ReturnDetailJson> response) {
                item = response.getData();
                setlayout(item);
            }

            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(mContext, response.getStateMsg());
                // The base callback's failure handling still runs after the toast.
                super.onFailed(response);
            }

            @Override
            public void onAfter(int stateCode) {
                super.onAfter(stateCode);
                hideLoading();
            }
        });
    }

}
