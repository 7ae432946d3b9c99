/*
 * Binds ProductListFragment's recyclerView and emptyView from the given root. Binding fails if
 * either id is missing or recyclerView has the wrong type. unbind clears both fields and may be
 * called only once; a second call throws.
 */
package com.calridex.haoka.view.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ProductListFragment_ViewBinding implements Unbinder {
  private ProductListFragment target;

  @UiThread
  public ProductListFragment_ViewBinding(ProductListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
