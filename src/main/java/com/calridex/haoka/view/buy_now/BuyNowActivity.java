/*
 * Drives the checkout screen for a cart that is already grouped by merchant. It builds one store
 * block per merchant, keeps per-merchant coupon, invoice and remark choices in a request model,
 * and asks the presenter for totals whenever the address or a coupon changes. Confirming creates
 * the order, then opens a bottom sheet where the user picks Alipay or WeChat. The pay parameters
 * returned by the presenter are handed to the chosen SDK, and each outcome ends by opening the
 * order list and finishing. Child views of llStore, shopCarList and the merchant list of passJson
 * are all looked up by the same index.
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
import com.calridex.haoka.model.entity.AddOrderJson;
import com.calridex.haoka.model.entity.AddOrderProductJson;
import com.calridex.haoka.model.entity.AddOrderV2Json;
import com.calridex.haoka.model.entity.BuyNowCouponJson;
import com.calridex.haoka.model.entity.CouponListByProductJson;
import com.calridex.haoka.model.entity.OrderCarV2Json;
import com.calridex.haoka.model.entity.ParamPay;
import com.calridex.haoka.model.entity.PassCalculatePriceJson;
import com.calridex.haoka.model.entity.PassCouponJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.ShippingAddressJson;
import com.calridex.haoka.model.entity.ShopCarJson;
import com.calridex.haoka.model.entity.ShopCarMchJson;
import com.calridex.haoka.model.entity.ShopCarProductJson;
import com.calridex.haoka.model.entity.ShopCarTicketJson;
import com.calridex.haoka.model.entity.ShopCarV2Json;
import com.calridex.haoka.model.entity.TotalPostageJson;
import com.calridex.haoka.model.entity.TotalPriceJson;
import com.calridex.haoka.model.event.RefreshShopCarEvent;
import com.calridex.haoka.model.event.ResetPwdEvent;
import com.calridex.haoka.model.event.WxPayEvent;
import com.calridex.haoka.presenter.buy_now.BuyNowPresenter;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.Log;
import com.calridex.haoka.util.MoneyUtil;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.calridex.haoka.view.coupon.ChooseCouponActivity;
import com.calridex.haoka.view.order.OrderActivity;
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
 * Presenter results come back through the IBuyNowView setters below, which update views and move
 * the flow from address, to totals, to order, to payment.
 */
