/*
 * Binds the return list activity's toolbar title, tab strip and pager fields to views in its
 * layout, throwing if any is missing or of the wrong type. The one-argument constructor searches
 * the window's decor view, so the layout must be set first. unbind nulls the three fields and
 * throws if called twice.
 */
package com.calridex.haoka.view.my_return_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.calridex.haoka.widget.PagerSlidingTabStrip;

public class MyReturnListActivity_ViewBinding implements Unbinder {
  private MyReturnListActivity target;

  @UiThread
  public MyReturnListActivity_ViewBinding(MyReturnListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReturnListActivity_ViewBinding(MyReturnListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReturnListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tabs = null;
    target.pager = null;
  }
}
