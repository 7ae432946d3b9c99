/*
 * Binds the activity's two @BindView fields to their views and sets them back to null on unbind.
 */
package com.calridex.haoka.view.my_bottom_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MyBottomBusinessActivity_ViewBinding implements Unbinder {
  private MyBottomBusinessActivity target;

  @UiThread
  public MyBottomBusinessActivity_ViewBinding(MyBottomBusinessActivity target) {
    // With no root given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBottomBusinessActivity_ViewBinding(MyBottomBusinessActivity target, View source) {
    this.target = target;

    // Each id is looked up under source and cast; the description string names the field in the
    // error raised when the view is missing or of another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.loadMoreMallListview = Utils.findRequiredViewAsType(source, R.id.load_more_mall_listview, "field 'loadMoreMallListview'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBottomBusinessActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.loadMoreMallListview = null;
  }
}
