/*
 * Fills CollectProductFragment's recyclerView and emptyView fields from its inflated root view,
 * failing if a required view is missing, and clears them again on unbind. unbind works once per
 * instance; a second call throws IllegalStateException because the target reference has already
 * been dropped.
 */
package com.calridex.haoka.view.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class CollectProductFragment_ViewBinding implements Unbinder {
  private CollectProductFragment target;

  @UiThread
  public CollectProductFragment_ViewBinding(CollectProductFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
