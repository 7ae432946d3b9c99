/*
 * Connects FillOrderActivity to its layout. The constructor finds the confirm-payment view, the
 * order list, and the price, points and toolbar text views by id, assigns them to the activity's
 * fields, and loads the fill_order string resource. Only the confirm-payment view gets a click
 * listener, which forwards to the activity's onClick. unbind sets every bound field to null,
 * detaches that listener, and throws if it is run twice.
 */
package com.calridex.haoka.view.fill_order;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class FillOrderActivity_ViewBinding implements Unbinder {
  private FillOrderActivity target;

  /**
   * Held here so unbind can remove the click listener even after the activity's field has been set
   * to null.
   */
  private View confirmPaymentView;

  @UiThread
  public FillOrderActivity_ViewBinding(FillOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be inflated
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillOrderActivity_ViewBinding(final FillOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_fill_confirmPayment, "field 'tvFillConfirmPayment' and method 'onClick'");
    target.tvFillConfirmPayment = Utils.castView(view, R.id.tv_fill_confirmPayment, "field 'tvFillConfirmPayment'", TextView.class);
    confirmPaymentView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it after the
    // current one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each lookup is required: a missing id throws with the field name in the message rather than
    // leaving a null field.
    target.loadFillOrderListview = Utils.findRequiredViewAsType(source, R.id.load_fillOrder_listview, "field 'loadFillOrderListview'", ListView.class);
    target.tvFillPrice = Utils.findRequiredViewAsType(source, R.id.tv_fill_price, "field 'tvFillPrice'", TextView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.tvJia = Utils.findRequiredViewAsType(source, R.id.tv_jia, "field 'tvJia'", TextView.class);
    target.tvFillBean = Utils.findRequiredViewAsType(source, R.id.tv_fill_bean, "field 'tvFillBean'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.fillOrder = res.getString(R.string.fill_order);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFillConfirmPayment = null;
    target.loadFillOrderListview = null;
    target.tvFillPrice = null;
    target.tvYuan = null;
    target.tvJia = null;
    target.tvFillBean = null;
    target.tvJifen = null;
    target.toolbarTitle = null;

    confirmPaymentView.setOnClickListener(null);
    confirmPaymentView = null;
  }
}
