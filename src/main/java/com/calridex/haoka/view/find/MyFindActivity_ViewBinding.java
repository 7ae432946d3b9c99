/*
 * Binds three views of MyFindActivity (a LRecyclerView, an ImageView and a plain empty view) into
 * its fields by id, and clears them again on unbind.
 */
package com.calridex.haoka.view.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MyFindActivity_ViewBinding implements Unbinder {
  private MyFindActivity target;

  @UiThread
  public MyFindActivity_ViewBinding(MyFindActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFindActivity_ViewBinding(MyFindActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.ivDiscoveryAdd = Utils.findRequiredViewAsType(source, R.id.iv_discovery_add, "field 'ivDiscoveryAdd'", ImageView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFindActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivDiscoveryAdd = null;
    target.emptyView = null;
  }
}
