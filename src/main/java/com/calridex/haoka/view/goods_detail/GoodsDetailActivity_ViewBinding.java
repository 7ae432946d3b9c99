/*
 * Connects the views of an inflated goods-detail layout to fields of a GoodsDetailActivity and
 * routes twelve clickable views to its single onClick method. The constructor looks up each id
 * under a root view and casts it to the field's type. Where a click is wanted, it attaches a
 * debouncing listener and keeps that view in one of its own fields. It also copies one string
 * resource into the activity. unbind may run only once; afterwards the activity's view fields are
 * null and every listener set here is removed.
 */
package com.calridex.haoka.view.goods_detail;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.calridex.haoka.R;
import com.calridex.haoka.widget.SlideDetailsLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hedgehog.ratingbar.RatingBar;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and doubles as the flag that tells whether
   * bindings have already been cleared.
   */
  private GoodsDetailActivity target;

  /**
   * Views that received a click listener, kept so unbind can detach each listener; several of
   * them, such as the collect, store and service rows, have no matching field on the activity.
   */
  private View rlChoiceNormsView;
  private View tvGoodsDetailAddShopCarView;
  private View tvGoodsDetailBuyNowView;
  private View rlCouponView;
  private View llCollectView;
  private View btnAllCommentView;
  private View llShopCarView;
  private View rlGroupView;
  private View llAloneBuyView;
  private View llGroupBuyView;
  private View rlServiceView;
  private View rlStoreView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view is set; otherwise the required lookups find nothing and fail.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id fails the binding with an error naming the field or
   * method given in the description string, so the layout must contain all ids used here. Any root
   * view that contains these ids can serve as source.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; it holds the raw View so the same object can be cast into
    // the activity field, stored for unbind and given a listener.
    View view;
    target.mallBanner = Utils.findRequiredViewAsType(source, R.id.mall_banner, "field 'mallBanner'", BGABanner.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsPrice, "field 'tvGoodsPrice'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'tvPay'", TextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_SalesVolume, "field 'tvSalesVolume'", TextView.class);
    target.tvNorms = Utils.findRequiredViewAsType(source, R.id.tv_norms, "field 'tvNorms'", TextView.class);
    // Looked up as a plain View first and cast separately, because the uncast View is also kept in
    // rlChoiceNormsView for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_choiceNorms, "field 'rlChoiceNorms' and method 'onClick'");
    target.rlChoiceNorms = Utils.castView(view, R.id.rl_choiceNorms, "field 'rlChoiceNorms'", RelativeLayout.class);
    rlChoiceNormsView = view;
    // The debouncing listener ignores repeat clicks arriving in quick succession, so a double tap
    // doesn't run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners forward to the same target.onClick, so that method has to tell the
        // clicked views apart, for example by view id.
        target.onClick(p0);
      }
    });
    target.ivAssessIcon = Utils.findRequiredViewAsType(source, R.id.iv_assessIcon, "field 'ivAssessIcon'", ImageView.class);
    target.tvAssessName = Utils.findRequiredViewAsType(source, R.id.tv_assessName, "field 'tvAssessName'", TextView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    target.tvAssessContent = Utils.findRequiredViewAsType(source, R.id.tv_assessContent, "field 'tvAssessContent'", TextView.class);
    target.tvAssessTime = Utils.findRequiredViewAsType(source, R.id.tv_assessTime, "field 'tvAssessTime'", TextView.class);
    target.slideDetails = Utils.findRequiredViewAsType(source, R.id.slidedetails, "field 'slideDetails'", SlideDetailsLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_goods_collect, "field 'ivCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_goodsDetail_addShopCar, "field 'tvGoodsDetailAddShopCar' and method 'onClick'");
    target.tvGoodsDetailAddShopCar = Utils.castView(view, R.id.tv_goodsDetail_addShopCar, "field 'tvGoodsDetailAddShopCar'", TextView.class);
    tvGoodsDetailAddShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same find, cast, store and listen sequence as above; the activity field and the stored View
    // are the same object.
    view = Utils.findRequiredView(source, R.id.tv_goodsDetail_buyNow, "field 'tvGoodsDetailBuyNow' and method 'onClick'");
    target.tvGoodsDetailBuyNow = Utils.castView(view, R.id.tv_goodsDetail_buyNow, "field 'tvGoodsDetailBuyNow'", TextView.class);
    tvGoodsDetailBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onClick'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCouponDetail = Utils.findRequiredViewAsType(source, R.id.tv_coupon_detail, "field 'tvCouponDetail'", TextView.class);
    target.llBtnGood = Utils.findRequiredViewAsType(source, R.id.ll_btn_good, "field 'llBtnGood'", LinearLayout.class);
    target.llBtnGroup = Utils.findRequiredViewAsType(source, R.id.ll_btn_group, "field 'llBtnGroup'", LinearLayout.class);
    target.tvAloneBuy = Utils.findRequiredViewAsType(source, R.id.tv_alone_buy, "field 'tvAloneBuy'", TextView.class);
    target.tvGroupBuy = Utils.findRequiredViewAsType(source, R.id.tv_group_buy, "field 'tvGroupBuy'", TextView.class);
    target.tvGroupUser = Utils.findRequiredViewAsType(source, R.id.tv_group_user, "field 'tvGroupUser'", TextView.class);
    target.ivShopCar = Utils.findRequiredViewAsType(source, R.id.iv_shopCar, "field 'ivShopCar'", ImageView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.llUserGroup = Utils.findRequiredViewAsType(source, R.id.ll_user_group, "field 'llUserGroup'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvGoStore = Utils.findRequiredViewAsType(source, R.id.tv_go_store, "field 'tvGoStore'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreClassify = Utils.findRequiredViewAsType(source, R.id.tv_store_classify, "field 'tvStoreClassify'", TextView.class);
    target.tvStoreContent = Utils.findRequiredViewAsType(source, R.id.tv_store_content, "field 'tvStoreContent'", TextView.class);
    // vPinLine and couponLine are bound as plain View with no cast, so any view type in the layout
    // is accepted for these ids.
    target.vPinLine = Utils.findRequiredView(source, R.id.v_pin, "field 'vPinLine'");
    target.tvPin = Utils.findRequiredViewAsType(source, R.id.tv_pin, "field 'tvPin'", TextView.class);
    target.rlProductInfo = Utils.findRequiredViewAsType(source, R.id.rl_product_info, "field 'rlProductInfo'", RelativeLayout.class);
    target.couponLine = Utils.findRequiredView(source, R.id.coupon_line, "field 'couponLine'");
    target.tvServiceTag = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvServiceTag'", TextView.class);
    target.tvShopCarTag = Utils.findRequiredViewAsType(source, R.id.tv_shop_car, "field 'tvShopCarTag'", TextView.class);
    target.llRecommendProduct = Utils.findRequiredViewAsType(source, R.id.ll_recommend_product, "field 'llRecommendProduct'", LinearLayout.class);
    target.rvRecommendProduct = Utils.findRequiredViewAsType(source, R.id.rv_recommend_product, "field 'rvRecommendProduct'", LRecyclerView.class);
    target.tvCollectTag = Utils.findRequiredViewAsType(source, R.id.tv_collect_tag, "field 'tvCollectTag'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlShopCar = Utils.findRequiredViewAsType(source, R.id.rl_shopCar, "field 'rlShopCar'", RelativeLayout.class);
    target.rlShareBar = Utils.findRequiredViewAsType(source, R.id.rl_share_bar, "field 'rlShareBar'", RelativeLayout.class);
    // The description names only the method because this view has no field on the activity; the
    // binding's own field below is its only kept reference.
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_comment, "method 'onClick'");
    btnAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_car, "method 'onClick'");
    llShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group, "method 'onClick'");
    rlGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alone_buy, "method 'onClick'");
    llAloneBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_buy, "method 'onClick'");
    llGroupBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "method 'onClick'");
    rlServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_store, "method 'onClick'");
    rlStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Resources come from the root view's context, so the string is resolved with that context's
    // configuration.
    Resources res = source.getContext().getResources();
    // Assigned once here and, unlike the view fields, not cleared in unbind.
    target.productDetail = res.getString(R.string.detail_good);
  }

  /**
   * Clearing runs in a fixed order: the target reference first, then the activity's view fields,
   * then each listener, with each stored view released right after its listener is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbinding twice is an error rather
    // than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work so that any later call is rejected by the check above.
    this.target = null;

    // Nulling these fields lets the activity drop its references into the view hierarchy; code
    // that touches them after unbind sees null.
    target.mallBanner = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvPay = null;
    target.tvSalesVolume = null;
    target.tvNorms = null;
    target.rlChoiceNorms = null;
    target.ivAssessIcon = null;
    target.tvAssessName = null;
    target.rbStar = null;
    target.tvAssessContent = null;
    target.tvAssessTime = null;
    target.slideDetails = null;
    target.ivCollect = null;
    target.tvGoodsDetailAddShopCar = null;
    target.tvGoodsDetailBuyNow = null;
    target.llComment = null;
    target.webView = null;
    target.ivShare = null;
    target.gridView = null;
    target.tvCollect = null;
    target.rlCoupon = null;
    target.tvCouponDetail = null;
    target.llBtnGood = null;
    target.llBtnGroup = null;
    target.tvAloneBuy = null;
    target.tvGroupBuy = null;
    target.tvGroupUser = null;
    target.ivShopCar = null;
    target.llGroup = null;
    target.llUserGroup = null;
    target.ivLogo = null;
    target.tvGoStore = null;
    target.tvStoreName = null;
    target.tvStoreClassify = null;
    target.tvStoreContent = null;
    target.vPinLine = null;
    target.tvPin = null;
    target.rlProductInfo = null;
    target.couponLine = null;
    target.tvServiceTag = null;
    target.tvShopCarTag = null;
    target.llRecommendProduct = null;
    target.rvRecommendProduct = null;
    target.tvCollectTag = null;
    target.rlBottom = null;
    target.rlShopCar = null;
    target.rlShareBar = null;

    // Removing the listener breaks the link from each view to its anonymous listener, which holds
    // the activity; the stored view is then released.
    rlChoiceNormsView.setOnClickListener(null);
    rlChoiceNormsView = null;
    tvGoodsDetailAddShopCarView.setOnClickListener(null);
    tvGoodsDetailAddShopCarView = null;
    tvGoodsDetailBuyNowView.setOnClickListener(null);
    tvGoodsDetailBuyNowView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    btnAllCommentView.setOnClickListener(null);
    btnAllCommentView = null;
    llShopCarView.setOnClickListener(null);
    llShopCarView = null;
    rlGroupView.setOnClickListener(null);
    rlGroupView = null;
    llAloneBuyView.setOnClickListener(null);
    llAloneBuyView = null;
    llGroupBuyView.setOnClickListener(null);
    llGroupBuyView = null;
    rlServiceView.setOnClickListener(null);
    rlServiceView = null;
    rlStoreView.setOnClickListener(null);
    rlStoreView = null;
  }
}
