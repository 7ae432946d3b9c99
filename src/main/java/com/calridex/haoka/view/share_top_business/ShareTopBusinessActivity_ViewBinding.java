/*
 * Connects a ShareTopBusinessActivity's layout to its fields and click handling. The constructor
 * looks up each required view by resource id, casts it to the field's widget type and stores it on
 * the activity. For clickable views it also attaches a debounced listener that forwards to the
 * activity's onClick. Those views are kept in this object as well, so unbind can detach their
 * listeners after the activity's fields are cleared. The constructor must run once the layout is
 * in the window, and unbind may run only once; afterwards every view field it set on the activity
 * is null.
 */
package com.calridex.haoka.view.share_top_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

/**
 * Holds the activity only between construction and unbind; a null target means the bindings are
 * already cleared.
 */
public class ShareTopBusinessActivity_ViewBinding implements Unbinder {
  private ShareTopBusinessActivity target;

  /**
   * Clickable views are kept here apart from the activity's fields, one per listener set below, so
   * unbind can still reach them to remove their listeners.
   */
  private View tvGetVerificationCodeView;
  private View tvShareTopBusinessSubmitView;
  private View tvChoiceAddressView;
  private View rlBusinessLicenseView;
  private View rlLegalPersonCardView;
  private View rlCompanyLogoView;
  private View rlShareTopBusinessCompanyAddressView;
  private View llCashView;
  private View llCashAndIntegralView;

