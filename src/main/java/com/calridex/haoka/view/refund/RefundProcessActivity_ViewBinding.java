/*
 * Finds the refund progress screen's timeline container in a view tree, stores it in the
 * activity's field, and clears that field on unbind.
 */
package com.calridex.haoka.view.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class RefundProcessActivity_ViewBinding implements Unbinder {
  private RefundProcessActivity target;

  @UiThread
  public RefundProcessActivity_ViewBinding(RefundProcessActivity target) {
    // Searches from the window's decor view, so the container must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundProcessActivity_ViewBinding(RefundProcessActivity target, View source) {
    this.target = target;

    // Throws if the ll_process id is missing or is not a LinearLayout.
    target.llProcess = Utils.findRequiredViewAsType(source, R.id.ll_process, "field 'llProcess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundProcessActivity target = this.target;
    // Unbinding twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llProcess = null;
  }
}
