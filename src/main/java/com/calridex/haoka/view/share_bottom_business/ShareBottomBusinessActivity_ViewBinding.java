/*
 * Connects ShareBottomBusinessActivity to its layout in one pass. Twelve views are looked up by id
 * and stored in the activity's fields. Eleven more are stored too and also get a click listener
 * that forwards the clicked view to the activity's single onClick method. unbind reverses this: it
 * nulls all twenty-three activity fields and then removes the eleven listeners through references
 * this object keeps for itself.
 */
package com.calridex.haoka.view.share_bottom_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class ShareBottomBusinessActivity_ViewBinding implements Unbinder {
  private ShareBottomBusinessActivity target;

  /**
   * These eleven fields keep the clickable views so unbind can detach their listeners even after
   * the activity's own fields have been cleared. Each is set once in the constructor and nulled
   * once in unbind.
   */
  private View tvClassifyView;
  private View tvGetVerificationCodeView;
  private View tvAddressView;
  private View tvShareBottomBusinessSubmitView;
  private View tvPayNoticeView;
  private View rlTradingAreaView;
  private View rlDiscountView;
  private View tvBusinessLicenseView;
  private View tvCorporateIdentityCardView;
  private View tvStoreImageView;
  private View tvStoreCarouselView;

  /**
   * This constructor searches the activity's decor view, so it only works after the activity has
   * set its content view.
   */
  @UiThread
  public ShareBottomBusinessActivity_ViewBinding(ShareBottomBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written. If any id is missing or has the wrong type, the call throws
   * at that point. Fields set and listeners attached before the failure stay in place, and no
   * Unbinder is returned to clear them.
   */
  @UiThread
  public ShareBottomBusinessActivity_ViewBinding(final ShareBottomBusinessActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Every clickable view follows the same three steps: find the raw view, cast it into the
    // activity field, then keep the raw view and attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'tvClassify' and method 'onClick'");
    target.tvClassify = Utils.castView(view, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    tvClassifyView = view;
    // All eleven listeners call the same target.onClick with the clicked view, so the activity
    // must tell them apart by that view, for example by its id. The debouncing base class drops a
    // repeat click that arrives before the main thread re-enables clicks; its flag is shared, so
    // this also holds across different views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edHeadName = Utils.findRequiredViewAsType(source, R.id.ed_headName, "field 'edHeadName'", EditText.class);
    target.edBusinessRegisterPhone = Utils.findRequiredViewAsType(source, R.id.ed_business_registerPhone, "field 'edBusinessRegisterPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onClick'");
    // castView checks the runtime type, so this field is typed and checked as a Button, not a
    // TextView. If the layout's widget is not a Button, binding throws here.
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", Button.class);
    tvGetVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edBusinessVerificationCode = Utils.findRequiredViewAsType(source, R.id.ed_business_verificationCode, "field 'edBusinessVerificationCode'", EditText.class);
    target.edBusinessIdCard = Utils.findRequiredViewAsType(source, R.id.ed_business_idCard, "field 'edBusinessIdCard'", EditText.class);
    // These three check boxes are only looked up, with no listener. Their state is read from the
    // fields whenever the activity needs it.
    target.ckFreeWIFI = Utils.findRequiredViewAsType(source, R.id.ck_freeWIFI, "field 'ckFreeWIFI'", CheckBox.class);
    target.ckFreeParking = Utils.findRequiredViewAsType(source, R.id.ck_freeParking, "field 'ckFreeParking'", CheckBox.class);
    target.ekProvideHomeDeliveryService = Utils.findRequiredViewAsType(source, R.id.ek_provideHomeDeliveryService, "field 'ekProvideHomeDeliveryService'", CheckBox.class);
    target.edBusinessServicePhone = Utils.findRequiredViewAsType(source, R.id.ed_business_servicePhone, "field 'edBusinessServicePhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edBusinessAddress = Utils.findRequiredViewAsType(source, R.id.ed_business_address, "field 'edBusinessAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_shareBottomBusiness_submit, "field 'tvShareBottomBusinessSubmit' and method 'onClick'");
    target.tvShareBottomBusinessSubmit = Utils.castView(view, R.id.tv_shareBottomBusiness_submit, "field 'tvShareBottomBusinessSubmit'", TextView.class);
    tvShareBottomBusinessSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This text view gets no listener of its own. Of the two, only rlTradingArea, bound below,
    // forwards clicks to onClick.
    target.tvTradingArea = Utils.findRequiredViewAsType(source, R.id.tv_trading_Area, "field 'tvTradingArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_payNotice, "field 'tvPayNotice' and method 'onClick'");
    target.tvPayNotice = Utils.castView(view, R.id.tv_payNotice, "field 'tvPayNotice'", TextView.class);
    tvPayNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_trading_Area, "field 'rlTradingArea' and method 'onClick'");
    target.rlTradingArea = Utils.castView(view, R.id.rl_trading_Area, "field 'rlTradingArea'", RelativeLayout.class);
    rlTradingAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like tvTradingArea, tvDiscount is only looked up; clicks are forwarded by rlDiscount, bound
    // next.
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_discount, "field 'rlDiscount' and method 'onClick'");
    target.rlDiscount = Utils.castView(view, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    rlDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last four clickable views use the same pattern. Between them they add four more ids that
    // onClick may receive.
    view = Utils.findRequiredView(source, R.id.tv_business_license, "field 'tvBusinessLicense' and method 'onClick'");
    target.tvBusinessLicense = Utils.castView(view, R.id.tv_business_license, "field 'tvBusinessLicense'", TextView.class);
    tvBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_corporate_identity_card, "field 'tvCorporateIdentityCard' and method 'onClick'");
    target.tvCorporateIdentityCard = Utils.castView(view, R.id.tv_corporate_identity_card, "field 'tvCorporateIdentityCard'", TextView.class);
    tvCorporateIdentityCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_image, "field 'tvStoreImage' and method 'onClick'");
    target.tvStoreImage = Utils.castView(view, R.id.tv_store_image, "field 'tvStoreImage'", TextView.class);
    tvStoreImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_carousel, "field 'tvStoreCarousel' and method 'onClick'");
    target.tvStoreCarousel = Utils.castView(view, R.id.tv_store_carousel, "field 'tvStoreCarousel'", TextView.class);
    tvStoreCarouselView = view;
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
    ShareBottomBusinessActivity target = this.target;
    // A null target means unbind has already run, so calling it twice throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled before the listeners are removed. After this point the kept
    // copies below are the only path left to those views.
    target.toolbarTitle = null;
    target.tvClassify = null;
    target.edHeadName = null;
    target.edBusinessRegisterPhone = null;
    target.tvGetVerificationCode = null;
    target.edBusinessVerificationCode = null;
    target.edBusinessIdCard = null;
    target.ckFreeWIFI = null;
    target.ckFreeParking = null;
    target.ekProvideHomeDeliveryService = null;
    target.edBusinessServicePhone = null;
    target.tvAddress = null;
    target.edBusinessAddress = null;
    target.tvShareBottomBusinessSubmit = null;
    target.tvTradingArea = null;
    target.tvPayNotice = null;
    target.rlTradingArea = null;
    target.tvDiscount = null;
    target.rlDiscount = null;
    target.tvBusinessLicense = null;
    target.tvCorporateIdentityCard = null;
    target.tvStoreImage = null;
    target.tvStoreCarousel = null;

    // Setting each listener to null drops the anonymous listener and, with it, the reference to
    // the activity it captured. Nulling the kept view releases the view as well. Every one of the
    // eleven views is handled, since each was assigned in the constructor.
    tvClassifyView.setOnClickListener(null);
    tvClassifyView = null;
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvShareBottomBusinessSubmitView.setOnClickListener(null);
    tvShareBottomBusinessSubmitView = null;
    tvPayNoticeView.setOnClickListener(null);
    tvPayNoticeView = null;
    rlTradingAreaView.setOnClickListener(null);
    rlTradingAreaView = null;
    rlDiscountView.setOnClickListener(null);
    rlDiscountView = null;
    tvBusinessLicenseView.setOnClickListener(null);
    tvBusinessLicenseView = null;
    tvCorporateIdentityCardView.setOnClickListener(null);
    tvCorporateIdentityCardView = null;
    tvStoreImageView.setOnClickListener(null);
    tvStoreImageView = null;
    tvStoreCarouselView.setOnClickListener(null);
    tvStoreCarouselView = null;
  }
}
