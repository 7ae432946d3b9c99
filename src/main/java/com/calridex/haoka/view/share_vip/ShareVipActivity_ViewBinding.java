/*
 * Wires the views of ShareVipActivity's layout into its fields and sends clicks on the submit
 * button, the province row, the pay text and the xy text to the activity's onClick. The
 * constructor looks up each view by id under a root view and casts it to the field's type. It
 * keeps the clickable views in its own fields so that unbind can detach their listeners after
 * clearing the activity's fields. It also copies one string resource into the activity. Build it
 * once per view hierarchy and call unbind at most once, because a second call throws.
 */
package com.calridex.haoka.view.share_vip;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

/**
 * 会员分享
 */
public class ShareVipActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private ShareVipActivity target;

  /**
   * Clickable views are held here apart from the activity's fields, so unbind can still reach them
   * to clear their listeners.
   */
  private View submitView;

  private View provinceView;

  private View mePayView;

  /**
   * Kept only so its listener can be removed; the activity has no field for this view.
   */
  private View xyView;

  @UiThread
  public ShareVipActivity_ViewBinding(ShareVipActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareVipActivity_ViewBinding(final ShareVipActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing under source or the view is not
    // of the given class; the quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.edShareVipName = Utils.findRequiredViewAsType(source, R.id.ed_shareVip_name, "field 'edShareVipName'", EditText.class);
    target.edShareVipPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_shareVip_phoneNumber, "field 'edShareVipPhoneNumber'", EditText.class);
    target.edShareVipProvince = Utils.findRequiredViewAsType(source, R.id.ed_shareVip_province, "field 'edShareVipProvince'", TextView.class);
    target.edShareVipDetailAddress = Utils.findRequiredViewAsType(source, R.id.ed_shareVip_detailAddress, "field 'edShareVipDetailAddress'", EditText.class);
    // A view that is both a field and a click target is found once, cast for the field, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_shareVip_submit, "field 'tvShareVipSubmit' and method 'onClick'");
    target.tvShareVipSubmit = Utils.castView(view, R.id.tv_shareVip_submit, "field 'tvShareVipSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shareVip_province, "field 'rlShareVipProvince' and method 'onClick'");
    target.rlShareVipProvince = Utils.castView(view, R.id.rl_shareVip_province, "field 'rlShareVipProvince'", RelativeLayout.class);
    provinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mePay, "field 'tvMePay' and method 'onClick'");
    target.tvMePay = Utils.castView(view, R.id.tv_mePay, "field 'tvMePay'", TextView.class);
    mePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a click handler is bound for tv_xy; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onClick'");
    xyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Context context = source.getContext();
    // The string is read once here through the source view's context and stored as plain text on
    // the activity.
    target.my_shareVIP  = context.getResources().getString(R.string.my_shareVip);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareVipActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the views be released while the activity object lives on;
    // my_shareVIP is a string and is left as is.
    target.toolbarTitle = null;
    target.edShareVipName = null;
    target.edShareVipPhoneNumber = null;
    target.edShareVipProvince = null;
    target.edShareVipDetailAddress = null;
    target.tvShareVipSubmit = null;
    target.rlShareVipProvince = null;
    target.tvMoney = null;
    target.tvMePay = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the target activity.
    submitView.setOnClickListener(null);
    submitView = null;
    provinceView.setOnClickListener(null);
    provinceView = null;
    mePayView.setOnClickListener(null);
    mePayView = null;
    xyView.setOnClickListener(null);
    xyView = null;
  }
}
