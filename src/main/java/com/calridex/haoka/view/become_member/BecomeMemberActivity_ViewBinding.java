/*
 * Binds the views of BecomeMemberActivity to its fields and sends clicks on three of them to its
 * single onClick method, using Butter Knife's Utils and Unbinder. The constructor looks up each id
 * under the source view, casts the result and assigns it to the activity. For every clickable view
 * it also keeps its own reference. unbind undoes this once: it drops the activity, nulls every
 * bound field and detaches the three listeners. A missing or wrongly typed view aborts
 * construction with an exception, so the activity's layout must already be in place.
 */
package com.calridex.haoka.view.become_member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class BecomeMemberActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private BecomeMemberActivity target;

  /**
   * Kept only so unbind can detach the click listener; the typed field on the activity is cleared
   * separately.
   */
  private View rlBecomeMemberProvinceView;

  private View btnBecomeMemberGoPayView;

  /**
   * The agreement view has no field on the activity, so this reference is the only handle unbind
   * has for removing its listener.
   */
  private View tvAgreementView;

  @UiThread
  public BecomeMemberActivity_ViewBinding(BecomeMemberActivity target) {
    // Searches the whole window decor view, so setContentView must already have run, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BecomeMemberActivity_ViewBinding(BecomeMemberActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.rl_becomeMember_province, "field 'rlBecomeMemberProvince' and method 'onClick'");
    target.rlBecomeMemberProvince = Utils.castView(view, R.id.rl_becomeMember_province, "field 'rlBecomeMemberProvince'", RelativeLayout.class);
    rlBecomeMemberProvinceView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener captures the constructor's target parameter rather than this.target, so
        // after unbind only removing the listener stops clicks reaching the activity; all three
        // listeners share onClick, which tells them apart by the clicked view.
        target.onClick(clicked);
      }
    });
    target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    target.ivBecomeMemberPhone = Utils.findRequiredViewAsType(source, R.id.iv_becomeMember_phone, "field 'ivBecomeMemberPhone'", ImageView.class);
    target.edBecomeMemberName = Utils.findRequiredViewAsType(source, R.id.ed_becomeMember_name, "field 'edBecomeMemberName'", EditText.class);
    target.edBecomeMemberIdCard = Utils.findRequiredViewAsType(source, R.id.ed_becomeMember_idCard, "field 'edBecomeMemberIdCard'", EditText.class);
    target.edBecomeMemberDetailedAddress = Utils.findRequiredViewAsType(source, R.id.ed_becomeMember_detailedAddress, "field 'edBecomeMemberDetailedAddress'", EditText.class);
    target.edBecomeMemberSharePeopleNumber = Utils.findRequiredViewAsType(source, R.id.ed_becomeMember_sharePeopleNumber, "field 'edBecomeMemberSharePeopleNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_becomeMember_goPay, "field 'btnBecomeMemberGoPay' and method 'onClick'");
    target.btnBecomeMemberGoPay = Utils.castView(view, R.id.btn_becomeMember_goPay, "field 'btnBecomeMemberGoPay'", Button.class);
    btnBecomeMemberGoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvBecomeMemberPhone = Utils.findRequiredViewAsType(source, R.id.tv_becomeMember_phone, "field 'tvBecomeMemberPhone'", TextView.class);
    target.tvBecomeMemberTechnicalServicFee = Utils.findRequiredViewAsType(source, R.id.tv_becomeMember_technicalServicFee, "field 'tvBecomeMemberTechnicalServicFee'", TextView.class);
    // Only the click handler is bound here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local so this.target can be cleared at once; a second call then throws
    // here instead of failing later on the already-null listener views.
    BecomeMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rlBecomeMemberProvince = null;
    target.tvChoice = null;
    target.ivBecomeMemberPhone = null;
    target.edBecomeMemberName = null;
    target.edBecomeMemberIdCard = null;
    target.edBecomeMemberDetailedAddress = null;
    target.edBecomeMemberSharePeopleNumber = null;
    target.btnBecomeMemberGoPay = null;
    target.tvBecomeMemberPhone = null;
    target.tvBecomeMemberTechnicalServicFee = null;

    // The listeners still reach the activity through their captured target, so detaching them
    // breaks the link from these views back to it.
    rlBecomeMemberProvinceView.setOnClickListener(null);
    rlBecomeMemberProvinceView = null;
    btnBecomeMemberGoPayView.setOnClickListener(null);
    btnBecomeMemberGoPayView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
