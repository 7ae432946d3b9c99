/*
 * Shows one order's details, loaded from the server by its id, and carries out the buyer's actions
 * on it: paying, cancelling, refunding, confirming receipt, deleting, reviewing and complaining.
 * onResume fetches the order and the user profile. getOrderDetail then fills the address and price
 * block through setAddress and the state-specific block through setStatus, which may start a Timer
 * countdown whose ticks reach the views through mHandler on the main thread. Cancel, refund,
 * confirm receipt and delete each ask for confirmation in a dialog and call RequestAPI; on success
 * they post a FreshEvent and either reload the order or, for delete, close the screen. Payment
 * goes through showPayDialog and DoPay, by balance, Alipay or WeChat.
 */
package com.calridex.haoka.view.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.calridex.haoka.R;
import com.calridex.haoka.ali.AuthResult;
import com.calridex.haoka.ali.PayResult;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.ExpressInfo;
import com.calridex.haoka.model.entity.OrderDetail;
import com.calridex.haoka.model.entity.ParamPay;
import com.calridex.haoka.model.entity.ProductItem;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.UserInfoEntity;
import com.calridex.haoka.model.event.FreshEvent;
import com.calridex.haoka.util.PayMoney;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.EvaluateList.EvaluateListActivity;
import com.calridex.haoka.view.accountmanage.PayPasswordActivity;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.complaint_detail.ComplaintDetailActivity;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.calridex.haoka.view.goto_compaint.GoToCompaintActivity;
import com.calridex.haoka.view.onlinestore.OnlineStoreActivity;
import com.calridex.haoka.view.shareorder.EvaShareOrderActivity;
import com.calridex.haoka.widget.PasswordView;
import com.hss01248.dialog.StyledDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.tv_orderDetail_Mobile)
    TextView tvOrderDetailMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lv_orderDetaol_List)
    ListView lvOrderDetaolList;
    @BindView(R.id.tv_dataerror)
    TextView tvDataerror;
    @BindView(R.id.tv_nonet)
    TextView tvNonet;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_search_null)
    TextView tvSearchNull;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_ordernnum)
    TextView tvOrdernnum;
    @BindView(R.id.rl_paytype)
    LinearLayout rlPaytype;
    @BindView(R.id.rl_payTime)
    LinearLayout rlPayTime;
    @BindView(R.id.rl_shipTime)
    LinearLayout rlShipTime;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.rl_ReceiptTime)
    LinearLayout rlReceiptTime;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.btn_return)
    Button btnReturn;
    @BindView(R.id.btn_gotopay)
    Button btnGotopay;
    @BindView(R.id.tv_timeLeft)
    TextView tvTimeLeft;
    @BindView(R.id.btn_cancel_order)
    Button btnCancelOrder;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_allPrice)
    TextView tvAllPrice;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.tv_shopname)
    TextView tvShopname;
    @BindView(R.id.tv_realpay_money)
    TextView tvRealpayMoney;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Order id as a string, read from the "OrderId" extra in onCreate; every request for this
     * order and every reload after an action uses it.
     */
    String OrderId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_userNote)
    RelativeLayout rlUserNote;
    @BindView(R.id.tv_userNote)
    TextView tvUserNote;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_payTime)
    TextView tvPayTime;
    @BindView(R.id.tv_shipTime)
    TextView tvShipTime;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * Rebuilt on each order load in setAddress; the item-click handler reads products back from it
     * by position.
     */
    OrderDetailAdapter adapter;
    @BindView(R.id.tv_ReceiptTime)
    TextView tvReceiptTime;
    @BindView(R.id.btn_gotoeva)
    Button btnGotoeva;
    @BindString(R.string.cancelOrderTip)
    String cancelOrderTip;
    @BindView(R.id.rl_express)
    RelativeLayout rlExpress;
    @BindView(R.id.tv_expressName)
    TextView tvExpressName;
    @BindView(R.id.tv_expressNum)
    TextView tvExpressNum;
    @BindView(R.id.btn_delete_order)
    Button btnDeleteOrder;
    /**
     * Latest order from the server, replaced on every successful getOrderDetail; the click
     * handlers and the pay dialog read it, so they assume a load has finished before the user
     * acts.
     */
    OrderDetail orderDetail;
    @BindView(R.id.btn_gotocomplaint)
    Button btnGotocomplaint;
    @BindView(R.id.jia)
    TextView jia;
    @BindView(R.id.yuan)
    TextView yuan;
    @BindView(R.id.btn_lookcomplaint)
    Button btnLookcomplaint;
    /**
     * Countdown timers for the payment deadline and for automatic receipt confirmation; each is
     * cancelled before being replaced and again in onDestroy, so at most one task of each kind is
     * scheduled.
     */
    Timer payTimer;
    Timer dayTimer;
    /**
     * Message codes for Alipay pay and auth results in mHandler; they differ from the 119 and 120
     * codes the countdown timers send.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created in onCreate without an app id; genPayReq registers the id that arrives with each
     * payment before sending the request.
     */
    IWXAPI msgApi;
    /**
     * One PayReq reused for every WeChat payment; genPayReq overwrites all its fields, and DoPay
     * hands the same object to PayMoney.
     */
    PayReq req;
    /**
     * Seconds left before the unpaid order closes (Time) and before receipt is confirmed
     * automatically (Day), copied from the order in getOrderDetail; the timer tasks count them
     * down once per second.
     */
    int Time;
    int Day;
    /**
     * The id travels as a string extra, so 42L becomes "42", matching the String that onCreate
     * reads back.
     */
    public static void launch(Context context, long orderId) {
        context.startActivity(new Intent(context, OrderDetailActivity.class).putExtra("OrderId", "" + orderId));
    }

    /**
     * The BaseActivity hooks are left empty; setup happens in onCreate and data loading in
     * onResume.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData(int savedInstanceState) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_activity);
        msgApi = WXAPIFactory.createWXAPI(this, null);
        req = new PayReq();

        toolbarTitle.setText("订单详情");
        // The order itself is not fetched here: onResume always follows onCreate and loads it, and
        // loads it again each time the user comes back from the payment, review or complaint
        // screens.
        OrderId = getIntent().getStringExtra("OrderId");
        // Express company and number are loaded once; whether the express row is visible is
        // decided later by setStatus from the order state.
        getExpressInfo();
        bindEvent();
    }

    /**
     * Fetches the order, stores it in orderDetail and redraws the screen; it is called on resume
     * and after every successful action, so the view follows the server's state.
     */
    private void getOrderDetail(final String orderId) {
        showLoading();
        RequestAPI.getOrderDetail(mContext, orderId, new NetCallback<OrderDetail>() {
            @Override
            public void onSuccess(Response<OrderDetail> response) {
                orderDetail = null;
                orderDetail = response.getData();
                if (orderDetail!=null){
                    // Time and Day must be set before setStatus runs, because setStatus may start
                    // a countdown that reads them. A null payload clears orderDetail but leaves
                    // the views showing the previous order.
                    Time = orderDetail.getOrderTimeSapn();
                    Day = orderDetail.getOrderSignTime();
                    Log.e("自动收货时间",Day+"--"+orderDetail.getOrderSignTime());

                }
                if (orderDetail!=null){
                    setAddress(orderDetail);
                    setStatus(orderDetail);
                }

            }

            @Override
            public void onAfter(int i) {
                super.onAfter(i);
                hideLoading();
            }
        });
    }

    /**
     * Fills the recipient, store, price and point fields and the product list. Values are joined
     * as they come, so a price of 12.5 with 30 points reads "12.5元 +30积分" in the amount-paid line.
     */
    private void setAddress(OrderDetail order) {
        Log.e("订单详情",""+tvName);
        tvName.setText(""+order.getUserName());
        tvOrderDetailMobile.setText(order.getUserMobile());
        tvAddress.setText(""+order.getUserAddress());
        tvShopname.setText(""+order.getProviderName());
        tvAllPrice.setText("¥"+order.getOrderPrice());
        tvFreight.setText("¥"+order.getPostage());
        tvRealpayMoney.setText(order.getOrderPrice()+"元"
                +" +"+order.getOrderPoint()+"积分");
        tvJifen.setText(order.getOrderPoint()+"积分");
        adapter = new OrderDetailAdapter(mContext,order.getProduct());
        lvOrderDetaolList.setAdapter(adapter);
        // Tapping a product opens its goods-detail page, using the product id of the row at that
        // position.
        lvOrderDetaolList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
               ProductItem item = (ProductItem) adapter.getItem(position);
                GoodsDetailActivity.launch(mContext,item.getProductId());
            }
        });
        //有数值正常显示 没有隐藏
        if (order.getOrderPrice()>0){
            tvMoney.setText(""+order.getOrderPrice());
            yuan.setVisibility(View.VISIBLE);
        }else {
            tvMoney.setVisibility(View.GONE);
            yuan.setVisibility(View.GONE);
        }
        if (order.getOrderPoint()>0){
            tvPoints.setText(""+order.getOrderPoint());
            jifen.setVisibility(View.VISIBLE);
        }else {
            tvPoints.setVisibility(View.GONE);
            jifen.setVisibility(View.GONE);
            jia.setVisibility(View.GONE);
        }
        // The plus sign between money and points shows only when both are positive. For example, a
        // price of 0 with 50 points hides the money, its unit and the sign, and leaves "50" with
        // its points label.
        if (order.getOrderPrice()>0 && order.getOrderPoint()>0){
            jia.setVisibility(View.VISIBLE);
        }else {
            jia.setVisibility(View.GONE);
        }

    }

    /**
     * Starts a one-second countdown of Time and posts the formatted text as message 119; when Time
     * is already zero or below, it shows the expired text instead.
     */
    private void getPayTime() {
        if (Time>0){
            if (payTimer!=null){
                payTimer.cancel();
            }
            payTimer = new Timer();
            payTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Decrementing before formatting means the first tick, which runs at once,
                    // already shows one second less. When Time reaches 0 the task cancels itself
                    // but still posts the final zero reading.
                    Time--;
                    if (Time<=0){
                        cancel();
                    }
                    // Splits the seconds into hours, minutes and seconds: Time 3724 gives 1时2分4秒.
                    int h = Time/60/60%60;
                    int m = Time/60%60;
                    int s = Time%60;
                    String data = "剩余"+h+"时"+m+"分"+s+"秒自动关闭";
                    // Timer tasks run on the timer's background thread, and Android views may only
                    // be changed on the main thread, so the text is handed to mHandler.
                    Message message = new Message();
                    message.what = 119;
                    Bundle bundle = new Bundle();
                    bundle.putString("data",data);
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                }
            },0,1000);
        }else {
            tvTimeLeft.setText("订单已过期");
        }


    }
    /**
     * Same scheme as getPayTime, applied to automatic receipt confirmation: it counts Day down
     * each second and posts message 120 with days, hours and minutes.
     */
    private void getDaY() {
        Log.e("自动收货时间",Day+"--");
        if (Day>0){
            if (dayTimer!=null){
                dayTimer.cancel();
            }
            dayTimer = new Timer();
            dayTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Day--;
                    if (Day<=0){
                        cancel();
                    }
                    // Day 90060 gives 1天1时1分: 90060/86400 is 1 day, 90060/3600 is 25 hours, which
                    // is 1 modulo 24, and 90060/60 is 1501 minutes, which is 1 modulo 60.
                    int h = Day/60/60/24%24;
                    int t = Day/60/60%24;
                    int f = Day/60%60;
                    String data1 = "剩余"+h+"天"+t+"时"+f+"分自动确认";
                    Message message = new Message();
                    message.what = 120;
                    Bundle bundle = new Bundle();
                    bundle.putString("data1",data1);
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                }
            },0,1000);
        }else {
            tvTimeLeft.setText("订单已过期");
        }


    }

    @Override
    protected void onDestroy() {
        // Stops both timers and drops queued messages, so no tick or payment result reaches the
        // views after the activity is gone.
        if (payTimer!=null){
            payTimer.cancel();
        }
        if (dayTimer!=null){
            dayTimer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the order and the user profile on every return to the screen, so changes made
        // elsewhere, such as a finished payment or a newly set pay password, show up here.
        getOrderDetail(OrderId);
        getMyDeail();
    }

    /**
     * Sets the state text, icon, time rows and action buttons for the order state. Each branch
     * sets only some views, so the others keep what the layout or an earlier refresh gave them; a
     * state not listed changes nothing but the note row.
     */
    private void setStatus(OrderDetail order) {
        // A null note hides the note row; an empty string still shows it.
        if (order.getUserNote()!=null){
            tvUserNote.setText(""+order.getUserNote());
        }else {
            rlUserNote.setVisibility(View.GONE);
        }
        switch (order.getOrderState()){
            case 1:  //待支付
                tvState.setText("待支付");
                ivState.setImageResource(R.mipmap.wait_pay);
                // Starts the payment-deadline countdown from Time, which getOrderDetail set just
                // before this call.
                getPayTime();
                tvPay.setText("需付款：");
                tvOrderTime.setText(""+order.getCreateTime());
                tvOrdernnum.setText(""+order.getOrderCode());
                rlTwo.setVisibility(View.GONE);
                rlThree.setVisibility(View.GONE);
                btnCancelOrder.setVisibility(View.VISIBLE);
                btnGotopay.setVisibility(View.VISIBLE);
                break;
            case 5: //待发货
                tvState.setText("待发货");
                tvTimeLeft.setVisibility(View.GONE);
                tvPay.setText("实付款：");
                ivState.setImageResource(R.mipmap.logistics);
                tvOrderTime.setText(""+order.getCreateTime());

                tvOrdernnum.setText(""+order.getOrderCode());
                btnReturn.setVisibility(View.VISIBLE);
                rlTwo.setVisibility(View.VISIBLE);
                // In this case, payment type 5 maps to WeChat, the same value the pay dialog
                // sends. Cases 6, 7 and 13 map both 4 and 5 to WeChat. A code not listed leaves
                // tvPaytype as it was.
                if(order.getPayType()==1){
                    tvPaytype.setText("余额支付");
                }else if (order.getPayType()==3){
                    tvPaytype.setText("支付宝支付");
                }else if (order.getPayType()==5){
                    tvPaytype.setText("微信支付");
                }
                tvPayTime.setText(""+order.getPayTime());
                rlThree.setVisibility(View.GONE);
                // The order is paid, so any payment countdown left over from an earlier load is
                // stopped.
                if (payTimer!=null){
                    payTimer.cancel();
                }
                btnGotopay.setVisibility(View.GONE);
                btnCancelOrder.setVisibility(View.GONE);
                break;
            case 6://卖家已发货
                tvState.setText("卖家已发货");
                // Shipped orders count Day down to automatic receipt confirmation. tvTimeLeft is
                // hidden just below, but when Day is positive, the handler for message 120 makes
                // it visible again on the first tick.
                getDaY();
                tvPay.setText("实付款：");
                tvTimeLeft.setVisibility(View.GONE);
                ivState.setImageResource(R.mipmap.logistics);
                tvOrderTime.setText(""+order.getCreateTime());
                tvOrdernnum.setText(""+order.getOrderCode());
                rlTwo.setVisibility(View.VISIBLE);
                if(order.getPayType()==1){
                    tvPaytype.setText("余额支付");
                }else if (order.getPayType()==3){
                    tvPaytype.setText("支付宝支付");
                }else if (order.getPayType()==4 || order.getPayType()==5){
                    tvPaytype.setText("微信支付");
                }
                tvPayTime.setText(""+order.getPayTime());
                rlThree.setVisibility(View.VISIBLE);
                tvShipTime.setText(""+order.getDeliveryTime());
                btnReturn.setVisibility(View.VISIBLE);
                btnSure.setVisibility(View.VISIBLE);
                rlExpress.setVisibility(View.VISIBLE);
                break;
            case 7: //完成
                tvState.setText("交易成功");
                tvTimeLeft.setText("请发表你的评价");
                tvPay.setText("实付款：");
                ivState.setImageResource(R.mipmap.finish);
                tvOrderTime.setText(""+order.getCreateTime());
                tvOrdernnum.setText(""+order.getOrderCode());
                rlTwo.setVisibility(View.VISIBLE);
                if(order.getPayType()==1){
                    tvPaytype.setText("余额支付");
                }else if (order.getPayType()==3){
                    tvPaytype.setText("支付宝支付");
                }else if (order.getPayType()==4 || order.getPayType()==5){
                    tvPaytype.setText("微信支付");
                }
                tvPayTime.setText(""+order.getPayTime());
                rlThree.setVisibility(View.VISIBLE);
                btnReturn.setVisibility(View.GONE);
                tvShipTime.setText(""+order.getDeliveryTime());
                tvReceiptTime.setText(""+order.getSignTime());
                btnSure.setVisibility(View.GONE);
                btnGotoeva.setVisibility(View.VISIBLE);
                // Receipt is confirmed, so the automatic-confirmation countdown stops.
                if (dayTimer!=null){
                    dayTimer.cancel();
                }
                btnSure.setVisibility(View.GONE);
                // Complaint buttons: complain id 0 with complaints enabled ("1") offers a new
                // complaint, and a positive id offers the existing one; any other combination
                // leaves both buttons as they were.
                if (order.getComplainId()==0 && order.getEnableComplain().equals("1")){
                    btnGotocomplaint.setVisibility(View.VISIBLE);
                    btnLookcomplaint.setVisibility(View.GONE);
                }
                if (order.getComplainId()>0){
                    btnGotocomplaint.setVisibility(View.GONE);
                    btnLookcomplaint.setVisibility(View.VISIBLE);
                }
                rlExpress.setVisibility(View.VISIBLE);
                break;
            case 8: //关闭
                tvState.setText("交易关闭");
                tvTimeLeft.setText("自动关闭");
                // A closed order cannot be paid, so the deadline countdown stops and deletion is
                // the only action offered.
                if (payTimer!=null){
                    payTimer.cancel();
                }
                tvPay.setText("需付款：");
                ivState.setImageResource(R.mipmap.close);
                tvOrderTime.setText(""+order.getCreateTime());
                tvOrdernnum.setText(""+order.getOrderCode());
                rlTwo.setVisibility(View.GONE);
                rlThree.setVisibility(View.GONE);
                btnReturn.setVisibility(View.GONE);
                btnGotopay.setVisibility(View.GONE);
                btnCancelOrder.setVisibility(View.GONE);
                btnDeleteOrder.setVisibility(View.VISIBLE);
                break;
            case 11://退款中
                tvState.setText("退款中");
                tvTimeLeft.setVisibility(View.VISIBLE);
                tvTimeLeft.setText("等待商家审核");
                tvPay.setText("实付款：");
                ivState.setImageResource(R.mipmap.returning);
                tvOrderTime.setText(""+order.getCreateTime());
                tvOrdernnum.setText(""+order.getOrderCode());
                btnReturn.setVisibility(View.GONE);
                rlTwo.setVisibility(View.GONE);
                rlThree.setVisibility(View.GONE);
                break;
            case 12: //已退款
                tvState.setText("已退款");
                tvPay.setText("退款金额：");
                tvTimeLeft.setVisibility(View.GONE);
                ivState.setImageResource(R.mipmap.returnon);
                tvOrderTime.setText(""+order.getCreateTime());
                tvOrdernnum.setText(""+order.getOrderCode());
                btnReturn.setVisibility(View.GONE);
                rlTwo.setVisibility(View.GONE);
                rlThree.setVisibility(View.GONE);
                break;
            // Shown as a completed trade, like state 7, but without the review button.
            case 13:
                tvState.setText("交易成功");
                tvPay.setText("实付款：");
                tvTimeLeft.setVisibility(View.GONE);
                ivState.setImageResource(R.mipmap.finish);
                tvOrderTime.setText(""+order.getCreateTime());
                tvOrdernnum.setText(""+order.getOrderCode());
                rlTwo.setVisibility(View.VISIBLE);
                if(order.getPayType()==1){
                    tvPaytype.setText("余额支付");
                }else if (order.getPayType()==3){
                    tvPaytype.setText("支付宝支付");
                }else if (order.getPayType()==4 || order.getPayType()==5){
                    tvPaytype.setText("微信支付");
                }
                tvPayTime.setText(""+order.getPayTime());
                rlThree.setVisibility(View.VISIBLE);
                tvShipTime.setText(""+order.getDeliveryTime());
                tvReceiptTime.setText(""+order.getSignTime());
                btnReturn.setVisibility(View.GONE);
                rlExpress.setVisibility(View.VISIBLE);
                btnGotoeva.setVisibility(View.GONE);
                // Same complaint-button rules as the completed state above.
                if (order.getComplainId()==0 && order.getEnableComplain().equals("1")){
                    btnGotocomplaint.setVisibility(View.VISIBLE);
                    btnLookcomplaint.setVisibility(View.GONE);
                }
                if (order.getComplainId()>0){
                    btnGotocomplaint.setVisibility(View.GONE);
                    btnLookcomplaint.setVisibility(View.VISIBLE);
                }
                break;
        }

    }
    /**
     * Routes clicks from the order's action buttons, the store name and the express row. Most
     * branches read orderDetail, so they rely on an order having loaded.
     */
    @OnClick({2131756153, 2131756311, 2131755404, 2131755405, 2131755406, 2131755408, 2131756314, 2131756312,
            2131756313, 2131755415, 2131755191})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_gotoeva:
                // A single product goes straight to its review screen with that item; several
                // products open a list from which the user picks the one to review.
                if (orderDetail.getProduct().size()==1){
                    Intent intent = new Intent(mContext,EvaShareOrderActivity.class);
                    intent.putExtra("OrderId",""+orderDetail.getOrderId());
                    intent.putExtra("ProductItem",(Serializable) orderDetail.getProduct().get(0));
                    mContext.startActivity(intent);
                }else {
                    Intent intent1 = new Intent(mContext,EvaluateListActivity.class);
                    intent1.putExtra("list", (Serializable) orderDetail.getProduct());
                    intent1.putExtra("OrderId",""+orderDetail.getOrderId());
                    mContext.startActivity(intent1);
                }

                break;
            case R.id.btn_cancel_order:
                showCancelDialog();
                break;
            case R.id.btn_gotopay:
                showPayDialog();
                break;
            case R.id.btn_delete_order:
                delDialog();
                break;
            case R.id.btn_lookcomplaint:
                Intent lintent = new Intent(mContext,ComplaintDetailActivity.class);
                lintent.putExtra("ComplainId",orderDetail.getComplainId());
                lintent.putExtra("OrderId",""+orderDetail.getOrderId());
                startActivity(lintent);
                break;
            case R.id.btn_gotocomplaint:
                Intent intent = new Intent(mContext, GoToCompaintActivity.class);
                intent.putExtra("OrderCode",orderDetail.getOrderCode());
                intent.putExtra("OrderId",""+orderDetail.getOrderId());
                startActivity(intent);
                break;
            case R.id.tv_shopname:
                OnlineStoreActivity.lanuch(mContext,orderDetail.getProviderId());
                break;
            case R.id.btn_sure://确认收货
                comfirmReceiptDialog(""+orderDetail.getOrderId());
                break;
            case R.id.btn_return://退款
                showReturnDialog(""+orderDetail.getOrderId());
                break;
            case R.id.rl_express:
                // Fetches the tracking data on each tap, then opens a package-tracking web page in
                // whichever app handles the link, passing the express company and number as query
                // parameters.
                RequestAPI.getExpressInfo(mContext, "" + orderDetail.getOrderId(), new NetCallback<ExpressInfo>() {
                    @Override
                    public void onSuccess(Response<ExpressInfo> response) {
                        ExpressInfo info = response.getData();
                        Uri uri = Uri.parse("https://m.kuaidi100.com/index_all.html?type=" + info.getExpressCompany() + "&postid=" + info.getExpressCode());
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                        mContext.startActivity(intent1);
                    }
                });
                break;
        }
    }

    /**
     * Asks for confirmation with the cancelOrderTip text; only the confirm area cancels the order,
     * using the OrderId field.
     */
    private void showCancelDialog() {

        final ViewGroup view = (ViewGroup) View.inflate(mContext, R.layout.dialog_cancel_order, null);
        final Dialog dialog = StyledDialog.buildCustom(view, Gravity.CENTER).show();

        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        tvContent.setText(cancelOrderTip);

        RelativeLayout rlDismiss = (RelativeLayout) dialog.findViewById(R.id.rl_dissmiss);
        RelativeLayout rlSure = (RelativeLayout) dialog.findViewById(R.id.rl_sure);

        rlDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        rlSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                cancleByUser(OrderId);
            }
        });
    }

    /**
     * Fills the express name and number shown in the express row.
     */
    private void getExpressInfo() {
        RequestAPI.getExpressInfo(mContext, OrderId, new NetCallback<ExpressInfo>() {
            @Override
            public void onSuccess(Response<ExpressInfo> response) {
                tvExpressName.setText(""+response.getData().getExpressCompany());
                tvExpressNum.setText(""+response.getData().getExpressCode());
            }
        });
    }


    /**
     * Confirms receipt on the server. On success it hides the confirm button at once, reloads the
     * order so setStatus moves to the completed view, posts a FreshEvent for other subscribers and
     * shows the server's message.
     */
    private void Singnfor(final String OrderId){
        showLoading();
        RequestAPI.signfor(mContext, OrderId, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                getOrderDetail(OrderDetailActivity.this.OrderId);
                btnSure.setVisibility(View.GONE);
                EventBus.getDefault().post(new FreshEvent());
                ToastUtil.showToast(mContext,response.getStateMsg());
            }

            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(mContext,response.getStateMsg());
                super.onFailed(response);
            }

            @Override
            public void onAfter(int i) {
                super.onAfter(i);
                hideLoading();
            }
        });

    }

    /**
     * Asks before requesting a refund; confirm starts the request and closes the dialog, cancel
     * only closes it.
     */
    private void showReturnDialog(final String OrderId) {
        final ViewGroup view = (ViewGroup) View.inflate(mContext, R.layout.return_money_dialog, null);
        final Dialog dialog = StyledDialog.buildCustom(view, Gravity.CENTER).show();
        TextView cancle = view.findViewById(R.id.tv_cancle);
        TextView sure = view.findViewById(R.id.tv_sure);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RefundByUser(OrderId,dialog);
                dialog.dismiss();

            }
        });

    }

    /**
     * Requests a refund. On success the reload shows the refunding state and a FreshEvent informs
     * other subscribers; on failure the server message is shown.
     */
    private void RefundByUser(String OrderId,Dialog dialog) {
        showLoading();
        RequestAPI.refundByUser(mContext, OrderId, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                getOrderDetail(OrderDetailActivity.this.OrderId);
                EventBus.getDefault().post(new FreshEvent());
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext,response.getStateMsg());
            }
            @Override
            public void onAfter(int i) {
                super.onAfter(i);
                hideLoading();
            }
        });

    }

    /**
     * Cancels the unpaid order under a non-cancellable loading dialog, which onAfter dismisses. On
     * success it shows the server message, reloads the order and posts a FreshEvent.
     */
    public void cancleByUser(String OrderId) {
        StyledDialog.buildLoading().show().setCancelable(false);
        RequestAPI.cancleByUser(mContext, OrderId, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtil.showToast(mContext,response.getStateMsg());
                getOrderDetail(OrderDetailActivity.this.OrderId);
                EventBus.getDefault().post(new FreshEvent());

            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext,response.getStateMsg());
            }

            @Override
            public void onAfter(int i) {
                super.onAfter(i);
                StyledDialog.dismissLoading();

            }
        });

    }

    //删除订单
    private void delMyOrder() {
        // Deletes the order under a non-cancellable loading dialog. On success there is nothing
        // left to show, so the activity finishes after posting a FreshEvent.
        StyledDialog.buildLoading().show().setCancelable(false);
       RequestAPI.delMyOrder(mContext, OrderId, new NetCallback<String>() {
           @Override
           public void onSuccess(Response<String> response) {
               ToastUtil.showToast(mContext,response.getStateMsg());
               EventBus.getDefault().post(new FreshEvent());
               finish();
           }

           @Override
           public void onFailed(Response<String> response) {
               ToastUtil.showToast(mContext,response.getStateMsg());
               super.onFailed(response);
           }

           @Override
           public void onAfter(int i) {
               super.onAfter(i);
               StyledDialog.dismissLoading();

           }
       });
    }

    /**
     * Asks before confirming receipt; confirm calls Singnfor with the given id, cancel only closes
     * the dialog.
     */
    private void comfirmReceiptDialog(final String orderId){
        final ViewGroup view = (ViewGroup) View.inflate(mContext, R.layout.comfirm_receipt_dialog, null);
        final Dialog dialog = StyledDialog.buildCustom(view, Gravity.CENTER).show();
        TextView cancle = view.findViewById(R.id.tv_cancle);
        TextView sure = view.findViewById(R.id.tv_sure);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Singnfor(orderId);
                dialog.dismiss();
            }
        });
    }

    /**
     * Payment method for the next DoPay: 1 balance, 3 Alipay, 5 WeChat. It starts at 0 and is a
     * field, so a choice made in one opening of the pay dialog is still set the next time.
     */
    int PayType = 0;
    /**
     * Bottom sheet for choosing how to pay. Orders that cost points can only be paid from the
     * balance, so the Alipay and WeChat rows are hidden and PayType is forced to 1; otherwise the
     * user taps a row, which sets PayType and swaps the check icons.
     */
    private void showPayDialog() {

        final ViewGroup view = (ViewGroup) View.inflate(mContext, R.layout.pay_money_dialog, null);
        final Dialog dialog = StyledDialog.buildCustomBottomSheet(view).show();

        ImageView close = (ImageView) view.findViewById(R.id.iv_payMoney_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing asks whether to abandon payment instead of closing the sheet directly.
                notPayDialog(dialog);
            }
        });
        RelativeLayout zfb_rl = (RelativeLayout) view.findViewById(R.id.rl_zfb);
        RelativeLayout wx_rl = (RelativeLayout) view.findViewById(R.id.rl_wx);
        final ImageView check_zfb = (ImageView) view.findViewById(R.id.check_zfb);
        final ImageView check_wx = (ImageView) view.findViewById(R.id.check_wx);
        TextView tv_price = (TextView)view.findViewById(R.id.tv_price);
        if (orderDetail.getOrderPoint()>0){
            check_zfb.setVisibility(View.GONE);
            check_wx.setVisibility(View.GONE);
            tv_price.setText(orderDetail.getOrderPrice()+"元+"+orderDetail.getOrderPoint()+"积分");
        }else {
            check_zfb.setVisibility(View.VISIBLE);
            check_wx.setVisibility(View.VISIBLE);
            tv_price.setText(orderDetail.getOrderPrice()+"元");
        }
        zfb_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayType = 3;
                check_zfb.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.check_yes));
                check_wx.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.check_no));
            }
        });
        wx_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayType = 5;
                check_zfb.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.check_no));
                check_wx.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.check_yes));
            }
        });
        if (orderDetail.getOrderPoint()>0){
            zfb_rl.setVisibility(View.GONE);
            wx_rl.setVisibility(View.GONE);
            PayType = 1;
        }else if (orderDetail.getOrderPoint()==0){
            zfb_rl.setVisibility(View.VISIBLE);
            wx_rl.setVisibility(View.VISIBLE);
        }

        TextView goPay = (TextView) view.findViewById(R.id.tv_goPay);
        goPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Balance payment needs the profile from getMyDeail. While info is still null the
                // tap does nothing; without a pay password the user is offered to set one;
                // otherwise the password sheet opens on top of this one.
                if (PayType==1){
                    if (info!=null){
                        if (info.getPassword()==null || info.getPassword().isEmpty()){
                            setPassWordDailog();
                        }else {
                            payDialog(""+orderDetail.getOrderId(),dialog);
                        }
                    }
                }else {
                    // Alipay and WeChat payments need no password and go straight to the server
                    // with the chosen type; if no row was tapped, PayType keeps its earlier value.
                    DoPay(orderDetail.getOrderId()+"",PayType,"万商汇立即购买支付","万商汇立即购买支付");
                    dialog.dismiss();
                }

            }
        });

    }

    /**
     * Password sheet for balance payments; payDialog is the method-choice sheet underneath, which
     * closing brings back and paying dismisses.
     */
    private void payDialog(final String OrderId, final Dialog payDialog) {
        final ViewGroup view = (ViewGroup) View.inflate(mContext, R.layout.dialog_input_pwd, null);
        final Dialog dialog = StyledDialog.buildCustomBottomSheet(view).show();
        ImageView close = (ImageView) view.findViewById(R.id.iv_close);
        final PasswordView passwordView = (PasswordView) view.findViewById(R.id.passwordView);
        Button pay_rl = (Button) view.findViewById(R.id.btn_goPay);
        //输入支付密码
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (payDialog!=null){
                    payDialog.show();
                }
            }
        });
        pay_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both sheets close right away; the outcome arrives through the callbacks in
                // checkPayPassword.
                String pwd = passwordView.getPassword();
                checkPayPassword(OrderId,""+pwd);
                dialog.dismiss();
                if (payDialog!=null){
                    payDialog.dismiss();
                }


            }
        });
    }

    /**
     * Verifies the pay password on the server and only then places a balance payment (flag 1) for
     * the order; a wrong password shows the server message and pays nothing.
     */
    private void checkPayPassword(final String OrderId, String pwd) {
        RequestAPI.checkPayPassword(mContext, pwd, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                DoPay(""+OrderId,1,"万商汇立即购买支付","万商汇立即购买支付");

            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext,response.getStateMsg());
            }

            @Override
            public void onAfter(int i) {
                super.onAfter(i);
            }
        });
    }

    /**
     * Asks the server to pay the order by the given method. Balance payments (1) complete on the
     * server, so the screen just shows the message and reloads. Alipay (3) and WeChat (5) hand the
     * returned pay parameters to PayMoney, together with this activity, req and msgApi, to start
     * the payment.
     */
    private void DoPay(String OrderId, final int flag,String title,String content) {
        StyledDialog.buildLoading().show().setCancelable(false);
        RequestAPI.doPayBuyNow(mContext, OrderId, flag,title,content,
                new NetCallback<ParamPay>() {
                    @Override
                    public void onSuccess(Response<ParamPay> response) {
                        ParamPay payParam = response.getData();
                        if (flag==1){
                            ToastUtil.showToast(mContext,response.getStateMsg());
                            getOrderDetail(OrderDetailActivity.this.OrderId);
                        }else if (flag==3){
                            PayMoney pay = new PayMoney(OrderDetailActivity.this,req,msgApi);
                            pay.aliPaySdk(payParam.getPayParam());
                        }else if (flag==5){
                            PayMoney pay = new PayMoney(OrderDetailActivity.this,req,msgApi);
                            pay.doWXPay(payParam.getPayParam());
                        }
                    }

                    @Override
                    public void onFailed(Response<String> response) {
                        ToastUtil.showToast(mContext, response.getStateMsg());
                        super.onFailed(response);
                    }

                    @Override
                    public void onAfter(int i) {
                        super.onAfter(i);
                        StyledDialog.dismissLoading();
                    }
                });

    }




    /**
     * Created while the activity is constructed on the main thread, so it runs there; it applies
     * the timer text (119, 120) and Alipay results (SDK_PAY_FLAG, SDK_AUTH_FLAG) to the views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg){
            switch(msg.what){
                case 119:
                    String data = msg.getData().getString("data");
                    tvTimeLeft.setText(data);
                    break;
                case 120:
                    String data1 = msg.getData().getString("data1");
                    // The receipt countdown shows tvTimeLeft again because setStatus hides it for
                    // shipped orders.
                    tvTimeLeft.setVisibility(View.VISIBLE);
                    tvTimeLeft.setText(data1);
                    break;
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // A successful payment reloads the order, so the screen moves past the
                        // unpaid state.
                        getOrderDetail(OrderId);
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Auth results are only reported in a toast; the screen's state does not
                    // change.
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(mContext,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(mContext,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * 支付宝支付
     */
    private void aliPaySdk(final String payInfo){
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the result map
        // goes back to the main thread as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(OrderDetailActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);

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
     * 微信支付
     */
    public void doWXPay(String payParam) {
        // Without the WeChat app nothing can take the request, so the user is told and no request
        // is built.
        if (!msgApi.isWXAppInstalled()) {
            Toast.makeText(mContext, "您还未安装微信客户端！", Toast.LENGTH_SHORT).show();
            return;
        }
        genPayReq(payParam);

    }
    private void genPayReq(String payParam) {
        try {
            // The parameters arrive double-wrapped: the outer JSON has a PayParam field whose
            // value is itself a JSON string holding the fields PayReq needs.
            JSONObject parm = new JSONObject(payParam);
            String param = parm.getString("PayParam");
            JSONObject json = new JSONObject(param);

            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");

            Log.e("微信", req.toString());

            // The app id is registered just before sending because msgApi was created without one.
            // A missing key or malformed JSON throws JSONException, which is logged, and no
            // request is sent.
            msgApi.registerApp(req.appId);
            msgApi.sendReq(req);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Confirms abandoning payment: yes closes this prompt and the pay sheet dialog0, no keeps the
     * pay sheet open.
     */
    private void notPayDialog(final Dialog dialog0){
        final ViewGroup view = (ViewGroup) View.inflate(mContext, R.layout.not_pay_dialog, null);
        final Dialog dialog = StyledDialog.buildCustom(view, Gravity.CENTER).show();
        TextView title = view.findViewById(R.id.tv_title);
        title.setText("是否取消支付？");
        TextView cancel = view.findViewById(R.id.tv_cancle);
        TextView sure = view.findViewById(R.id.tv_sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (dialog0!=null){
                    dialog0.dismiss();
                }
            }
        });
    }

    /**
     * Reuses the not-pay layout with a delete question; only confirming calls delMyOrder.
     */
    private void delDialog(){
        final ViewGroup view = (ViewGroup) View.inflate(mContext, R.layout.not_pay_dialog, null);
        final Dialog dialog = StyledDialog.buildCustom(view, Gravity.CENTER).show();
        TextView title = view.findViewById(R.id.tv_title);
        title.setText("是否删除订单？");
        TextView cancel = view.findViewById(R.id.tv_cancle);
        TextView sure = view.findViewById(R.id.tv_sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                delMyOrder();
            }
        });
    }

    /**
     * Current user's profile, null until getMyDeail succeeds; balance payment checks its password
     * field, and the set-password screen receives it.
     */
    UserInfoEntity info;
    /**
     * Only onSuccess is overridden, so info changes only when the request succeeds.
     */
    private void getMyDeail() {
        RequestAPI.GetMyDetail(mContext, new NetCallback<UserInfoEntity>() {
            @Override
            public void onSuccess(Response<UserInfoEntity> response) {
                info = response.getData();

            }


        });
    }
    /**
     * Offers to open the pay-password screen; when the user returns, onResume reloads info, so the
     * next balance payment sees the new password.
     */
    private void setPassWordDailog() {
        final ViewGroup view = (ViewGroup) View.inflate(mContext, R.layout.abandon_pay_dialog, null);
        final Dialog dialog = StyledDialog.buildCustom(view, Gravity.CENTER).show();

        TextView title = view.findViewById(R.id.tv_title);
        title.setText("还未设置支付密码，是否去设置？");
        TextView cancel = view.findViewById(R.id.tv_cancle);
        TextView sure = view.findViewById(R.id.tv_sure);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayPasswordActivity.lanuch(mContext,info,0);
                dialog.dismiss();
            }
        });
    }

    /**
     * Formats with at most two decimals and no trailing zeros: 3.456 gives "3.46" and 12.50 gives
     * "12.5".
     */
    DecimalFormat df = new DecimalFormat("#.##");

}
