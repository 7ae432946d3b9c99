/*
 * Connects a ModifyNickActivity to its layout and resources. The constructor fills the text field,
 * save button and clear icon fields, and points clicks on the save button and clear icon at
 * onClick through debounced listeners. It also loads the title and hint strings. unbind clears the
 * view fields and detaches both listeners.
 */
package com.calridex.haoka.view.accountmanage;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class ModifyNickActivity_ViewBinding implements Unbinder {
  private ModifyNickActivity target;

  /**
   * The two View fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131755586;

  private View view2131756522;

  @UiThread
  public ModifyNickActivity_ViewBinding(ModifyNickActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNickActivity_ViewBinding(final ModifyNickActivity target, View source) {
    this.target = target;

    View view;
    target.ucEtNick = Utils.findRequiredViewAsType(source, R.id.uc_et_nick, "field 'ucEtNick'", EditText.class);
    // One lookup serves both the field and the click binding; castView throws if the view found is
    // not a Button.
    view = Utils.findRequiredView(source, R.id.uc_btn_save, "field 'ucBtnSave' and method 'onClick'");
    target.ucBtnSave = Utils.castView(view, R.id.uc_btn_save, "field 'ucBtnSave'", Button.class);
    view2131755586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edClear, "field 'ivEdClear' and method 'onClick'");
    target.ivEdClear = Utils.castView(view, R.id.iv_edClear, "field 'ivEdClear'", ImageView.class);
    view2131756522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Strings are read from the source view's context resources, so they follow that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.uc_modify_nick_title = res.getString(R.string.uc_modify_nick_title);
    target.uc_nickName_hint = res.getString(R.string.uc_nickName_hint);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNickActivity target = this.target;
    // Unbinding twice throws, because target is set to null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ucEtNick = null;
    target.ucBtnSave = null;
    target.ivEdClear = null;

    view2131755586.setOnClickListener(null);
    view2131755586 = null;
    view2131756522.setOnClickListener(null);
    view2131756522 = null;
  }
}
