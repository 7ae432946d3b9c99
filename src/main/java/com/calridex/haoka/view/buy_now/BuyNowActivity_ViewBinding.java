/*
 * Binds sixteen views of BuyNowActivity to its fields and sends clicks on the address row and the
 * confirm-payment view to its onClick method. The constructor resolves each id under the source
 * view with Butter Knife's required-view helpers and casts each result. It keeps its own reference
 * to the two clickable views. unbind must run at most once: it clears the activity reference,
 * nulls all sixteen fields and removes both listeners. A missing id or a view of the wrong class
 * throws during construction, so the layout must already be set.
 */
package com.calridex.haoka.view.buy_now;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class BuyNowActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards, and unbind relies on that to reject
   * a repeat call.
   */
  private BuyNowActivity target;

  /**
   * Held so unbind can remove the listener even though the activity's own field is nulled first.
   */
  private View rlHeadFillOrderAddressView;

  private View tvBuyConfirmPaymentView;

  @UiThread
  public BuyNowActivity_ViewBinding(BuyNowActivity target) {
    // Uses the decor view, so the whole window hierarchy is searched and the content view must
    // already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyNowActivity_ViewBinding(BuyNowActivity target, View source) {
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
    target.tvPleaseAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_please_addAddress, "field 'tvPleaseAddAddress'", TextView.class);
    View view;
    // A single lookup feeds both the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.rl_headFillOrderAddress, "field 'rlHeadFillOrderAddress' and method 'onClick'");
    target.rlHeadFillOrderAddress = Utils.castView(view, R.id.rl_headFillOrderAddress, "field 'rlHeadFillOrderAddress'", RelativeLayout.class);
    rlHeadFillOrderAddressView = view;
    // The debouncing listener ignores a burst of quick taps after the first, which keeps onClick
    // from running twice for one intended tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The captured constructor parameter keeps the activity reachable from the view until
        // unbind detaches this listener; onClick gets the clicked view so it can tell the address
        // row from the payment button.
        target.onClick(clicked);
      }
    });
    target.tvBuyAmountPaid = Utils.findRequiredViewAsType(source, R.id.tv_buy_amountPaid, "field 'tvBuyAmountPaid'", TextView.class);
    target.tvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tvBuyPrice'", TextView.class);
    target.tvPostPrice = Utils.findRequiredViewAsType(source, R.id.tv_post_price, "field 'tvPostPrice'", TextView.class);
    // Bound as a TextView, so the layout must declare this id as a TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.tv_buy_confirmPayment, "field 'tvBuyConfirmPayment' and method 'onClick'");
    target.tvBuyConfirmPayment = Utils.castView(view, R.id.tv_buy_confirmPayment, "field 'tvBuyConfirmPayment'", TextView.class);
    tvBuyConfirmPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field first, so a second unbind hits the null check
    // and throws before touching the already-cleared views.
    BuyNowActivity target = this.target;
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
    target.tvPleaseAddAddress = null;
    target.rlHeadFillOrderAddress = null;
    target.tvBuyAmountPaid = null;
    target.tvBuyPrice = null;
    target.tvPostPrice = null;
    target.tvBuyConfirmPayment = null;
    target.llStore = null;

    // Listeners are detached after the fields are nulled; this works because the binding keeps its
    // own view references and does not depend on the activity fields.
    rlHeadFillOrderAddressView.setOnClickListener(null);
    rlHeadFillOrderAddressView = null;
    tvBuyConfirmPaymentView.setOnClickListener(null);
    tvBuyConfirmPaymentView = null;
  }
}
