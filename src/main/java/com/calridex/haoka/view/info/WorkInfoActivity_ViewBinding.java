/*
 * Fills WorkInfoActivity's viewPager and tabLayout from a view tree and clears them in unbind. The
 * one-argument constructor searches the activity's decor view, and the other searches a given
 * root. Both lookups throw if an id is missing or of the wrong type, and a repeated unbind throws
 * because target is already null.
 */
package com.calridex.haoka.view.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

/**
 * Butter Knife binding for WorkInfoActivity: looks up its bound views once
 * and clears them in unbind().
 */
public class WorkInfoActivity_ViewBinding implements Unbinder {
  private WorkInfoActivity target;

  @UiThread
  public WorkInfoActivity_ViewBinding(WorkInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkInfoActivity_ViewBinding(WorkInfoActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkInfoActivity target = this.target;
    // Guards against a second unbind; target is then cleared before the fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
