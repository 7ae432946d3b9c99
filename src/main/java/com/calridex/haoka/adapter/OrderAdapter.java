/*
 * Binds each order in the list to a row whose status label and action buttons depend on the
 * order's state, order type, partake state and pay state, and wires those buttons to dialogs and
 * server calls. Cancel, confirm-receipt and delete each show a loading dialog, call a RequestAPI
 * method, toast the outcome and post a FreshEvent on success so subscribers can reload the list.
 * Paying opens a bottom sheet where the user picks Alipay or WeChat, which sets the adapter-wide
 * PayType field. DoPay then fetches pay parameters and hands them either to the Alipay PayTask on
 * a worker thread or to the WeChat API. Alipay results come back through mHandler.
 */
package com.calridex.haoka.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.calridex.haoka.R;
import com.calridex.haoka.ali.AuthResult;
import com.calridex.haoka.ali.PayResult;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.OrderListJson;
import com.calridex.haoka.model.entity.OrderProductListJson;
import com.calridex.haoka.model.entity.ParamPay;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.UserInfoEntity;
import com.calridex.haoka.model.event.FreshEvent;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.MoneyUtil;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.my_evaluate.PublishEvaluateActivity;
import com.calridex.haoka.view.order.OrderFragment;
import com.hss01248.dialog.StyledDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows use the item_project_order layout, and the data comes from the base adapter's list of
 * OrderListJson.
 */
public class OrderAdapter extends ListBaseAdapter<OrderListJson> {

    private static final int ORDER_TYPE_PAY = 0;
    /**
     * These are order state codes matched in onBindItemHolder's switch; the pending-pay state is
     * matched there by the literal 0.
     */
    private static final int ORDER_TYPE_RECEIVE = 6;
    private static final int ORDER_TYPE_SEND = 5;
    private static final int ORDER_TYPE_FINISH = 8;
    private static final int ORDER_TYPE_CANCEL = 9;
    private static final int ORDER_TYPE_COMMENT = 10;
    /**
     * These are the what codes for messages handled by mHandler; aliPaySdk sends SDK_PAY_FLAG with
     * the Alipay result map as obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    UserInfoEntity info;
    OrderFragment fragment;
    /**
     * The API is created with a null app id; genPayReq registers the app id taken from server data
     * before each send.
     */
    IWXAPI msgApi;
    /**
     * A single request object is reused for every WeChat payment, and genPayReq overwrites all of
     * its fields each time.
     */
    PayReq req;
    /**
     * This is set through setCallback and must be set before a WeChat payment is confirmed,
     * because the pay click calls it without a null check.
     */
    private Callback callback;
    private String mOrderCode;
    private int mTotalPrice;