  @UiThread
  public ShareTopBusinessActivity_ViewBinding(ShareTopBusinessActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareTopBusinessActivity_ViewBinding(final ShareTopBusinessActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, then cast, so the same instance becomes
    // the activity field, the listener owner and the stored reference.
    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted string names the field in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.edShareTopBusinessCompanyName = Utils.findRequiredViewAsType(source, R.id.ed_shareTopBusiness_companyName, "field 'edShareTopBusinessCompanyName'", EditText.class);
    target.edShareTopBusinessPersonInCharge = Utils.findRequiredViewAsType(source, R.id.ed_shareTopBusiness_personInCharge, "field 'edShareTopBusinessPersonInCharge'", EditText.class);
    target.edShareTopBusinessPersonInChargePhone = Utils.findRequiredViewAsType(source, R.id.ed_shareTopBusiness_personInChargePhone, "field 'edShareTopBusinessPersonInChargePhone'", EditText.class);
    target.edBusinessVerificationCode = Utils.findRequiredViewAsType(source, R.id.ed_business_verificationCode, "field 'edBusinessVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onClick'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", Button.class);
    tvGetVerificationCodeView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view forwards to the same onClick and passes the clicked view, so the
        // handler can branch on its id.
        target.onClick(clickedView);
      }
    });
    target.edShareTopBusinessCompanyLegalPersonName = Utils.findRequiredViewAsType(source, R.id.ed_shareTopBusiness_companyLegalPersonName, "field 'edShareTopBusinessCompanyLegalPersonName'", EditText.class);
    target.edShareTopBusinessLegalPersonCard = Utils.findRequiredViewAsType(source, R.id.ed_shareTopBusiness_legalPersonCard, "field 'edShareTopBusinessLegalPersonCard'", EditText.class);
    target.edShareTopBusinessDetailedAddress = Utils.findRequiredViewAsType(source, R.id.ed_shareTopBusiness_detailedAddress, "field 'edShareTopBusinessDetailedAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_shareTopBusiness_submit, "field 'tvShareTopBusinessSubmit' and method 'onClick'");
    target.tvShareTopBusinessSubmit = Utils.castView(view, R.id.tv_shareTopBusiness_submit, "field 'tvShareTopBusinessSubmit'", TextView.class);
    tvShareTopBusinessSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choice_address, "field 'tvChoiceAddress' and method 'onClick'");
    target.tvChoiceAddress = Utils.castView(view, R.id.tv_choice_address, "field 'tvChoiceAddress'", TextView.class);
    tvChoiceAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_businessLicense, "field 'rlBusinessLicense' and method 'onClick'");
    target.rlBusinessLicense = Utils.castView(view, R.id.rl_businessLicense, "field 'rlBusinessLicense'", RelativeLayout.class);
    rlBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_legalPersonCard, "field 'rlLegalPersonCard' and method 'onClick'");
    target.rlLegalPersonCard = Utils.castView(view, R.id.rl_legalPersonCard, "field 'rlLegalPersonCard'", RelativeLayout.class);
    rlLegalPersonCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_companyLogo, "field 'rlCompanyLogo' and method 'onClick'");
    target.rlCompanyLogo = Utils.castView(view, R.id.rl_companyLogo, "field 'rlCompanyLogo'", RelativeLayout.class);
    rlCompanyLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This view is the only one wired to two handlers, as its description string lists.
    view = Utils.findRequiredView(source, R.id.rl_shareTopBusiness_companyAddress, "field 'rlShareTopBusinessCompanyAddress', method 'onClick', and method 'onClick'");
    target.rlShareTopBusinessCompanyAddress = Utils.castView(view, R.id.rl_shareTopBusiness_companyAddress, "field 'rlShareTopBusinessCompanyAddress'", RelativeLayout.class);
    rlShareTopBusinessCompanyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both overloads run on each click, the view-taking one first, then the no-argument one.
        target.onClick(clickedView);
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cash, "field 'llCash' and method 'onClick'");
    target.llCash = Utils.castView(view, R.id.ll_cash, "field 'llCash'", LinearLayout.class);
    llCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Only looked up: no click listener is bound to either check box here.
    target.ivCash = Utils.findRequiredViewAsType(source, R.id.iv_cash, "field 'ivCash'", CheckBox.class);
    target.ivCashAndIntegral = Utils.findRequiredViewAsType(source, R.id.iv_cash_and_integral, "field 'ivCashAndIntegral'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_cash_and_integral, "field 'llCashAndIntegral' and method 'onClick'");
    target.llCashAndIntegral = Utils.castView(view, R.id.ll_cash_and_integral, "field 'llCashAndIntegral'", LinearLayout.class);
    llCashAndIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvShareTopBusinessYYZZ = Utils.findRequiredViewAsType(source, R.id.tv_shareTopBusiness_YYZZ, "field 'tvShareTopBusinessYYZZ'", TextView.class);
    target.tvShareTopBusinessFRSFZ = Utils.findRequiredViewAsType(source, R.id.tv_shareTopBusiness_FRSFZ, "field 'tvShareTopBusinessFRSFZ'", TextView.class);
    target.tvShareTopBusinessLOGO = Utils.findRequiredViewAsType(source, R.id.tv_shareTopBusiness_LOGO, "field 'tvShareTopBusinessLOGO'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the activity's fields can still be nulled
    // through it.
    ShareTopBusinessActivity target = this.target;
    // Because the field is nulled on the first call, any second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity holds no view references after
    // unbinding.
    target.toolbarTitle = null;
    target.edShareTopBusinessCompanyName = null;
    target.edShareTopBusinessPersonInCharge = null;
    target.edShareTopBusinessPersonInChargePhone = null;
    target.edBusinessVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.edShareTopBusinessCompanyLegalPersonName = null;
    target.edShareTopBusinessLegalPersonCard = null;
    target.edShareTopBusinessDetailedAddress = null;
    target.tvShareTopBusinessSubmit = null;
    target.tvChoiceAddress = null;
    target.rlBusinessLicense = null;
    target.rlLegalPersonCard = null;
    target.rlCompanyLogo = null;
    target.rlShareTopBusinessCompanyAddress = null;
    target.llCash = null;
    target.ivCash = null;
    target.ivCashAndIntegral = null;
    target.llCashAndIntegral = null;
    target.tvShareTopBusinessYYZZ = null;
    target.tvShareTopBusinessFRSFZ = null;
    target.tvShareTopBusinessLOGO = null;

    // Each anonymous listener captured the activity, so removing it means the views no longer
    // reach the activity; the reference is then dropped too.
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    tvShareTopBusinessSubmitView.setOnClickListener(null);
    tvShareTopBusinessSubmitView = null;
    tvChoiceAddressView.setOnClickListener(null);
    tvChoiceAddressView = null;
    rlBusinessLicenseView.setOnClickListener(null);
    rlBusinessLicenseView = null;
    rlLegalPersonCardView.setOnClickListener(null);
    rlLegalPersonCardView = null;
    rlCompanyLogoView.setOnClickListener(null);
    rlCompanyLogoView = null;
    rlShareTopBusinessCompanyAddressView.setOnClickListener(null);
    rlShareTopBusinessCompanyAddressView = null;
    llCashView.setOnClickListener(null);
    llCashView = null;
    llCashAndIntegralView.setOnClickListener(null);
    llCashAndIntegralView = null;
  }
}
