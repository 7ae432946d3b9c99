/*
 * Shows one order's full detail screen and drives the actions the buyer can take on it: paying,
 * cancelling, deleting, confirming receipt, refunds, reviewing, contacting customer service and
 * sharing a group purchase. The presenter loads the order and hands it back through
 * setOrderDetail, which sets every view from the order state, the group-purchase participants and
 * the product list. Most actions end by asking the presenter for the order again, so the screen is
 * redrawn from server data rather than patched in place. The shared mSendTimer and mHandler run
 * the on-screen countdowns and carry Alipay results back to the UI thread; WeChat Pay results
 * arrive as an EventBus event instead. A refetch, a payment success and onDestroy all cancel the
 * timer before anything else touches it.
 */
package com.calridex.haoka.view.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calridex.haoka.R;
import com.calridex.haoka.ali.AuthResult;
import com.calridex.haoka.ali.PayResult;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.GroupJoinListJson;
import com.calridex.haoka.model.entity.OrderDetailNewJson;
import com.calridex.haoka.model.entity.OrderProductListJson;
import com.calridex.haoka.model.entity.ParamPay;
import com.calridex.haoka.model.entity.QiYuUserInfo;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.event.WxPayEvent;
import com.calridex.haoka.presenter.order.OrderDetailPresenter;
import com.calridex.haoka.util.DateUtilsl;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.MoneyUtil;
import com.calridex.haoka.util.MyYSFOption;
import com.calridex.haoka.util.NetUtil;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.calridex.haoka.view.my_evaluate.PublishEvaluateActivity;
import com.calridex.haoka.view.refund.RefundDetailActivity;
import com.calridex.haoka.view.refund.SendRefundActivity;
import com.calridex.haoka.wxapi.OnResponseListener;
import com.calridex.haoka.wxapi.WXShare;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:新的订单详情页
 */

public class OrderDetailNewActivity extends BasePresenterActivity<OrderDetailPresenter> implements IOrderDetailView, IWXAPIEventHandler {
    /**
     * Action codes passed from the buttons to showSureDialog, which turns each into the matching
     * network call once the user confirms.
     */
    public static final int ORDER_ACTION_CANCEL = 0;
    public static final int ORDER_ACTION_CONFIRM = 1;
    public static final int ORDER_ACTION_DELETE = 2;

    /**
     * Server order-state values matched in setOrderDetail; the later checks that use the literals
     * 0, 5, 6, 8 and 10 mean these same states.
     */
    private static final int ORDER_TYPE_PAY = 0;
    private static final int ORDER_TYPE_SEND = 5;
    private static final int ORDER_TYPE_RECEIVE = 6;
    private static final int ORDER_TYPE_FINISH = 8;
    private static final int ORDER_TYPE_CANCEL = 9;
    private static final int ORDER_TYPE_COMMENT = 10;

