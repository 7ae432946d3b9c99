/*
 * Wires the order-detail screen's views to OrderDetailNewActivity. The constructor looks up each
 * view by resource id in the given tree, stores it in the activity's fields, and attaches click
 * listeners that all forward to the activity's single onClick(View). Views that get a listener are
 * also kept in the fields below, so unbind can later detach those listeners. unbind reverses the
 * whole binding and may run only once per instance. The activity's layout must already be in place
 * before construction, because every lookup runs at that moment.
 */
package com.calridex.haoka.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

/**
 * 订单详情
 */
public class OrderDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private OrderDetailNewActivity target;

  /**
   * This field and the eight after it each keep one clickable view found in the constructor, so
   * unbind can remove its listener. They are null before the constructor has run and again after
   * unbind.
   */
  private View view2131755225;

  private View view2131755226;

  private View view2131755227;

  private View view2131755230;

  private View view2131755229;

  private View view2131755228;

  private View view2131755210;

  private View view2131755200;

  private View view2131755194;

  @UiThread
  public OrderDetailNewActivity_ViewBinding(OrderDetailNewActivity target) {
    // Binds against the window's decor view, so the lookups search the whole window, including the
    // content view the activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailNewActivity_ViewBinding(final OrderDetailNewActivity target, View source) {
    this.target = target;

    // This one local is reused for each clickable item: the view is found once, cast into the
    // activity's field where one exists, saved in its own field, and then given its listener.
    View view;
    // Each required lookup throws an IllegalStateException if the id is missing from the tree or
    // the view is not of the requested class, and the quoted description goes into its message. A
    // layout that lacks any of these ids therefore fails here rather than later with a null field.
    target.tvHeadFillOrderName = Utils.findRequiredViewAsType(source, R.id.tv_headFillOrder_Name, "field 'tvHeadFillOrderName'", TextView.class);
    target.tvHeadFillOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_headFillOrder_Phone, "field 'tvHeadFillOrderPhone'", TextView.class);
    target.tvHeadFillOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_headFillOrder_Address, "field 'tvHeadFillOrderAddress'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvStateTag = Utils.findRequiredViewAsType(source, R.id.tv_title_state, "field 'tvStateTag'", TextView.class);
    target.tvContentTag = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvContentTag'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    // Found as a plain View first because the same view serves both the field and the click
    // binding. The description names both uses, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onClick'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    view2131755225 = view;
    // DebouncingOnClickListener ignores clicks that arrive in the short window after one it has
    // just accepted, so a fast double tap calls onClick once. All nine listeners forward to the
    // same method, which must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_order, "field 'tvDeleteOrder' and method 'onClick'");
    target.tvDeleteOrder = Utils.castView(view, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
    view2131755226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlHeadFillOrderAddress = Utils.findRequiredViewAsType(source, R.id.rl_headFillOrderAddress, "field 'rlHeadFillOrderAddress'", RelativeLayout.class);
    target.tvBuyAmountPaid = Utils.findRequiredViewAsType(source, R.id.tv_buy_amountPaid, "field 'tvBuyAmountPaid'", TextView.class);
    // Bound as TextView. Any TextView subclass at this id, such as an EditText, also passes the
    // type check.
    target.edBuyRemarks = Utils.findRequiredViewAsType(source, R.id.ed_buy_remarks, "field 'edBuyRemarks'", TextView.class);
    target.tvPostMoney = Utils.findRequiredViewAsType(source, R.id.tv_post_money, "field 'tvPostMoney'", TextView.class);
    target.tvCouponDetail = Utils.findRequiredViewAsType(source, R.id.tv_coupon_detail, "field 'tvCouponDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfirmPay' and method 'onClick'");
    target.tvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'tvConfirmPay'", TextView.class);
    view2131755227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_comment, "field 'tvGoComment' and method 'onClick'");
    target.tvGoComment = Utils.castView(view, R.id.tv_go_comment, "field 'tvGoComment'", TextView.class);
    view2131755230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_receive, "field 'tvConfirmReceive' and method 'onClick'");
    target.tvConfirmReceive = Utils.castView(view, R.id.tv_confirm_receive, "field 'tvConfirmReceive'", TextView.class);
    view2131755229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onClick'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    view2131755228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCommodity = Utils.findRequiredViewAsType(source, R.id.ll_commodity, "field 'llCommodity'", LinearLayout.class);
    target.rlExpress = Utils.findRequiredViewAsType(source, R.id.rl_express, "field 'rlExpress'", RelativeLayout.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_expressName, "field 'tvExpressName'", TextView.class);
    target.tvExpressNum = Utils.findRequiredViewAsType(source, R.id.tv_expressNum, "field 'tvExpressNum'", TextView.class);
    target.llGroupSuccess = Utils.findRequiredViewAsType(source, R.id.ll_group_success, "field 'llGroupSuccess'", LinearLayout.class);
    target.llGroupImg = Utils.findRequiredViewAsType(source, R.id.ll_group_img, "field 'llGroupImg'", LinearLayout.class);
    target.ivFirstHead = Utils.findRequiredViewAsType(source, R.id.iv_first_head, "field 'ivFirstHead'", ImageView.class);
    target.flGroupImg = Utils.findRequiredViewAsType(source, R.id.fl_group_img, "field 'flGroupImg'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_share, "field 'ivAddShare' and method 'onClick'");
    target.ivAddShare = Utils.castView(view, R.id.iv_add_share, "field 'ivAddShare'", ImageView.class);
    view2131755200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.rlPayTime = Utils.findRequiredViewAsType(source, R.id.rl_payTime, "field 'rlPayTime'", RelativeLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvGroupStatus = Utils.findRequiredViewAsType(source, R.id.tv_group_status, "field 'tvGroupStatus'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tvTicket'", TextView.class);
    target.ivTicket = Utils.findRequiredViewAsType(source, R.id.iv_ticket, "field 'ivTicket'", ImageView.class);
    target.rlTicket = Utils.findRequiredViewAsType(source, R.id.rl_ticket, "field 'rlTicket'", RelativeLayout.class);
    // tv_copy and rl_service (below) are bound only for clicks. The activity has no field for
    // them, so only the listener fields here hold them.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    view2131755194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "method 'onClick'");
    view2131755210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target once into a local, so the fields can still be cleared through it after
    // this.target is set to null. A second call finds null and throws.
    OrderDetailNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding views of a layout it no longer uses.
    // Activity code that reads these fields after unbind will see null.
    target.tvHeadFillOrderName = null;
    target.tvHeadFillOrderPhone = null;
    target.tvHeadFillOrderAddress = null;
    target.ivTitle = null;
    target.tvStateTag = null;
    target.tvContentTag = null;
    target.llBottom = null;
    target.tvOrderCode = null;
    target.tvOrderTime = null;
    target.tvCancelOrder = null;
    target.tvDeleteOrder = null;
    target.rlHeadFillOrderAddress = null;
    target.tvBuyAmountPaid = null;
    target.edBuyRemarks = null;
    target.tvPostMoney = null;
    target.tvCouponDetail = null;
    target.tvConfirmPay = null;
    target.tvGoComment = null;
    target.tvConfirmReceive = null;
    target.tvRefund = null;
    target.llCommodity = null;
    target.rlExpress = null;
    target.tvExpressName = null;
    target.tvExpressNum = null;
    target.llGroupSuccess = null;
    target.llGroupImg = null;
    target.ivFirstHead = null;
    target.flGroupImg = null;
    target.ivAddShare = null;
    target.rlCoupon = null;
    target.rlPayTime = null;
    target.tvPayTime = null;
    target.tvGroupStatus = null;
    target.tvStoreName = null;
    target.tvTicket = null;
    target.ivTicket = null;
    target.rlTicket = null;

    // Removing each listener matters because every anonymous listener captured the activity as
    // target. While a view kept its listener, that view would keep the activity reachable.
    view2131755225.setOnClickListener(null);
    view2131755225 = null;
    view2131755226.setOnClickListener(null);
    view2131755226 = null;
    view2131755227.setOnClickListener(null);
    view2131755227 = null;
    view2131755230.setOnClickListener(null);
    view2131755230 = null;
    view2131755229.setOnClickListener(null);
    view2131755229 = null;
    view2131755228.setOnClickListener(null);
    view2131755228 = null;
    view2131755200.setOnClickListener(null);
    view2131755200 = null;
    view2131755194.setOnClickListener(null);
    view2131755194 = null;
    view2131755210.setOnClickListener(null);
    view2131755210 = null;
  }
}
