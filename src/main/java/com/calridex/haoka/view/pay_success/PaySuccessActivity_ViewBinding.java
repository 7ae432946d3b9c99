/*
 * Connects PaySuccessActivity to its layout. The constructor fills six view fields of the activity
 * by id and sends clicks on the go-to view to the activity's onClick. It keeps that view here so
 * unbind can later detach the listener and null every field it set. unbind may run only once; a
 * second call throws IllegalStateException.
 */
package com.calridex.haoka.view.pay_success;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View view2131756352;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvPaySuccessCount = Utils.findRequiredViewAsType(source, R.id.tv_paySuccess_count, "field 'tvPaySuccessCount'", TextView.class);
    target.tvGiveBean = Utils.findRequiredViewAsType(source, R.id.tv_giveBean, "field 'tvGiveBean'", TextView.class);
    target.tvPayee = Utils.findRequiredViewAsType(source, R.id.tv_payee, "field 'tvPayee'", TextView.class);
    target.tvTransactionTime = Utils.findRequiredViewAsType(source, R.id.tv_transaction_time, "field 'tvTransactionTime'", TextView.class);
    // The go-to view is both a field and a click source, so it is fetched once as a plain View,
    // cast for the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_goto, "field 'tvGoto' and method 'onClick'");
    target.tvGoto = Utils.castView(view, R.id.tv_goto, "field 'tvGoto'", TextView.class);
    view2131756352 = view;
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
    PaySuccessActivity target = this.target;
    // target is nulled right after this check, which is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvPaySuccessCount = null;
    target.tvGiveBean = null;
    target.tvPayee = null;
    target.tvTransactionTime = null;
    target.tvGoto = null;

    // Removing the listener drops the anonymous class that captured target, so the view no longer
    // references the activity.
    view2131756352.setOnClickListener(null);
    view2131756352 = null;
  }
}