    //阿里支付
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Message codes read by mHandler; aliPaySdk posts SDK_PAY_FLAG with the SDK result map as the
     * message object.
     */
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.tv_group_status)
    TextView tvGroupStatus;
    @BindView(R.id.fl_group_img)
    FrameLayout flGroupImg;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.ed_buy_remarks)
    TextView edBuyRemarks;
    @BindView(R.id.tv_headFillOrder_Name)
    TextView tvHeadFillOrderName;
    @BindView(R.id.tv_headFillOrder_Phone)
    TextView tvHeadFillOrderPhone;
    @BindView(R.id.iv_first_head)
    ImageView ivFirstHead;
    @BindView(R.id.ll_group_img)
    LinearLayout llGroupImg;
    @BindView(R.id.ll_group_success)
    LinearLayout llGroupSuccess;
    @BindView(R.id.iv_add_share)
    ImageView ivAddShare;
    /**
     * Read from the launch intent; 0 if the extra is missing, and every refetch sends this same id
     * to the presenter.
     */
    private long orderId;
    /**
     * Latest order from the presenter; null until the first setOrderDetail, and the click handlers
     * and list-row listeners read it at click time, not at bind time.
     */
    private OrderDetailNewJson orderDetailNewJson;
    private String orderCode;
    private int totalPay;

    /**
     * Payment method picked in the pay sheet: 3 selects the Alipay path and 5 the WeChat path;
     * DoPay's callback reads this field to decide which SDK to start.
     */
    int PayType = 3;
    private Dialog shareDialog;
    /**
     * One WeChat pay request reused across payments; genPayReq overwrites all of its fields before
     * each send.
     */
    PayReq req;
    IWXAPI msgApi;
    /**
     * Lets onResume skip its refetch on the first resume, because onCreate has already asked for
     * the order.
     */
    private boolean isFirstIn = true;
    @BindView(R.id.iv_ticket)
    ImageView ivTicket;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title_state)
    TextView tvStateTag;
    @BindView(R.id.tv_title_content)
    TextView tvContentTag;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_expressNum)
    TextView tvExpressNum;
    @BindView(R.id.tv_expressName)
    TextView tvExpressName;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @BindView(R.id.tv_confirm_receive)
    TextView tvConfirmReceive;
    @BindView(R.id.tv_go_comment)
    TextView tvGoComment;
    @BindView(R.id.tv_headFillOrder_Address)
    TextView tvHeadFillOrderAddress;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_coupon_detail)
    TextView tvCouponDetail;
    @BindView(R.id.tv_buy_amountPaid)
    TextView tvBuyAmountPaid;
    @BindView(R.id.tv_post_money)
    TextView tvPostMoney;
    @BindView(R.id.ll_commodity)
    LinearLayout llCommodity;
    @BindView(R.id.tv_ticket)
    TextView tvTicket;
    @BindView(R.id.rl_express)
    RelativeLayout rlExpress;
    @BindView(R.id.rl_ticket)
    RelativeLayout rlTicket;
    @BindView(R.id.rl_payTime)
    RelativeLayout rlPayTime;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.rl_headFillOrderAddress)
    RelativeLayout rlHeadFillOrderAddress;
    @BindView(R.id.rl_bottom)
    LinearLayout llBottom;
    private WXShare wxShare;

    /**
     * Starts this screen for one order; the id travels as the "orderId" long extra that onCreate
     * reads back.
     */
    public static void launch(Context context, long orderId) {
        context.startActivity(new Intent(context, OrderDetailNewActivity.class).putExtra("orderId", orderId));
    }

    /**
     * Reads the order id before initData, because initData sends the first detail request with it;
     * bindEvent then subscribes this activity to the WeChat pay event.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getLongExtra("orderId", 0);
        initView();
        initData(page);
        bindEvent();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.acitivity_order_new_detail);
        setToolbarTitle(R.string.order_detail);
        // The share helper is registered here and unregistered in onDestroy; only failures are
        // reported to the user, as a toast with the helper's message.
        wxShare = new WXShare(this);
        wxShare.register();
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(String message) {

                ToastUtil.showToast(mContext, message);
            }
        });
    }

    @Override
    protected void initData(int page) {
        // Sends the first detail request; the answer comes back through setOrderDetail.
        presenter.getOrderDetail(orderId);
        // The WeChat API object and the reusable PayReq are created once here and used later by
        // doWXPay and genPayReq.
        msgApi = WXAPIFactory.createWXAPI(getActivity(), null);
        req = new PayReq();
    }

    /**
     * Refetches on every resume after the first, so returning from the refund, review or ticket
     * screens shows the order's new state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstIn) {
            isFirstIn = false;
        } else {
            presenter.getOrderDetail(orderId);
        }
    }

    @Override
    protected void bindEvent() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Cancels the countdown timer and drops queued handler messages first, so no pending tick or
     * payment result touches views after the activity is gone; the EventBus subscription is
     * removed last.
     */
    @Override
    protected void onDestroy() {
        if (wxShare != null) {
            wxShare.unregister();
        }
        if (mSendTimer != null) {
            mSendTimer.cancel();
            mSendTimer = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public OrderDetailPresenter initPresenter() {
        return new OrderDetailPresenter(this);
    }

    /**
     * Redraws the whole screen from one order; a null order leaves the screen unchanged. It is
     * called for every refetch, so it first stops any running countdown before one of the state
     * branches may start a new one.
     */
    @Override
    public void setOrderDetail(OrderDetailNewJson data) {
        if (data != null) {
            if (mSendTimer != null) {
                mSendTimer.cancel();
                mSendTimer = null;
            }
            this.orderDetailNewJson = data;
            orderCode = orderDetailNewJson.getOrderCode();
            totalPay = orderDetailNewJson.getTotalPrice();
            // Chooses the header icon, status text, visible buttons and countdown by order state;
            // the group-purchase block further down can override the status text and hide the
            // bottom bar again.
            switch (data.getOrderState()) {
                case ORDER_TYPE_PAY:
                    ivTitle.setImageResource(R.mipmap.icon_order_detail_pay);
                    // In the unpaid state a group-purchase order hides the cancel button, while an
                    // ordinary order can still be cancelled.
                    if (data.getGroupPurchase() != null) {
                        tvCancelOrder.setVisibility(View.GONE);
                    } else {
                        tvCancelOrder.setVisibility(View.VISIBLE);
                    }
                    tvConfirmPay.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.GONE);
                    ivAddShare.setVisibility(View.GONE);
                    tvStateTag.setText(R.string.wait_buyer_pay);
                    tvStateTag.setTextColor(mContext.getResources().getColor(R.color.color_F40B16));
                    // The payment deadline is the creation time plus 86,400,000 ms, i.e. 24 hours;
                    // for an order created at 10:00 the countdown runs to 10:00 the next day.
                    endTime = data.getCreateTime() + 86400000;
                    startSendTimer(R.string.wait_buyer_pay_time, 1);

                    tvGroupStatus.setText(R.string.group_ing_my_pay);
                    break;
                case ORDER_TYPE_SEND:
                    ivTitle.setImageResource(R.mipmap.icon_order_detail_send);
                    rlPayTime.setVisibility(View.VISIBLE);
                    tvCancelOrder.setVisibility(View.GONE);
                    tvConfirmPay.setVisibility(View.GONE);
                    tvRefund.setVisibility(View.VISIBLE);
                    tvStateTag.setText(R.string.wait_post);
                    tvContentTag.setText(R.string.wait_seller_send);
                    break;
                // Shipped orders show the confirm-receipt button and courier details, and count
                // down to the automatic delivery time with the type-2 timer, which formats the
                // absolute end time.
                case ORDER_TYPE_RECEIVE:
                    ivTitle.setImageResource(R.mipmap.icon_order_detail_receive);
                    tvConfirmReceive.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.VISIBLE);
                    tvRefund.setVisibility(View.GONE);
                    tvStateTag.setText(R.string.already_post);
                    ivAddShare.setVisibility(View.GONE);
                    endTime = data.getAutDeliveryTime();
                    startSendTimer(R.string.already_post_tag, 2);
                    rlExpress.setVisibility(View.VISIBLE);
                    tvExpressName.setText(data.getExpressCompanyName());
                    tvExpressNum.setText(data.getExpressCode());
                    break;
                case ORDER_TYPE_FINISH:
                    // Whether the first product has a comment id decides between "waiting for
                    // review" and "completed"; only the first product is checked, and the product
                    // list must hold at least one item here.
                    if (data.getProductList().get(0).getCommentId() == 0) {
                        ivTitle.setImageResource(R.mipmap.icon_order_detail_comment);
                        tvGoComment.setVisibility(View.VISIBLE);
                        rlPayTime.setVisibility(View.VISIBLE);
                        tvStateTag.setText(R.string.wait_comment);
                        tvContentTag.setText(R.string.please_comment);
                        rlExpress.setVisibility(View.VISIBLE);
                        ivAddShare.setVisibility(View.GONE);
                        tvExpressName.setText(data.getExpressCompanyName());
                        tvExpressNum.setText(data.getExpressCode());
                    } else {
                        ivTitle.setImageResource(R.mipmap.icon_order_detail_success);
                        llBottom.setVisibility(View.GONE);
                        rlPayTime.setVisibility(View.VISIBLE);
                        tvStateTag.setText(R.string.order_success);
                        tvContentTag.setVisibility(View.GONE);
                        ivAddShare.setVisibility(View.GONE);
                        rlExpress.setVisibility(View.VISIBLE);
                        tvExpressName.setText(data.getExpressCompanyName());
                        tvExpressNum.setText(data.getExpressCode());
                    }
                    break;
                case ORDER_TYPE_CANCEL:
                    ivTitle.setImageResource(R.mipmap.icon_order_detail_comment);
                    tvConfirmPay.setVisibility(View.GONE);
                    tvCancelOrder.setVisibility(View.GONE);
                    tvDeleteOrder.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.GONE);
                    ivAddShare.setVisibility(View.GONE);
                    tvStateTag.setText(R.string.order_close);
                    tvContentTag.setVisibility(View.GONE);
                    break;
                case ORDER_TYPE_COMMENT:
                    ivTitle.setImageResource(R.mipmap.icon_order_detail_comment);
                    tvGoComment.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.VISIBLE);
                    ivAddShare.setVisibility(View.GONE);
                    tvStateTag.setText(R.string.wait_comment);
                    tvContentTag.setText(R.string.please_comment);
                    rlExpress.setVisibility(View.VISIBLE);
                    tvExpressName.setText(data.getExpressCompanyName());
                    tvExpressNum.setText(data.getExpressCode());
                    break;
            }

            // A pay time of 0 means no payment has been recorded, so the pay-time row is hidden
            // even in states that showed it above.
            if (data.getPayTime() != 0) {
                tvPayTime.setText(DateUtilsl.getMyTimeMMSS(String.valueOf(data.getPayTime())));
            } else {
                rlPayTime.setVisibility(View.GONE);
            }

            // State 5 with pay state 4 replaces the shipping text with the refund-in-progress text
            // and hides the refund button and the whole bottom bar.
            if (data.getOrderState() == 5 && data.getPayState() == 4) {

                tvRefund.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                tvStateTag.setText(R.string.wait_refund_money);
                tvContentTag.setText(R.string.wait_refund_money_tag);
            }

            // Group-purchase orders hide the refund button and coupon row and show the participant
            // avatars; entry 0 supplies the large avatar as well as the group status used in the
            // switch below.
            if (data.getGroupPurchasePartakes() != null && data.getGroupPurchasePartakes().size() > 0) {
                tvRefund.setVisibility(View.GONE);
                llGroupSuccess.setVisibility(View.VISIBLE);
                rlCoupon.setVisibility(View.GONE);
                ImageLoader.loadCircleImage(data.getGroupPurchasePartakes().get(0).getUserPicUrl(),
                        ivFirstHead, null, R.mipmap.icon_profile);
                flGroupImg.removeAllViews();
                // Entries 1 to 4 become small overlapping avatars in the frame layout, each
                // shifted 60 px further right; with 7 participants imgCount is capped at 5, giving
                // margins 0, 60, 120 and 180 beside the large one. The layout is cleared first so
                // a refetch does not stack duplicates.
                if (data.getGroupPurchasePartakes().size() > 1) {
                    flGroupImg.setVisibility(View.VISIBLE);
                    int imgCount = data.getGroupPurchasePartakes().size();
                    if (imgCount > 5) {
                        imgCount = 5;
                    }
                    for (int i = 1; i < imgCount; i++) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_group_img, null);
                        ImageView ivHeadImg = view.findViewById(R.id.iv_headImg);
                        ImageLoader.loadCircleImage(data.getGroupPurchasePartakes().get(i).getUserPicUrl(),
                                ivHeadImg, null, R.mipmap.icon_profile);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMarginStart(60 * (i - 1));
                        view.setLayoutParams(params);
                        flGroupImg.addView(view);
                    }
                } else {
                    flGroupImg.setVisibility(View.GONE);
                }
                // A group order in state 5 hides the bottom bar, whatever the partake state is.
                if (data.getOrderState() == 5) {
                    llBottom.setVisibility(View.GONE);
                }

                // Partake state 0 is an open group, 1 succeeded and 2 failed; only an open group
                // can show the share button.
                switch (data.getGroupPurchasePartakes().get(0).getPartakeState()) {
                    case 0:
                        if (data.getOrderState() == 0) {
                            tvGroupStatus.setText(R.string.group_ing_my_pay);
                            ivAddShare.setVisibility(View.VISIBLE);
                        } else {
                            llBottom.setVisibility(View.GONE);
                            // For an open group that is already paid, the status reads "lack N
                            // people" with the share button while places remain, or a plain paid
                            // text once lackPerson is 0; the countdown then runs to the group's
                            // end time.
                            if (data.getGroupPurchasePartakes().get(0).getLackPerson() == 0) {
                                tvGroupStatus.setText(R.string.group_ing_pay);
                                ivAddShare.setVisibility(View.GONE);
                            } else {
                                tvGroupStatus.setText(mContext.getString(R.string.group_ing_lack, data.getGroupPurchasePartakes().get(0).getLackPerson()));
                                ivAddShare.setVisibility(View.VISIBLE);
                            }
                            endTime = data.getGroupPurchaseEndtime();
                            startSendTimer();

                        }
                        tvStateTag.setText(R.string.group_ing);
                        break;
                    case 1:
                        tvGroupStatus.setText(R.string.group_success);
                        ivAddShare.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvGroupStatus.setText(R.string.group_failed);
                        ivAddShare.setVisibility(View.GONE);
                        break;
                }
            }
            tvHeadFillOrderName.setText(data.getUserName());
            tvHeadFillOrderPhone.setText(data.getLinkMobile());
            tvHeadFillOrderAddress.setText(data.getLinkAddress());
            tvStoreName.setText(data.getMchName());
            // A ticket id of 0 means no invoice; otherwise the row opens the ticket screen and
            // reads, for example, "electronic / personal" built from ticketType 0 and titleType 1.
            if (data.getTicketId() == 0) {
                tvTicket.setText(R.string.ticket_content_no);
                ivTicket.setVisibility(View.GONE);
            } else {
                ivTicket.setVisibility(View.VISIBLE);
                rlTicket.setOnClickListener((view) -> ShowTicketActivity.launch(mContext,
                        data.getTicketId(), data.getOrderId(), data.getOrderCode()));
                String ticketType = "";
                String ticketTitle = "";
                ticketType = data.getTicketType() == 0 ? mContext.getString(R.string.ticket_type_dian) :
                        mContext.getString(R.string.ticket_type_paper);
                ticketTitle = data.getTitleType() == 1 ? mContext.getString(R.string.ticket_person) :
                        mContext.getString(R.string.ticket_program);
                tvTicket.setText(mContext.getString(R.string.show_ticket_tag, ticketType, ticketTitle));
            }
            tvOrderCode.setText(data.getOrderCode());
            tvOrderTime.setText(DateUtilsl.getMyTimeMMSS(String.valueOf(data.getCreateTime())));
            tvPostMoney.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(data.getPostage())));
            // The coupon row is hidden only when both the threshold and the discount are 0;
            // otherwise both amounts are shown as whole-unit money.
            if (data.getCouponLimitAmount() == 0 && data.getCouponAmount() == 0) {
                rlCoupon.setVisibility(View.GONE);
            } else {
                tvCouponDetail.setText(mContext.getString(R.string.coupon_tag,
                        MoneyUtil.getIntMoney(data.getCouponLimitAmount()),
                        MoneyUtil.getIntMoney(data.getCouponAmount())));
            }
            edBuyRemarks.setText(data.getUserMark());
            tvBuyAmountPaid.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(data.getTotalPrice())));
            // Rebuilds one row per product, clearing the list first so repeated refetches do not
            // append duplicate rows.
            if (data.getProductList() != null && data.getProductList().size() > 0) {
                llCommodity.removeAllViews();
                for (int i = 0; i < data.getProductList().size(); i++) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_commodity, null);
                    ImageView ivBuyGoodsIcon = view.findViewById(R.id.iv_buy_goodsIcon);
                    TextView tvBuyGoodsName = view.findViewById(R.id.tv_buy_goodsName);
                    TextView tvClearing = view.findViewById(R.id.tv_buy_goods_sku);
                    TextView tvBuyGoodsPrice = view.findViewById(R.id.tv_buy_goodsPrice);
                    TextView tvBuyGoodsCount = view.findViewById(R.id.tv_buy_goodsCount);
                    TextView tvSendAfter = view.findViewById(R.id.tv_send_after);
                    View lineView = view.findViewById(R.id.line);
                    // The divider is shown under every row except the last.
                    if (i != data.getProductList().size() - 1) {
                        lineView.setVisibility(View.VISIBLE);
                    }
                    // imgList is a comma-separated list of URLs and only the first one is used as
                    // the thumbnail; the string must not be null here.
                    String[] imgs = data.getProductList().get(i).getImgList().split(",");
                    ImageLoader.loadImage(mContext, imgs[0], ivBuyGoodsIcon, null);
                    tvBuyGoodsName.setText(data.getProductList().get(i).getProductName());
                    tvBuyGoodsPrice.setText(MoneyUtil.getMoney(data.getProductList().get(i).getProductOriginalPrice()));
                    tvBuyGoodsCount.setText(mContext.getString(R.string.order_unit_count, data.getProductList().get(i).getProductCount()));

                    // propertiesName holds a JSON array of attrKey/attrValue objects;
                    // [{"attrKey":"Color","attrValue":"Red"},{"attrKey":"Size","attrValue":"L"}]
                    // is shown as "Color:Red; Size:L; ". If parsing fails the SKU text is left as
                    // it is and the error is only printed.
                    if (data.getProductList().get(i).getPropertiesName() != null
                            && !TextUtils.isEmpty(data.getProductList().get(i).getPropertiesName())) {
                        JSONArray jsonArray;
                        try {
                            jsonArray = new JSONArray(data.getProductList().get(i).getPropertiesName());
                            String propKeyValue = "";
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject object = jsonArray.optJSONObject(j);
                                propKeyValue += object.getString("attrKey") + ":" + object.getString("attrValue") + "; ";
                            }
                            tvClearing.setText(propKeyValue);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The after-sales button is shown only in the shipped, finished and
                    // awaiting-review states (6, 8, 10).
                    if (data.getOrderState() == 8 || data.getOrderState() == 6 || data.getOrderState() == 10) {
                        tvSendAfter.setVisibility(View.VISIBLE);
                    }

                    // Refund states 1, 2 and 4 restyle the button as the refund-detail link, but
                    // it gets its text and click only when a refund id above 0 exists; any other
                    // refund state opens the refund request screen for this product's index.
                    if (data.getProductList().get(i).getRefundState() == 1
                            || data.getProductList().get(i).getRefundState() == 2
                            || data.getProductList().get(i).getRefundState() == 4) {
                        tvSendAfter.setBackgroundResource(R.drawable.bg_delete);
                        tvSendAfter.setTextColor(mContext.getResources().getColor(R.color.color_FAFAFA));
                        if (data.getProductList().get(i).getRefundId() > 0) {
                            tvSendAfter.setText(R.string.refund_detail);
                            int refundId = data.getProductList().get(i).getRefundId();
                            tvSendAfter.setOnClickListener((view1) -> {
                                RefundDetailActivity.launch(mContext, refundId);
                            });
                        }
                    } else {
                        // The loop index is copied to an effectively final local because the
                        // lambda cannot capture the changing loop variable.
                        int finalI = i;
                        tvSendAfter.setOnClickListener((view1) -> {
                            SendRefundActivity.launch(mContext, orderDetailNewJson,
                                    finalI, true, Constant.VIEW_TYPE_REFUND_GOODS);
                        });
                    }
                    int finalI1 = i;
                    view.setOnClickListener((view1) -> {

                        // Tapping a row opens the product page, passing the group id and mode 2
                        // when the order belongs to a group purchase; it reads the order field at
                        // click time, so a later refetch changes where it leads.
                        if (orderDetailNewJson.getGroupPurchase() != null) {
                            GoodsDetailActivity.launch(mContext, orderDetailNewJson.getProductList()
                                    .get(finalI1).getProductId(), orderDetailNewJson.getGroupPurchase().getGroupId(), 2);
                        } else {
                            GoodsDetailActivity.launch(mContext, orderDetailNewJson.getProductList()
                                    .get(finalI1).getProductId());
                        }
                    });
                    llCommodity.addView(view);
                }
            }
        }
    }

    /**
     * Builds a centred share dialog with two WeChat targets; each tap loads imgUrl with Glide and
     * shares only after the bitmap is ready.
     */
    private void showShareDialog(String url, String title, String des, String imgUrl) {
        View view = View.inflate(mContext, R.layout.activity_wxentry, null);
        ImageView ivWx = (ImageView) view.findViewById(R.id.iv_wx);
        ImageView ivWxFriend = (ImageView) view.findViewById(R.id.iv_wx_friend);
        ivWx.setOnClickListener((v) -> {
            Glide.with(this)
                    .load(imgUrl)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The thumbnail is scaled to 256x256 before sharing; the first
                            // argument of shareUrl picks the target, 0 for the chat icon and 1 for
                            // the moments icon.
                            Bitmap bitmap = Bitmap.createScaledBitmap(resource, 256, 256, true);
                            wxShare.shareUrl(0, OrderDetailNewActivity.this, url, title, des, bitmap);
                        }
                    });
        });
        ivWxFriend.setOnClickListener((v) -> Glide.with(this)
                .load(imgUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        Bitmap bitmap = Bitmap.createScaledBitmap(resource, 256, 256, true);
                        wxShare.shareUrl(1, OrderDetailNewActivity.this, url, title, des, bitmap);
                    }
                }));
        // The window is adjusted after show(), since the dialog's window attributes are set once
        // it is displayed; the content view is set last.
        shareDialog = new Dialog(mContext);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //dimAmount在0.0-1.0之间，0.0表示不变暗，1.0表示全暗。此处设置为0.8
        window.setDimAmount(0.8f);
        window.setBackgroundDrawable(null);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is the screen width minus 100 px, leaving 50 px on each side when centred.
        lp.width = d.getWidth() - 100;
        window.setAttributes(lp);
        window.setContentView(view);
        shareDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * One Butter Knife handler for the bottom-bar buttons, the copy link, the service row and the
     * share button, dispatched by view id.
     */
    @OnClick({R.id.tv_cancel_order, R.id.tv_delete_order, R.id.tv_confirm_pay, R.id.tv_refund, R.id.tv_confirm_receive,
            R.id.tv_go_comment, R.id.tv_copy, R.id.rl_service, R.id.iv_add_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_pay:
                showPayDialog();
                break;
            case R.id.tv_cancel_order:
                showSureDialog("确认取消订单？", ORDER_ACTION_CANCEL);
                break;
            case R.id.tv_delete_order:
                showSureDialog("是否删除订单？", ORDER_ACTION_DELETE);
                break;
            case R.id.tv_refund:
                // Whole-order refund request: product index 0 with the refund-money view type,
                // unlike the per-product goods refund opened from the list rows.
                SendRefundActivity.launch(mContext, orderDetailNewJson, 0, true, Constant.VIEW_TYPE_REFUND_MONEY);
                break;
            case R.id.tv_confirm_receive:
                showSureDialog("您确定收到货了吗？", ORDER_ACTION_CONFIRM);
                break;
            case R.id.tv_go_comment:
                PublishEvaluateActivity.launch(mContext, orderDetailNewJson.getProductList());
                break;
            case R.id.tv_copy:
                // Copies the tracking number to the clipboard, or shows a "nothing to copy"
                // message when it is empty.
                if (!TextUtils.isEmpty(orderDetailNewJson.getExpressCode())) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("", orderDetailNewJson.getExpressCode());
                    cmb.setPrimaryClip(clipData);
                    com.dg.mobile.framework.ui.ToastUtil.showLongToastByText(mContext, getString(R.string.copy_link_success));
                } else {
                    com.dg.mobile.framework.ui.ToastUtil.showLongToastByText(mContext, getString(R.string.no_copy_content));
                }
                break;
            case R.id.rl_service:
                String title = mContext.getString(R.string.service);

                // When the customer-service SDK is not ready, the toast tells apart a missing
                // network from a failed chat start, and no chat is opened.
                if (!Unicorn.isServiceAvailable()) {
                    if (!NetUtil.isNetworkAvailable(mContext)) {
                        ToastUtil.showToast(mContext, "网络状况不佳，请重试。");
                    } else {
                        ToastUtil.showToast(mContext, "聊天初始化失败，请稍后再试");
                    }
                    return;
                }

                // 设置用户信息
                YSFUserInfo userInfo = new YSFUserInfo();
                // The logged-in user's id, nickname and avatar are passed to the service SDK; the
                // nickname and avatar go as a JSON string in the data field.
                userInfo.userId = String.valueOf(UCLoginManager.getLoginEn(mContext).getUid());

                QiYuUserInfo qiYuUserInfo = new QiYuUserInfo();
                qiYuUserInfo.setReal_name(UCLoginManager.getLoginEn(mContext).getUserNick());
                qiYuUserInfo.setAvatar(UCLoginManager.getLoginEn(mContext).getUserPhoto());

                userInfo.data = new Gson().toJson(qiYuUserInfo);

                // 发起咨询的入口参数
                ConsultSource source = new ConsultSource(null, null, null);

                // Options and user info are set before the chat screen opens, so the session
                // starts with this user's identity.
                Unicorn.updateOptions(MyYSFOption.setMyYSFOption(mContext));
                Unicorn.setUserInfo(userInfo);
                Unicorn.openServiceActivity(mContext, title, source);
                break;
            case R.id.iv_add_share:
                // Shares the group as a WeChat mini-program card. The first product's first image
                // becomes the thumbnail when present; otherwise the app icon is used. The group id
                // and entry 0's participant id are sent with it.
                if (orderDetailNewJson.getProductList().get(0).getImgList() != null &&
                        !TextUtils.isEmpty(orderDetailNewJson.getProductList().get(0).getImgList())) {
                    // Same first-URL rule as the product list; the bitmap is scaled to 256x256
                    // before sharing, as in showShareDialog.
                    String[] imgs = orderDetailNewJson.getProductList().get(0).getImgList().split(",");
                    Glide.with(this)
                            .load(imgs[0])
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    Bitmap bitmap = Bitmap.createScaledBitmap(resource, 256, 256, true);
                                    String URL = "http://haoka-boss.example/h5/productDetail.html?groupId=" + orderDetailNewJson.getGroupPurchase().getGroupId();
                                    wxShare.shareMiniProgram(orderDetailNewJson.getGroupPurchase().getGroupId(),
                                            mContext.getString(R.string.share_group_title, orderDetailNewJson.getProductList().get(0).getProductName()),
                                            getString(R.string.share_group_tag), URL,
                                            bitmap, orderDetailNewJson.getGroupPurchasePartakes().get(0).getId());
                                }
                            });
                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon, null);
                    String URL = "http://haoka-boss.example/h5/productDetail.html?groupId=" + orderDetailNewJson.getGroupPurchase().getGroupId();
                    wxShare.shareMiniProgram(orderDetailNewJson.getGroupPurchase().getGroupId(),
                            mContext.getString(R.string.share_group_title, orderDetailNewJson.getProductList().get(0).getProductName()),
                            getString(R.string.share_group_tag), URL,
                            bitmap, orderDetailNewJson.getGroupPurchasePartakes().get(0).getId());
                }
                break;

        }
    }

    /**
     * Called from the Alipay handler and from the WeChat pay event: stops the payment countdown
     * and refetches, so the screen moves to its paid state.
     */
    @Override
    public void onPaySuccess() {
        if (mSendTimer != null) {
            mSendTimer.cancel();
            mSendTimer = null;
        }
        presenter.getOrderDetail(orderId);
    }

    /**
     * Shows the bottom-sheet pay dialog with the order total; each row sets PayType and swaps the
     * check icons, and the pay button maps PayType 3 to server pay type 1 and anything else to 2.
     */
    private void showPayDialog() {
        ViewGroup customView = (ViewGroup) View.inflate(mContext,
                R.layout.pay_money_dialog, null);
        Dialog dialog = StyledDialog.buildCustomBottomSheet(customView).show();

        ImageView colse = (ImageView) customView.findViewById(R.id.iv_payMoney_close);
        // Closing asks for confirmation first; notPayDialog gets this sheet so it can dismiss it
        // too.
        colse.setOnClickListener((v) -> notPayDialog(dialog));

        RelativeLayout rl_zfb = customView.findViewById(R.id.rl_zfb);
        RelativeLayout rl_weixin = customView.findViewById(R.id.rl_wx);

        ImageView check_zfb = customView.findViewById(R.id.check_zfb);
        ImageView check_wx = customView.findViewById(R.id.check_wx);

        TextView tv_price = customView.findViewById(R.id.tv_price);

        // Both check icons are made visible; the selection itself is shown only by which of the
        // two drawables each icon holds.
        check_zfb.setVisibility(View.VISIBLE);
        check_wx.setVisibility(View.VISIBLE);

        tv_price.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(orderDetailNewJson.getTotalPrice())));

        rl_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayType = 3;
                check_zfb.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.check_yes));
                check_wx.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.check_no));
            }
        });
        rl_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayType = 5;
                check_zfb.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.check_no));
                check_wx.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.check_yes));
            }
        });

        rl_zfb.setVisibility(View.VISIBLE);
        rl_weixin.setVisibility(View.VISIBLE);


        // The sheet is dismissed right after the request starts; the outcome is handled in DoPay's
        // callbacks.
        TextView tv_money = customView.findViewById(R.id.tv_goPay);
        tv_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PayType == 3) {
                    DoPay(orderDetailNewJson.getOrderId(), 1);
                } else {
                    DoPay(orderDetailNewJson.getOrderId(), 2);
                }
                dialog.dismiss();
            }
        });


    }

    /**
     * Asks "cancel payment?"; confirming closes this prompt and the pay sheet passed in, while
     * declining closes only the prompt.
     */
    private void notPayDialog(Dialog ThisDialog) {
        ViewGroup customView = (ViewGroup) View.inflate(mContext,
                R.layout.not_pay_dialog, null);
        Dialog dialog = StyledDialog.buildCustom(customView, Gravity.CENTER).show();
        TextView tv_content = customView.findViewById(R.id.tv_title);
        tv_content.setText("是否取消支付？");

        TextView tv_cancle = customView.findViewById(R.id.tv_cancle);
        TextView tv_sure = customView.findViewById(R.id.tv_sure);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (ThisDialog != null)
                    ThisDialog.dismiss();
            }
        });

    }


    /**
     * Countdown target in epoch milliseconds, set by setOrderDetail before either timer starts;
     * both timers read it on every tick.
     */
    private long endTime = 0L;
    /**
     * The one running countdown; whoever replaces or stops it sets it to null so later cancels are
     * skipped.
     */
    private Timer mSendTimer = null;

    /**
     * Counts down to endTime for an open group: draws once right away, then a timer thread posts a
     * redraw to the main thread every 1000 ms.
     */
    private void startSendTimer() {
        String downTime = DateUtilsl.getDownMiddleTimeOne(mContext, endTime - System.currentTimeMillis());
        tvContentTag.setText(downTime);
        mSendTimer = new Timer();
        mSendTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Remaining time is computed again on each tick; once it is 0 or less the
                        // timer stops, shows a zero text and refetches the order, so the server
                        // decides the next state.
                        long currentTime = endTime - System.currentTimeMillis();
                        String downTime = DateUtilsl.getDownMiddleTimeOne(mContext, currentTime);
                        tvContentTag.setText(downTime);
                        if (currentTime <= 0) {
                            mSendTimer.cancel();
                            tvContentTag.setText("剩余00:00:00");
                            presenter.getOrderDetail(orderId);
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Countdown with a formatted status string: type 1 formats the remaining duration for the
     * unpaid deadline, any other type hands the absolute endTime to getDownHighTime for the
     * delivery countdown.
     */
    private void startSendTimer(int resId, int type) {
        String downTime = "";
        if (type == 1) {
            downTime = DateUtilsl.getDownMiddleTimeTwo(mContext, endTime - System.currentTimeMillis());

        } else {
            downTime = DateUtilsl.getDownHighTime(mContext, endTime);
        }

        tvContentTag.setText(mContext.getString(resId, downTime));
        mSendTimer = new Timer();
        mSendTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Captured on the timer thread before posting: for type 1 it is the time left at
                // this tick, for type 2 it is endTime itself, and the stop check below reads this
                // value.
                final long tempEndTime = type == 1 ? endTime - System.currentTimeMillis() : endTime;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        long currentTime = endTime - System.currentTimeMillis();
                        String downTime;
                        if (type == 1) {
                            downTime = DateUtilsl.getDownMiddleTimeTwo(mContext, currentTime);
                        } else {
                            downTime = DateUtilsl.getDownHighTime(mContext, endTime);
                        }
                        tvContentTag.setText(mContext.getString(resId, downTime));
                        // On expiry the text is replaced by a zero value in the format that
                        // matches the type, and the order is fetched again.
                        if (tempEndTime <= 0) {
                            mSendTimer.cancel();
                            if (type == 1) {
                                tvContentTag.setText(mContext.getString(resId, "00时00分"));
                            } else {
                                tvContentTag.setText(mContext.getString(resId, "00天00时00分"));
                            }
                            presenter.getOrderDetail(orderId);
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Asks the server for payment parameters; the PayType argument here is the server code (1 or
     * 2), while the callback uses the activity field to choose the SDK. The loading dialog cannot
     * be cancelled and is closed in onAfter.
     */
    private void DoPay(long orderId, int PayType) {
        Dialog dialog = StyledDialog.buildLoading().show();
        dialog.setCancelable(false);
        RequestAPI.doPay(mContext, 0, orderId, PayType, new NetCallback<ParamPay>() {

            @Override
            public void onSuccess(Response<ParamPay> response) {
                ParamPay param = response.getData();
                // The field is read through the outer instance because the method's own PayType
                // parameter hides it inside this class body.
                if (OrderDetailNewActivity.this.PayType == 3) {
                    aliPaySdk(param.getPayParam());
                } else if (OrderDetailNewActivity.this.PayType == 5) {
                    doWXPay(param.getPayParam());
                }

            }

            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(mContext, response.getStateMsg());
                super.onFailed(response);
            }

            @Override
            public void onAfter(int stateCode) {
                super.onAfter(stateCode);
                StyledDialog.dismissLoading();
            }
        });
    }

    /**
     * The Alipay SDK call blocks until the user finishes, so it runs on a new thread and posts the
     * result map to mHandler as an SDK_PAY_FLAG message.
     */
    private void aliPaySdk(String paramPay) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                // The second argument lets the SDK show its own loading indicator while it works.
                Map<String, String> result = alipay.payV2(paramPay, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created on the main thread with the activity, so handleMessage runs there and can touch
     * views; onDestroy clears its queue.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // After a successful payment the order is refetched and the cancel and pay
                        // buttons are hidden at once; onPaySuccess then stops the timer and asks
                        // for the order again.
                        Toast.makeText(getActivityContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        presenter.getOrderDetail(orderId);
                        tvCancelOrder.setVisibility(View.GONE);
                        tvConfirmPay.setVisibility(View.GONE);
                        onPaySuccess();
                    } else {
                        Toast.makeText(getActivityContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Shows the auth code from the result either way; success needs both the status
                // and the result code to match.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getActivityContext(), "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getActivityContext(), "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        };
    };


    /**
     * Stops with a toast when WeChat is not installed; otherwise the server parameters go to
     * genPayReq. The result comes back as a WxPayEvent.
     */
    public void doWXPay(String paramPay) {
        if (!msgApi.isWXAppInstalled()) {
            Toast.makeText(getActivityContext(), "您还未安装微信客户端！", Toast.LENGTH_SHORT).show();
            return;
        }
        genPayReq(paramPay);
    }

    /**
     * paramPay must be a JSON object holding appid, partnerid, prepayid, package, noncestr,
     * timestamp and sign; if any key is missing the exception is only printed and nothing is sent.
     */
    private void genPayReq(String paramPay) {

        try {
            JSONObject json = new JSONObject(paramPay);
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");

            Log.e("微信", req.toString());
            // The app id from the server is registered before sending, so the request goes through
            // under that id.
            msgApi.registerApp(req.appId);
            msgApi.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Generic confirm dialog; only the sure button runs the action, and only when an order has
     * been loaded.
     */
    private void showSureDialog(String content, int actionType) {
        ViewGroup customView = (ViewGroup) View.inflate(mContext,
                R.layout.dialog_cancel_order, null);
        Dialog dialog = StyledDialog.buildCustom(customView, Gravity.CENTER).show();
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        tv_content.setText(content);

        RelativeLayout rl_dissmiss = dialog.findViewById(R.id.rl_dissmiss);
        RelativeLayout rl_sure = dialog.findViewById(R.id.rl_sure);

        rl_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        rl_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (orderDetailNewJson != null) {
                    switch (actionType) {
                        case ORDER_ACTION_CANCEL:
                            cancelByUser(orderDetailNewJson.getOrderId());
                            break;
                        case ORDER_ACTION_CONFIRM:
                            confirmToReceive(orderDetailNewJson.getOrderId());
                            break;
                        case ORDER_ACTION_DELETE:
                            delMyOrder(orderDetailNewJson.getOrderId());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Cancels the order on the server; on success it refetches and hides the cancel and pay
     * buttons right away, before the new detail arrives.
     */
    public void cancelByUser(long orderId) {
        Dialog dialog = StyledDialog.buildLoading().show();
        dialog.setCancelable(false);
        RequestAPI.cancelOrder(mContext, orderId, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtil.showToast(mContext, R.string.cancel_success);
                // This orderId is the method parameter, the id shown in the dialog, not the field.
                presenter.getOrderDetail(orderId);
                tvCancelOrder.setVisibility(View.GONE);
                tvConfirmPay.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int stateCode) {
                super.onAfter(stateCode);
                StyledDialog.dismissLoading();
            }
        });
    }

    /**
     * Deletes the order and closes the screen on success, since the order no longer exists to
     * show.
     */
    private void delMyOrder(long orderId) {
        Dialog dialog = StyledDialog.buildLoading().show();
        dialog.setCancelable(false);
        RequestAPI.delOrder(mContext, orderId, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtil.showToast(mContext, R.string.delete_success);
                // The loading dialog is still closed through onAfter after finish() is called.
                finish();
            }

            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(mContext, response.getStateMsg());
                super.onFailed(response);
            }

            @Override
            public void onAfter(int stateCode) {
                super.onAfter(stateCode);
                StyledDialog.dismissLoading();

            }
        });
    }

    /**
     * Marks the order as received; on success it refetches and hides the confirm button at once.
     */
    public void confirmToReceive(long orderId) {
        Dialog dialog = StyledDialog.buildLoading().show();
        dialog.setCancelable(false);
        RequestAPI.accomplished(mContext, orderId, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtil.showToast(mContext, R.string.confirm_success);
                presenter.getOrderDetail(orderId);
                tvConfirmReceive.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int stateCode) {
                super.onAfter(stateCode);
                StyledDialog.dismissLoading();
            }
        });
    }


    /**
     * Required by IWXAPIEventHandler; both callbacks have empty bodies.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }

    /**
     * WeChat Pay results arrive through EventBus on the main thread; only a successful payment
     * triggers onPaySuccess, and failures are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxPayEvent event) {
        if (event.isPaySuccess()) {
            onPaySuccess();
        }
    }
}
