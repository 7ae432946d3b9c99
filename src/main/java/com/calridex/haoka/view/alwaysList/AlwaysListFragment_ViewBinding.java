/*
 * Fills AlwaysListFragment's four view fields from an inflated layout and clears them again when
 * unbind is called.
 */
package com.calridex.haoka.view.alwaysList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class AlwaysListFragment_ViewBinding implements Unbinder {
  private AlwaysListFragment target;

  @UiThread
  public AlwaysListFragment_ViewBinding(AlwaysListFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.recyclerAlways = Utils.findRequiredViewAsType(source, R.id.recycler_always, "field 'recyclerAlways'", LRecyclerView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AlwaysListFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAlways = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.emptyView = null;
  }
}
