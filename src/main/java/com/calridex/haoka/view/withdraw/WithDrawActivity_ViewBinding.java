/*
 * Fills WithDrawActivity's view fields from a root view and sends clicks on four of those views to
 * the activity's onClick; unbind clears both the fields and the listeners. A lookup fails with an
 * exception naming the field when the view is missing or has another type, so layout ids and field
 * types must stay in step with the activity's declarations.
 */
package com.calridex.haoka.view.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View rlWithdrawClickView;
  private View tvAllMoneyClickView;
  private View ucBtnRechargeClickView;
  private View rlWithdrawTypeClickView;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Clickable views are found untyped first so the same View can be stored for unbinding, and
    // then cast into the typed field.
    view = Utils.findRequiredView(source, R.id.rl_withdraw, "field 'rlWithdraw' and method 'onClick'");
    target.rlWithdraw = Utils.castView(view, R.id.rl_withdraw, "field 'rlWithdraw'", RelativeLayout.class);
    rlWithdrawClickView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its next posted task. A fast double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edWithdrawals = Utils.findRequiredViewAsType(source, R.id.ed_withdrawals, "field 'edWithdrawals'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_allMoney, "field 'tvAllMoney' and method 'onClick'");
    target.tvAllMoney = Utils.castView(view, R.id.tv_allMoney, "field 'tvAllMoney'", TextView.class);
    tvAllMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uc_btn_recharge, "field 'ucBtnRecharge' and method 'onClick'");
    target.ucBtnRecharge = Utils.castView(view, R.id.uc_btn_recharge, "field 'ucBtnRecharge'", Button.class);
    ucBtnRechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBankcard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'tvBankcard'", TextView.class);
    target.rlCart = Utils.findRequiredViewAsType(source, R.id.rl_cart, "field 'rlCart'", RelativeLayout.class);
    target.tvAddCart = Utils.findRequiredViewAsType(source, R.id.tv_addCart, "field 'tvAddCart'", TextView.class);
    target.tvCartType = Utils.findRequiredViewAsType(source, R.id.tv_cartType, "field 'tvCartType'", TextView.class);
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bankIcon, "field 'ivBankIcon'", ImageView.class);
    target.tvWithdrawType = Utils.findRequiredViewAsType(source, R.id.tv_withdrawType, "field 'tvWithdrawType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_withdrawType, "field 'rlWithdrawType' and method 'onClick'");
    target.rlWithdrawType = Utils.castView(view, R.id.rl_withdrawType, "field 'rlWithdrawType'", RelativeLayout.class);
    rlWithdrawTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_userName, "field 'edUserName'", EditText.class);
    target.edZfbAccount = Utils.findRequiredViewAsType(source, R.id.ed_zfbAccount, "field 'edZfbAccount'", EditText.class);
    target.ll_zfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'll_zfb'", LinearLayout.class);
    target.ll_yhk = Utils.findRequiredViewAsType(source, R.id.ll_yhk, "field 'll_yhk'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    // A second unbind call throws instead of failing silently on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.toolbarTitle = null;
    target.rlWithdraw = null;
    target.edWithdrawals = null;
    target.tvMoney = null;
    target.tvAllMoney = null;
    target.ucBtnRecharge = null;
    target.tvBankcard = null;
    target.rlCart = null;
    target.tvAddCart = null;
    target.tvCartType = null;
    target.ivBankIcon = null;
    target.tvWithdrawType = null;
    target.rlWithdrawType = null;
    target.edUserName = null;
    target.edZfbAccount = null;
    target.ll_zfb = null;
    target.ll_yhk = null;

    // Removing the listeners drops the anonymous listeners, which each hold a reference to the
    // activity.
    rlWithdrawClickView.setOnClickListener(null);
    rlWithdrawClickView = null;
    tvAllMoneyClickView.setOnClickListener(null);
    tvAllMoneyClickView = null;
    ucBtnRechargeClickView.setOnClickListener(null);
    ucBtnRechargeClickView = null;
    rlWithdrawTypeClickView.setOnClickListener(null);
    rlWithdrawTypeClickView = null;
  }
}
