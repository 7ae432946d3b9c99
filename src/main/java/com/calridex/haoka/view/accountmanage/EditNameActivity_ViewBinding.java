/*
 * Connects an EditNameActivity to its layout with ButterKnife helpers: the constructor looks up
 * et_name into the activity's field and puts a debounced click listener on tv_sure that calls
 * OnClick, and unbind undoes both.
 */
package com.calridex.haoka.view.accountmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class EditNameActivity_ViewBinding implements Unbinder {
  private EditNameActivity target;

  /**
   * Kept so that unbind can detach the listener from the tv_sure view.
   */
  private View view2131755136;

  @UiThread
  public EditNameActivity_ViewBinding(EditNameActivity target) {
    // With no view given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'OnClick'");
    view2131755136 = view;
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
    EditNameActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;

    view2131755136.setOnClickListener(null);
    view2131755136 = null;
  }
}
