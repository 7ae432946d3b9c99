/*
 * Binds ProductListActivity's views for ButterKnife: it fills the tabLayout and viewPager fields
 * and sends clicks on the back, notification and search views to the activity's OnClick. Views are
 * looked up as required, so a missing id fails at bind time. Each clicked view is kept in a field
 * so unbind can detach its listener. unbind clears the target's fields and may run only once.
 */
package com.calridex.haoka.view.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  private View view7f10017c;
  private View view7f1001ad;
  private View view7f1001ae;
  private ProductListActivity target;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // Without an explicit root, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnClick'");
    view7f10017c = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notification, "method 'OnClick'");
    view7f1001ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'OnClick'");
    view7f1001ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    view7f10017c.setOnClickListener(null);
    view7f10017c = null;
    view7f1001ad.setOnClickListener(null);
    view7f1001ad = null;
    view7f1001ae.setOnClickListener(null);
    view7f1001ae = null;
  }
}
