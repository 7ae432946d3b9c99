/*
 * Wires MyWalletActivity to its inflated layout. The constructor finds six TextViews and assigns
 * them to the activity's fields. It attaches a debouncing click listener to five views, each
 * forwarding to onClick, and loads the mywallet string. unbind undoes all of this: it drops the
 * target, nulls the fields and detaches the listeners. Every lookup is required, so construction
 * only works after the activity's layout is set, and unbind works only once.
 */
package com.calridex.haoka.view.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where it is set to null; a null value marks the bindings as already
   * cleared.
   */
  private MyWalletActivity target;

  /**
   * This field and the four below keep the clickable views so unbind can detach their listeners
   * later.
   */
  private View view2131755249;

  private View view2131755379;

  private View view2131755373;

  private View view2131755374;

  private View view2131755375;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // With no source view given, the lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextView.class);
    target.tvRedEnvelopes = Utils.findRequiredViewAsType(source, R.id.tv_red_envelopes, "field 'tvRedEnvelopes'", TextView.class);
    target.tvIntegration = Utils.findRequiredViewAsType(source, R.id.tv_integration, "field 'tvIntegration'", TextView.class);
    target.tvBalanceYesterday = Utils.findRequiredViewAsType(source, R.id.tv_balance_yesterday, "field 'tvBalanceYesterday'", TextView.class);
    target.tvRedEnvelopesYesterday = Utils.findRequiredViewAsType(source, R.id.tv_red_envelopes_yesterday, "field 'tvRedEnvelopesYesterday'", TextView.class);
    target.tvIntegrationYesterday = Utils.findRequiredViewAsType(source, R.id.tv_integration_yesterday, "field 'tvIntegrationYesterday'", TextView.class);
    // The local view is reused for each clickable view, so each one is stored in its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.uc_account_manage_item_bankcard, "method 'onClick'");
    view2131755249 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uc_wallet_manage_item_wallet, "method 'onClick'");
    view2131755379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet_balance, "method 'onClick'");
    view2131755373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_red_envelopes, "method 'onClick'");
    view2131755374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integration, "method 'onClick'");
    view2131755375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The string is read through the source view's Context resources rather than through the
    // activity directly.
    target.mywallet = source.getContext().getResources().getString(R.string.mywallet);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWalletBalance = null;
    target.tvRedEnvelopes = null;
    target.tvIntegration = null;
    target.tvBalanceYesterday = null;
    target.tvRedEnvelopesYesterday = null;
    target.tvIntegrationYesterday = null;

    // Detaching the listeners drops the anonymous listeners, which keep a reference to the
    // activity; the views are released after that.
    view2131755249.setOnClickListener(null);
    view2131755249 = null;
    view2131755379.setOnClickListener(null);
    view2131755379 = null;
    view2131755373.setOnClickListener(null);
    view2131755373 = null;
    view2131755374.setOnClickListener(null);
    view2131755374 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
  }
}
