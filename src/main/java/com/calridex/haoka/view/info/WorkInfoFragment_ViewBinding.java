/*
 * Finds the fragment's list view and empty view inside the given root view and assigns them to its
 * fields. unbind nulls both fields and works once, throwing IllegalStateException if the bindings
 * were already cleared.
 */
package com.calridex.haoka.view.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class WorkInfoFragment_ViewBinding implements Unbinder {
  private WorkInfoFragment target;

  @UiThread
  public WorkInfoFragment_ViewBinding(WorkInfoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    // The empty view is bound as a plain View, with no type check.
    target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
