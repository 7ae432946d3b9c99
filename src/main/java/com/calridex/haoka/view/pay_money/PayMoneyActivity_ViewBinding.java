/*
 * Wires PayMoneyActivity to its layout. The constructor looks up nine views by id and stores each
 * in a field of the activity. Clicks on the confirm text and on the toolbar back area both go to
 * the activity's single onClick method. Those two clickable views are also kept in this object's
 * own fields, so unbind, which may run only once, can detach their listeners after nulling every
 * activity field it filled.
 */
package com.calridex.haoka.view.pay_money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class PayMoneyActivity_ViewBinding implements Unbinder {
  private PayMoneyActivity target;

  /**
   * Holds the confirm view only so unbind can remove its click listener later.
   */
  private View view2131756338;

  private View view2131755388;

  @UiThread
  public PayMoneyActivity_ViewBinding(PayMoneyActivity target) {
    // With no explicit root, lookups search the window's decor view, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMoneyActivity_ViewBinding(final PayMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_Code, "field 'tvCode'", TextView.class);
    target.edAll = Utils.findRequiredViewAsType(source, R.id.ed_All, "field 'edAll'", EditText.class);
    target.edNo = Utils.findRequiredViewAsType(source, R.id.ed_No, "field 'edNo'", EditText.class);
    target.edRemarks = Utils.findRequiredViewAsType(source, R.id.ed_Remarks, "field 'edRemarks'", EditText.class);
    // The raw view is fetched first and cast separately because it is needed both for the typed
    // field and for attaching the listener. The description string appears in the error if the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_payMoney_ensure, "field 'tvPayMoneyEnsure' and method 'onClick'");
    target.tvPayMoneyEnsure = Utils.castView(view, R.id.tv_payMoney_ensure, "field 'tvPayMoneyEnsure'", TextView.class);
    view2131756338 = view;
    // A debouncing listener drops further clicks until a re-enable step posted to the main thread
    // has run, so a quick double tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_Money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    view2131755388 = view;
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
    PayMoneyActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvName = null;
    target.tvCode = null;
    target.edAll = null;
    target.edNo = null;
    target.edRemarks = null;
    target.tvPayMoneyEnsure = null;
    target.tvMoney = null;
    target.toolbarBack = null;

    view2131756338.setOnClickListener(null);
    view2131756338 = null;
    view2131755388.setOnClickListener(null);
    view2131755388 = null;
  }
}
