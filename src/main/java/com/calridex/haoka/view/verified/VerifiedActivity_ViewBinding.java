/*
 * Binds VerifiedActivity's two inputs, save button and tip label, plus its two strings, and sends
 * save clicks to the activity's onClick through a debounced listener. unbind clears the four view
 * fields and the listener once; the string fields are left as they are.
 */
package com.calridex.haoka.view.verified;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class VerifiedActivity_ViewBinding implements Unbinder {
  private VerifiedActivity target;

  private View ucBtnSaveClick;

  @UiThread
  public VerifiedActivity_ViewBinding(VerifiedActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this constructor runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifiedActivity_ViewBinding(final VerifiedActivity target, View source) {
    this.target = target;

    View view;
    target.ucEtNick = Utils.findRequiredViewAsType(source, R.id.uc_et_nick, "field 'ucEtNick'", EditText.class);
    target.ucEtId = Utils.findRequiredViewAsType(source, R.id.uc_et_id, "field 'ucEtId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.uc_btn_save, "field 'ucBtnSave' and method 'onClick'");
    target.ucBtnSave = Utils.castView(view, R.id.uc_btn_save, "field 'ucBtnSave'", Button.class);
    ucBtnSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);

    // The strings come from the source view's context resources, so they are set together with the
    // views.
    Resources res = source.getContext().getResources();
    target.uc_verified_label = res.getString(R.string.uc_verified_label);
    target.uc_Verified_hint = res.getString(R.string.uc_Verified_hint);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifiedActivity target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ucEtNick = null;
    target.ucEtId = null;
    target.ucBtnSave = null;
    target.tvTips = null;

    // Removing the listener drops the reference its closure holds to the activity.
    ucBtnSaveClick.setOnClickListener(null);
    ucBtnSaveClick = null;
  }
}