    /**
     * The fragment's activity is read here, so the fragment must already be attached when the
     * adapter is built.
     */
    public OrderAdapter(Context context, OrderFragment fragment) {
        super(context);
        this.fragment = fragment;
        msgApi = WXAPIFactory.createWXAPI(fragment.getActivity(), null);
        req = new PayReq();
    }
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_project_order;
    }

    DecimalFormat df = new DecimalFormat("#.##");//最多保留两位小数
    /**
     * Holds the payment choice for whichever pay dialog is open: 3 means Alipay and 5 means
     * WeChat. It is shared by all rows and is not reset when a new dialog opens, so it keeps the
     * last choice. It starts at 3.
     */
    int PayType = 3;
    long ProductId = 0L;

    /**
     * Fills one row from the first product of the order, then sets the label and button visibility
     * per state. Click listeners are attached on every bind, and each one captures this row's
     * item.
     */
    @Override
    public void onBindItemHolder(final SuperViewHolder holder, int position) {
        final OrderListJson item = getDataList().get(position);
        ImageView ivProject = holder.getView(R.id.iv_project);
        TextView tvOrderWait = holder.getView(R.id.tv_order_wait);
        TextView tvNum = holder.getView(R.id.tv_num);
        TextView tvProjectName = holder.getView(R.id.tv_projectname);
        TextView tvProjectDetail = holder.getView(R.id.tv_projectdetail);
        TextView tvCompletePrice = holder.getView(R.id.tv_complete_price);
        Button btnGoPay = holder.getView(R.id.btn_go_pay);
        Button btnCancelOrder = holder.getView(R.id.btn_cancel_order);
        Button btnConfirm = holder.getView(R.id.btn_confirm);
        Button btnDeleteOrder = holder.getView(R.id.btn_delete_order);
        Button btnGoEvaluate = holder.getView(R.id.btn_goEvaluate);
        Button btnBuy = holder.getView(R.id.btn_buy);
        ImageView ivPin = holder.getView(R.id.iv_pin);
        TextView tvTotalCount = holder.getView(R.id.tv_total_count);
        RelativeLayout rlCancelOrder = holder.getView(R.id.rl_cancelOrder);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvStoreName = holder.getView(R.id.tv_store_name);

        tvStoreName.setText(item.getMchName());


        // Text and images are filled only when the order has at least one product; an order with
        // an empty list keeps whatever the recycled holder showed.
        if (item != null && item.getProductList() != null && item.getProductList().size() > 0) {
            // imgList is a comma-separated string and only its first entry is loaded, so
            // "a.jpg,b.jpg" shows a.jpg.
            String[] imgs = item.getProductList().get(0).getImgList().split(",");
            ImageLoader.loadImage(mContext, imgs[0], ivProject, null);

            tvProjectName.setText(item.getProductList().get(0).getProductName());
            // Count and unit price come from the first product only.
            tvNum.setText(mContext.getString(R.string.order_unit_count, item.getProductList().get(0).getProductCount()));
            tvPrice.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(item.getProductList().get(0).getProductPrice())));
            //总件数
            tvTotalCount.setText(String.valueOf(item.getProductList().size()));
            //总价
            tvCompletePrice.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(item.getTotalPrice())));
            // propertiesName is a JSON array of objects with attrKey and attrValue. For example,
            // [{"attrKey":"color","attrValue":"red"},{"attrKey":"size","attrValue":"L"}] becomes
            // "color:red; size:L; ", with a trailing separator after every pair. If parsing
            // throws, the text view keeps its previous text.
            if (item.getProductList().get(0).getPropertiesName() != null && !TextUtils.isEmpty(item.getProductList().get(0).getPropertiesName())) {
                try {
                    JSONArray jsonArray = new JSONArray(item.getProductList().get(0).getPropertiesName());
                    String property = "";
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        property += jsonObject.getString("attrKey") + ":" + jsonObject.getString("attrValue") + "; ";
                    }
                    tvProjectDetail.setText(property);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                tvProjectDetail.setText("");
            }
            // This is made visible again on every bind because the ORDER_TYPE_SEND case hides the
            // whole button row and holders are reused.
            rlCancelOrder.setVisibility(View.VISIBLE);
            // Each case sets only some buttons. A button a case does not touch keeps the
            // visibility it had from the last order bound to this holder.
            switch (item.getOrderState()) {
                //待支付
                case 0:
                    // While unpaid, orders of type 1 get no cancel button; type 1 also turns on
                    // ivPin below.
                    if(item.getOrderType()==1){
                        btnCancelOrder.setVisibility(View.GONE);
                    }else{
                         btnCancelOrder.setVisibility(View.VISIBLE);
                    }

                    btnGoPay.setVisibility(View.VISIBLE);
                    btnDeleteOrder.setVisibility(View.GONE);
                    btnBuy.setVisibility(View.GONE);
                    btnGoEvaluate.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.GONE);


                    tvOrderWait.setText(R.string.wait_pay);

                    break;
                //待发货
                case ORDER_TYPE_SEND:
                    tvOrderWait.setText(R.string.wait_post);
                    rlCancelOrder.setVisibility(View.GONE);
                    break;
                case ORDER_TYPE_FINISH:
                    // The first product's commentId decides the buttons: 0 shows the evaluate
                    // button, and any other value shows delete instead.
                    if(item.getProductList().get(0).getCommentId()==0){
                        btnGoEvaluate.setVisibility(View.VISIBLE);
                        btnConfirm.setVisibility(View.GONE);
                        btnCancelOrder.setVisibility(View.GONE);
                        btnGoPay.setVisibility(View.GONE);
                        btnDeleteOrder.setVisibility(View.GONE);
                        btnBuy.setVisibility(View.GONE);
                        tvOrderWait.setText(R.string.order_success);
                    }else{
                        btnDeleteOrder.setVisibility(View.VISIBLE);
                        btnConfirm.setVisibility(View.GONE);
                        btnCancelOrder.setVisibility(View.GONE);
                        btnGoPay.setVisibility(View.GONE);
                        btnGoEvaluate.setVisibility(View.GONE);
                        tvOrderWait.setText(R.string.order_success);
                    }
                    break;
                case ORDER_TYPE_CANCEL:
                    //清除订单
                    btnDeleteOrder.setVisibility(View.VISIBLE);
                    btnConfirm.setVisibility(View.GONE);
                    btnCancelOrder.setVisibility(View.GONE);
                    btnGoPay.setVisibility(View.GONE);
                    btnGoEvaluate.setVisibility(View.GONE);
                    tvOrderWait.setText(R.string.order_close);
                    break;
                case ORDER_TYPE_COMMENT:
                    //去评价
                    btnGoEvaluate.setVisibility(View.VISIBLE);
                    btnConfirm.setVisibility(View.GONE);
                    btnCancelOrder.setVisibility(View.GONE);
                    btnGoPay.setVisibility(View.GONE);
                    btnDeleteOrder.setVisibility(View.GONE);
                    btnBuy.setVisibility(View.GONE);
                    tvOrderWait.setText(R.string.order_success);
                    break;
                //待收货
                case ORDER_TYPE_RECEIVE:

                    btnConfirm.setVisibility(View.VISIBLE);
                    btnCancelOrder.setVisibility(View.GONE);
                    btnGoPay.setVisibility(View.GONE);
                    btnDeleteOrder.setVisibility(View.GONE);
                    btnBuy.setVisibility(View.GONE);
                    btnGoEvaluate.setVisibility(View.GONE);
                    tvOrderWait.setText(R.string.wait_gain_tag);
                    break;
            }
            // For type-1 orders, the label from the switch is overridden by partakeState. A value
            // of 0 shows wait_pay if the order state is 0 and group_ing otherwise, and 2 shows
            // group_fail. State 9 is checked afterwards, so order_close wins over both.
            if(item.getOrderType()==1){
                switch (item.getPartakeState()){
                    case 0:
                        if(item.getOrderState() == 0){
                            tvOrderWait.setText(R.string.wait_pay);
                        }else{
                            tvOrderWait.setText(R.string.group_ing);
                        }
                    break;
                    case 2:
                        tvOrderWait.setText(R.string.group_fail);
                    break;
                }
                if(item.getOrderState()==9){
                    tvOrderWait.setText(R.string.order_close);
                }
                ivPin.setVisibility(View.VISIBLE);
            }else{
                ivPin.setVisibility(View.GONE);
            }
            // This check runs last, so a state-5 order with pay state 4 always shows
            // wait_refund_money, whatever the earlier branches set.
            if(item.getOrderState()==5 && item.getPayState() ==4){
                tvOrderWait.setText(R.string.wait_refund_money);
            }
            btnGoPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 去支付
                    ViewGroup dia = (ViewGroup) View.inflate(mContext, R.layout.pay_money_dialog, null);
                    // The dialog is held in a final local so the close and pay listeners below can
                    // dismiss this sheet.
                    final Dialog dialog = StyledDialog.buildCustomBottomSheet(dia).show();
                    ImageView iv_payMoney_close = dia.findViewById(R.id.iv_payMoney_close);
                    iv_payMoney_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The close icon does not dismiss directly; notPayDialog dismisses the
                            // sheet only if the user confirms.
                            notPayDialog(dialog);
                        }
                    });
                    RelativeLayout rlZfb = dia.findViewById(R.id.rl_zfb);
                    RelativeLayout rlWx = dia.findViewById(R.id.rl_wx);
                    final ImageView checkZfb = dia.findViewById(R.id.check_zfb);
                    final ImageView checkWx = dia.findViewById(R.id.check_wx);
                    TextView tvDialogPrice = dia.findViewById(R.id.tv_price);
                    // Both check images are made visible, and the two rows below switch their
                    // drawables between check_yes and check_no to mark the choice.
                    checkZfb.setVisibility(View.VISIBLE);
                    checkWx.setVisibility(View.VISIBLE);
                    tvDialogPrice.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(item.getTotalPrice())));

                    rlZfb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PayType = 3;
                            checkZfb.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.check_yes));
                            checkWx.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.check_no));
                        }
                    });
                    rlWx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PayType = 5;
                            checkZfb.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.check_no));
                            checkWx.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.check_yes));
                        }
                    });
                    rlZfb.setVisibility(View.VISIBLE);
                    rlWx.setVisibility(View.VISIBLE);
                    TextView tvPay = dia.findViewById(R.id.tv_goPay);
                    tvPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOrderCode = item.getOrderCode();
                            mTotalPrice = item.getTotalPrice();
                            // PayType 3 sends payMethod 1, and anything else sends payMethod 2.
                            // DoPay's response handler reads PayType again rather than payMethod,
                            // so the SDK used depends on the field's value when the response
                            // arrives.
                            if (PayType == 3) {
                                DoPay(item.getOrderId(), 1);
                            } else {
                                DoPay(item.getOrderId(), 2);
                                // onPay is called only for WeChat, right after the request is
                                // started and before any payment result exists.
                                callback.onPay(position);
                            }
                            // The sheet closes at once, and progress is shown by DoPay's loading
                            // dialog.
                            dialog.dismiss();
                        }
                    });

                }
            });
        }

        //取消订单
        btnCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel and confirm-receipt share the dialog_cancel_order layout and differ only
                // in the text set on tv_content.
                ViewGroup dia = (ViewGroup) View.inflate(mContext, R.layout.dialog_cancel_order, null);
                final Dialog dialog = StyledDialog.buildCustom(dia, Gravity.CENTER).show();
                TextView tvTitle = dialog.findViewById(R.id.tv_content);
                tvTitle.setText("确认取消订单？");
                RelativeLayout rlDissmiss = dialog.findViewById(R.id.rl_dissmiss);
                RelativeLayout rlSure = dialog.findViewById(R.id.rl_sure);
                rlDissmiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                rlSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (item != null) {
                            // The order is cancelled only after the second confirmation tap, and
                            // the dialog is dismissed before the request starts.
                            cancelByUser(item.getOrderId());
                        }
                    }
                });
            }
        });
        //确定收货
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup dia = (ViewGroup) View.inflate(mContext, R.layout.dialog_cancel_order, null);
                final Dialog dialog = StyledDialog.buildCustom(dia, Gravity.CENTER).show();
                TextView tvTitle = dialog.findViewById(R.id.tv_content);
                tvTitle.setText("您确定收到货了吗？");
                RelativeLayout rlDissmiss = dialog.findViewById(R.id.rl_dissmiss);
                RelativeLayout rlSure = dialog.findViewById(R.id.rl_sure);
                rlDissmiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                rlSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (item != null) {
                            // Receipt is confirmed through RequestAPI.accomplished after the user
                            // taps the confirm area.
                            confirmToReceive(item.getOrderId());
                        }
                    }
                });
            }
        });
        //立即购买？
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = item.getOrderType();
            }
        });

        //删除订单
        btnDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    // Deletion goes through delDialog, so the server call waits for a
                    // confirmation.
                    delDialog(item.getOrderId());
                }
            }
        });
        //去评价
        btnGoEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The evaluate screen receives the full product list of the order, not just the
                // first product.
                if (item != null && item.getProductList().size()>0) {
                    PublishEvaluateActivity.launch(mContext, item.getProductList());
                }
            }
        });
    }

    /**
     * A non-cancellable loading dialog blocks input until onAfter dismisses it. On success the
     * list is not edited locally; it relies on FreshEvent subscribers to reload.
     */
    public void cancelByUser(long orderId) {
        StyledDialog.buildLoading().show().setCancelable(false);
        RequestAPI.cancelOrder(mContext, orderId, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtil.showToast(mContext, R.string.cancel_success);
                EventBus.getDefault().post(new FreshEvent());
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                // The server's state message is shown as the failure text.
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
                StyledDialog.dismissLoading();
            }
        });
    }

    /**
     * This follows the same loading, toast and FreshEvent pattern as cancelByUser, but calls
     * RequestAPI.accomplished.
     */
    public void confirmToReceive(long orderId) {
        StyledDialog.buildLoading().show().setCancelable(false);
        RequestAPI.accomplished(mContext, orderId, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtil.showToast(mContext, R.string.confirm_success);
                EventBus.getDefault().post(new FreshEvent());
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
                StyledDialog.dismissLoading();
            }
        });
    }

    /**
     * payMethod is only sent to the server. The choice of SDK for the returned payParam is made
     * from the PayType field.
     */
    private void DoPay(long orderId, final int payMethod) {
        StyledDialog.buildLoading().show().setCancelable(false);
        RequestAPI.doPay(mContext, 0, orderId, payMethod, new NetCallback<ParamPay>() {
            @Override
            public void onSuccess(Response<ParamPay> response) {
                ParamPay data = response.getData();
                // Only 3 or 5 are ever assigned to PayType in this class, so one of the two
                // branches runs.
                if (PayType == 3) {
                    aliPaySdk(data.getPayParam());
                } else if(PayType == 5){
                    doWXPay(data.getPayParam());
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(mContext, response.getStateMsg());
                super.onFailed(response);
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
                StyledDialog.dismissLoading();
            }
        });
    }

    /**
     * This is reached only from delDialog's confirm button; on success it toasts and posts
     * FreshEvent.
     */
    private void delMyOrder(long orderId) {
        StyledDialog.buildLoading().show().setCancelable(false);
        RequestAPI.delOrder(mContext, orderId, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtil.showToast(mContext, R.string.delete_success);
                EventBus.getDefault().post(new FreshEvent());
            }

            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(mContext, response.getStateMsg());
                super.onFailed(response);
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
                StyledDialog.dismissLoading();
            }
        });
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the adapter, so
     * results posted from the Alipay worker thread are handled there, and Toasts and EventBus
     * posts run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(fragment.getActivityContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new FreshEvent());
                    } else {
                        Toast.makeText(fragment.getActivityContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(fragment.getActivityContext(), "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(fragment.getActivityContext(), "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow ends, and the true argument asks the SDK to show its own
     * loading UI. The result map is wrapped in an SDK_PAY_FLAG message and sent to mHandler.
     */
    private void aliPaySdk(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(fragment.getActivity());
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * If the WeChat client is not installed, only a toast is shown and no request is built or
     * sent.
     */
    public void doWXPay(String payParam) {
        if (!msgApi.isWXAppInstalled()) {
            Toast.makeText(fragment.getActivityContext(), "您还未安装微信客户端！", Toast.LENGTH_SHORT).show();
            return;
        }
        genPayReq(payParam);
    }

    /**
     * payParam must be a JSON object with the keys appid, partnerid, prepayid, package, noncestr,
     * timestamp and sign. A missing key throws JSONException before registerApp and sendReq run,
     * so nothing is sent.
     */
    private void genPayReq(String json) {
        try {
            JSONObject JSON = new JSONObject(json);
            req.appId = JSON.getString("appid");
            req.partnerId = JSON.getString("partnerid");
            req.prepayId = JSON.getString("prepayid");
            req.packageValue = JSON.getString("package");
            req.nonceStr = JSON.getString("noncestr");
            req.timeStamp = JSON.getString("timestamp");
            req.sign = JSON.getString("sign");
            Log.e("微信",req.toString());
            // The app is registered with the appid from the server response on every payment,
            // before the request is sent.
            msgApi.registerApp(req.appId);
            msgApi.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the owner of the adapter; position is the adapter position of the row being
     * paid with WeChat.
     */
    public interface Callback {
        void onPay(int position);
    }

    //确认是否取消支付
    private void notPayDialog(final Dialog payTypeDialog) {
        ViewGroup dia = (ViewGroup) View.inflate(mContext, R.layout.not_pay_dialog, null);
        final Dialog dialog = StyledDialog.buildCustom(dia, Gravity.CENTER).show();
        TextView title = dia.findViewById(R.id.tv_title);
        title.setText("是否取消支付？");
        TextView tvCancle = dia.findViewById(R.id.tv_cancle);
        TextView tvSure = dia.findViewById(R.id.tv_sure);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (payTypeDialog != null) {
                    payTypeDialog.dismiss();
                }
            }
        });
    }

    /**
     * Reuses the not_pay_dialog layout with a delete title, and the confirm button closes the
     * prompt before starting delMyOrder.
     */
    private void delDialog(final long orderId) {
        ViewGroup dia = (ViewGroup) View.inflate(mContext, R.layout.not_pay_dialog, null);
        final Dialog dialog = StyledDialog.buildCustom(dia, Gravity.CENTER).show();
        TextView title = dia.findViewById(R.id.tv_title);
        title.setText("是否删除订单？");
        TextView tvCancle = dia.findViewById(R.id.tv_cancle);
        TextView tvSure = dia.findViewById(R.id.tv_sure);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                delMyOrder(orderId);
            }
        });
    }


    /**
     * Sends the trade number, fee and pay type to the server. Success is ignored, and failure
     * shows the server message.
     */
    public void wxPayCallBack(String out_trade_no,int total_fee,int payType) {
        RequestAPI.wxPayCallBack(mContext, out_trade_no, total_fee, payType,new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {

            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }
        });
    }

}
