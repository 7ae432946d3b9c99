/*
 * Connects CollectionAmountActivity to its layout. It looks up five views by id, assigns them to
 * the activity's fields, and routes taps on the two input fields and the confirm button to the
 * activity's onClick. It keeps the three clickable views so unbind can detach their listeners and
 * clear every field it set; unbind may run only once.
 */
package com.calridex.haoka.view.collection_amount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class CollectionAmountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private CollectionAmountActivity target;

  private View edMoneyView;
  private View edNoMoneyView;
  private View tvSureView;

  @UiThread
  public CollectionAmountActivity_ViewBinding(CollectionAmountActivity target) {
    // Binding to an activity searches its whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionAmountActivity_ViewBinding(final CollectionAmountActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time rather than as a later null field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ed_money, "field 'edMoney' and method 'onClick'");
    target.edMoney = Utils.castView(view, R.id.ed_money, "field 'edMoney'", EditText.class);
    edMoneyView = view;
    // The debounced listener means a quick double tap on a view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_noMoney, "field 'edNoMoney' and method 'onClick'");
    target.edNoMoney = Utils.castView(view, R.id.ed_noMoney, "field 'edNoMoney'", EditText.class);
    edNoMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvYesMoney = Utils.findRequiredViewAsType(source, R.id.tv_yesMoney, "field 'tvYesMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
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
    CollectionAmountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.edMoney = null;
    target.edNoMoney = null;
    target.tvYesMoney = null;
    target.tvSure = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable.
    edMoneyView.setOnClickListener(null);
    edMoneyView = null;
    edNoMoneyView.setOnClickListener(null);
    edNoMoneyView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
