/*
 * Binds AgreementActivity's title and agreement text views from its window, and clears them again
 * on unbind.
 */
package com.calridex.haoka.view.agreement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

/**
 * Butter Knife binding for AgreementActivity: looks up its bound views once
 * and clears them in unbind().
 */
public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's layout
    // resolves.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails with an error naming the field when the id is missing
    // or is not a TextView.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvAgreement = null;
  }
}