public class BuyNowActivity extends BasePresenterActivity<BuyNowPresenter> implements IBuyNowView {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_headFillOrderAddress)
    RelativeLayout rlHeadFillOrderAddress;
    @BindView(R.id.tv_headFillOrder_Name)
    TextView tvHeadFillOrderName;
    @BindView(R.id.tv_headFillOrder_Phone)
    TextView tvHeadFillOrderPhone;
    @BindView(R.id.tv_headFillOrder_Address)
    TextView tvHeadFillOrderAddress;
    @BindView(R.id.tv_please_addAddress)
    TextView tvPleaseAddAddress;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_buy_confirmPayment)
    TextView tvBuyConfirmPayment;
    @BindView(R.id.tv_buy_price)
    TextView tvBuyPrice;
    /**
     * Replaced in initView by the list passed to launch. Its order fixes the order of the store
     * views added to llStore, which several callbacks use to find a store by index.
     */
    private List<OrderCarV2Json> shopCarList = new ArrayList<>();
    /**
     * 支付方式
     * (支付宝 = 3, 微信 = 5)
     */
    int PayType = 3;
    DecimalFormat df = new DecimalFormat("#.##");
    @BindView(R.id.tv_buy_amountPaid)
    TextView tvBuyAmountPaid;
    IWXAPI msgApi;
    PayReq req;
    private int orderId = -1;


    /**
     * Message codes for mHandler. In this class only aliPaySdk sends a message, and it always uses
     * SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private String orderCode;
    @BindView(R.id.tv_address_tag)
    TextView tvAddressTag;
    @BindView(R.id.tv_name_tag)
    TextView tvNameTag;
    @BindView(R.id.iv_point)
    ImageView ivPoint;
    /**
     * The pay sheet that is currently showing. It is closed when pay parameters arrive, when an
     * Alipay result is not a success, or when the user confirms leaving.
     */
    Dialog payDialog;
    /**
     * Stays null until setShippingAddress picks an address, and confirming payment is refused
     * while it is null.
     */
    ShippingAddressJson addressItem;
    /**
     * Zero means no address was chosen on the address screen, so setShippingAddress falls back to
     * the entry marked as default.
     */
    private long chooseId;
    private long addressId;
    private String jsonProduct;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    /**
     * Static handle to the live instance. onDestroy clears it only if it still points to this
     * instance, so a newer instance is not unset by an older one being destroyed.
     */
    public static BuyNowActivity BUY_NOW;
    private long groupId;
    private String provinceCode;
    private String cityCode;
    @BindView(R.id.tv_post_price)
    TextView tvPostPrice;
    /**
     * Request model sent when the order is created. Its merchant list carries the coupon, invoice
     * and remark choices per store, and its index j is used as the llStore child index.
     */
    private ShopCarV2Json passJson;
    /**
     * Only value 1 lets the confirm button submit an order through addOrderByCarV2.
     */
    private int viewType = 0;
    /**
     * Copies each merchant's cart lines (count, sku relation, cart id, product id) into passJson.
     * A merchant with no lines gets no entry, and the merchant list is left unset when nothing was
     * copied. For example, merchants A with two lines and B with none give a list holding only A.
     */
    private void setPassJson() {
        List<ShopCarMchJson> carMchList = new ArrayList<>();
        if (shopCarList != null && shopCarList.size() > 0) {
            for (int i = 0; i < shopCarList.size(); i++) {
                ShopCarMchJson shopCarMchJson = new ShopCarMchJson();
                shopCarMchJson.setMchId(shopCarList.get(i).getMchId());
                List<ShopCarProductJson> carList = new ArrayList<>();
                for (int j = 0; j < shopCarList.get(i).getOrderCarResponses().size(); j++) {
                    ShopCarProductJson shopCarProductJson = new ShopCarProductJson();
                    shopCarProductJson.setProductCount(shopCarList.get(i).getOrderCarResponses().get(j).getProductCount());
                    shopCarProductJson.setProductSkuRelateId(shopCarList.get(i).getOrderCarResponses().get(j).getProductSkuRelateId());
                    shopCarProductJson.setCarId(shopCarList.get(i).getOrderCarResponses().get(j).getId());
                    shopCarProductJson.setProductId((int) shopCarList.get(i).getOrderCarResponses().get(j).getProductId());
                    carList.add(shopCarProductJson);
                }
                if (carList.size() > 0) {
                    shopCarMchJson.setCarList(carList);
                    carMchList.add(shopCarMchJson);
                }
            }
            isFirstCalculate = false;
        }
        if (carMchList.size() > 0) {
            passJson.setMchList(carMchList);
        }
    }

    /**
     * The list is cast to Serializable to fit in the intent, so the list passed in and its
     * elements must be serializable, or the cast or marshalling fails.
     */
    public static void launch(Context context, List<OrderCarV2Json> shopCarList, int viewType) {
        Intent intent = new Intent(context, BuyNowActivity.class);
        intent.putExtra(Constant.PASS_OBJECT, (Serializable) shopCarList);
        intent.putExtra(Constant.BuyViewType, viewType);
        context.startActivity(intent);
    }

    /**
     * Stops onResume from fetching addresses a second time right after onCreate, because initData
     * already does that.
     */
    private boolean isFirstIn = true;

    /**
     * The WeChat API and the reusable PayReq are created before initView, and EventBus
     * registration happens before initData starts the network calls. initData here ignores its
     * argument.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_now_activity);
        BUY_NOW = this;
        msgApi = WXAPIFactory.createWXAPI(this, null);
        req = new PayReq();
        initView();
        bindEvent();
        initData(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstIn) {
            isFirstIn = false;
        } else {
            presenter.getMyShippingAddress();
        }
    }

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.send_order);
        // An unchecked cast of the extra. It is null if the extra is missing, which the size
        // checks below and in setPassJson allow for.
        shopCarList = (List) getIntent().getSerializableExtra(Constant.PASS_OBJECT);
        viewType = getIntent().getIntExtra(Constant.BuyViewType, 0);
        passJson = new ShopCarV2Json();
        // Must run after passJson is created and shopCarList is read, because the click handlers
        // and later callbacks index into passJson's merchant list.
        setPassJson();
        // Unlike setPassJson, this adds an entry for every merchant, and leaves the product list
        // unset when the merchant has no lines. The JSON goes to the coupon lookup in initData.
        List<PassCouponJson> productList = new ArrayList<>();

        if (shopCarList != null && shopCarList.size() > 0) {
            for (int i = 0; i < shopCarList.size(); i++) {
                PassCouponJson passCouponJson = new PassCouponJson();
                passCouponJson.setMchId(shopCarList.get(i).getMchId());
                List<CouponListByProductJson> couponListByProductJsons = new ArrayList<>();
                for (int j = 0; j < shopCarList.get(i).getOrderCarResponses().size(); j++) {
                    CouponListByProductJson couponListByProductJson = new CouponListByProductJson();
                    couponListByProductJson.setProductCount(shopCarList.get(i).getOrderCarResponses().get(j).getProductCount());
                    couponListByProductJson.setProductId(shopCarList.get(i).getOrderCarResponses().get(j).getProductId());
                    couponListByProductJson.setProductSkuRelateId(shopCarList.get(i).getOrderCarResponses().get(j).getProductSkuRelateId());
                    couponListByProductJsons.add(couponListByProductJson);
                }
                if (couponListByProductJsons.size() > 0) {
                    passCouponJson.setProductList(couponListByProductJsons);
                }
                productList.add(passCouponJson);
            }
        }
        jsonProduct = new Gson().toJson(productList);
        if (shopCarList != null && shopCarList.size() > 0) {
            for (int i = 0; i < shopCarList.size(); i++) {
                // One inflated store view per merchant, added to llStore at index i. Callbacks
                // find remarks, invoice text, coupon text and postage in this view by that index.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_buy_now_new, null);
                LinearLayout llCommodity = (LinearLayout) view.findViewById(R.id.ll_commodity);
                TextView tvStoreName = (TextView) view.findViewById(R.id.tv_store_name);
                RelativeLayout ticketDetail = (RelativeLayout) view.findViewById(R.id.rl_ticket);
                RelativeLayout couponDetail = (RelativeLayout) view.findViewById(R.id.rl_coupon);
                tvStoreName.setText(shopCarList.get(i).getMchName());
                final int temp = i;
                ticketDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(BuyNowActivity.this, TicketActivity.class);
                        intent.putExtra("position", temp);
                        intent.putExtra("invoiceType", shopCarList.get(temp).getInvoiceType());
                        // Hands over the invoice already saved for this store so the invoice
                        // screen can show it. onActivityResult stores the returned invoice at the
                        // same position.
                        intent.putExtra("ticket", passJson.getMchList().get(temp).getTicket());
                        startActivityForResult(intent, Constant.REQUEST_CODE_TICKET);
                    }
                });
                couponDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds a one-merchant product list for this store only. It passes the
                        // store index temp together with it, and onNewIntent uses that index to
                        // apply the chosen coupon.
                        List<PassCouponJson> couponProductList = new ArrayList<>();
                        PassCouponJson passCouponJson = new PassCouponJson();
                        List<CouponListByProductJson> couponListByProductJsons = new ArrayList<>();
                        passCouponJson.setMchId(shopCarList.get(temp).getMchId());
                        for (int i = 0; i < shopCarList.get(temp).getOrderCarResponses().size(); i++) {
                            CouponListByProductJson couponListByProductJson = new CouponListByProductJson();
                            couponListByProductJson.setProductCount(shopCarList.get(temp).getOrderCarResponses().get(i).getProductCount());
                            couponListByProductJson.setProductId(shopCarList.get(temp).getOrderCarResponses().get(i).getProductId());
                            couponListByProductJson.setProductSkuRelateId(shopCarList.get(temp).getOrderCarResponses().get(i).getProductSkuRelateId());
                            couponListByProductJsons.add(couponListByProductJson);
                        }
                        if (couponListByProductJsons.size() > 0) {
                            passCouponJson.setProductList(couponListByProductJsons);
                        }

                        couponProductList.add(passCouponJson);
                        String couponProduct = new Gson().toJson(couponProductList);

                        ChooseCouponActivity.launch(mContext, couponProduct, 1, temp);
                    }
                });
                List<ShopCarJson> shopCarJsons = shopCarList.get(i).getOrderCarResponses();
                for (int k = 0; k < shopCarList.get(i).getOrderCarResponses().size(); k++) {
                    View childView = LayoutInflater.from(mContext).inflate(R.layout.item_order_commodity, null);
                    ImageView ivIcon = (ImageView) childView.findViewById(R.id.iv_buy_goodsIcon);
                    TextView tvBuyGoodsName = (TextView) childView.findViewById(R.id.tv_buy_goodsName);
                    TextView tvBuyGoodsSku = (TextView) childView.findViewById(R.id.tv_buy_goods_sku);
                    TextView tvBuyGoodsPrice = (TextView) childView.findViewById(R.id.tv_buy_goodsPrice);
                    TextView tvBuyGoodsCount = (TextView) childView.findViewById(R.id.tv_buy_goodsCount);
                    View lineView = childView.findViewById(R.id.line);
                    // The divider is shown under every product row except the last in a store.
                    if (k != shopCarJsons.size() - 1) {
                        lineView.setVisibility(View.VISIBLE);
                    }
                    // The image field holds comma-separated entries, and only the first one is
                    // loaded. A value without a comma yields a single element, which is used as
                    // is.
                    String[] str = shopCarJsons.get(k).getIsMainImageIndex().split(",");
                    ImageLoader.loadImage(mContext, str[0], ivIcon, null, R.mipmap.banner_holder_shape);
                    tvBuyGoodsName.setText(shopCarJsons.get(k).getProductName());
                    tvBuyGoodsSku.setText(shopCarJsons.get(k).getSkuInfoProperties());
                    tvBuyGoodsPrice.setText(MoneyUtil.getMoney(shopCarJsons.get(k).getSellPrice()));
                    tvBuyGoodsCount.setText(mContext.getString(R.string.order_unit_count, shopCarJsons.get(k).getProductCount()));
                    llCommodity.addView(childView);
                }
                llStore.addView(view);
            }
        }
    }

    @Override
    protected void initData(int type) {
        // Both requests start in parallel: the address result leads to a price calculation, and
        // the coupon result only hides coupon rows.
        presenter.getMyShippingAddress();
        getCouponListByProductV2(jsonProduct);
    }

    @Override
    protected void bindEvent() {
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.rl_headFillOrderAddress, R.id.tv_buy_confirmPayment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buy_confirmPayment:
                // An address is required before anything is submitted, whatever the viewType.
                if (addressItem == null) {
                    ToastUtil.showToast(mContext, R.string.not_choose_address);
                } else {
                    if (viewType == 1) {
                        for (int i = 0; i < passJson.getMchList().size(); i++) {
                            // Remarks are read from llStore child i for merchant entry i, so this
                            // relies on each merchant in passJson having a store view at the same
                            // index.
                            EditText editTextMarks = (EditText) llStore.getChildAt(i).findViewById(R.id.ed_buy_remarks);
                            passJson.getMchList().get(i).setUserMark(editTextMarks.getText().toString());
                        }
                        String passOrderCar = new Gson().toJson(passJson.getMchList());
                        // The address id sent is the one setShippingAddress stored in passJson,
                        // not addressItem.
                        presenter.addOrderByCarV2(passJson.getAddressId(), passOrderCar);
                    }
                }
                break;
            case R.id.rl_headFillOrderAddress:
                Intent intent = new Intent(this, ShippingAddressActivity.class);
                intent.putExtra("chooseType", 1);
                startActivityForResult(intent, Constant.REQUEST_CODE_ADDRESS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branch is chosen by resultCode, compared with the request-code constants, so the
        // address and invoice screens must finish with result codes equal to these constants. data
        // is read without a null check.
        if (resultCode == Constant.REQUEST_CODE_ADDRESS) {
            // If the extra is missing, the previous chooseId is kept. The reload then either
            // selects that address again or falls back to the default.
            chooseId = data.getLongExtra("chooseId", chooseId);
            presenter.getMyShippingAddress();
        }
        if (resultCode == Constant.REQUEST_CODE_TICKET) {
            ShopCarTicketJson shopCarTicket = (ShopCarTicketJson) data.getSerializableExtra("shopCarTicket");
            int position = data.getIntExtra("position", 0);
            passJson.getMchList().get(position).setTicket(shopCarTicket);
            TextView tvTicketDetail = (TextView) llStore.getChildAt(position).findViewById(R.id.tv_ticket_detail);
            // A content type of 0 shows the no-invoice text. Otherwise a ticket type of 0 shows
            // the electronic label and any other value shows the paper label.
            if (shopCarTicket.getTicketContentType() == 0) {
                tvTicketDetail.setText(R.string.ticket_content_no);
            } else {
                if (shopCarTicket.getTicketType() == 0) {
                    tvTicketDetail.setText(R.string.ticket_type_dian);
                } else {
                    tvTicketDetail.setText(R.string.ticket_type_paper);
                }
            }
        }
    }

    private void setHeadAddressVisibility(boolean isVisibility) {
        if (isVisibility) {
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

    /**
     * Hides the coupon row and its divider for each merchant the server reports with no coupons.
     * For example, a reply entry with mchId 9 and an empty list, where shopCarList has merchant 9
     * at index 2, hides the rows in llStore child 2. A failure only shows the server message.
     */
    private void getCouponListByProductV2(String json) {
        RequestAPI.getCouponListByProductV2(mContext, json, new NetCallback<List<BuyNowCouponJson>>() {
            @Override
            public void onSuccess(Response<List<BuyNowCouponJson>> result) {
                if (result != null && result.getData() != null) {
                    for (int i = 0; i < result.getData().size(); i++) {
                        if (result.getData().get(i).getResponseList() == null || result.getData().get(i).getResponseList().size() == 0) {
                            for (int j = 0; j < shopCarList.size(); j++) {
                                if (result.getData().get(i).getMchId() == shopCarList.get(j).getMchId()) {
                                    View view = llStore.getChildAt(j);
                                    RelativeLayout couponDetail = (RelativeLayout) view.findViewById(R.id.rl_coupon);
                                    View couponDetailLine = view.findViewById(R.id.coupon_line);
                                    couponDetail.setVisibility(View.GONE);
                                    couponDetailLine.setVisibility(View.GONE);
                                    break;
                                }
                            }
                        }
                    }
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

        // Missing extras fall back to 0, so a new intent without coupon data clears the coupon ids
        // for store 0 and still triggers a recalculation.
        int couponId = intent.getIntExtra("couponId", 0);
        int userCouponId = intent.getIntExtra("userCouponId", 0);
        int position = intent.getIntExtra("storePosition", 0);
        String tag = intent.getStringExtra("couponTag");
        if (!TextUtils.isEmpty(tag)) {
            TextView tvCouponDetail = (TextView) llStore.getChildAt(position).findViewById(R.id.tv_coupon_detail);
            tvCouponDetail.setText(tag);
        }
        passJson.getMchList().get(position).setCouponId(couponId);
        passJson.getMchList().get(position).setUserCouponId(userCouponId);
        // Uses the province and city codes saved by setShippingAddress. Before any address is
        // selected they are null.
        calculatePrice(provinceCode, cityCode);
    }

    @Override
    public void setShippingAddress(List<ShippingAddressJson> shippingAddressList) {
        if (shippingAddressList != null && shippingAddressList.size() > 0) {
            for (int i = 0; i < shippingAddressList.size(); i++) {
                if (chooseId != 0L && shippingAddressList.get(i).getAddressId() == chooseId) {
                    addressItem = shippingAddressList.get(i);
                    setHeadAddressVisibility(true);
                    tvHeadFillOrderName.setText(shippingAddressList.get(i).getLinkMan());
                    tvHeadFillOrderPhone.setText(shippingAddressList.get(i).getLinkPhone());
                    String address = shippingAddressList.get(i).getProvinceName() +
                            shippingAddressList.get(i).getCityName() +
                            shippingAddressList.get(i).getStreetName() +
                            shippingAddressList.get(i).getDetailAddress();
                    tvHeadFillOrderAddress.setText(address);
                    addressId = shippingAddressList.get(i).getAddressId();
                    passJson.setAddressId((int) addressId);
                    // The codes are passed directly, so the fields are updated only after the
                    // call. They are kept for later recalculations from onNewIntent.
                    calculatePrice(shippingAddressList.get(i).getProvinceCode(), shippingAddressList.get(i).getCityCode());
                    provinceCode = shippingAddressList.get(i).getProvinceCode();
                    cityCode = shippingAddressList.get(i).getCityCode();
                    break;
                }
                if (chooseId == 0L && shippingAddressList.get(i).getIsDefault() == 1) {
                    addressItem = shippingAddressList.get(i);
                    setHeadAddressVisibility(true);
                    tvHeadFillOrderName.setText(shippingAddressList.get(i).getLinkMan());
                    tvHeadFillOrderPhone.setText(shippingAddressList.get(i).getLinkPhone());
                    String address = shippingAddressList.get(i).getProvinceName() +
                            shippingAddressList.get(i).getCityName() +
                            shippingAddressList.get(i).getStreetName() +
                            shippingAddressList.get(i).getDetailAddress();
                    tvHeadFillOrderAddress.setText(address);
                    addressId = shippingAddressList.get(i).getAddressId();
                    passJson.setAddressId((int) addressId);
                    calculatePrice(shippingAddressList.get(i).getProvinceCode(), shippingAddressList.get(i).getCityCode());
                    provinceCode = shippingAddressList.get(i).getProvinceCode();
                    cityCode = shippingAddressList.get(i).getCityCode();
                    break;
                }
                setHeadAddressVisibility(false);
            }
        } else {
            setHeadAddressVisibility(false);
        }
    }

    private boolean isFirstCalculate = true;

    /**
     * Sends one entry per merchant with its coupon id, and every product line carries the current
     * province and city codes for postage. For example, merchant 5 with two lines produces one
     * entry with a postage list of two products. Nothing is sent while the merchant list is null
     * or empty.
     */
    private void calculatePrice(String provinceCode, String cityCode) {
        if (passJson.getMchList() != null && passJson.getMchList().size() > 0) {
            List<PassCalculatePriceJson> jsonList = new ArrayList<>();

            for (int i = 0; i < passJson.getMchList().size(); i++) {
                PassCalculatePriceJson mchInfo = new PassCalculatePriceJson();
                List<AddOrderProductJson> passPostProducts = new ArrayList<>();
                mchInfo.setCouponId(passJson.getMchList().get(i).getCouponId());
                mchInfo.setMchId(passJson.getMchList().get(i).getMchId());
                for (int j = 0; j < passJson.getMchList().get(i).getCarList().size(); j++) {
                    AddOrderProductJson product = new AddOrderProductJson();
                    product.setCityCode(cityCode);
                    product.setProductCount(passJson.getMchList().get(i).getCarList().get(j).getProductCount());
                    product.setProvinceCode(provinceCode);
                    product.setProductSkuRelateId(passJson.getMchList().get(i).getCarList().get(j).getProductSkuRelateId());
                    product.setProductId(passJson.getMchList().get(i).getCarList().get(j).getProductId());
                    passPostProducts.add(product);
                }
                if (passPostProducts.size() > 0) {
                    mchInfo.setPostageList(passPostProducts);
                }
                jsonList.add(mchInfo);
            }
            if (jsonList.size() > 0) {
                String mchInfo = new Gson().toJson(jsonList);
                presenter.calculateOrderPriceV2(mchInfo);
            }
        }
    }

    /**
     * The sheet shows the last total from setTotalPriceV2, which is 0 if no total has arrived yet.
     * PayType keeps its previous value, and the check icons are only updated when a row is tapped.
     */
    private void showPayDialog(AddOrderV2Json addOrderV2Json) {
        View view = View.inflate(this, R.layout.pay_money_dialog, null);
        final ViewGroup group = (ViewGroup) view;
        payDialog = StyledDialog.buildCustomBottomSheet(group).show();
        ImageView ivClose = (ImageView) group.findViewById(R.id.iv_payMoney_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AbandonPayDialog(payDialog);
            }
        });
        final RelativeLayout rl_zfb = (RelativeLayout) group.findViewById(R.id.rl_zfb);
        final RelativeLayout rl_wx = (RelativeLayout) group.findViewById(R.id.rl_wx);
        final ImageView check_zfb = (ImageView) group.findViewById(R.id.check_zfb);
        final ImageView check_wx = (ImageView) group.findViewById(R.id.check_wx);
        TextView tvPrice = (TextView) group.findViewById(R.id.tv_price);
        tvPrice.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(totalPay)));
        rl_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        TextView tvGoPay = (TextView) group.findViewById(R.id.tv_goPay);
        tvGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alipay (PayType 3) is sent as 1 in the last argument, and any other choice as 2.
                // The same order id can be paid again by tapping more than once.
                if (PayType == 3) {
                    presenter.doPay(1, addOrderV2Json.getTotalOrderId(), 1);
                } else {
                    presenter.doPay(1, addOrderV2Json.getTotalOrderId(), 2);
                }
            }
        });
    }

    @Override
    public void setAddOrder(AddOrderJson addOrderJson) {

    }

    @Override
    public void setDoPay(ParamPay param) {
        // PayType is read again here, so the SDK used is the method selected when the parameters
        // arrive. The sheet stays open when the parameter string is empty.
        if (!TextUtils.isEmpty(param.getPayParam())) {
            if (PayType == 3) {
                aliPaySdk(param.getPayParam());
            } else if (PayType == 5) {
                doWXPay(param.getPayParam());
            }
            if (payDialog != null) {
                payDialog.dismiss();
            }
        }
    }

    @Override
    public void setAddOrderV2(AddOrderV2Json addOrderV2Json) {
        // The cart refresh event is posted as soon as the order exists, before any payment is
        // made.
        if (addOrderV2Json != null) {
            showPayDialog(addOrderV2Json);
            EventBus.getDefault().post(new RefreshShopCarEvent());
        }
    }

    @Override
    public void setTotalPrice(TotalPriceJson totalPriceJson) {

    }

    /**
     * Updates the postage and total labels, then writes each merchant's postage into the store
     * view whose index matches that merchant in passJson. For example, priceList entry mchId 7
     * with merchant list [5, 7] updates llStore child 1.
     */
    @Override
    public void setTotalPriceV2(TotalPostageJson totalPostageJson) {
        tvPostPrice.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(totalPostageJson.getTotalPostage())));
        tvBuyAmountPaid.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(totalPostageJson.getTotalPrice())));
        tvBuyPrice.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(totalPostageJson.getTotalPrice())));
        // Kept for the pay sheet price label, which is shown only after an order is created.
        totalPay = totalPostageJson.getTotalPrice();
        for (int i = 0; i < totalPostageJson.getPriceList().size(); i++) {
            for (int j = 0; j < passJson.getMchList().size(); j++) {
                if (totalPostageJson.getPriceList().get(i).getMchId() == passJson.getMchList().get(j).getMchId()) {
                    TextView tvPostMoney = (TextView) llStore.getChildAt(j).findViewById(R.id.tv_post_money);
                    tvPostMoney.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(totalPostageJson.getPriceList().get(i).getTotalPostage())));
                    break;
                }
            }
        }
    }

    /**
     * The successful end of both payment paths: open the order list and close checkout.
     */
    @Override
    public void setPaySuccess() {
        OrderActivity.launch(mContext, 0);
        finish();
    }

    /**
     * Runs on the main thread, so SDK results posted from the payment thread can touch views and
     * start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        setPaySuccess();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (payDialog != null) {
                            payDialog.dismiss();
                        }
                        OrderActivity.launch(mContext, 0);
                        finish();
                    }
                    break;
                }
                // Handles authorization results with a toast. No code in this class posts this
                // message.
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(BuyNowActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(BuyNowActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //ali 支付接口
    private void aliPaySdk(final String orderInfo) {
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread. Its result map
        // travels to the main thread as the object of an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyNowActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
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
     * Without the WeChat app it only shows a toast and returns, and the pay sheet has already been
     * dismissed by setDoPay.
     */
    public void doWXPay(String wxPayString) {
        //1.判断是否安装微信客户端
        if (!msgApi.isWXAppInstalled()) {
            Toast.makeText(this, "您还未安装微信客户端！", Toast.LENGTH_SHORT).
                    show();
            return;
        }
        showLoading();
        genPayReq(wxPayString);
    }

    /**
     * Each field comes from a fixed key in the server JSON. A missing key throws JSONException
     * before sendReq, so no request is sent, and the loading view is hidden on both paths.
     */
    private void genPayReq(String wxPayString) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(wxPayString);
            req.appId = jsonObject.getString("appid");
            req.partnerId = jsonObject.getString("partnerid");
            req.prepayId = jsonObject.getString("prepayid");
            req.packageValue = jsonObject.getString("package");
            req.nonceStr = jsonObject.getString("noncestr");
            req.timeStamp = jsonObject.getString("timestamp");
            req.sign = jsonObject.getString("sign");
            android.util.Log.e("微信", req.toString());
            // The app id is registered from the parsed parameters before the request is sent. The
            // WxPayEvent subscriber below is where this class handles a reported WeChat outcome.
            msgApi.registerApp(req.appId);
            android.util.Log.e("weixin ", req.appId + "====" + req.partnerId + "====" + req.prepayId + "===="
                    + req.packageValue + "====" + req.
                    nonceStr + "====" + req.timeStamp + "====" + req.sign + "====");
            msgApi.sendReq(req);
            hideLoading();
        } catch (JSONException e) {
            e.printStackTrace();
            hideLoading();
        }
    }

    /**
     * Asks for confirmation before leaving payment. Cancel closes only the prompt. Confirm closes
     * the prompt and the pay sheet, then opens the order list, since the order already exists
     * unpaid.
     */
    private void AbandonPayDialog(final Dialog payDialog) {
        View view = View.inflate(mContext, R.layout.abandon_pay_dialog, null);
        final ViewGroup group = (ViewGroup) view;
        final Dialog dialog = StyledDialog.buildCustom(group, Gravity.CENTER).show();
        TextView tvCancle = (TextView) group.findViewById(R.id.tv_cancle);
        TextView tvSure = (TextView) group.findViewById(R.id.tv_sure);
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
                if (payDialog != null) {
                    payDialog.dismiss();
                }
                OrderActivity.launch(mContext, 0);
                finish();
            }
        });
    }

    /**
     * This event also ends checkout by opening the order list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResetPwdEvent event) {
        OrderActivity.launch(mContext, 0);
        finish();
    }

    /**
     * Unregisters from EventBus so events posted after destruction do not reach this finished
     * activity.
     */
    @Override
    protected void onDestroy() {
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

    /**
     * On success, the order list opens after an 800 ms delay on a new main-thread Handler. Any
     * other outcome opens it at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxPayEvent event) {
        if (event.isPaySuccess()) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    setPaySuccess();
                }
            }, 800);
        } else {
            OrderActivity.launch(mContext, 0);
            finish();
        }
    }

    /**
     * Set only by setTotalPriceV2, and it stays 0 until the first price result arrives.
     */
    private int totalPay = 0;
}
