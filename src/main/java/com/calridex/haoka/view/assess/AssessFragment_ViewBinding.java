/*
 * Connects AssessFragment to its layout: the constructor finds the required list view in the given
 * root, stores it in the fragment's field and attaches a debounced click listener that calls the
 * fragment's no-argument onClick. The view is kept so unbind can remove that listener, and unbind
 * clears the field and listener once.
 */
package com.calridex.haoka.view.assess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class AssessFragment_ViewBinding implements Unbinder {
  private AssessFragment target;

  private View view2131755649;

  @UiThread
  public AssessFragment_ViewBinding(final AssessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and castView checks that the view is an
    // LRecyclerView.
    view = Utils.findRequiredView(source, R.id.load_assessFragment_listview, "field 'loadAssessFragmentListview' and method 'onClick'");
    target.loadAssessFragmentListview = Utils.castView(view, R.id.load_assessFragment_listview, "field 'loadAssessFragmentListview'", LRecyclerView.class);
    view2131755649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessFragment target = this.target;
    // A second unbind throws, because the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadAssessFragmentListview = null;

    // Removing the listener stops the view from holding the fragment through its click handler.
    view2131755649.setOnClickListener(null);
    view2131755649 = null;
  }
}
