/*
 * Butter Knife binding for GroupProductFragment: the constructor finds recyclerView and emptyView
 * in the given root view and assigns them to the fragment's fields, and unbind sets both back to
 * null.
 */
package com.calridex.haoka.view.group_product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class GroupProductFragment_ViewBinding implements Unbinder {
  private GroupProductFragment target;

  @UiThread
  public GroupProductFragment_ViewBinding(GroupProductFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupProductFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
