/*
 * Shows one after-sales refund request: launch puts a refund id in the Intent, and onCreate runs
 * initView, which reads that id and wires the customer-service row, then initData, which fetches
 * the refund detail and hands it to setView. The fetched OrderDetailNewJson sits in the data
 * field, which setView, setPassList and modifyRefund all read, so each of them needs the fetch to
 * have finished. Taps on cancel, modify and the process row reach OnClick. Cancel asks for
 * confirmation in a dialog, then asks the server to cancel the refund and closes the screen.
 */
package com.calridex.haoka.view.refund;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.OrderDetailNewJson;
import com.calridex.haoka.model.entity.QiYuUserInfo;
import com.calridex.haoka.model.entity.RefundProcessPassObject;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.DateUtilsl;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.MoneyUtil;
import com.calridex.haoka.util.MyYSFOption;
import com.calridex.haoka.util.NetUtil;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RefundDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_title_time)
    TextView tvTitleTime;
    @BindView(R.id.ll_commodity)
    LinearLayout llCommodity;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_refund_type)
    TextView tvRefundType;
    @BindView(R.id.tv_send_reason)
    TextView tvSendReason;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.tv_mark_tag)
    TextView tvMarkTag;
    @BindView(R.id.ll_upload_title)
    LinearLayout llUploadTitle;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.iv_second)
    ImageView ivSecond;
    @BindView(R.id.tv_second_tag)
    TextView tvSecondTag;
    @BindView(R.id.iv_third)
    ImageView ivThird;
    @BindView(R.id.tv_third_tag)
    TextView tvThirdTag;
    @BindView(R.id.finish_line)
    View finishLine;

    /**
     * Null until a fetch returns a result. The process-row branch of OnClick and modifyRefund
     * check for null before using it, and setView checks too.
     */
    private OrderDetailNewJson data;

    /**
     * Read from the "refundId" extra and 0 when that extra is absent. Both the detail fetch and
     * the cancel request send it.
     */
    private long refundId;
    /**
     * Set to each index inside setView's product loop, so it ends as the last product's index (2
     * for three products) or stays 0 when there are none. modifyRefund passes it to
     * SendRefundActivity.
     */
    private int commodityPosition;
    /**
     * Rebuilt by setPassList on every process-row tap and handed to RefundProcessActivity.
     */
    private List<RefundProcessPassObject> passList = new ArrayList<>();

    public static void launch(Context mContext, long refundId) {
        // The extra key must match the "refundId" key that initView reads.
        mContext.startActivity(new Intent(mContext, RefundDetailActivity.class)
                .putExtra("refundId", refundId));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first because it sets the content view and the refund id that initData's
        // request and the later setView depend on.
        initView();
        // The page argument comes from BaseActivity, and initData ignores it.
        initData(page);
        bindEvent();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_refund_detail);
        setToolbarTitle(R.string.refund_detail);
        // Falls back to 0 when the extra is missing. That 0 would then be sent as the refund id.
        refundId = getIntent().getLongExtra("refundId", 0);
        rlService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = mContext.getString(R.string.service);
                // If the chat service is not ready, the toast says either that the network is poor
                // or that chat failed to start, and no session is opened.
                if (!Unicorn.isServiceAvailable()) {
                    if (!NetUtil.isNetworkAvailable(mContext)) {
                        ToastUtil.showToast(mContext, "网络状况不佳，请重试。");
                    } else {
                        ToastUtil.showToast(mContext, "聊天初始化失败，请稍后再试");
                    }
                    return;
                }
                // The chat user id is the logged-in uid. Nickname and avatar are packed as a Gson
                // JSON string into the user info's data field.
                YSFUserInfo userInfo = new YSFUserInfo();
                userInfo.userId = String.valueOf(UCLoginManager.getLoginEn(mContext).getUid());
                QiYuUserInfo tempUserInfo = new QiYuUserInfo();
                tempUserInfo.setReal_name(UCLoginManager.getLoginEn(mContext).getUserNick());
                tempUserInfo.setAvatar(UCLoginManager.getLoginEn(mContext).getUserPhoto());
                userInfo.data = new Gson().toJson(tempUserInfo);

                //创建一个客户端打开会话
                ConsultSource source = new ConsultSource(null, null, null);

                // Options and user info are applied before openServiceActivity so the new session
                // uses them.
                Unicorn.updateOptions(MyYSFOption.setMyYSFOption(mContext));
                Unicorn.setUserInfo(userInfo);
                Unicorn.openServiceActivity(mContext, title, source);
            }
        });
    }

    @Override
    protected void initData(int page) {
        sendPresenter();
    }

    private void sendPresenter() {
        // The loading indicator is hidden in onAfter rather than in onSuccess, so hiding it does
        // not depend on the success path.
        showLoading();
        RequestAPI.getRefund(mContext, refundId, new NetCallback<OrderDetailNewJson>() {
            @Override
            public void onSuccess(Response<OrderDetailNewJson> result) {
                // A null result leaves data unchanged and skips setView.
                if (result != null) {
                    data = result.getData();
                    setView();
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                hideLoading();
            }
        });
    }

    /**
     * Fills the screen from data. The header is chosen by examineStatus: 0 shows the submitted
     * text with the apply time; 1 shows completion with the refund amount; 2 shows the rejection
     * reason; 4 shows the deal description and deal time; any other value shows the cancelled
     * text. The cancel button is hidden for 1, 2 and the fallback branch, and stays visible for 0
     * and 4.
     */
    private void setView() {
        if (data != null) {

            if (data.getRefundResponse().getExamineStatus() == 0) {
                tvTitleTime.setText(DateUtilsl.getMyTimeMM(
                        String.valueOf(data.getRefundResponse().getRefundApplayTime())));
                tvTitleContent.setText(R.string.refund_process_submit);
            } else if (data.getRefundResponse().getExamineStatus() == 1) {
                // Marks the second and third progress steps as done before the header text is set.
                setFinishTopView();
                tvTitleTime.setText(DateUtilsl.getMyTimeMM(
                        String.valueOf(data.getRefundResponse().getExamineTime())));
                String money = MoneyUtil.getMoney(data.getRefundResponse().getRefundAllPrice());
                tvTitleContent.setText(mContext.getString(
                        R.string.refund_process_finish, money));
                tvCancel.setVisibility(View.GONE);
            } else if (data.getRefundResponse().getExamineStatus() == 2) {
                setFinishTopView();
                // Replaces the third step's label after setFinishTopView so it reads as rejected
                // rather than finished.
                tvThirdTag.setText(R.string.already_not);
                tvTitleTime.setText(DateUtilsl.getMyTimeMM(
                        String.valueOf(data.getRefundResponse().getExamineTime())));
                tvTitleContent.setText(mContext.getString(R.string.refund_process_no,
                        data.getRefundResponse().getAuditRejectionDesc()));
                tvCancel.setVisibility(View.GONE);
            } else if (data.getRefundResponse().getExamineStatus() == 4) {
                tvTitleTime.setText(DateUtilsl.getMyTimeMM(
                        String.valueOf(data.getRefundResponse().getDealTime())));
                tvTitleContent.setText(data.getRefundResponse().getDealDescript());
            } else {
                // Covers 3 and every other unlisted status, all shown as cancelled.
                setFinishTopView();
                tvThirdTag.setText(R.string.al_cancel);
                tvTitleTime.setText(DateUtilsl.getMyTimeMM(
                        String.valueOf(data.getRefundResponse().getExamineTime())));
                tvTitleContent.setText(R.string.refund_process_cancel);
                tvCancel.setVisibility(View.GONE);
            }
            // Inflates one row per product and appends it to llCommodity. Nothing removes earlier
            // rows, so each setView call adds another set.
            if (data.getProductList() != null && data.getProductList().size() > 0) {
                for (int i = 0; i < data.getProductList().size(); i++) {
                    View view = LayoutInflater.from(mContext)
                            .inflate(R.layout.item_order_commodity, null);
                    ImageView ivGoodsIcon = (ImageView) view.findViewById(R.id.iv_buy_goodsIcon);
                    TextView tvGoodsName = (TextView) view.findViewById(R.id.tv_buy_goodsName);
                    TextView tvGoodsSku = (TextView) view.findViewById(R.id.tv_buy_goods_sku);
                    TextView tvGoodsPrice = (TextView) view.findViewById(R.id.tv_buy_goodsPrice);
                    TextView tvGoodsCount = (TextView) view.findViewById(R.id.tv_buy_goodsCount);

                    // imgList is a comma-separated string and only its first entry becomes the
                    // icon: "a.jpg,b.jpg" loads "a.jpg".
                    if (data.getProductList().get(i).getImgList() != null &&
                            !TextUtils.isEmpty(data.getProductList().get(i).getImgList())) {
                        String[] imglist = data.getProductList().get(i).getImgList().split(",");
                        ImageLoader.loadImage(mContext, imglist[0], ivGoodsIcon, null, R.mipmap.banner_holder_shape);
                    }

                    tvGoodsName.setText(data.getProductList().get(i).getProductName());
                    tvGoodsPrice.setText(MoneyUtil.getMoney(data.getProductList().get(i).getProductOriginalPrice()));
                    tvGoodsCount.setText(mContext.getString(
                            R.string.order_unit_count, data.getProductList().get(i).getProductCount()));
                    // propertiesName is a JSON array of objects with attrKey and attrValue. For
                    // example,
                    // [{"attrKey":"Color","attrValue":"Red"},{"attrKey":"Size","attrValue":"M"}]
                    // yields "Color:Red; Size:M; ", keeping the trailing separator.
                    if (data.getProductList().get(i).getPropertiesName() != null &&
                            !TextUtils.isEmpty(data.getProductList().get(i).getPropertiesName())) {
                        try {
                            JSONArray array = new JSONArray(data.getProductList().get(i).getPropertiesName());
                            String sku = "";
                            for (int j = 0; j < array.length(); j++) {
                                JSONObject object = array.optJSONObject(j);
                                sku += object.getString("attrKey") + ":"
                                        + object.getString("attrValue") + "; ";
                            }
                            tvGoodsSku.setText(sku);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The anonymous listener needs a final copy of the index. It reads data again
                    // at click time to get the product id.
                    final int position = i;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoodsDetailActivity.launch(mContext,
                                    data.getProductList().get(position).getProductId());
                        }
                    });
                    commodityPosition = i;
                    llCommodity.addView(view);
                }
                // The store name is only set when at least one product exists.
                tvStoreName.setText(data.getMchName());
            }

            tvOrderCode.setText(data.getRefundResponse().getRefundCode());
            // refundState 1 means refund of money only and 2 means goods. Any other value leaves
            // the layout's text.
            if (data.getRefundResponse().getRefundState() == 1) {
                tvRefundType.setText(R.string.refund_type_money);
            } else if (data.getRefundResponse().getRefundState() == 2) {
                tvRefundType.setText(R.string.refund_type_commodity);
            }
            tvSendReason.setText(data.getRefundResponse().getRefundDes());
            tvSendTime.setText(DateUtilsl.getMyTimeMM(
                    String.valueOf(data.getRefundResponse().getRefundApplayTime())));

            // An empty remark hides both the remark text and its label.
            if (!TextUtils.isEmpty(data.getRefundResponse().getRefundText())) {
                tvMark.setText(data.getRefundResponse().getRefundText());
            } else {
                tvMark.setVisibility(View.GONE);
                tvMarkTag.setVisibility(View.GONE);
            }

            // Voucher images arrive as one comma-separated string. Each entry gets an upload-photo
            // row with its close icon hidden, so the rows only display images.
            if (!TextUtils.isEmpty(data.getRefundResponse().getVoucherImage())) {
                String[] imgList = data.getRefundResponse().getVoucherImage().split(",");
                for (int i = 0; i < imgList.length; i++) {
                    View view = LayoutInflater.from(mContext)
                            .inflate(R.layout.item_upload_photo, null);
                    ImageView ivPhoto = (ImageView) view.findViewById(R.id.iv_photo);
                    ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
                    ImageLoader.loadImage(mContext, imgList[i], ivPhoto, null, R.mipmap.banner_holder_shape);
                    ivClose.setVisibility(View.GONE);
                    llPhoto.addView(view);
                }
            } else {
                // With no vouchers, both the section title and the photo strip are hidden.
                llUploadTitle.setVisibility(View.GONE);
                llPhoto.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void bindEvent() {
    }

    @OnClick({R.id.tv_cancel, R.id.tv_modify, R.id.rl_process})
    public void OnClick(View view) {
        // Dispatches on the id of the tapped view. These ids are the three listed in the @OnClick
        // annotation.
        switch (view.getId()) {
            case R.id.tv_cancel:
                showCancelDialog();
                break;
            case R.id.tv_modify:
                modifyRefund();
                break;
            case R.id.rl_process:
                // Taps before the detail has loaded do nothing, since setPassList reads data.
                if (data == null) {
                    break;
                }
                // The timeline follows the current examineStatus and is rebuilt before each
                // launch.
                setPassList(data.getRefundResponse().getExamineStatus());
                RefundProcessActivity.launch(mContext, passList);
                break;
        }
    }

    /**
     * 取消申请售后
     */
    private void showCancelDialog() {
        // Shows a centred custom dialog. Dismiss only closes it; confirm closes it and then calls
        // cancelRefund.
        final Dialog dialog = StyledDialog.buildCustom(
                (ViewGroup) View.inflate(mContext, R.layout.dialog_cancel_order, null),
                Gravity.CENTER).show();
        TextView content = (TextView) dialog.findViewById(R.id.tv_content);
        content.setText("确认撤销该售后申请吗？");
        RelativeLayout dissmiss = (RelativeLayout) dialog.findViewById(R.id.rl_dissmiss);
        RelativeLayout sure = (RelativeLayout) dialog.findViewById(R.id.rl_sure);
        dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                cancelRefund();
            }
        });
    }

    /**
     * Builds all five timeline entries from data, then keeps the ones that fit the status, newest
     * first. For type 1 the list is finish, dealDetail, submitApply. For type 0 it is only
     * submitApply. Only type 3 gets the cancel entry, and any type other than 0–4 leaves the list
     * empty. setView, by contrast, shows every unlisted status as cancelled.
     */
    private void setPassList(int type) {
        // Cleared first so repeated taps do not stack entries from earlier builds.
        passList.clear();
        //处理详情
        RefundProcessPassObject dealDetail = new RefundProcessPassObject();
        dealDetail.setTime(data.getRefundResponse().getDealTime());
        dealDetail.setContent(data.getRefundResponse().getDealDescript());
        //提交售后申请
        RefundProcessPassObject submitApply = new RefundProcessPassObject();
        submitApply.setTime(data.getRefundResponse().getRefundApplayTime());
        submitApply.setContent(mContext.getString(R.string.refund_process_submit));
        //处理完毕
        RefundProcessPassObject finish = new RefundProcessPassObject();
        // The finish, rejected and cancelled entries all take examineTime as their time.
        finish.setTime(data.getRefundResponse().getExamineTime());
        String money = MoneyUtil.getMoney(data.getRefundResponse().getRefundAllPrice());
        finish.setContent(mContext.getString(R.string.refund_process_finish, money));
        //审核不通过
        RefundProcessPassObject noPass = new RefundProcessPassObject();
        noPass.setTime(data.getRefundResponse().getExamineTime());
        noPass.setContent(mContext.getString(R.string.refund_process_no,
                data.getRefundResponse().getAuditRejectionDesc()));
        //售后撤销
        RefundProcessPassObject cancel = new RefundProcessPassObject();
        cancel.setTime(data.getRefundResponse().getExamineTime());
        cancel.setContent(mContext.getString(R.string.refund_process_cancel));

        switch (type) {
            case 1:
                passList.add(finish);
                passList.add(dealDetail);
                passList.add(submitApply);
                break;
            case 2:
                passList.add(noPass);
                passList.add(dealDetail);
                passList.add(submitApply);
                break;
            case 3:
                passList.add(cancel);
                passList.add(dealDetail);
                passList.add(submitApply);
                break;
            case 4:
                passList.add(dealDetail);
                passList.add(submitApply);
                break;
            case 0:
                passList.add(submitApply);
                break;
            default:
                break;
        }
    }

    /**
     * Gives the second and third progress steps the finished icon and colours, and highlights the
     * line between them. Callers set the third label's text separately.
     */
    private void setFinishTopView() {
        ivSecond.setImageResource(R.mipmap.icon_fill_finish);
        tvSecondTag.setTextColor(mContext.getResources().getColor(R.color.color_323232));
        finishLine.setBackgroundColor(mContext.getResources().getColor(R.color.color_FF5637));
        ivThird.setImageResource(R.mipmap.icon_fill_finish);
        tvThirdTag.setTextColor(mContext.getResources().getColor(R.color.color_FF5637));
    }

    /**
     * 取消售后
     */
    private void cancelRefund() {
        // On success it shows a toast and closes the screen without reloading. onAfter hides the
        // loading indicator.
        showLoading();
        RequestAPI.cancelRefundOrder(mContext, refundId, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> result) {
                ToastUtil.showToast(mContext, R.string.refund_cancel_success);
                finish();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                hideLoading();
            }
        });
    }

    /**
     * 修改售后申请
     */
    private void modifyRefund() {
        // Needs loaded data. orderState 5 selects the refund-money view type and any other state
        // selects refund-goods. commodityPosition and false go along unchanged.
        if (data == null) {
            return;
        }
        SendRefundActivity.launch(mContext, data, commodityPosition, false, data.getOrderState() == 5
                ? Constant.VIEW_TYPE_REFUND_MONEY : Constant.VIEW_TYPE_REFUND_GOODS);
    }
}
