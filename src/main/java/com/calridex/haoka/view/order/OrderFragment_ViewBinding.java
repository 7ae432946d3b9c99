/*
 * Wires OrderFragment's list and status views from the fragment's inflated view and clears them
 * again in unbind. The binding sets fields only, with no click listeners, and unbind may run only
 * once.
 */
package com.calridex.haoka.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View view) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent or the view
    // has another type, so the view passed in must contain all nine ids.
    target.tvNoorder = Utils.findRequiredViewAsType(view, R.id.tv_noorder, "field 'tvNoorder'", TextView.class);
    target.tvDataerror = Utils.findRequiredViewAsType(view, R.id.tv_dataerror, "field 'tvDataerror'", TextView.class);
    target.tvNonet = Utils.findRequiredViewAsType(view, R.id.tv_nonet, "field 'tvNonet'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(view, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.tvSearchNull = Utils.findRequiredViewAsType(view, R.id.tv_search_null, "field 'tvSearchNull'", TextView.class);
    target.tvNobankcard = Utils.findRequiredViewAsType(view, R.id.tv_nobankcard, "field 'tvNobankcard'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    target.loadMoreListview = Utils.findRequiredViewAsType(view, R.id.load_more_listview, "field 'loadMoreListview'", LRecyclerView.class);
    // Bound as a plain View, so a view of any type with this id passes.
    target.empty_view = Utils.findRequiredView(view, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // Clearing this.target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoorder = null;
    target.tvDataerror = null;
    target.tvNonet = null;
    target.tvNodata = null;
    target.tvSearchNull = null;
    target.tvNobankcard = null;
    target.btnAdd = null;
    target.loadMoreListview = null;
    target.empty_view = null;
  }
}
