/*
 * Wires the popup's four menu views. For each id it finds the required view, casts it to TextView
 * for the target's field, keeps the view in a field of its own, and installs a
 * DebouncingOnClickListener that forwards to target.onClick. All four forward to one method, which
 * tells them apart by view id. unbind nulls the target's fields, removes each listener, drops the
 * kept views, and throws IllegalStateException if called a second time.
 */
package com.calridex.haoka.view.moneydetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class MoneyDetailPopMenu_ViewBinding implements Unbinder {
  private MoneyDetailPopMenu target;

  private View view2131755100;

  private View view2131756241;

  private View view2131756242;

  private View view2131756243;

  @UiThread
  public MoneyDetailPopMenu_ViewBinding(final MoneyDetailPopMenu target, View source) {
    this.target = target;

    // Reused for each lookup. The copy kept per id lets unbind reach each listener after the
    // target's fields are cleared.
    View view;
    // Throws if the id is missing from source; castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onClick'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", TextView.class);
    view2131755100 = view;
    // Ignores further clicks until the main thread re-enables it, so a fast double tap posts only
    // one IncomeEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.income, "field 'income' and method 'onClick'");
    target.income = Utils.castView(view, R.id.income, "field 'income'", TextView.class);
    view2131756241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.expenditure, "field 'expenditure' and method 'onClick'");
    target.expenditure = Utils.castView(view, R.id.expenditure, "field 'expenditure'", TextView.class);
    view2131756242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onClick'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    view2131756243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyDetailPopMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all = null;
    target.income = null;
    target.expenditure = null;
    target.recharge = null;

    // Removing the listeners stops late clicks from reaching a target that has already been
    // released.
    view2131755100.setOnClickListener(null);
    view2131755100 = null;
    view2131756241.setOnClickListener(null);
    view2131756241 = null;
    view2131756242.setOnClickListener(null);
    view2131756242 = null;
    view2131756243.setOnClickListener(null);
    view2131756243 = null;
  }
}
