/*
 * Binds twenty-three views of GroupBuyNowActivity to its fields and sends clicks on four views to
 * its onClick method: the address row, confirm payment, the coupon row and the ticket row. The
 * constructor resolves every id under the source view, casting all but one to its declared type.
 * It stores a private reference to each clickable view. unbind, allowed once, clears the activity
 * reference, nulls all twenty-three fields and detaches the four listeners. Any missing or
 * mistyped view makes the constructor throw, so the layout must already be in place.
 */
package com.calridex.haoka.view.buy_now;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class GroupBuyNowActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and treats a null value as proof that bindings
   * were already cleared.
   */
  private GroupBuyNowActivity target;

  private View rlHeadFillOrderAddressView;

  private View tvBuyConfirmPaymentView;

  /**
   * Holds the same view as the activity's rlCoupon field, kept here so its listener can still be
   * removed after that field is nulled.
   */
  private View rlCouponClickView;

  /**
   * The ticket row is clickable but has no activity field, so this is the only reference through
   * which unbind can reach it.
   */
  private View rlTicketView;

  @UiThread
  public GroupBuyNowActivity_ViewBinding(GroupBuyNowActivity target) {
    // Searches from the window's decor view, so binding before the content view is set fails on
    // the first lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyNowActivity_ViewBinding(GroupBuyNowActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.tvHeadFillOrderName = Utils.findRequiredViewAsType(source, R.id.tv_headFillOrder_Name, "field 'tvHeadFillOrderName'", TextView.class);
    target.tvHeadFillOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_headFillOrder_Phone, "field 'tvHeadFillOrderPhone'", TextView.class);
    target.tvHeadFillOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_headFillOrder_Address, "field 'tvHeadFillOrderAddress'", TextView.class);
    target.tvNameTag = Utils.findRequiredViewAsType(source, R.id.tv_name_tag, "field 'tvNameTag'", TextView.class);
    target.tvAddressTag = Utils.findRequiredViewAsType(source, R.id.tv_address_tag, "field 'tvAddressTag'", TextView.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    target.tvTicketDetail = Utils.findRequiredViewAsType(source, R.id.tv_ticket_detail, "field 'tvTicketDetail'", TextView.class);
    target.tvPleaseAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_please_addAddress, "field 'tvPleaseAddAddress'", TextView.class);
    View view;
    // The combined description covers both uses of this one lookup: the typed field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_headFillOrderAddress, "field 'rlHeadFillOrderAddress' and method 'onClick'");
    target.rlHeadFillOrderAddress = Utils.castView(view, R.id.rl_headFillOrderAddress, "field 'rlHeadFillOrderAddress'", RelativeLayout.class);
    rlHeadFillOrderAddressView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on any of the four bound
    // views triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Captures the constructor's target parameter, not this.target, so clicks keep reaching
        // the activity until unbind removes the listener; onClick receives the clicked view to
        // tell the four sources apart.
        target.onClick(clicked);
      }
    });
    target.tvBuyAmountPaid = Utils.findRequiredViewAsType(source, R.id.tv_buy_amountPaid, "field 'tvBuyAmountPaid'", TextView.class);
    target.edBuyRemarks = Utils.findRequiredViewAsType(source, R.id.ed_buy_remarks, "field 'edBuyRemarks'", EditText.class);
    target.tvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tvBuyPrice'", TextView.class);
    target.tvPostMoney = Utils.findRequiredViewAsType(source, R.id.tv_post_money, "field 'tvPostMoney'", TextView.class);
    target.tvCouponDetail = Utils.findRequiredViewAsType(source, R.id.tv_coupon_detail, "field 'tvCouponDetail'", TextView.class);
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
    target.tvPostPrice = Utils.findRequiredViewAsType(source, R.id.tv_post_price, "field 'tvPostPrice'", TextView.class);
    // Cast to TextView, so the layout must declare this id as a TextView or one of its subclasses.
    view = Utils.findRequiredView(source, R.id.tv_buy_confirmPayment, "field 'tvBuyConfirmPayment' and method 'onClick'");
    target.tvBuyConfirmPayment = Utils.castView(view, R.id.tv_buy_confirmPayment, "field 'tvBuyConfirmPayment'", TextView.class);
    tvBuyConfirmPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llCommodity = Utils.findRequiredViewAsType(source, R.id.ll_commodity, "field 'llCommodity'", LinearLayout.class);
    // Same pattern as the address row: one lookup yields the typed field and the view that
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onClick'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    rlCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // No class is given, so the field is assigned a plain View and no type check is made; only the
    // id's presence is required.
    target.line = Utils.findRequiredView(source, R.id.coupon_line, "field 'line'");
    // Only the click handler is bound for this id, which is why the description mentions just the
    // method.
    view = Utils.findRequiredView(source, R.id.rl_ticket, "method 'onClick'");
    rlTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and clears the field before anything else, so a repeat call throws
    // here rather than dereferencing the already-null listener views.
    GroupBuyNowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.tvNodata = null;
    target.tvHeadFillOrderName = null;
    target.tvHeadFillOrderPhone = null;
    target.tvHeadFillOrderAddress = null;
    target.tvNameTag = null;
    target.tvAddressTag = null;
    target.ivPoint = null;
    target.tvTicketDetail = null;
    target.tvPleaseAddAddress = null;
    target.rlHeadFillOrderAddress = null;
    target.tvBuyAmountPaid = null;
    target.edBuyRemarks = null;
    target.tvBuyPrice = null;
    target.tvPostMoney = null;
    target.tvCouponDetail = null;
    target.ivCoupon = null;
    target.tvPostPrice = null;
    target.tvBuyConfirmPayment = null;
    target.llCommodity = null;
    target.rlCoupon = null;
    target.line = null;

    // Removing these listeners drops the last link from the views to the activity through the
    // captured target; each view reference is then nulled.
    rlHeadFillOrderAddressView.setOnClickListener(null);
    rlHeadFillOrderAddressView = null;
    tvBuyConfirmPaymentView.setOnClickListener(null);
    tvBuyConfirmPaymentView = null;
    rlCouponClickView.setOnClickListener(null);
    rlCouponClickView = null;
    rlTicketView.setOnClickListener(null);
    rlTicketView = null;
  }
}
