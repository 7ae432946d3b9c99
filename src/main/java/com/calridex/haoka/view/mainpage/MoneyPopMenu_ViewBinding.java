/*
 * Binds the two row views of MoneyPopMenu by id into its read and deltet fields and routes clicks
 * on both to its onClick; unbind reverses this, once.
 */
package com.calridex.haoka.view.mainpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class MoneyPopMenu_ViewBinding implements Unbinder {
  private MoneyPopMenu target;

  private View view2131756244;

  private View view2131756246;

  /**
   * Each row is looked up once, cast to LinearLayout for its field, saved here for unbind, and
   * given a debounced listener that forwards the clicked view.
   */
  @UiThread
  public MoneyPopMenu_ViewBinding(final MoneyPopMenu target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.read, "field 'read' and method 'onClick'");
    target.read = Utils.castView(view, R.id.read, "field 'read'", LinearLayout.class);
    view2131756244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deltet, "field 'deltet' and method 'onClick'");
    target.deltet = Utils.castView(view, R.id.deltet, "field 'deltet'", LinearLayout.class);
    view2131756246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyPopMenu target = this.target;
    // Nulling target before clearing fields makes unbind one-shot, so a repeat call throws.
    // Listeners are removed because they capture the popup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.read = null;
    target.deltet = null;

    view2131756244.setOnClickListener(null);
    view2131756244 = null;
    view2131756246.setOnClickListener(null);
    view2131756246 = null;
  }
}
