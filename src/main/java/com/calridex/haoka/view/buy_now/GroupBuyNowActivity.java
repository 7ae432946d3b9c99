/*
 * Order-confirmation screen that shows the passed cart items, picks a shipping address, prices the
 * order, creates it and then pays for it through Alipay or WeChat. launch() puts the item list, a
 * view type (0 single product, 1 cart, 2 group purchase) and mchId into the intent. initView()
 * draws the item rows and builds the product JSON, then initData() asks the presenter for
 * addresses and loads coupons; setShippingAddress() picks an address and calls calculatePrice(),
 * whose totals come back in setTotalPrice(). The confirm button creates the order, setAddOrder()
 * opens the pay sheet, setDoPay() hands the pay parameters to the chosen SDK, and the Alipay
 * handler or the WxPayEvent subscriber then opens the order detail screen. Fields such as
 * addressId, couponId, userCouponId, the cached province and city codes, orderId, PayType and
 * totalPay carry state between these callbacks.
 */
package com.calridex.haoka.view.buy_now;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.calridex.haoka.R;
import com.calridex.haoka.ali.AuthResult;
import com.calridex.haoka.ali.PayResult;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.AddOrderByCarJson;
import com.calridex.haoka.model.entity.AddOrderJson;
import com.calridex.haoka.model.entity.AddOrderProductJson;
import com.calridex.haoka.model.entity.AddOrderV2Json;
import com.calridex.haoka.model.entity.CouponJson;
import com.calridex.haoka.model.entity.CouponListByProductJson;
import com.calridex.haoka.model.entity.ParamPay;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.ShippingAddressJson;
import com.calridex.haoka.model.entity.ShopCarJson;
import com.calridex.haoka.model.entity.ShopCarTicketJson;
import com.calridex.haoka.model.entity.TotalPostageJson;
import com.calridex.haoka.model.entity.TotalPriceJson;
import com.calridex.haoka.model.event.ResetPwdEvent;
import com.calridex.haoka.model.event.WxPayEvent;
import com.calridex.haoka.presenter.buy_now.BuyNowPresenter;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.Log;
import com.calridex.haoka.util.MoneyUtil;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.calridex.haoka.view.coupon.ChooseCouponActivity;
import com.calridex.haoka.view.order.OrderDetailNewActivity;
import com.calridex.haoka.view.shippingaddress.AddressEvent;
import com.calridex.haoka.view.shippingaddress.ShippingAddressActivity;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品立即购买
 */
public class GroupBuyNowActivity extends BasePresenterActivity<BuyNowPresenter> implements IBuyNowView {

