/*
 * ButterKnife binding for MyEvaluateFragment, created by ButterKnife.bind(this, v) in onCreateView
 * with the inflated root as source: the constructor looks up seven views by id and stores them in
 * the fragment's fields, and unbind nulls those fields and drops the target.
 */
package com.calridex.haoka.view.my_evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MyEvaluateFragment_ViewBinding implements Unbinder {
  private MyEvaluateFragment target;

  @UiThread
  public MyEvaluateFragment_ViewBinding(MyEvaluateFragment target, View source) {
    this.target = target;

    // Every id must exist in my_evaluate_fragment with the stated type, or the lookup throws
    // before the fragment returns its view.
    target.tvNoorder = Utils.findRequiredViewAsType(source, R.id.tv_noorder, "field 'tvNoorder'", TextView.class);
    target.tvDataerror = Utils.findRequiredViewAsType(source, R.id.tv_dataerror, "field 'tvDataerror'", TextView.class);
    target.tvNonet = Utils.findRequiredViewAsType(source, R.id.tv_nonet, "field 'tvNonet'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.tvSearchNull = Utils.findRequiredViewAsType(source, R.id.tv_search_null, "field 'tvSearchNull'", TextView.class);
    target.loadMoreListview = Utils.findRequiredViewAsType(source, R.id.load_more_listview, "field 'loadMoreListview'", LRecyclerView.class);
    // Empty_view is looked up as a plain View, so no type check applies to it.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEvaluateFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoorder = null;
    target.tvDataerror = null;
    target.tvNonet = null;
    target.tvNodata = null;
    target.tvSearchNull = null;
    target.loadMoreListview = null;
    target.empty_view = null;
  }
}
