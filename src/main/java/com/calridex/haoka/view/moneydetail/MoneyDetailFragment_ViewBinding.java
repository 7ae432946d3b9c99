/*
 * Connects MoneyDetailFragment's annotated fields to the views under a given root: the constructor
 * looks up each id and assigns the matching field, and unbind releases them. findRequiredView and
 * findRequiredViewAsType throw when an id is missing or has the wrong type, so a layout lacking
 * any of these seven views fails at bind time rather than later.
 */
package com.calridex.haoka.view.moneydetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MoneyDetailFragment_ViewBinding implements Unbinder {
  private MoneyDetailFragment target;

  @UiThread
  public MoneyDetailFragment_ViewBinding(MoneyDetailFragment target, View source) {
    this.target = target;

    target.loadMoreListview = Utils.findRequiredViewAsType(source, R.id.load_more_listview, "field 'loadMoreListview'", LRecyclerView.class);
    target.tvNoorder = Utils.findRequiredViewAsType(source, R.id.tv_noorder, "field 'tvNoorder'", TextView.class);
    target.tvDataerror = Utils.findRequiredViewAsType(source, R.id.tv_dataerror, "field 'tvDataerror'", TextView.class);
    target.tvNonet = Utils.findRequiredViewAsType(source, R.id.tv_nonet, "field 'tvNonet'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.tvSearchNull = Utils.findRequiredViewAsType(source, R.id.tv_search_null, "field 'tvSearchNull'", TextView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call finds null and throws
    // IllegalStateException.
    this.target = null;

    target.loadMoreListview = null;
    target.tvNoorder = null;
    target.tvDataerror = null;
    target.tvNonet = null;
    target.tvNodata = null;
    target.tvSearchNull = null;
    target.empty_view = null;
  }
}
