/*
 * Connects the activity's checkBox and llEvaluate fields to views found under a root view and
 * routes taps on the submit view to OnClick through a debouncing listener. The one-argument
 * constructor uses the window's decor view as that root. unbind clears the fields and the
 * listener, and a second call throws.
 */
package com.calridex.haoka.view.my_evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class PublishEvaluateActivity_ViewBinding implements Unbinder {
  private PublishEvaluateActivity target;

  /**
   * Kept so unbind can remove the submit listener.
   */
  private View view2131755442;

  @UiThread
  public PublishEvaluateActivity_ViewBinding(PublishEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishEvaluateActivity_ViewBinding(final PublishEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'OnClick'");
    view2131755442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishEvaluateActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.llEvaluate = null;

    view2131755442.setOnClickListener(null);
    view2131755442 = null;
  }
}
