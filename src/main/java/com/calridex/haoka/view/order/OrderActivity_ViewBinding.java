/*
 * Connects OrderActivity's pager, tab strip and title string to its layout and resources, and
 * clears the two view fields again on unbind.
 */
package com.calridex.haoka.view.order;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.calridex.haoka.widget.PagerSlidingTabStrip;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Searches from the decor view, so the activity's content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Filled in at bind time, before the activity passes it to setToolbarTitle.
    target.my_order = res.getString(R.string.my_order);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // A repeat call throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // my_order is not cleared here, so the string keeps its value after unbinding.
    target.pager = null;
    target.tabs = null;
  }
}
