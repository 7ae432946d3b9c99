/*
 * Connects a PayPasswordActivity to its layout and resources. The constructor fills the phone,
 * code and password fields and the send-code button. It routes clicks on that button and on
 * btn_next to onClick through debounced listeners, and loads five strings into the activity's
 * fields. unbind clears the views and detaches both listeners.
 */
package com.calridex.haoka.view.accountmanage;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class PayPasswordActivity_ViewBinding implements Unbinder {
  private PayPasswordActivity target;

  /**
   * Keeps the two clickable views, uc_btn_forget_pwd and btn_next, so that unbind can remove their
   * listeners.
   */
  private View view2131755613;

  private View view2131755267;

  @UiThread
  public PayPasswordActivity_ViewBinding(PayPasswordActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordActivity_ViewBinding(final PayPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.ucEtPhone = Utils.findRequiredViewAsType(source, R.id.uc_et_phone, "field 'ucEtPhone'", EditText.class);
    target.ucEtSmscode = Utils.findRequiredViewAsType(source, R.id.uc_et_smscode, "field 'ucEtSmscode'", EditText.class);
    // Each required lookup throws with the quoted description if the layout lacks that id, so a
    // missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.uc_btn_forget_pwd, "field 'ucBtnForgetPwd' and method 'onClick'");
    target.ucBtnForgetPwd = Utils.castView(view, R.id.uc_btn_forget_pwd, "field 'ucBtnForgetPwd'", Button.class);
    view2131755613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ucEtPwd = Utils.findRequiredViewAsType(source, R.id.uc_et_pwd, "field 'ucEtPwd'", EditText.class);
    // btn_next is only clicked and has no field, so it needs a plain findRequiredView with no
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view2131755267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The strings are resolved once here from the source view's context resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.ucResetPasswordTitle = res.getString(R.string.uc_reset_paypassword_title);
    target.uc_register_smscode_required = res.getString(R.string.uc_register_smscode_required);
    target.uc_send_sms_un_finished = res.getString(R.string.uc_send_sms_un_finished);
    target.uc_send_smscode_btn = res.getString(R.string.uc_send_smscode_btn);
    target.uc_new_pwd_required = res.getString(R.string.uc_new_pwd_required);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPasswordActivity target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ucEtPhone = null;
    target.ucEtSmscode = null;
    target.ucBtnForgetPwd = null;
    target.ucEtPwd = null;

    view2131755613.setOnClickListener(null);
    view2131755613 = null;
    view2131755267.setOnClickListener(null);
    view2131755267 = null;
  }
}
