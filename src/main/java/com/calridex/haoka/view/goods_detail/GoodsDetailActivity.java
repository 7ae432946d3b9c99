/*
 * Shows one product, either as a plain listing (view type 1) or as a group purchase (view type 2),
 * and turns the user's choices into a cart request or a one-item order for GroupBuyNowActivity.
 * onCreate reads the extras, initView switches the layout by type, and initData asks the presenter
 * for data. The presenter answers through setGoodsDetail or setGroupDetail, which fill the page
 * and start the recommendation, coupon and comment requests. Purchase buttons open the SKU dialog
 * until one confirm succeeds; after that they reuse the confirmed quantity, SKU id and price
 * fields, which setPassObject packs into the order. Group paths read groupDetailJson, so
 * setGroupDetail must have run first.
 */
package com.calridex.haoka.view.goods_detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.CouponJson;
import com.calridex.haoka.model.entity.GroupDetailJson;
import com.calridex.haoka.model.entity.GroupJoinListJson;
import com.calridex.haoka.model.entity.ProductCommentJson;
import com.calridex.haoka.model.entity.ProductDetailJson;
import com.calridex.haoka.model.entity.QiYuUserInfo;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.SKUItem;
import com.calridex.haoka.model.entity.SearchProductJson;
import com.calridex.haoka.model.entity.ShopCarJson;
import com.calridex.haoka.model.entity.SkuList;
import com.calridex.haoka.model.entity.SkuListJson;
import com.calridex.haoka.presenter.goods_detail.GoodsDetailPresenter;
import com.calridex.haoka.util.DateUtilsl;
import com.calridex.haoka.util.ImageLoader;
import com.dg.mobile.framework.utils.device.ScreenUtil;
import com.calridex.haoka.util.MoneyUtil;
import com.calridex.haoka.util.MyYSFOption;
import com.calridex.haoka.util.NetUtil;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.calridex.haoka.view.buy_now.GroupBuyNowActivity;
import com.calridex.haoka.view.good_comment.AllCommentActivity;
import com.calridex.haoka.view.homepage.HomePageActivity;
import com.calridex.haoka.view.login.LoginActivity;
import com.calridex.haoka.view.store.StoreDetailActivity;
import com.calridex.haoka.view.storedetail.StoreDetailAdapter;
import com.calridex.haoka.widget.ShowPhotoDialog;
import com.calridex.haoka.widget.SlideDetailsLayout;
import com.calridex.haoka.widget.autowrap.AutoWrapTabView;
import com.calridex.haoka.wxapi.OnResponseListener;
import com.calridex.haoka.wxapi.WXShare;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.jauker.widget.BadgeView;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for a single product. It is also the BGABanner adapter, so fillBannerItem is called for
 * every banner page. Most of its state lives in plain fields shared by the click handlers, the
 * dialogs and the presenter callbacks, so the order in which those run decides what an order
 * contains.
 */
