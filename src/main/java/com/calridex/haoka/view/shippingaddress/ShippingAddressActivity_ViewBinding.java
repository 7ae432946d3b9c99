/*
 * Assigns ShippingAddressActivity's recyclerView and sends clicks on tv_add to the activity's
 * onClick. unbind clears target first, so it may run only once.
 */
package com.calridex.haoka.view.shippingaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Butter Knife binding for ShippingAddressActivity: looks up its bound views and click targets once
 * and clears them in unbind().
 */
public class ShippingAddressActivity_ViewBinding implements Unbinder {
  private ShippingAddressActivity target;

  /**
   * The activity has no field for tv_add; this reference exists so unbind can detach its listener.
   */
  private View view_tv_add;

  @UiThread
  public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShippingAddressActivity_ViewBinding(final ShippingAddressActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view_tv_add = view;
    // The debouncing listener lets only one click through when several arrive together, so a
    // double tap runs onClick once.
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
    ShippingAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops the view's hold on the activity through the captured target.
    view_tv_add.setOnClickListener(null);
    view_tv_add = null;
  }
}