    /**
     * Static handle to the live instance, set in onCreate. onDestroy clears it only when it still
     * points to this instance, so an older instance being destroyed cannot wipe out a newer one.
     */
    public static GroupBuyNowActivity BUY_NOW;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_headFillOrder_Name)
    TextView tvHeadFillOrderName;
    @BindView(R.id.tv_headFillOrder_Phone)
    TextView tvHeadFillOrderPhone;
    @BindView(R.id.tv_headFillOrder_Address)
    TextView tvHeadFillOrderAddress;
    @BindView(R.id.iv_point)
    ImageView ivPoint;
    @BindView(R.id.ll_commodity)
    LinearLayout llCommodity;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.ed_buy_remarks)
    EditText edBuyRemarks;
    @BindView(R.id.tv_post_money)
    TextView tvPostMoney;
    @BindView(R.id.tv_buy_amountPaid)
    TextView tvBuyAmountPaid;
    @BindView(R.id.tv_buy_confirmPayment)
    TextView tvBuyConfirmPayment;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.rl_headFillOrderAddress)
    RelativeLayout rlHeadFillOrderAddress;
    @BindView(R.id.tv_name_tag)
    TextView tvNameTag;
    @BindView(R.id.tv_address_tag)
    TextView tvAddressTag;
    @BindView(R.id.tv_please_addAddress)
    TextView tvPleaseAddAddress;
    @BindView(R.id.coupon_line)
    View line;
    @BindView(R.id.tv_buy_price)
    TextView tvBuyPrice;
    @BindView(R.id.tv_post_price)
    TextView tvPostPrice;
    @BindView(R.id.tv_coupon_detail)
    TextView tvCouponDetail;
    @BindView(R.id.tv_ticket_detail)
    TextView tvTicketDetail;

    /**
     * Replaced in initView by the list from the intent extra; every request body and the row views
     * are built from it.
     */
    private List<ShopCarJson> commodityList = new ArrayList<>();
    /**
     * addressId is the address sent with the order. chooseId is the address picked on the address
     * screen; 0 means nothing was picked, and setShippingAddress then falls back to the default
     * address.
     */
    private long addressId, chooseId;
    /**
     * Set from onNewIntent extras and passed both to price calculation and to order creation; it
     * stays 0 when no coupon has been chosen.
     */
    private int couponId;
    /**
     * Cached by setShippingAddress so onNewIntent can recalculate the price after a coupon change
     * without reloading addresses.
     */
    private String provinceCode;
    private String cityCode;
    private String orderCode;
    /**
     * Set only for viewType 2, from the first item; otherwise 0 is sent to calculateOrderPrice.
     */
    private long groupId;
    private int mchId;
    ShippingAddressJson addressItem;
    IWXAPI msgApi;
    PayReq req;
    /**
     * 3 selects Alipay and 5 selects WeChat, as set by the two rows of the pay sheet; the sheet
     * starts with Alipay selected.
     */
    int PayType = 3;

    DecimalFormat df = new DecimalFormat("#.##");// 格式化小数
    /**
     * Stays -1 until setAddOrder stores the id of the created order. Payment, abandon and event
     * handlers all open the order detail screen with this value.
     */
    private int orderId = -1;
    /**
     * 0 sends a single-product order, 1 a cart order with all rows, and 2 a group order that also
     * hides the coupon row.
     */
    private int viewType = 0;
    private String jsonProduct;
    private int userCouponId;
    /**
     * Skips the reload on the first onResume because initData already requested the addresses.
     * Later resumes, for example after returning from another screen, fetch them again.
     */
    private boolean isFirstIn = true;
    /**
     * Total from the last setTotalPrice response, kept as an integer and formatted by MoneyUtil
     * when the pay sheet shows it.
     */
    private int totalPay = 0;
    Dialog payDialog;
    /**
     * What codes for mHandler: the Alipay thread posts SDK_PAY_FLAG with the result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Invoice details returned by TicketActivity. When non-null they are serialized into the order
     * request; otherwise an empty string is sent.
     */
    private ShopCarTicketJson ticketJson;

    /**
     * The list is cast to Serializable for the extra, so it must be a serializable list such as
     * ArrayList; a non-serializable list throws ClassCastException here.
     */
    public static void launch(Context context, List<ShopCarJson> shopCarList, int viewType, int mchId) {
        Intent intent = new Intent(context, GroupBuyNowActivity.class);
        intent.putExtra(Constant.PASS_OBJECT, (Serializable) shopCarList);
        intent.putExtra(Constant.BuyViewType, viewType);
        intent.putExtra("mchId", mchId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_buy_now_activity);
        // Order matters: initView must run before initData because it builds jsonProduct, and
        // bindEvent registers the EventBus subscribers before any results can arrive.
        BUY_NOW = this;
        // One WeChat API object and one PayReq are created per screen and reused by genPayReq for
        // every WeChat payment attempt.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        req = new PayReq();
        initView();
        bindEvent();
        initData(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isFirstIn){
            isFirstIn = false;
        }else {
            // Refreshes addresses on return, so an address added or edited elsewhere is picked up.
            presenter.getMyShippingAddress();
        }
    }

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.send_order);
        // Reads the list, view type and mchId that launch() stored; a missing mchId reads as 0.
        commodityList = (List<ShopCarJson>) getIntent().getSerializableExtra(Constant.PASS_OBJECT);
        viewType = getIntent().getIntExtra(Constant.BuyViewType, 0);
        mchId = getIntent().getIntExtra("mchId",0);
        List<CouponListByProductJson> couponListByProductJsons = new ArrayList<>();
        for (int i = 0; i < commodityList.size(); i++) {
            CouponListByProductJson couponListByProductJson = new CouponListByProductJson();
            couponListByProductJson.setProductId(commodityList.get(i).getProductId());
            couponListByProductJson.setProductCount(commodityList.get(i).getProductCount());
            couponListByProductJson.setProductSkuRelateId(commodityList.get(i).getProductSkuRelateId());
            couponListByProductJsons.add(couponListByProductJson);
        }
        // JSON array of productId, productCount and productSkuRelateId for each item. It is reused
        // for the coupon query here and for ChooseCouponActivity.
        jsonProduct = new Gson().toJson(couponListByProductJsons);
        if (commodityList != null && commodityList.size() > 0) {
            for (int i = 0; i < commodityList.size(); i++) {
                View commodityView = LayoutInflater.from(mContext).inflate(R.layout.item_order_commodity, null);
                ImageView iv_buy_goodsIcon = commodityView.findViewById(R.id.iv_buy_goodsIcon);
                TextView tv_buy_goodsName = commodityView.findViewById(R.id.tv_buy_goodsName);
                TextView tv_buy_goods_sku = commodityView.findViewById(R.id.tv_buy_goods_sku);
                TextView tv_buy_goodsPrice = commodityView.findViewById(R.id.tv_buy_goodsPrice);
                TextView tv_buy_goodsCount = commodityView.findViewById(R.id.tv_buy_goodsCount);
                View line = commodityView.findViewById(R.id.line);
                // The divider shows under every row except the last. With three items, rows 0 and
                // 1 show it and row 2 does not.
                if (i != commodityList.size() - 1) {
                    line.setVisibility(View.VISIBLE);
                }
                // getIsMainImageIndex holds a comma-separated list, and only its first entry is
                // passed to ImageLoader as the thumbnail.
                String[] isMainImgIndex = commodityList.get(i).getIsMainImageIndex().split(",");
                ImageLoader.loadImage(mContext, isMainImgIndex[0], iv_buy_goodsIcon, null);
                tv_buy_goodsName.setText(commodityList.get(i).getProductName());
                tv_buy_goods_sku.setText(commodityList.get(i).getSkuInfoProperties());
                tv_buy_goodsPrice.setText(MoneyUtil.getMoney(commodityList.get(i).getSellPrice()));
                tv_buy_goodsCount.setText(mContext.getString(R.string.order_unit_count, commodityList.get(i).getProductCount()));
                llCommodity.addView(commodityView);
            }
        }
        // Group purchase hides coupon selection and takes groupId from the first item, so a group
        // order is expected to carry a single item.
        if (viewType == 2) {
            rlCoupon.setVisibility(View.GONE);
            groupId = commodityList.get(0).getGroupId();
        }
    }

    @Override
    protected void initData(int page) {
        // Both requests start together. The coupon request only affects the visibility of the
        // coupon row, while the address response drives pricing.
        presenter.getMyShippingAddress();
        getCouponListByProduct(jsonProduct, mchId);
    }

    @Override
    protected void bindEvent() {
        // Needed for the three @Subscribe handlers below; onDestroy unregisters.
        EventBus.getDefault().register(this);

    }

    @OnClick({R.id.rl_headFillOrderAddress, R.id.rl_coupon, R.id.tv_buy_confirmPayment, R.id.rl_ticket})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_headFillOrderAddress:
                // chooseType 1 opens the address list in pick mode. The picked id comes back
                // through onActivityResult as chooseId.
                Intent intent = new Intent(this, ShippingAddressActivity.class);
                intent.putExtra("chooseType", 1);
                startActivityForResult(intent, Constant.REQUEST_CODE_ADDRESS);
                break;
            case R.id.rl_coupon:
                // Started without a result request; the chosen coupon is read in onNewIntent from
                // the couponId, userCouponId and couponTag extras.
                ChooseCouponActivity.launch(mContext, jsonProduct, 0, 0, mchId);
                break;
            case R.id.rl_ticket:
                Intent intent_ticket = new Intent(this, TicketActivity.class);
                // The invoice type comes from the first item only, and the current ticketJson is
                // passed so the invoice screen can show what was already entered.
                intent_ticket.putExtra("invoiceType", commodityList.get(0).getInvoiceType());
                intent_ticket.putExtra("ticket", ticketJson);
                startActivityForResult(intent_ticket, Constant.REQUEST_CODE_TICKET);
                break;
            case R.id.tv_buy_confirmPayment:
                // An order cannot be created until setShippingAddress has set addressItem.
                // Otherwise only a toast is shown.
                if (addressItem == null) {
                    ToastUtil.showToast(mContext, R.string.not_choose_address);
                } else {
                    Gson gson = new Gson();
                    String strTicket = "";
                    if (ticketJson != null) {
                        strTicket = gson.toJson(ticketJson);
                    }
                    // Single-product order: only the first item of the list is sent, together with
                    // coupon, address and invoice.
                    if (viewType == 0) {
                        presenter.addOrder(commodityList.get(0).getProductId(), commodityList.get(0).getProductCount(),
                                edBuyRemarks.getText().toString(), commodityList.get(0).getProductSkuRelateId(),
                                couponId, addressId, userCouponId, 0, 0L,0L,-1,strTicket);
                    }
                    if (viewType == 1) {
                        // Cart order: one entry per row with its cart id, count and SKU, and the
                        // same remark copied into every entry. This call does not carry the
                        // invoice string.
                        List<AddOrderByCarJson> orderByCarJsonList = new ArrayList<>();
                        for (int i = 0; i < commodityList.size(); i++) {
                            AddOrderByCarJson addOrderByCarJson = new AddOrderByCarJson();
                            addOrderByCarJson.setProductCount(commodityList.get(i).getProductCount());
                            addOrderByCarJson.setUserMark(edBuyRemarks.getText().toString());
                            addOrderByCarJson.setProductSkuRelateId(commodityList.get(i).getProductSkuRelateId());
                            addOrderByCarJson.setCarId(commodityList.get(i).getId());
                            orderByCarJsonList.add(addOrderByCarJson);
                        }
                        String jsonShopCar = gson.toJson(orderByCarJsonList);
                        presenter.addOrderByCar(jsonShopCar, addressId, userCouponId, couponId);
                    }
                    if (viewType == 2) {
                        // Group order: the same call as viewType 0, but it also passes the first
                        // item's creator id, group id and creator flag.
                        presenter.addOrder(commodityList.get(0).getProductId(), commodityList.get(0).getProductCount(),
                                edBuyRemarks.getText().toString(), commodityList.get(0).getProductSkuRelateId(),
                                couponId, addressId, userCouponId, 1, commodityList.get(0).getCreatorId(),
                                commodityList.get(0).getGroupId(), commodityList.get(0).getIsCreator(),strTicket);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches test resultCode, not requestCode, so the address and ticket screens must
        // finish with these constants as their result codes for the data to be read.
        if (resultCode == Constant.REQUEST_CODE_ADDRESS) {
            // Keeps the previous choice when the extra is missing. The address list is then
            // reloaded, and setShippingAddress selects the entry that matches this id.
            chooseId = data.getLongExtra("chooseId", chooseId);
            presenter.getMyShippingAddress();
        }

        if(resultCode == Constant.REQUEST_CODE_TICKET){
            ShopCarTicketJson shopCarTicket = (ShopCarTicketJson) data.getSerializableExtra("shopCarTicket");
            ticketJson = shopCarTicket;
            // Content type 0 shows the no-invoice text. Otherwise ticket type 0 shows the
            // ticket_type_dian string and any other type shows the paper text.
            if(shopCarTicket.getTicketContentType() == 0){
                tvTicketDetail.setText(R.string.ticket_content_no);
            }else {
                if(shopCarTicket.getTicketType() == 0){
                    tvTicketDetail.setText(R.string.ticket_type_dian);
                }else {
                    tvTicketDetail.setText(R.string.ticket_type_paper);
                }
            }
        }
    }

    /**
     * Switches the header between the filled address block and the prompt to add an address.
     */
    private void setHeadAddressVisibility(boolean flag) {
        if (flag) {
            tvHeadFillOrderPhone.setVisibility(View.VISIBLE);
            tvHeadFillOrderName.setVisibility(View.VISIBLE);
            tvHeadFillOrderAddress.setVisibility(View.VISIBLE);
            ivPoint.setVisibility(View.VISIBLE);
            tvNameTag.setVisibility(View.VISIBLE);
            tvAddressTag.setVisibility(View.VISIBLE);
            tvPleaseAddAddress.setVisibility(View.GONE);
        } else {
            tvHeadFillOrderPhone.setVisibility(View.GONE);
            tvHeadFillOrderName.setVisibility(View.GONE);
            tvHeadFillOrderAddress.setVisibility(View.GONE);
            ivPoint.setVisibility(View.GONE);
            tvNameTag.setVisibility(View.GONE);
            tvAddressTag.setVisibility(View.GONE);
            tvPleaseAddAddress.setVisibility(View.VISIBLE);
        }
    }

    private void getCouponListByProduct(String productListJson, long mchId) {
        RequestAPI.getCouponListByProduct(mContext, productListJson, mchId, new NetCallback<List<CouponJson>>() {
            @Override
            public void onSuccess(Response<List<CouponJson>> response) {
                // The coupon row and its divider are hidden only when the server returns no
                // coupons; a non-empty list leaves the row as it is. A failed request just shows
                // the server message.
                if (response == null || response.getData() == null || response.getData().size() <= 0) {
                    rlCoupon.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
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

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Missing extras read as 0, so a return without a coupon clears any earlier selection and
        // the next price request carries no coupon.
        couponId = intent.getIntExtra("couponId", 0);
        userCouponId = intent.getIntExtra("userCouponId", 0);
        String couponTag = intent.getStringExtra("couponTag");
        // The label changes only when a tag is supplied, so a cleared coupon keeps its old label.
        if (!TextUtils.isEmpty(couponTag)) {
            tvCouponDetail.setText(couponTag);
        }
        // Reuses the cached codes. If no address has been resolved yet, they are still null and
        // are sent as null.
        calculatePrice(provinceCode, cityCode);
    }

    @Override
    public void setShippingAddress(List<ShippingAddressJson> data) {
        // 获取默认地址，并计算运费
        if (data != null && data.size() > 0) {
            // With a picked id, only the matching entry is applied; if none matches, the header
            // and addressItem keep their earlier state. With no pick, the first entry with
            // isDefault 1 wins, and each non-default entry before it hides the header. For
            // example, with [A non-default, B default], the header is hidden at A and then filled
            // with B; with no default, it ends hidden.
            for (int i = 0; i < data.size(); i++) {
                if (chooseId != 0 && data.get(i).getAddressId() == chooseId) {
                    addressItem = data.get(i);
                    setHeadAddressVisibility(true);
                    tvHeadFillOrderName.setText(data.get(i).getLinkMan());
                    tvHeadFillOrderPhone.setText(data.get(i).getLinkPhone());
                    String address = data.get(i).getProvinceName() + data.get(i).getCityName() + data.get(i).getStreetName() + data.get(i).getDetailAddress();
                    tvHeadFillOrderAddress.setText(address);
                    addressId = data.get(i).getAddressId();
                    calculatePrice(data.get(i).getProvinceCode(), data.get(i).getCityCode());
                    // The codes are cached after the price request; this is safe because
                    // calculatePrice receives them as arguments.
                    provinceCode = data.get(i).getProvinceCode();
                    cityCode = data.get(i).getCityCode();
                    return;
                } else if (chooseId == 0) {
                    if (data.get(i).getIsDefault() == 1) {
                        addressItem = data.get(i);
                        setHeadAddressVisibility(true);
                        tvHeadFillOrderName.setText(data.get(i).getLinkMan());
                        tvHeadFillOrderPhone.setText(data.get(i).getLinkPhone());
                        String address = data.get(i).getProvinceName() + data.get(i).getCityName() + data.get(i).getStreetName() + data.get(i).getDetailAddress();
                        tvHeadFillOrderAddress.setText(address);
                        addressId = data.get(i).getAddressId();
                        calculatePrice(data.get(i).getProvinceCode(), data.get(i).getCityCode());
                        provinceCode = data.get(i).getProvinceCode();
                        cityCode = data.get(i).getCityCode();
                        return;
                    } else {
                        setHeadAddressVisibility(false);
                    }
                }
            }
        } else {
            setHeadAddressVisibility(false);
        }
    }

    /**
     * Sends each item's product, count and SKU together with the address region, plus the coupon,
     * group and merchant. The result arrives in setTotalPrice.
     */
    private void calculatePrice(String provinceCode, String cityCode) {
        // 获取默认地址后和选定优惠券后，计算订单运费价格
        if (commodityList != null && commodityList.size() > 0) {
            List<AddOrderProductJson> addOrderProductJsons = new ArrayList<>();
            for (int i = 0; i < commodityList.size(); i++) {
                AddOrderProductJson addOrderProductJson = new AddOrderProductJson();
                addOrderProductJson.setProductId(commodityList.get(i).getProductId());
                addOrderProductJson.setProductCount(commodityList.get(i).getProductCount());
                addOrderProductJson.setProvinceCode(provinceCode);
                addOrderProductJson.setCityCode(cityCode);
                addOrderProductJson.setProductSkuRelateId(commodityList.get(i).getProductSkuRelateId());
                addOrderProductJsons.add(addOrderProductJson);
            }

            if (addOrderProductJsons.size() > 0) {
                String calculateJson = new Gson().toJson(addOrderProductJsons);
                presenter.calculateOrderPrice(calculateJson, couponId, groupId, mchId);
            }
        }
    }

    private void showPayDialog() {
        // Bottom sheet with the amount, the two payment rows and the pay button; the dialog is
        // kept in payDialog so setDoPay and the abandon prompt can dismiss it.
        ViewGroup payLayout = (ViewGroup) View.inflate(this, R.layout.pay_money_dialog, null);
        payDialog = StyledDialog.buildCustomBottomSheet(payLayout).show();

        ImageView close_dialog = payLayout.findViewById(R.id.iv_payMoney_close);
        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbandonPayDialog(payDialog);
            }
        });
        RelativeLayout rl_zfb = payLayout.findViewById(R.id.rl_zfb);
        RelativeLayout rl_wx = payLayout.findViewById(R.id.rl_wx);
        final ImageView check_zfb = payLayout.findViewById(R.id.check_zfb);
        final ImageView check_wx = payLayout.findViewById(R.id.check_wx);
        TextView tv_price = payLayout.findViewById(R.id.tv_price);
        // Shows the total from the last price response, so the sheet reflects the coupon and
        // postage that were priced most recently.
        tv_price.setText(mContext.getString(R.string.unit_price_float,MoneyUtil.getMoney(totalPay)));
        rl_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the field and the check icons change here; nothing is requested until the
                // pay button is pressed.
                PayType = 3;
                Log.e("------------", "type=" + PayType);
                check_zfb.setImageDrawable(getResources().getDrawable(R.mipmap.check_yes));
                check_wx.setImageDrawable(getResources().getDrawable(R.mipmap.check_no));
            }
        });
        rl_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayType = 5;
                Log.e("------------", "type=" + PayType);
                check_zfb.setImageDrawable(getResources().getDrawable(R.mipmap.check_no));
                check_wx.setImageDrawable(getResources().getDrawable(R.mipmap.check_yes));
            }
        });
        payDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first key-down of the back key triggers the prompt. The back key is
                // consumed so the sheet stays open until the user confirms.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                        AbandonPayDialog(payDialog);
                    }
                    return true;
                }
                return false;
            }
        });
        TextView go_Pay = payLayout.findViewById(R.id.tv_goPay);
        go_Pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Channel 1 is requested for Alipay and 2 for any other selection. The pay
                // parameters arrive in setDoPay, which routes them using the same PayType.
                if (PayType == 3) {//支付宝
                    presenter.doPay(0, orderId, 1);
                } else {
                    presenter.doPay(0, orderId, 2);
                }
            }
        });
    }

    @Override
    public void setDoPay(ParamPay data) {
        // An empty pay parameter does nothing and leaves the sheet open, so the user can try
        // again. Otherwise the SDK is started first and the sheet is then closed.
        if (!TextUtils.isEmpty(data.getPayParam())) {
            if (PayType == 3) {//支付宝签名
                aliPaySdk(data.getPayParam());
            } else if (PayType == 5) {
                doWXPay(data.getPayParam());
            }
            if (payDialog != null) {
                payDialog.dismiss();
            }
        }
    }

    @Override
    public void setAddOrder(AddOrderJson data) {
        if (data != null) {
            // The order id and code are stored before the sheet opens, because doPay and every
            // later exit to the order detail screen use orderId.
            orderId = data.getOrderId();
            orderCode = data.getOrderCode();
            showPayDialog();
        }
    }

    @Override
    public void setTotalPrice(TotalPriceJson data) {
        if (data != null) {
            // Postage and the total each fill two views. The total is also cached in totalPay for
            // the pay sheet.
            tvPostMoney.setText(mContext.getString(R.string.unit_price_float,MoneyUtil.getMoney(data.getTotalPostage())));
            tvPostPrice.setText(mContext.getString(R.string.unit_price_float,MoneyUtil.getMoney(data.getTotalPostage())));
            tvBuyAmountPaid.setText(mContext.getString(R.string.unit_price_float,MoneyUtil.getMoney(data.getTotalPrice())));
            tvBuyPrice.setText(mContext.getString(R.string.unit_price_float,MoneyUtil.getMoney(data.getTotalPrice())));
            totalPay = data.getTotalPrice();
        }
    }

    @Override
    public void setPaySuccess() {
        // Shared exit after a successful payment: open the order detail screen and close this one.
        OrderDetailNewActivity.launch(mContext,orderId);
        finish();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        setPaySuccess();
                    } else {
                        if (payDialog != null) {
                            payDialog.dismiss();
                        }
                        OrderDetailNewActivity.launch(mContext,orderId);
                        finish();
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
                        Toast.makeText(GroupBuyNowActivity.this,
                                    "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                    .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(GroupBuyNowActivity.this,
                                    "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付
     */
    private void aliPaySdk(final String aliParam) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
        // travels as msg.obj and is cast back in mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(GroupBuyNowActivity.this);
                Map<String, String> result = alipay.payV2(aliParam, true);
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

    public void doWXPay(String wxParam) {
        // Without the WeChat app no request is built and the loading indicator is never shown.
        if (!msgApi.isWXAppInstalled()) {
            Toast.makeText(this, "您还未安装微信客户端！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading indicator shown here is hidden by genPayReq on both the success path and the
        // JSON error path.
        showLoading();
        genPayReq(wxParam);
    }

    /**
     * Every key is required; a missing key throws JSONException before sendReq, so no request is
     * sent and only the stack trace is printed. The app id from the server is registered before
     * sending, and the outcome comes back later as a WxPayEvent.
     */
    private void genPayReq(String wxParam) {
        try {
            JSONObject json = new JSONObject(wxParam);
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");

            android.util.Log.e("微信", req.toString());
            msgApi.registerApp(req.appId);
            android.util.Log.e("weixin ", req.appId + "====" + req.partnerId + "====" + req.prepayId + "====" + req.packageValue + "====" + req.nonceStr + "====" + req.timeStamp + "====");
            msgApi.sendReq(req);
            hideLoading();
        } catch (JSONException e) {
            e.printStackTrace();
            hideLoading();
        }
    }

    /**
     * Confirmation prompt over the pay sheet. Cancel closes only the prompt and leaves the sheet
     * open, while confirm closes both and leaves for the order detail screen of the created order.
     */
    private void AbandonPayDialog(Dialog payDialog) {
        ViewGroup payLayout = (ViewGroup) View.inflate(mContext, R.layout.abandon_pay_dialog, null);
        final Dialog dialog = StyledDialog.buildCustom(payLayout, Gravity.CENTER).show();

        TextView cancle = payLayout.findViewById(R.id.tv_cancle);
        TextView sure = payLayout.findViewById(R.id.tv_sure);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (payDialog != null)
                    payDialog.dismiss();
                OrderDetailNewActivity.launch(mContext,orderId);
                finish();
            }
        });
    }

    /**
     * Any ResetPwdEvent on the bus also opens the order detail screen for orderId and closes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResetPwdEvent event) {
        OrderDetailNewActivity.launch(mContext,orderId);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops later events from reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        if (BUY_NOW == this) {
            BUY_NOW = null;
        }
        super.onDestroy();
    }

    @Override
    public BuyNowPresenter initPresenter() {
        return new BuyNowPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxPayEvent event) {
        // On success the detail screen opens after an 800 ms delay on the main thread; on failure
        // it opens at once.
        if (event.isPaySuccess()) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    setPaySuccess();
                }
            }, 800);
        } else {
            OrderDetailNewActivity.launch(mContext,orderId);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressEvent event) {
        // Reloads the list so that address edits made elsewhere are reflected in the selection and
        // the price.
        presenter.getMyShippingAddress();
    }

    /**
     * Left empty, so any data delivered through this callback is ignored by this screen.
     */
    @Override
    public void setAddOrderV2(AddOrderV2Json data) {

    }

    /**
     * Left empty as well; price results reach this screen only through setTotalPrice.
     */
    @Override
    public void setTotalPriceV2(TotalPostageJson data) {

    }
}
