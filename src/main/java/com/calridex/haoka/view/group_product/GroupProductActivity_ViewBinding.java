/*
 * Fills GroupProductActivity's tabLayout and viewPager from a view tree and sets them back to null
 * on unbind. The one-argument constructor searches the activity's window decor view, while the
 * other searches a given root. Each lookup throws if its id is missing or has the wrong type. A
 * second unbind throws because target is already null.
 */
package com.calridex.haoka.view.group_product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

/**
 * Butter Knife binding for GroupProductActivity: looks up its bound views once
 * and clears them in unbind().
 */
public class GroupProductActivity_ViewBinding implements Unbinder {
  private GroupProductActivity target;

  @UiThread
  public GroupProductActivity_ViewBinding(GroupProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupProductActivity_ViewBinding(GroupProductActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupProductActivity target = this.target;
    // This check makes unbind single-use, and clearing target before the fields drops the
    // binding's own reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
