/*
 * Connects AreaFragment to its layout: the constructor finds the required list view in the given
 * root and stores it in the fragment's field, and unbind clears that field again.
 */
package com.calridex.haoka.view.area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class AreaFragment_ViewBinding implements Unbinder {
  private AreaFragment target;

  @UiThread
  public AreaFragment_ViewBinding(AreaFragment target, View source) {
    this.target = target;

    target.loadAssessFragmentListview = Utils.findRequiredViewAsType(source, R.id.load_assessFragment_listview, "field 'loadAssessFragmentListview'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaFragment target = this.target;
    // A second unbind throws, because the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadAssessFragmentListview = null;
  }
}