public class GoodsDetailActivity extends BasePresenterActivity<GoodsDetailPresenter> implements IGoodsDetailView, BGABanner.Adapter {

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.mall_banner)
    BGABanner mallBanner;
    @BindView(R.id.tv_goodsName)
    TextView tvGoodsName;
    @BindString(R.string.detail_good)
    String productDetail;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_goodsDetail_addShopCar)
    TextView tvGoodsDetailAddShopCar;
    @BindView(R.id.tv_goodsDetail_buyNow)
    TextView tvGoodsDetailBuyNow;
    @BindView(R.id.tv_goodsPrice)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_sell_price)
    TextView tvPay;
    @BindView(R.id.tv_SalesVolume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.iv_goods_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_shopCar)
    ImageView ivShopCar;
    @BindView(R.id.rl_shopCar)
    RelativeLayout rlShopCar;
    @BindView(R.id.tv_shop_car)
    TextView tvShopCarTag;
    @BindView(R.id.tv_service)
    TextView tvServiceTag;
    @BindView(R.id.rl_choiceNorms)
    RelativeLayout rlChoiceNorms;
    @BindView(R.id.tv_norms)
    TextView tvNorms;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.tv_assessName)
    TextView tvAssessName;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.rb_star)
    RatingBar rbStar;
    @BindView(R.id.tv_assessContent)
    TextView tvAssessContent;
    @BindView(R.id.tv_assessTime)
    TextView tvAssessTime;
    @BindView(R.id.tv_coupon_detail)
    TextView tvCouponDetail;
    @BindView(R.id.coupon_line)
    View couponLine;
    @BindView(R.id.slidedetails)
    SlideDetailsLayout slideDetails;
    @BindView(R.id.rv_recommend_product)
    LRecyclerView rvRecommendProduct;
    @BindView(R.id.ll_recommend_product)
    LinearLayout llRecommendProduct;
    @BindView(R.id.rl_product_info)
    RelativeLayout rlProductInfo;
    @BindView(R.id.ll_btn_good)
    LinearLayout llBtnGood;
    @BindView(R.id.ll_btn_group)
    LinearLayout llBtnGroup;
    @BindView(R.id.tv_alone_buy)
    TextView tvAloneBuy;
    @BindView(R.id.tv_group_buy)
    TextView tvGroupBuy;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.tv_group_user)
    TextView tvGroupUser;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_content)
    TextView tvStoreContent;
    @BindView(R.id.tv_pin)
    TextView tvPin;
    @BindView(R.id.v_pin)
    View vPinLine;
    @BindView(R.id.ll_user_group)
    LinearLayout llUserGroup;
    @BindView(R.id.iv_assessIcon)
    ImageView ivAssessIcon;
    @BindView(R.id.rl_share_bar)
    RelativeLayout rlShareBar;
    @BindView(R.id.tv_collect_tag)
    TextView tvCollectTag;
    @BindView(R.id.tv_store_classify)
    TextView tvStoreClassify;
    @BindView(R.id.tv_go_store)
    TextView tvGoStore;

    /**
     * Configuration returned by StyledDialog for the coupon bottom sheet. It is rebuilt each time
     * showCouponDialog runs.
     */
    ConfigBean beanDialog;

    BadgeView badgeView;
    /**
     * Share helper. It is registered in initView and unregistered in onDestroy, and its listener
     * only reports failures, as a toast.
     */
    private WXShare wxShare;

    /**
     * Group purchase id from the second launch extra; -1 means none was passed. initData loads
     * group details only when it is not -1, and the type 2 share link embeds it.
     */
    private long groupId = -1;

    /**
     * Adapter for the picture grid of the first comment, created in getCommentList only when that
     * comment has pictures.
     */
    StoreDetailAdapter imgAdapter;
    /**
     * Three-column grid of products from the same merchant and category. setRecommendProduct fills
     * it, and it is shown through the wrapping LRecyclerViewAdapter below.
     */
    private RecommendAdapter recommendAdapter;
    private LRecyclerViewAdapter lRecommendAdapter;

    /**
     * Points at the most recently created instance. It is assigned in onCreate and cleared in
     * onDestroy while it still points there.
     */
    public static GoodsDetailActivity GOODS_DETAIL;
    /**
     * Quantity shown in the SKU dialog. It starts at 1; the +/- buttons step it from the shown (or
     * typed) quantity. The confirmed amount is copied into resultNumber.
     */
    int Num = 1;
    /**
     * Price of the SKU that goes into a non-group order. setGoodsDetail seeds it with the first
     * SKU's sell price, and a matching attribute combination in the SKU dialog replaces it. It
     * stays 0 when the product has no SKUs.
     */
    int skuSellPrice;
    /**
     * Group price copied from the group purchase, in setGroupDetail and again when a SKU matches
     * under type 2. setPassObject(true) uses it as the item price.
     */
    int skuGroupPrice;
    /**
     * Product currently shown. It starts as an empty instance and is replaced by setGoodsDetail,
     * so any button pressed before the data arrives reads that instance's default values.
     */
    ProductDetailJson newProductDetailJson = new ProductDetailJson();
    /**
     * Index into the group's partake list of the group the user chose to join. It stays -1 when
     * the user starts a new group, and setPassObject uses this to pick creator or joiner fields.
     */
    private int groupDetailJsonPosition = -1;  //参团邀请对应的position

    List<SkuList> skuList = new ArrayList<>();
    /**
     * SKUs of the product, assigned when the SKU dialog is built for the first time. Each entry
     * then holds its own attribute string, built in the same "key:value; " form the dialog uses
     * for the user's selection.
     */
    List<SkuListJson> newSkuList = new ArrayList<>();  //sku规格的列表信息

    /**
     * One tab adapter per attribute row of the SKU dialog, in row order. The selection listener
     * walks this list to check that every row has a choice and to join the choices into one
     * string.
     */
    List<MyTabAdapter> adapterList = new ArrayList<>();

    /**
     * Starts as the id from the launch extra and is overwritten with the id returned by the server
     * in setGoodsDetail.
     */
    private long productId;
    /**
     * Coupons offered for this product, as last returned by setCouponList. The value can be null,
     * which the coupon click handler checks for.
     */
    List<CouponJson> couponList = new ArrayList<>();
    /**
     * SKU relation id sent with an order. It is 0 until setGoodsDetail seeds it from the first
     * SKU. The dialog confirm refuses 0 when the product has SKUs.
     */
    int ProductSKUId = 0;
    /**
     * Stock of the selected SKU, used as the stock limit and as the stocks value of the order
     * item. It stays 99 until a combination in the dialog matches a SKU.
     */
    int ProductCount = 99;
    /**
     * Joined selection string from the last complete attribute choice, even if no SKU matched it.
     */
    String SKU;
    /**
     * Attribute string of the SKU that matched the selection. It is sent as the order item's SKU
     * properties and stays null until a match is found.
     */
    String skuStr;
    /**
     * Quantity confirmed in the SKU dialog. The later purchase clicks that skip the dialog reuse
     * it, and it is 0 before the first confirm.
     */
    int resultNumber = 0;
    /**
     * Merchant id for the coupon request. It is set only when the product reports a positive
     * merchant id, and otherwise keeps its earlier value, which may be null.
     */
    private Long merchantId;
    /**
     * SKU selection dialog. It is built once on the first showSKUDialog call and only shown again
     * afterwards, so its attribute rows and choices carry over between openings.
     */
    private Dialog dialog;
    private Dialog shareDialog;
    private Dialog groupListDialog;
    private Dialog couponDialog;

    /**
     * Moment the group shown in the confirm dialog ends, in milliseconds, because the countdown
     * compares it with System.currentTimeMillis.
     */
    private long endTime;

    /**
     * 收藏
     */
    boolean isCollect = false;
    /**
     * Collection state reported by the server when the product loaded. setCollect uses it as the
     * baseline for the shown count.
     */
    boolean isFirstCollect;
    /**
     * Created in onCreate on the main thread; the countdown timer posts its text updates through
     * it.
     */
    private Handler mHandler;
    /**
     * Countdown timer of the group confirm dialog. Only one exists at a time, because
     * startSendTimer cancels the old one, and onDestroy cancels it as well.
     */
    private Timer mSendTimer = null;
    /**
     * Views inside the SKU dialog, looked up when the dialog is first built.
     */
    RelativeLayout rl_sure;
    TextView tv_sku_sure;

    /**
     * True for plain purchases and false for group purchases. setPassObject adds the group fields
     * only when this is false and the view type is 2, so each purchase button sets it before
     * building an order.
     */
    private boolean isSendGoodOrder = true;

    /**
     * 1 加入购物车  2 直接购买  3 拼团购买  -1 选择规格
     */
    int PayType;

    /**
     * 是否是拼团
     */
    private int type = 1;   //1 为普通购买  2 为拼团购买

    /**
     * While true, every purchase button opens the SKU dialog. The dialog confirm sets it to false
     * once it closes the dialog, and from then on the buttons order directly with the confirmed
     * quantity and SKU.
     */
    boolean isFirstChooseSku = true;
    /**
     * Gate for the dialog confirm. It is false while some attribute row has no choice or the
     * chosen combination matches no SKU, and true once a SKU matches or when the product has no
     * attribute rows.
     */
    boolean canChoose = true;

    /**
     * List adapter for everyone waiting in a group. It exists only for view type 2, because
     * initView creates it just in that case.
     */
    private GroupUserListAdapter groupUserListAdapter;
    private LRecyclerViewAdapter adapter;
    /**
     * Group rows from the group detail. It is assigned only when that list is non-empty;
     * showGroupListDialog and the confirm dialog index into it.
     */
    private List<GroupJoinListJson> groupPurchasePartakes;
    private Dialog groupConfirmDialog;
    GroupDetailJson groupDetailJson;

    /**
     * Opens the screen for a plain product. No view type is passed, so onCreate falls back to 1.
     */
    public static void launch(Context context, long productId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra(Constant.PASS_OBJECT, productId);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with a group id and a view type; a type of 2 switches to the group purchase
     * layout and data.
     */
    public static void launch(Context context, long productId, long groupId, int viewType) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra(Constant.PASS_OBJECT, productId);
        intent.putExtra(Constant.PASS_SECOND_OBJECT, groupId);
        intent.putExtra(Constant.VIEWTYPE, viewType);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        GOODS_DETAIL = this;
        super.onCreate(savedInstanceState);
        // The fallbacks match the field defaults: productId 0, no group (-1) and the plain view
        // type (1).
        productId = getIntent().getLongExtra(Constant.PASS_OBJECT, 0);
        groupId = getIntent().getLongExtra(Constant.PASS_SECOND_OBJECT, -1);
        type = getIntent().getIntExtra(Constant.VIEWTYPE, 1);
        mHandler = new Handler();
        // initView sets the content view and the view flags before initData sends requests whose
        // callbacks write into those views.
        initView();
        //商品详情
        initData(page);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.goods_detail_activity);
        setToolbarTitle(productDetail);

        badgeView = new BadgeView(getActivity());
        rlShareBar.setVisibility(View.VISIBLE);
        // In group mode the cart button and the plain buy buttons are hidden, the single/group buy
        // buttons and the group rows are shown, and the coupon row is hidden. Only in this mode is
        // the group member adapter created.
        if (type == 2) {
            llBtnGood.setVisibility(View.GONE);
            rlShopCar.setVisibility(View.GONE);
            llBtnGroup.setVisibility(View.VISIBLE);
            llGroup.setVisibility(View.VISIBLE);
            rlCoupon.setVisibility(View.GONE);
            groupUserListAdapter = new GroupUserListAdapter(mContext);
        }

        recommendAdapter = new RecommendAdapter(mContext);
        lRecommendAdapter = new LRecyclerViewAdapter(recommendAdapter);

        // The grid sits inside the outer sliding layout, so nested scrolling is turned off and the
        // list scrolls with the page. Pull-to-refresh and load-more are off because the
        // recommendations come in one request.
        rvRecommendProduct.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvRecommendProduct.setAdapter(lRecommendAdapter);
        rvRecommendProduct.setNestedScrollingEnabled(false);
        rvRecommendProduct.setLoadMoreEnabled(false);
        rvRecommendProduct.setPullRefreshEnabled(false);

        wxShare = new WXShare(this);
        // Registered here and unregistered in onDestroy.
        wxShare.register();
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(String error) {
                ToastUtil.showToast(mContext, error);
            }

            @Override
            public void onCancel() {

            }
        });

    }

    @Override
    protected void initData(int page) {

        // Plain mode asks for the product and for comments at once. Group mode asks only for the
        // group, and its comments and product data come later from setGoodsDetail. Any other view
        // type loads nothing.
        if (type == 1) {
            presenter.getGoodsDetail(productId);
            isSendGoodOrder = true;
            getCommentList();
        }

        if (type == 2) {
            if (groupId != -1) {
                presenter.getGroupPurchaseDetail(groupId);
            }
            isSendGoodOrder = false;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wxShare != null) {
            wxShare.unregister();
        }
        if (mSendTimer != null) {
            mSendTimer.cancel();
        }
        // Cleared only while it still points at this instance, because a newer instance may
        // already have taken the static slot.
        if (GOODS_DETAIL == this) {
            GOODS_DETAIL = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the Umeng share SDK so it can finish a share that started
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public GoodsDetailPresenter initPresenter() {
        return new GoodsDetailPresenter(this);
    }

    @OnClick({R.id.rl_service, R.id.ll_collect, R.id.rl_coupon, R.id.ll_shop_car, R.id.ll_alone_buy, R.id
            .ll_group_buy, R.id.rl_group, R.id.rl_choiceNorms, R.id.tv_goodsDetail_addShopCar, R.id
            .tv_goodsDetail_buyNow, R.id.btn_all_comment, R.id.rl_store})
    public void onClick(View v) {
        String serviceName;
        switch (v.getId()) {
            case R.id.rl_service: //客服
                serviceName = mContext.getString(R.string.service);
                if (UCLoginManager.isLogined(mContext)) {

                    // Customer service opens only when the chat SDK reports it is available.
                    // Otherwise a toast tells apart a missing network from a failed chat setup.
                    if (!Unicorn.isServiceAvailable()) {
                        if (!NetUtil.isNetworkAvailable(mContext)) {
                            ToastUtil.showToast(mContext, "网络状况不佳，请重试。");
                        } else {
                            ToastUtil.showToast(mContext, "聊天初始化失败，请稍后再试");
                        }

                        return;
                    }

                    // The chat user gets the uid as its id, and its data field holds the nickname
                    // and avatar serialized as JSON by Gson.
                    YSFUserInfo userInfo = new YSFUserInfo();
                    if (UCLoginManager.getLoginEn(mContext) != null) {
                        userInfo.userId = String.valueOf(UCLoginManager.getLoginEn(mContext).getUid());
                    }

                    QiYuUserInfo info = new QiYuUserInfo();
                    info.setReal_name(UCLoginManager.getLoginEn(mContext).getUserNick());
                    info.setAvatar(UCLoginManager.getLoginEn(mContext).getUserPhoto());

                    Gson gson = new Gson();

                    userInfo.data = gson.toJson(info);

                    ConsultSource source = new ConsultSource(null, null, null);

                    Unicorn.updateOptions(MyYSFOption.setMyYSFOption(mContext));
                    Unicorn.setUserInfo(userInfo);
                    Unicorn.openServiceActivity(mContext, serviceName, source);
                } else {
                    LoginActivity.launch(mContext);
                }

                break;
            case R.id.rl_coupon: //领取优惠卷
                // The coupon sheet opens only with at least one coupon; a null or empty list gives
                // a "no coupons" toast.
                if (couponList != null && couponList.size() > 0) {
                    showCouponDialog(couponList);
                } else {
                    ToastUtil.showToast(mContext, R.string.coupon_nothing);
                }
                break;
            case R.id.ll_collect://加入收藏
                if (UCLoginManager.isLogined(mContext)) {
                    // The result comes back through setCollect, which flips the icon and the
                    // count.
                    presenter.addCollection(productId, 1);
                } else {
                    LoginActivity.launch(mContext);
                }

                break;
            case R.id.ll_shop_car:  //进入购物车页面
                HomePageActivity.launch(mContext, Constant.orderCar);
                break;

            case R.id.tv_goodsDetail_addShopCar:  //加入购物车
                if (UCLoginManager.isLogined(mContext)) {
                    PayType = 1;
                    // The first time, the SKU dialog opens and its confirm adds the item to the
                    // cart. Later clicks reuse the last confirmed quantity and SKU and check only
                    // the purchase limit here. For example, with a limit of 5 and 6 confirmed, the
                    // toast is shown and nothing is sent.
                    if (isFirstChooseSku) {
                        showSKUDialog(newProductDetailJson);

                    } else {
                        if (newProductDetailJson.getLimitBuyCount() > 0 && resultNumber>newProductDetailJson.getLimitBuyCount()) {
                            ToastUtil.showToast(mContext, "购买数量不能大于限购 (" + newProductDetailJson.getLimitBuyCount() + ")");
                            return;
                        }
                        presenter.addOrderCar(productId, resultNumber, ProductSKUId);
                    }

                } else {
                    LoginActivity.launch(mContext);
                }

                break;
            case R.id.tv_goodsDetail_buyNow: //直接购买

                if (UCLoginManager.isLogined(mContext)) {
                    PayType = 2;
                    // Same pattern as adding to the cart, but the confirmed item goes to
                    // GroupBuyNowActivity as a one-item list with mode 0 and the sell price.
                    if (isFirstChooseSku) {
                        showSKUDialog(newProductDetailJson);
                    } else {
                        if (newProductDetailJson.getLimitBuyCount() > 0 && resultNumber>newProductDetailJson.getLimitBuyCount()) {
                            ToastUtil.showToast(mContext, "购买数量不能大于限购 (" + newProductDetailJson.getLimitBuyCount() + ")");
                            return;
                        }

                        List<ShopCarJson> shopCarJsonList = setPassObject(false);
                        GroupBuyNowActivity.launch(mContext, shopCarJsonList, 0, newProductDetailJson
                                .getMerchantId());
                    }
                } else {
                    LoginActivity.launch(mContext);
                }
                break;
            case R.id.ll_alone_buy: //单独购买
                //跳转到订单结算页面

                if (UCLoginManager.isLogined(mContext)) {
                    // Buying alone inside group mode clears isSendGoodOrder, so the order has no
                    // group fields and uses the sell price.
                    PayType = 2;
                    isSendGoodOrder = true;
                    if (isFirstChooseSku) {
                        showSKUDialog(newProductDetailJson);
                    } else {
                        if (newProductDetailJson.getLimitBuyCount() > 0 && resultNumber>newProductDetailJson.getLimitBuyCount()) {
                            ToastUtil.showToast(mContext, "购买数量不能大于限购 (" + newProductDetailJson.getLimitBuyCount() + ")");
                            return;
                        }

                        List<ShopCarJson> shopCarJsonList = setPassObject(false);
                        GroupBuyNowActivity.launch(mContext, shopCarJsonList, 0, newProductDetailJson
                                .getMerchantId());
                    }
                } else {
                    LoginActivity.launch(mContext);
                }

                break;
            case R.id.ll_group_buy: //拼团购买
                //跳转到订单结算页面
                if (UCLoginManager.isLogined(mContext)) {
                    // Group purchase: isSendGoodOrder is false and setPassObject(true) is used, so
                    // the item carries the group price and the group id. It is launched with mode
                    // 2, and as the group creator unless the confirm dialog set a position.
                    PayType = 3;
                    isSendGoodOrder = false;
                    if (isFirstChooseSku) {
                        showSKUDialog(newProductDetailJson);

                    } else {
                        if (newProductDetailJson.getLimitBuyCount() > 0 && resultNumber>newProductDetailJson.getLimitBuyCount()) {
                            ToastUtil.showToast(mContext, "购买数量不能大于限购 (" + newProductDetailJson.getLimitBuyCount() + ")");
                            return;
                        }
                        List<ShopCarJson> shopCarJsonList = setPassObject(true);
                        GroupBuyNowActivity.launch(mContext, shopCarJsonList, 2, newProductDetailJson.getMerchantId());
                    }
                } else {
                    LoginActivity.launch(mContext);
                }

                break;
            case R.id.rl_group: //弹出参团
                if (UCLoginManager.isLogined(mContext)) {
                    // Lists all open groups of this purchase; the dialog shows nothing when there
                    // are none.
                    showGroupListDialog();
                } else {
                    LoginActivity.launch(mContext);
                }

                break;
            case R.id.rl_choiceNorms: //选择规格

                // With PayType -1 the dialog confirm only records the choice and closes, without
                // ordering.
                PayType = -1;
                showSKUDialog(newProductDetailJson);

                break;
            case R.id.btn_all_comment: //更多评论
                AllCommentActivity.launch(mContext, productId);
                break;
            case R.id.rl_store: //弹出店铺详情页
                StoreDetailActivity.launch(mContext, newProductDetailJson.getMerchantId());
                break;

        }
    }

    @Override
    public void setGoodsDetail(final ProductDetailJson data) {
        if (data != null) {
            // Kept for the purchase paths, the SKU dialog and setCollect.
            newProductDetailJson = data;

            // This request uses productId as it was before the reassignment a few lines below,
            // which is the launch extra on the first load.
            presenter.recommendProduct(data.getMerchantId(), data.getCategoryId(),productId);

            if (data.getMerchantId() > 0) {
                merchantId = (long) data.getMerchantId();
            }
            productId = data.getProductId();

            // The coupon request runs after productId was updated, with whatever merchantId now
            // holds.
            presenter.couponListByProductId(productId, merchantId);

            ImageLoader.loadCircleImage(data.getLogo(), ivLogo, null);
            tvStoreName.setText(data.getMerchantName());

            // Store label for merchant types 0, 1 and 2; any other type keeps the label text from
            // the layout.
            switch (data.getMchType()) {
                case 0:
                    tvStoreClassify.setText("工厂店");
                    break;
                case 1:
                    tvStoreClassify.setText("品牌店");
                    break;
                case 2:
                    tvStoreClassify.setText("企业服务");
                    break;
            }
            tvStoreContent.setText(data.getMchDescript());

            // Requests the comments again with the server's product id; in plain mode initData has
            // already sent one request.
            getCommentList();

            /**
             *  商品对应的SKU规格价格
             */

            if (data.getSkuList() != null && !data.getSkuList().isEmpty()) {
                // Defaults the order to the first SKU's id and price until a combination is chosen
                // in the dialog.
                ProductSKUId = data.getSkuList().get(0).getProductSkuRelateId();
                skuSellPrice = data.getSkuList().get(0).getSellPrice();
            }

            /**
             * 商品详情轮播图
             */

            final ArrayList<String> isMainImageList = getImageList(data.getIsMainImageIndex());
            // getImageList repeats a two-image list to four entries, and the banner auto-plays
            // only with more than one entry. A single image stays still.
            mallBanner.setAdapter(this);
            mallBanner.setData(isMainImageList, null);
            if (isMainImageList.size() > 1) {
                mallBanner.setAutoPlayAble(true);
                mallBanner.startAutoPlay();
            }


            /**
             * 商品基本信息
             */

            tvGoodsName.setText(data.getProductName());

            // A price of 0 or less hides the price view instead of showing zero.
            if (data.getSellPrice() > 0) {
                tvGoodsPrice.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(data
                        .getSellPrice())));
            } else {
                tvGoodsPrice.setVisibility(View.GONE);
            }

            if (data.getMarketPrice() > 0) {
                // Adds the strike-through flag to the existing paint flags, so the market price is
                // shown crossed out.
                tvPay.getPaint().setFlags(tvPay.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvPay.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(data
                        .getMarketPrice())));
            }
            tvSalesVolume.setText(mContext.getString(R.string.people_most_buy, data.getSalesVolume()));
            tvCollect.setText(String.valueOf(data.getCollectionNum()));

            /**
             * 图文详情
             */
            String content = HtmlFormat.parseToDeviceWidth(data.getBriefIntroduction());
            // The description HTML is loaded with no base URL.
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);


            // 收藏（已收藏显示收藏图标，未收藏显示灰色图标）
            if (data.isCollect()) {
                ivCollect.setImageResource(R.mipmap.my_collect);
            } else {
                ivCollect.setImageResource(R.mipmap.my_collect_grey);
            }
            // Both flags start from the server state; setCollect later flips isCollect and
            // compares it against isFirstCollect to adjust the shown count.
            isCollect = data.isCollect();
            //首次收藏
            isFirstCollect = data.isCollect();

            // The share link depends on the mode: a plain product link with the product id, or a
            // group link with groupId. The thumbnail is the first entry of the comma-separated
            // image list, and an empty image string makes showShareDialog use the app icon.
            if (type == 1) {
                rlShareBar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = "http://shop.example/h5/productDetail.html?productId=" + data.getProductId();
                        if (data.getIsMainImageIndex() != null && !TextUtils.isEmpty(data.getIsMainImageIndex())) {
                            String[] images = data.getIsMainImageIndex().split(",");
                            showShareDialog(url, data.getProductName(), getString(R.string.share_good_tag), images[0]);
                        } else {
                            showShareDialog(url, data.getProductName(), getString(R.string.share_good_tag), "");
                        }
                    }
                });
            }

            if (type == 2) {
                rlShareBar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = "http://shop.example/h5/productDetail.html?groupId=" + groupId;
                        if (data.getIsMainImageIndex() != null && !TextUtils.isEmpty(data.getIsMainImageIndex())) {
                            String[] images = data.getIsMainImageIndex().split(",");
                            showShareDialog(url, mContext.getString(R.string.share_group_title, data
                                    .getProductName()), getString(R.string.share_group_tag), images[0]);
                        } else {
                            showShareDialog(url, mContext.getString(R.string.share_group_title, data
                                    .getProductName()), getString(R.string.share_group_tag), "");
                        }
                    }
                });
            }

        }
    }

    @Override
    public void setGroupDetail(final GroupDetailJson data) {
        if (data != null) {
            // Stored before setGoodsDetail runs, because that call and the dialogs it can lead to
            // read groupDetailJson.
            groupDetailJson = data;
            skuGroupPrice = groupDetailJson.getGroupPurchase().getGroupPrice();
            // setGoodsDetail sets the price view to the sell price; the group price written into
            // the same view below replaces it, so this call has to come first.
            setGoodsDetail(data.getProductDetail());

            tvAloneBuy.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(data
                    .getProductDetail().getSellPrice())));
            tvGroupBuy.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(data
                    .getGroupPurchase().getGroupPrice())));
            tvGroupUser.setText(mContext.getString(R.string.group_buy, data.getGroupPurchase()
                    .getGroupNumber()));

            tvGoodsPrice.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(data.getGroupPurchase()
                    .getGroupPrice())));

            // Count of open groups; a null list counts as 0.
            tvPin.setText(mContext.getString(R.string.how_much_pin, data.getGroupPurchasePartakes() == null ? 0
                    : data.getGroupPurchasePartakes().size()));

            if (data.getGroupPurchasePartakes() != null && data.getGroupPurchasePartakes().size() > 0) {
                groupPurchasePartakes = data.getGroupPurchasePartakes();
                final int size;
                int mySize = data.getGroupPurchasePartakes().size();
                // At most the first two groups are shown inline; the whole list opens from the
                // group row. With 5 groups, size becomes 2.
                if (mySize > 2) {
                    size = 2;
                } else {
                    size = mySize;
                }
                for (int i = 0; i < size; i++) {
                    View view = View.inflate(mContext, R.layout.item_group_good_detail, null);
                    ImageView ivHeadImg = (ImageView) view.findViewById(R.id.iv_headImg);
                    TextView tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
                    TextView tvGoGroup = (TextView) view.findViewById(R.id.tv_go_group);
                    TextView tvDueUser = (TextView) view.findViewById(R.id.tv_due_user);
                    ImageLoader.loadCircleImage(data.getGroupPurchasePartakes().get(i)
                            .getUserPicUrl(), ivHeadImg, null, R.mipmap.icon_profile);
                    tvUserName.setText(data.getGroupPurchasePartakes().get(i).getNickName());
                    tvDueUser.setText(mContext.getString(R.string.hou_much_due, data
                            .getGroupPurchasePartakes().get(i).getLackPerson()));
                    // Rows are appended to llGroup, so a second call of setGroupDetail would add
                    // more rows next to the old ones.
                    llGroup.addView(view);

                    if (UCLoginManager.getLoginEn(mContext) != null) {
                        // The current user's own group shows the invite label instead of the join
                        // label.
                        if (data.getGroupPurchasePartakes().get(i).getUid() == UCLoginManager.getLoginEn(mContext).getUid()) {
                            tvGoGroup.setText("邀请好友");
                        }
                    }

                    // The loop index is copied into a final local so the click handler keeps the
                    // row it was made for.
                    final int index = i;
                    tvGoGroup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (UCLoginManager.isLogined(mContext)) {
                                // For the user's own group the click shares a mini program card,
                                // with the group id, the group title, a link and the partake id.
                                // The card image is the first product image scaled to 256 x 256
                                // (64 << 2), or the app icon when there is no image. Any other
                                // group opens the join confirm dialog.
                                if (UCLoginManager.getLoginEn(mContext) != null
                                        && data.getGroupPurchasePartakes().get(index).getUid() == UCLoginManager.getLoginEn(mContext).getUid()) {
                                    if (data.getProductDetail().getIsMainImageIndex() != null && !TextUtils.isEmpty(data.getProductDetail().getIsMainImageIndex())) {
                                        String[] images = data.getProductDetail().getIsMainImageIndex().split(",");

                                        Glide.with(GoodsDetailActivity.this).load(images[0]).asBitmap().into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap>
                                                    glideAnimation) {

                                                Bitmap bitmap = Bitmap.createScaledBitmap(resource, 64 << 2, 64 << 2, true);
                                                String url = "http://shop.example/h5/productDetail.html?groupId=" + data.getGroupPurchase().getGroupId();
                                                wxShare.shareMiniProgram(data.getGroupPurchase().getGroupId(), mContext.getString(R.string.share_group_title, data
                                                        .getProductDetail().getProductName()), getString(R.string.share_group_tag), url, bitmap, data.getGroupPurchasePartakes().get(index).getId());
                                            }
                                        });
                                    } else {

                                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                                                R.mipmap.icon, null);

                                        String url = "http://shop.example/h5/productDetail.html?groupId=" + data.getGroupPurchase().getGroupId();
                                        wxShare.shareMiniProgram(data.getGroupPurchase().getGroupId(), mContext.getString(R.string.share_group_title, data
                                                .getProductDetail().getProductName()), getString(R.string.share_group_tag), url, bitmap, data.getGroupPurchasePartakes().get(index).getId());


                                    }
                                } else {
                                    showGroupConfirmDialog(groupPurchasePartakes.get(index), index);
                                }

                            } else {
                                LoginActivity.launch(mContext);
                            }


                        }
                    });


                }
                // The separator under the inline group rows is hidden once rows exist.
                vPinLine.setVisibility(View.GONE);

            } else {
                // With no groups the whole inline group area is hidden.
                llGroup.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void setRecommendProduct(List<SearchProductJson> list) {
        // A null list leaves the section as it is, an empty list hides it, and a non-empty list
        // replaces the adapter's items and shows it.
        if (list != null) {
            if (list.size() > 0) {
                llRecommendProduct.setVisibility(View.VISIBLE);
                recommendAdapter.clear();
                recommendAdapter.addAll(list);
            } else {
                llRecommendProduct.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void addCoupon() {
        // Called after a coupon has been claimed. couponDialog is created by showCouponDialog,
        // whose item clicks lead here. The list is reloaded after the claim, so it shows it.
        couponDialog.dismiss();
        presenter.couponListByProductId(productId, merchantId);
    }

    /**
     * Centered share dialog with two buttons. Each button loads the image through Glide, scales it
     * to 256 x 256 and passes it to shareUrl, with 0 as the first argument for one button and 1
     * for the other. The dialog closes once the share call has been made.
     */
    private void showShareDialog(final String url, final String title, final String content, final String imageUrl) {

        View viewRoot = View.inflate(mContext, R.layout.activity_wxentry, null);
        ImageView wxButton = (ImageView) viewRoot.findViewById(R.id.iv_wx);
        ImageView wxFriendButton = (ImageView) viewRoot.findViewById(R.id.iv_wx_friend);

        wxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without an image URL the app icon is decoded from resources and used directly,
                // so the share goes out without waiting for a load.
                if (!TextUtils.isEmpty(imageUrl)) {

                    Glide.with(GoodsDetailActivity.this).load(imageUrl).asBitmap().into(new SimpleTarget<Bitmap>
                            () {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Bitmap bitmap = Bitmap.createScaledBitmap(resource, 64 << 2, 64 << 2, true);
                            wxShare.shareUrl(0, GoodsDetailActivity.this, url, title, content, bitmap);
                            shareDialog.dismiss();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            ToastUtil.showToast(mContext, "资源解析失败");
                        }
                    });

                } else {

                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.mipmap.icon, null);
                    wxShare.shareUrl(0, GoodsDetailActivity.this, url, title, content, bitmap);
                    shareDialog.dismiss();
                }
            }
        });

        wxFriendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(imageUrl)) {

                    Glide.with(GoodsDetailActivity.this).load(imageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Bitmap bitmap = Bitmap.createScaledBitmap(resource, 64 << 2, 64 << 2, true);
                            wxShare.shareUrl(1, GoodsDetailActivity.this, url, title, content, bitmap);
                            shareDialog.dismiss();

                        }
                    });


                } else {

                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.mipmap.icon, null);
                    wxShare.shareUrl(1, GoodsDetailActivity.this, url, title, content, bitmap);
                    shareDialog.dismiss();
                }
            }
        });

        // The listeners above use shareDialog only when clicked, which is after this assignment.
        shareDialog = new Dialog(mContext);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//软键盘弹出时平移窗口
        dialogWindow.setDimAmount(0.8f);
        dialogWindow.setBackgroundDrawable(null);
        //根据屏幕宽度设置dialog宽度
        Display d;
        d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The width is the screen width minus 100 px; on a screen 1080 px wide the dialog is 980
        // px.
        layoutParams.width = d.getWidth() - 100;
        dialogWindow.setAttributes(layoutParams);
        // The content view is set after show(), on the window that show() created.
        dialogWindow.setContentView(viewRoot);
        shareDialog.setCanceledOnTouchOutside(true);
    }

    public void showGroupListDialog() {

        // Does nothing unless the group detail listed at least one group.
        if (groupPurchasePartakes != null && groupPurchasePartakes.size() > 0) {
            View includeAddressList = View.inflate(mContext, R.layout.goods_group_detail_user, null);
            ImageView ivClose = (ImageView) includeAddressList.findViewById(R.id.iv_close);
            LRecyclerView recyclerView = (LRecyclerView) includeAddressList.findViewById(R.id.recyclerView);


            // The member adapter from initView is wrapped again and refilled on every opening, so
            // the list always shows the groups from the last setGroupDetail.
            adapter = new LRecyclerViewAdapter(groupUserListAdapter);

            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);

            groupUserListAdapter.clear();
            groupUserListAdapter.addAll(groupPurchasePartakes);

            groupListDialog = new Dialog(mContext);
            groupListDialog.setCanceledOnTouchOutside(true);
            groupListDialog.show();

            Window dialogWindow = groupListDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            dialogWindow.setDimAmount(0.8f);
            dialogWindow.setBackgroundDrawable(null);
            //根据屏幕宽度设置dialog宽度
            Display d;
            d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            // 50 px narrower than the screen; with 1080 px that gives 1030 px.
            layoutParams.width = d.getWidth() - 50;
            dialogWindow.setAttributes(layoutParams);
            dialogWindow.setContentView(includeAddressList);
            groupListDialog.setCanceledOnTouchOutside(true);

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    groupListDialog.dismiss();
                }
            });

            // Joining needs a login; it closes this list first and then opens the confirm dialog
            // for the tapped group. Inviting shares the same mini program card as the inline
            // invite, for the group at that position.
            GroupUserListAdapter.Callback callback = new GroupUserListAdapter.Callback() {
                @Override
                public void onClick(int position) {
                    if (UCLoginManager.isLogined(mContext)) {
                        groupListDialog.dismiss();
                        showGroupConfirmDialog(groupPurchasePartakes.get(position), position);

                    } else {
                        LoginActivity.launch(mContext);
                    }
                }

                @Override
                public void onInvite(final int position) {
                    if (groupDetailJson != null) {

                        if (groupDetailJson.getProductDetail().getIsMainImageIndex() != null && !TextUtils
                                .isEmpty(groupDetailJson.getProductDetail().getIsMainImageIndex())) {
                            String[] images = groupDetailJson.getProductDetail().getIsMainImageIndex().split
                                    (",");

                            Glide.with(GoodsDetailActivity.this).load(images[0]).asBitmap().into(new SimpleTarget
                                    <Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap>
                                        glideAnimation) {

                                    Bitmap bitmap = Bitmap.createScaledBitmap(resource, 64 << 2, 64 << 2, true);
                                    String url = "http://shop.example/h5/productDetail.html?groupId=" +
                                            groupDetailJson.getGroupPurchase().getGroupId();
                                    wxShare.shareMiniProgram(groupDetailJson.getGroupPurchase().getGroupId(), mContext
                                            .getString(R.string.share_group_title, groupDetailJson
                                                    .getProductDetail().getProductName()), getString(R.string
                                            .share_group_tag), url, bitmap, groupDetailJson
                                            .getGroupPurchasePartakes().get(position).getId());
                                }
                            });
                        } else {

                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                                    R.mipmap.icon, null);

                            String url = "http://shop.example/h5/productDetail.html?groupId=" +
                                    groupDetailJson.getGroupPurchase().getGroupId();
                            wxShare.shareMiniProgram(groupDetailJson.getGroupPurchase().getGroupId(), mContext
                                    .getString(R.string.share_group_title, groupDetailJson
                                            .getProductDetail().getProductName()), getString(R.string
                                    .share_group_tag), url, bitmap, groupDetailJson.getGroupPurchasePartakes().get
                                    (position).getId());
                        }
                    }
                }
            };
            // The callback is set after the adapter was attached and is replaced on every opening.
            groupUserListAdapter.setCallback(callback);
        }

    }

    /**
     * Confirm dialog for joining a group. It shows how many people are missing, the host name
     * (with a fallback label when the nickname is empty) and a live countdown. The join button
     * records the group position and then runs the SKU dialog flow or, after an earlier confirm,
     * orders directly.
     */
    public void showGroupConfirmDialog(GroupJoinListJson data, final int position) {
        View viewRoot = View.inflate(mContext, R.layout.goods_group_confirm_user, null);
        ImageView ivClose = (ImageView) viewRoot.findViewById(R.id.iv_close);
        TextView tvDueUser = (TextView) viewRoot.findViewById(R.id.tv_due_user);
        TextView tvJoinUser = (TextView) viewRoot.findViewById(R.id.tv_join_user);
        TextView tvGroupTime = (TextView) viewRoot.findViewById(R.id.tv_group_time);
        TextView tvConfirmJoin = (TextView) viewRoot.findViewById(R.id.tv_confirm_join);
        ImageView ivMainImg = (ImageView) viewRoot.findViewById(R.id.iv_mainImg);

        tvDueUser.setText(mContext.getString(R.string.only_due_user, data
                .getLackPerson()));

        if (data.getNickName() != null && !TextUtils.isEmpty(data.getNickName())) {
            tvJoinUser.setText(mContext.getString(R.string.join_group_user, data
                    .getNickName()));
        } else {
            tvJoinUser.setText(mContext.getString(R.string.join_group_user, "拼主"));
        }

        ImageLoader.loadCircleImage(data.getUserPicUrl(), ivMainImg, null);

        // The deadline is the creation time plus the group's duration; the countdown shows its
        // distance from the current time.
        endTime = data.getCreateTime() + data.getPartakeCycleTime();
        startSendTimer(tvGroupTime);

        groupConfirmDialog = new Dialog(mContext);
        groupConfirmDialog.setCanceledOnTouchOutside(true);
        groupConfirmDialog.show();

        Window dialogWindow = groupConfirmDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//软键盘弹出时平移窗口
        dialogWindow.setDimAmount(0.8f);
        dialogWindow.setBackgroundDrawable(null);
        //根据屏幕宽度设置dialog宽度
        Display d;
        d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = d.getWidth() - 50;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setContentView(viewRoot);
        groupConfirmDialog.setCanceledOnTouchOutside(true);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupConfirmDialog.dismiss();
            }
        });
        tvConfirmJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before ordering, so setPassObject marks the item as joining this group
                // with its partake id as creator id.
                groupDetailJsonPosition = position;
                // Before the first confirmed SKU choice the join goes through the SKU dialog with
                // PayType 3. Later it launches the order at once with the last confirmed quantity
                // and SKU.
                if (isFirstChooseSku) {
                    PayType = 3;
                    groupConfirmDialog.dismiss();
                    showSKUDialog(newProductDetailJson);
                } else {
                    List<ShopCarJson> shopCarJsonList = setPassObject(true);
                    GroupBuyNowActivity.launch(mContext, shopCarJsonList, 2, newProductDetailJson.getMerchantId());
                }
            }
        });

    }

    /**
     * Writes the remaining time at once and then every second. The timer thread only posts to the
     * main handler, because the TextView may be changed only on the UI thread.
     */
    private void startSendTimer(final TextView tvGroupTime) {
        tvGroupTime.setText(DateUtilsl.getDownMiddleTimeTwo(mContext, endTime - System.currentTimeMillis()));
        // A running countdown from an earlier dialog is cancelled, so only one timer writes to a
        // text view.
        if (mSendTimer != null) {
            mSendTimer.cancel();
        }
        mSendTimer = new Timer();
        mSendTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        long longTime = endTime - System.currentTimeMillis();
                        String time = DateUtilsl.getDownMiddleTimeTwo(mContext, longTime);
                        tvGroupTime.setText(time);
                        // When the deadline has passed the timer stops and the text is fixed at
                        // zero. If the deadline was already past when the dialog opened, this
                        // happens on the first tick.
                        if (longTime <= 0) {
                            mSendTimer.cancel();
                            tvGroupTime.setText("00:00:00");
                        }

                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Presenter callback after the collection request succeeded. It flips the local state and
     * works out the count from the loaded value, without reloading.
     */
    @Override
    public void setCollect() {

        // The shown count is the loaded count, plus or minus one depending on the starting state.
        // Loaded 10 and not collected: collecting shows 11, removing shows 10 again. Loaded 10 and
        // collected: removing shows 9, collecting again shows 10.
        isCollect = !isCollect;
        if (isCollect) {
            ivCollect.setImageResource(R.mipmap.my_collect);
            Toast.makeText(mContext, R.string.collect_success, Toast.LENGTH_SHORT).show();
            if (isFirstCollect) {
                tvCollect.setText(String.valueOf(newProductDetailJson.getCollectionNum()));
            } else {
                tvCollect.setText(String.valueOf((newProductDetailJson.getCollectionNum() + 1)));
            }
        } else {
            ivCollect.setImageResource(R.mipmap.my_collect_grey);
            Toast.makeText(mContext, R.string.un_collect_success, Toast.LENGTH_SHORT).show();
            if (isFirstCollect) {
                tvCollect.setText(String.valueOf((newProductDetailJson.getCollectionNum() - 1)));
            } else {
                tvCollect.setText(String.valueOf(newProductDetailJson.getCollectionNum()));
            }
        }
    }

    @Override
    public void setCouponList(List<CouponJson> data) {
        // Kept for the coupon row click, even when it is null or empty.
        couponList = data;
        if (data != null && data.size() > 0) {
            // The row summarizes only the first coupon: its minimum spend and its amount.
            tvCouponDetail.setText(mContext.getString(R.string.coupon_tag,
                    MoneyUtil.getIntMoney(data.get(0).getCouponLimitMoney()),
                    MoneyUtil.getIntMoney(data.get(0).getCouponAmount())));
        } else {
            // With no coupons the row and its divider are hidden; a later non-empty list only
            // changes the text and does not make them visible again.
            rlCoupon.setVisibility(View.GONE);
            couponLine.setVisibility(View.GONE);
        }
    }


    @Override
    public void fillBannerItem(BGABanner banner, View view, Object model, int position) {

        /**
         * 获取手机屏幕宽度使其赋值，使其自适应高度
         */
        int width = ScreenUtil.getScreenWidth(mContext);
        // The height equals the width, so the banner is square; on a screen 1080 px wide it
        // becomes 1080 x 1080. The layout params are set again on every filled page.
        int height = Math.round(width / 1f);
        ViewGroup.LayoutParams linearParams = banner.getLayoutParams();
        linearParams.width = width;
        linearParams.height = height;
        banner.setLayoutParams(linearParams);

        // The placeholder is also used as the error image, so a failed load leaves the placeholder
        // in place.
        Glide.with(mContext)
                .load(model)
                .centerCrop()
                .dontAnimate()
                .placeholder(R.mipmap.banner_holder)
                .error(R.mipmap.banner_holder)
                .into((ImageView) view);
    }

    /**
     * 获取图片集合
     */
    private ArrayList<String> getImageList(String IsMainImageIndex) {
        // Splits a comma-separated list of image URLs. Null or empty input gives an empty list,
        // and a list of exactly two is repeated: "a,b" becomes a, b, a, b. Comment pictures and
        // the SKU dialog icon use this as well.
        ArrayList<String> list = new ArrayList<>();

        if (IsMainImageIndex == null || IsMainImageIndex.isEmpty()) {
            return list;
        }

        String[] images = IsMainImageIndex.split(",");
        for (int i = 0; i < images.length; i++) {
            list.add(images[i]);
        }
        if (list.size() == 2) {
            for (int i = 0; i < images.length; i++) {
                list.add(images[i]);
            }
        }
        return list;
    }


    /**
     * Bottom sheet listing the coupons. A coupon with use status 1 is marked received and gets no
     * click handler. Tapping any other coupon claims it; once claimed, the list is requested again.
     */
    private void showCouponDialog(final List<CouponJson> data) {

        if (data != null) {
            ViewGroup viewRoot = (ViewGroup) View.inflate(mContext, R.layout.dialog_goods_coupon, null);

            // The sheet shows at once; couponDialog is also read by addCoupon to close the sheet
            // after a claim.
            beanDialog = StyledDialog.buildCustomBottomSheet(viewRoot);
            couponDialog = beanDialog.show();
            couponDialog.setCanceledOnTouchOutside(true);

            ImageView imgClose = (ImageView) viewRoot.findViewById(R.id.iv_close);
            LinearLayout couponLayout = (LinearLayout) viewRoot.findViewById(R.id.ll_coupon);

            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    couponDialog.dismiss();
                }
            });

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each coupon row has a top margin of 20 px.
            layoutParams.setMargins(0, 20, 0, 0);

            for (int i = 0; i < data.size(); i++) {
                View view = View.inflate(mContext, R.layout.item_coupon, null);
                TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
                TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
                TextView tvState = (TextView) view.findViewById(R.id.tv_state);

                String money = MoneyUtil.getMoney(data.get(i).getCouponAmount());

                // Longer amounts get smaller text: a formatted string of 4 characters or more is
                // drawn at size 25, and one over 7 characters is also cut to one line with an
                // ellipsis.
                if (money.length() >= 4) {
                    tvPrice.setTextSize(25);
                    if (money.length() > 7) {
                        tvPrice.setMaxLines(1);
                        tvPrice.setEllipsize(TextUtils.TruncateAt.END);
                    }
                }
                tvPrice.setText(MoneyUtil.getMoney(data.get(i).getCouponAmount()));
                tvContent.setText(mContext.getString(R.string.full_to_use, MoneyUtil.getMoney(data.get(i)
                        .getCouponLimitMoney())));

                final int index = i;
                // The expiry time is formatted for display; this local shadows the countdown field
                // of the same name.
                String endTime = DateUtilsl.getMyTimeMMLow(String.valueOf(data.get(i).getCouponEndtime()));
                tvTime.setText(mContext.getString(R.string.over_time, endTime));
                // A coupon with use status 1 is labelled as received; any other coupon claims
                // itself through the presenter when tapped.
                if (data.get(i).getUseStatus() == 1) {
                    tvState.setText(R.string.al_receive);
                } else {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.addUserCoupon(data.get(index).getCouponId());
                        }
                    });
                }

                view.setLayoutParams(layoutParams);
                couponLayout.addView(view);
            }
        }
    }

    /**
     * Builds the one-item list passed to GroupBuyNowActivity from the shared fields: confirmed
     * quantity, product id and name, the stock value in ProductCount, the SKU id and its attribute
     * string, and the invoice type. The price is the group price or the sell price, depending on
     * the flag.
     */
    private List<ShopCarJson> setPassObject(boolean isGroup) {
        List<ShopCarJson> list = new ArrayList<>();
        ShopCarJson shopCarJson = new ShopCarJson();
        shopCarJson.setProductCount(resultNumber);
        shopCarJson.setProductId(productId);
        shopCarJson.setProductName(newProductDetailJson.getProductName());
        shopCarJson.setStocks(ProductCount);
        shopCarJson.setProductSkuRelateId(ProductSKUId);
        shopCarJson.setIsMainImageIndex(newProductDetailJson.getIsMainImageIndex());
        shopCarJson.setSkuInfoProperties(skuStr);
        shopCarJson.setInvoiceType(newProductDetailJson.getInvoiceType());
        if (isGroup) {
            shopCarJson.setSellPrice(skuGroupPrice);
        } else {
            shopCarJson.setSellPrice(skuSellPrice);
        }

        //添加拼团参数
        if (type == 2 && !isSendGoodOrder && groupDetailJson.getGroupPurchase() != null) {
            shopCarJson.setGroupId(groupDetailJson.getGroupPurchase().getGroupId());

            // No chosen group means the user starts one: creator flag 0 and creator id 0. A chosen
            // position sets flag 1 and takes the creator id from that group's partake entry.
            if (groupDetailJsonPosition == -1) {  //为0时为发起拼团 为1时为参与拼团
                shopCarJson.setIsCreator(0);
                shopCarJson.setCreatorId(0L);
            } else {
                shopCarJson.setCreatorId(groupDetailJson.getGroupPurchasePartakes().get
                        (groupDetailJsonPosition).getId());
                shopCarJson.setIsCreator(1);
            }

        }

        list.add(shopCarJson);
        return list;
    }

    /**
     * @param data 商品详情
     *             显示SKU的Dialog
     */

    private void showSKUDialog(ProductDetailJson data) {

        // The dialog is built only once. Later calls just reset the price text and show it again,
        // so the attribute rows, choices and quantity from earlier openings stay.
        if (dialog == null) {

            ViewGroup viewRoot = (ViewGroup) View.inflate(mContext, R.layout.goods_details_sku, null);
            dialog = new Dialog(mContext);

            RelativeLayout minus = (RelativeLayout) viewRoot.findViewById(R.id.rl_min);
            final EditText ed_count = (EditText) viewRoot.findViewById(R.id.ed_count);
            RelativeLayout add = (RelativeLayout) viewRoot.findViewById(R.id.rl_add);
            ImageView tv_sku_goodsIcon = (ImageView) viewRoot.findViewById(R.id.tv_sku_goodsIcon);
            final TextView tv_sku_goodsPrice = (TextView) viewRoot.findViewById(R.id.tv_sku_goodsPrice);
            tv_sku_goodsPrice.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(data
                    .getSellPrice())));
            // In group mode the opening price is the group price when the dialog serves a group
            // purchase or only picks a spec; for buying alone it stays the sell price.
            if (type == 2 && (PayType == 3 || PayType == -1)){
                tv_sku_goodsPrice.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney
                        (groupDetailJson.getGroupPurchase().getGroupPrice())));
            }
            tv_sku_sure = (TextView) viewRoot.findViewById(R.id.tv_sku_sure);
            rl_sure = (RelativeLayout) viewRoot.findViewById(R.id.rl_sure);

            List<String> list = getImageList(data.getIsMainImageIndex());


            // The icon is the first product image, or the placeholder when the product has no
            // images.
            ImageLoader.loadImage(mContext, list.isEmpty() ? null : list.get(0), tv_sku_goodsIcon, null, R
                    .mipmap.banner_holder);
            TextView tv_sku_goodsName = (TextView) viewRoot.findViewById(R.id.tv_sku_goodsName);
            tv_sku_goodsName.setText(data.getProductName());

            // The quantity field starts at Num with the cursor at the end, and the cursor stays
            // hidden until the field is tapped.
            final String s = String.valueOf(Num);
            ed_count.setText(s);
            ed_count.setSelection(s.length());
            ed_count.setCursorVisible(false);
            ed_count.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    ed_count.setCursorVisible(true);
                }
            });

            minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts from the typed number, or from Num when the field is empty, and never
                    // goes below 1. With 3 shown the field becomes 2; with 1 shown a toast is
                    // shown instead.
                    int count = TextUtils.isEmpty(ed_count.getText()) ? Num : Integer.valueOf(ed_count.getText().toString());
                    if (count > 1) {
                        Num = count - 1;
                        ed_count.setText(Num + "");
                    } else {
                        ToastUtil.showToast(mContext, "最少购买一件");
                    }
                }
            });

            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adds one to the typed number, or to Num when the field is empty, and writes
                    // the result back; there is no upper bound here.
                    Num = TextUtils.isEmpty(ed_count.getText()) ? Num + 1 : Integer.valueOf(ed_count.getText().toString()) + 1;
                    ed_count.setText(Num + "");
                }
            });

            tv_sku_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm needs a complete, matching choice (canChoose) and a non-empty
                    // quantity. The quantity becomes resultNumber, and then PayType decides the
                    // action: 1 adds to the cart, 2 buys at the sell price, 3 buys at the group
                    // price, and anything else only closes the dialog.
                    if (canChoose) {
                        if (TextUtils.isEmpty(ed_count.getText().toString())) {
                            ToastUtil.showToast(mContext, "请填入正确的规格");
                        } else {
                            resultNumber = Integer.valueOf(ed_count.getText().toString());

                            if (PayType == 1) {
                                // For a product with SKUs, a SKU id has to be set and the quantity
                                // is checked against that SKU's stock. Without SKUs it is checked
                                // against the product's stock. In both cases the minimum is 1 and
                                // the limit is the product's purchase limit.
                                if (newSkuList != null && newSkuList.size() > 0) {
                                    if (ProductSKUId != 0) {
                                        if (isLimitBuy(1, ProductCount, resultNumber, newProductDetailJson
                                                .getLimitBuyCount())) {

                                            presenter.addOrderCar(productId, resultNumber, ProductSKUId);
                                            dialog.dismiss();
                                        }
                                    } else {
                                        ToastUtil.showToast(mContext, "未选择属性");
                                    }
                                } else {

                                    if (isLimitBuy(1, newProductDetailJson.getStocks(), resultNumber,
                                            newProductDetailJson.getLimitBuyCount())) {
                                        presenter.addOrderCar(productId, resultNumber, ProductSKUId);
                                        dialog.dismiss();
                                    }
                                }
                            } else if (PayType == 2) {

                                if (newSkuList != null && newSkuList.size() > 0) {
                                    if (ProductSKUId != 0) {
                                        if (isLimitBuy(1, ProductCount, resultNumber, newProductDetailJson
                                                .getLimitBuyCount())) {
                                            List<ShopCarJson> shopCarJsonList = setPassObject(false);
                                            GroupBuyNowActivity.launch(mContext, shopCarJsonList, 0,
                                                    newProductDetailJson.getMerchantId());
                                            dialog.dismiss();
                                        }
                                    } else {
                                        ToastUtil.showToast(mContext, "未选择属性");
                                    }
                                } else {

                                    if (isLimitBuy(1, newProductDetailJson.getStocks(), resultNumber,
                                            newProductDetailJson.getLimitBuyCount())) {
                                        List<ShopCarJson> shopCarJsonList = setPassObject(false);
                                        GroupBuyNowActivity.launch(mContext, shopCarJsonList, 0,
                                                newProductDetailJson.getMerchantId());
                                        dialog.dismiss();
                                    }
                                }
                            } else if (PayType == 3) {
                                if (newSkuList != null && newSkuList.size() > 0) {
                                    if (ProductSKUId != 0) {
                                        if (isLimitBuy(1, ProductCount, resultNumber, newProductDetailJson
                                                .getLimitBuyCount())) {
                                            List<ShopCarJson> shopCarJsonList = setPassObject(true);
                                            GroupBuyNowActivity.launch(mContext, shopCarJsonList, 2,
                                                    newProductDetailJson.getMerchantId());
                                            dialog.dismiss();
                                        }
                                    } else {
                                        ToastUtil.showToast(mContext, "未选择属性");
                                    }
                                } else {

                                    if (isLimitBuy(1, newProductDetailJson.getStocks(), resultNumber,
                                            newProductDetailJson.getLimitBuyCount())) {
                                        List<ShopCarJson> shopCarJsonList = setPassObject(true);
                                        GroupBuyNowActivity.launch(mContext, shopCarJsonList, 2,
                                                newProductDetailJson.getMerchantId());
                                        dialog.dismiss();
                                    }
                                }
                            } else {
                                // For PayType -1 the choice is only recorded; tvNorms already
                                // shows the picked attributes.
                                dialog.dismiss();
                            }
                            // Cleared only once a confirm went through (the dialog closed); after a
                            // rejected quantity the purchase buttons open the dialog again.
                            isFirstChooseSku = dialog.isShowing();
                        }
                    } else {
                        ToastUtil.showToast(mContext, "请选择规格");
                    }
                }
            });


            // The dialog is shown before its window is set up: it sits at the bottom, is as wide
            // as the screen, dims the background and moves up when the keyboard opens.
            dialog.show();
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//软键盘弹出时平移窗口
            dialogWindow.setDimAmount(0.8f);
            dialogWindow.setBackgroundDrawable(null);
            //设置dialog宽度为屏幕的宽度
            Display d;
            d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = d.getWidth();
            dialogWindow.setAttributes(layoutParams);
            dialogWindow.setContentView(viewRoot);
            dialog.setCanceledOnTouchOutside(true);

            newSkuList = data.getSkuList();
            // Maps each attribute key, in the order the keys are first met across all SKUs, to the
            // set of its values. This order decides the row order and so the order of the joined
            // selection string.
            final Map<String, Set<String>> map = new LinkedHashMap<>();

            String mySkuStr;
            if (newSkuList != null && !newSkuList.isEmpty()) {
                for (int i = 0; i < newSkuList.size(); i++) {
                    mySkuStr = "";
                    String propertiesName = newSkuList.get
                            (i).getPropertiesName();
                    if (propertiesName != null && !TextUtils.isEmpty(propertiesName)) {
                        try {
                            // Each SKU's properties are a JSON array of objects with attrKey and
                            // attrValue fields. The SKU's string is built in array order, for
                            // example Color then Size gives "Color:Red; Size:L; ". On a JSON error
                            // the stack trace is printed and the string keeps the entries built
                            // before the error.
                            JSONArray array = new JSONArray(propertiesName);
                            for (int j = 0; j < array.length(); j++) {
                                JSONObject object = array.optJSONObject(j);
                                Set<String> set = map.get(object
                                        .getString("attrKey"));
                                if (set == null || set.size() == 0) {
                                    set = new HashSet<>();
                                    map.put(object.getString("attrKey"), set);
                                }
                                set.add(object.getString("attrValue"));
                                mySkuStr = mySkuStr + object.getString("attrKey") + ":" + object.getString(
                                        "attrValue") + "; ";
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    // The string is saved on each SKU and is empty when the SKU has no properties;
                    // the selection listener later matches against it.
                    newSkuList.get(i).setMySkuStr(mySkuStr);

                }
            }


            MyTabAdapter.OnItemClickListener listener;

            LinearLayout llList = (LinearLayout) viewRoot.findViewById(R.id.ll_list);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                    .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each attribute row has a 15 px margin above and below.
            layoutParams1.setMargins(0, 15, 0, 15);


            for (final Map.Entry<String, Set<String>> temp : map.entrySet()) {
                View skuView = LayoutInflater.from(mContext).inflate(R.layout.sku_item, null);

                TextView headName = (TextView) skuView.findViewById(R.id.tv_head);

                AutoWrapTabView autoWrapTabView = (AutoWrapTabView) skuView.findViewById(R.id.autoWrapView1);

                headName.setText(temp.getKey());

                Set<String> set;
                set = temp.getValue();


                final List<SKUItem> skuItems = new ArrayList<>();
                // The values come from a HashSet, so their order is not the server's order;
                // reversing it changes the display order only.
                for (String str : set) {
                    SKUItem skuItem = new SKUItem();
                    skuItem.setSKUItemName(str);
                    skuItems.add(skuItem);
                }

                Collections.reverse(skuItems);

                skuView.setLayoutParams(layoutParams1);
                llList.addView(skuView);

                final MyTabAdapter tabAdapter = new MyTabAdapter(skuItems, this, 0, true, temp.getKey());
                listener = new MyTabAdapter.OnItemClickListener() {
                    @Override
                    public void onClicked(View view, int position) {
                        // Only one value per row can be chosen. The row's choice is saved as
                        // "key:value; ", and the rows are then checked in order. The first row
                        // without a choice puts a prompt with its name in place of the price and
                        // blocks confirm until it is chosen.
                        for (int i = 0; i < skuItems.size(); i++) {
                            skuItems.get(i).setChoose(false);
                        }

                        skuItems.get(position).setChoose(true);
                        tabAdapter.selectOne(position);
                        tabAdapter.setSelect(temp.getKey() + ":" + skuItems.get(position).getSKUItemName() + "; ");

                        String sku = "";
                        for (int i = 0; i < adapterList.size(); i++) {
                            if (TextUtils.isEmpty(adapterList.get(i).getSelect())) {
                                tv_sku_goodsPrice.setText("请选择" + adapterList.get(i).getSkuName());
                                canChoose = false;
                                return;
                            } else {
                                // Concatenating the row choices in row order gives the same form
                                // as the SKU strings. With rows Color and Size and the picks Red
                                // and L, sku becomes "Color:Red; Size:L; ".
                                sku = sku + adapterList.get(i).getSelect();
                                tvNorms.setText(sku);
                                SKU = sku;
                            }


                        }

                        // Each SKU that does not match writes the stock-shortage text and blocks
                        // confirm, until a match overwrites price, SKU id, stock and the attribute
                        // string and stops the loop. If no SKU matches, the shortage text remains
                        // and confirm stays blocked.
                        for (int i = 0; i < newSkuList.size(); i++) {

                            if (newSkuList.get(i).getMySkuStr().equals(sku)) {

                                skuStr = newSkuList.get(i).getMySkuStr();

                                skuSellPrice = newSkuList.get(i).getSellPrice();
                                tv_sku_goodsPrice.setText(mContext.getString(R.string.unit_price_float, MoneyUtil
                                        .getMoney(newSkuList.get(i)
                                                .getSellPrice())));

                                // In group mode the group price is stored for the order, and it is
                                // displayed only when the dialog serves a group purchase or a
                                // plain spec choice.
                                if (type == 2) {
                                    skuGroupPrice = groupDetailJson.getGroupPurchase().getGroupPrice();
                                    if (PayType == 3 || PayType == -1){
                                        tv_sku_goodsPrice.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney
                                                (skuGroupPrice)));
                                    }
                                }

                                ProductSKUId = newSkuList.get(i).getProductSkuRelateId();
                                ProductCount = newSkuList.get(i).getStocks();
                                canChoose = true;
                                break;
                            } else {
                                tv_sku_goodsPrice.setText("库存不足");
                                canChoose = false;
                            }
                        }

                    }
                };
                tabAdapter.setOnItemClickListener(listener);
                autoWrapTabView.setAdapter(tabAdapter);
                // With SKUs present, every new attribute row blocks confirm until a full
                // combination is picked.
                if (newSkuList != null && newSkuList.size() > 0) {
                    canChoose = false;
                }

                adapterList.add(tabAdapter);
            }

        } else {
            // Reopening reads the price view from the existing dialog window and resets it, since
            // the current PayType may need the other price.
            ViewGroup viewRoot = (ViewGroup) dialog.getWindow().getDecorView();

            final TextView tv_sku_goodsPrice = (TextView) viewRoot.findViewById(R.id.tv_sku_goodsPrice);
            tv_sku_goodsPrice.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(data
                    .getSellPrice())));
            if (type == 2 && (PayType == 3 || PayType == -1)){
                tv_sku_goodsPrice.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney
                        (groupDetailJson.getGroupPurchase().getGroupPrice())));
            }
            dialog.show();
        }

    }

    /**
     * Checks a quantity, showing a toast and returning false on failure. The branches are
     * exclusive: a stock of 0 checks only the minimum, and a positive limit checks only the limit
     * and ignores stock. Only a limit of 0 or less leads to the stock check. For example, with
     * minimum 1, stock 10 and quantity 12, a limit of 5 fails on the limit, while a limit of 0
     * fails on the stock.
     */
    public boolean isLimitBuy(int minBuy, int stock, int resultNumber, int maxBuy) {

        if (minBuy == 0 && stock == 0) {
            return true;

        } else if (minBuy > 0 && stock == 0) {
            if (resultNumber < minBuy) {
                ToastUtil.showToast(mContext, "购买数量不能小于1");
                return false;
            } else {

                return true;
            }

        } else if (maxBuy > 0) {
            if (resultNumber > maxBuy) {
                ToastUtil.showToast(mContext, "购买数量不能大于限购 (" + maxBuy + ")");
                return false;
            } else {
                return true;
            }

        } else if (minBuy == 0 && stock > 0) {
            if (resultNumber > stock) {
                ToastUtil.showToast(mContext, "购买数量不能大于库存 (" + stock + ")");
                return false;
            } else {
                return true;
            }
        } else {
            if (resultNumber < minBuy) {
                ToastUtil.showToast(mContext, "购买数量不能小于1");
                return false;
            } else if (resultNumber > stock) {
                ToastUtil.showToast(mContext, "购买数量不能大于库存 (" + stock + ")");
                return false;

            } else {
                return true;
            }
        }

    }


    private void getCommentList() {
        // Requests one page of comments for the current productId, using the inherited paging
        // fields, and shows only the first comment.
        RequestAPI.getCommentList(mContext, false, page, pagesize, productId, 0,
                new NetCallback<List<ProductCommentJson>>() {


                    @Override
                    public void onSuccess(Response<List<ProductCommentJson>> response) {
                        List<ProductCommentJson> list = response.getData();
                        if (list != null && list.size() > 0) {

                            final ProductCommentJson data = list.get(0);
                            ImageLoader.loadCircleImage(data.getUserPic(), ivAssessIcon,
                                    null, R.mipmap.icon_profile);
                            tvAssessName.setText(data.getUserNick());
                            rbStar.setStar(data.getCommentStar());
                            tvAssessContent.setText(data.getCommentContent());
                            tvAssessTime.setText(DateUtilsl.getMyTimeMMLow(String.valueOf(data
                                    .getCommentTime())));
                            // The picture grid is filled only when the comment has at least one
                            // picture. A null picture string gives an empty list, so the second
                            // check is never reached with null.
                            if (getImageList(data.getCommentPic()).size() > 0 && !data.getCommentPic().isEmpty()) {
                                ArrayList<String> picList = getImageList(data.getCommentPic());
                                imgAdapter = new StoreDetailAdapter(mContext, picList);
                                gridView.setAdapter(imgAdapter);
                            } else {
                                gridView.setVisibility(View.GONE);
                            }

                            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int sidePosition, long
                                        id) {
                                    // Tapping a picture opens the photo dialog with the whole
                                    // comma-separated string and the tapped position.
                                    ShowPhotoDialog dialog = new ShowPhotoDialog(mContext, data.getCommentPic(),
                                            sidePosition);
                                    dialog.show();
                                }
                            });

                        } else {
                            // With no comments the whole comment block is hidden.
                            llComment.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
