/*
 * Connects BalanceActivity's annotated fields to views and string resources found under a root
 * view. It routes clicks on the recharge button, withdraw button and edit text to the activity's
 * onClick. Binding happens once in the constructor. unbind later clears the view fields and
 * detaches the three click listeners, and may run only once per binding.
 */
package com.calridex.haoka.view.balance;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  /**
   * The three clickable views are kept in fields so unbind can remove their listeners after the
   * activity's own references are cleared.
   */
  private View view2131755299;

  private View view2131755300;

  private View view2131755733;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // change that drops one of these ids fails here rather than later with a null field.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextView.class);
    target.tvRedEnvelopes = Utils.findRequiredViewAsType(source, R.id.tv_red_envelopes, "field 'tvRedEnvelopes'", TextView.class);
    target.tvIntegration = Utils.findRequiredViewAsType(source, R.id.tv_integration, "field 'tvIntegration'", TextView.class);
    // Found once as a plain View, then cast for the field, so the same instance gets the listener
    // and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.uc_btn_recharge, "field 'ucBtnRecharge' and method 'onClick'");
    target.ucBtnRecharge = Utils.castView(view, R.id.uc_btn_recharge, "field 'ucBtnRecharge'", Button.class);
    view2131755299 = view;
    // The debouncing listener drops a repeated click delivered before the previous one has been
    // handled, so a quick double tap opens one recharge screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.uc_btn_withdraw, "field 'ucBtnWithdraw' and method 'onClick'");
    target.ucBtnWithdraw = Utils.castView(view, R.id.uc_btn_withdraw, "field 'ucBtnWithdraw'", Button.class);
    view2131755300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view2131755733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvBalancetips = Utils.findRequiredViewAsType(source, R.id.tv_balancetips, "field 'tvBalancetips'", TextView.class);
    target.tvWalletBalanceTips = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balanceTips, "field 'tvWalletBalanceTips'", TextView.class);
    target.tvRedEnvelopesTips = Utils.findRequiredViewAsType(source, R.id.tv_red_envelopesTips, "field 'tvRedEnvelopesTips'", TextView.class);
    target.tvIntegrationTips = Utils.findRequiredViewAsType(source, R.id.tv_integrationTips, "field 'tvIntegrationTips'", TextView.class);
    // Strings come from the root view's context, so they follow that context's locale and
    // configuration.
    Resources res = source.getContext().getResources();
    target.ticket = res.getString(R.string.ticket);
    target.niured_envelopes = res.getString(R.string.niured_envelopes);
    target.niuIntegration = res.getString(R.string.niuIntegration);
    target.ticketDetail = res.getString(R.string.ticketDetail);
    target.niured_envelopesDetail = res.getString(R.string.niured_envelopesDetail);
    target.niuIntegrationDetail = res.getString(R.string.niuIntegrationDetail);
    target.ticketBalance = res.getString(R.string.ticketBalance);
    target.niured_envelopesBalance = res.getString(R.string.niured_envelopesBalance);
    target.niuIntegrationBalance = res.getString(R.string.niuIntegrationBalance);
    target.Reward_balance_yesterday = res.getString(R.string.Reward_balance_yesterday);
    target.Reward_balance_month = res.getString(R.string.Reward_balance_month);
    target.Reward_balance_total = res.getString(R.string.Reward_balance_total);
    target.Reward_envelopes_yesterday = res.getString(R.string.Reward_envelopes_yesterday);
    target.Reward_envelopes_month = res.getString(R.string.Reward_envelopes_month);
    target.Reward_envelopes_total = res.getString(R.string.Reward_envelopes_total);
    target.Reward_Integration_yesterday = res.getString(R.string.Reward_Integration_yesterday);
    target.Reward_Integration_month = res.getString(R.string.Reward_Integration_month);
    target.Reward_Integration_total = res.getString(R.string.Reward_Integration_total);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // A second unbind fails fast instead of clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views are cleared; the string fields keep their values.
    target.tvBalance = null;
    target.tvWalletBalance = null;
    target.tvRedEnvelopes = null;
    target.tvIntegration = null;
    target.ucBtnRecharge = null;
    target.ucBtnWithdraw = null;
    target.tvEdit = null;
    target.tvBalancetips = null;
    target.tvWalletBalanceTips = null;
    target.tvRedEnvelopesTips = null;
    target.tvIntegrationTips = null;

    // Listeners are removed before dropping the references so the buttons no longer call back into
    // the released activity.
    view2131755299.setOnClickListener(null);
    view2131755299 = null;
    view2131755300.setOnClickListener(null);
    view2131755300 = null;
    view2131755733.setOnClickListener(null);
    view2131755733 = null;
  }
}
