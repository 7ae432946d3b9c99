/*
 * Links RefundDetailActivity's view fields to views found by id under a root view, and sends taps
 * on the cancel, modify and process views to the activity's OnClick. The one-argument constructor
 * uses the window's decor view as that root. The two-argument constructor looks up each view
 * through Utils, which rejects a missing view or one of the wrong type. It keeps the three
 * clickable views so unbind can later drop their listeners and clear every field.
 */
package com.calridex.haoka.view.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. unbind uses that null to detect a second call.
   */
  private RefundDetailActivity target;

  /**
   * Held only so unbind can remove the click listeners from these views.
   */
  private View tvCancelView;
  private View tvModifyView;
  private View rlProcessView;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Uses the whole window content as the search root, so every id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tvTitleTime'", TextView.class);
    target.llCommodity = Utils.findRequiredViewAsType(source, R.id.ll_commodity, "field 'llCommodity'", LinearLayout.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
    target.tvSendReason = Utils.findRequiredViewAsType(source, R.id.tv_send_reason, "field 'tvSendReason'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // tv_cancel is both stored in a field and wired for clicks. tv_modify and rl_process below get
    // only a listener, with no field.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'OnClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener guards against rapid repeated taps before forwarding to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.tvMarkTag = Utils.findRequiredViewAsType(source, R.id.tv_mark_tag, "field 'tvMarkTag'", TextView.class);
    target.llUploadTitle = Utils.findRequiredViewAsType(source, R.id.ll_upload_title, "field 'llUploadTitle'", LinearLayout.class);
    target.rlService = Utils.findRequiredViewAsType(source, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    target.ivSecond = Utils.findRequiredViewAsType(source, R.id.iv_second, "field 'ivSecond'", ImageView.class);
    target.tvSecondTag = Utils.findRequiredViewAsType(source, R.id.tv_second_tag, "field 'tvSecondTag'", TextView.class);
    target.ivThird = Utils.findRequiredViewAsType(source, R.id.iv_third, "field 'ivThird'", ImageView.class);
    target.tvThirdTag = Utils.findRequiredViewAsType(source, R.id.tv_third_tag, "field 'tvThirdTag'", TextView.class);
    // finishLine is a plain View, so it needs no cast to a narrower type.
    target.finishLine = Utils.findRequiredView(source, R.id.finish_line, "field 'finishLine'");
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'OnClick'");
    tvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_process, "method 'OnClick'");
    rlProcessView = view;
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
    RefundDetailActivity target = this.target;
    // A second unbind fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    target.tvTitleContent = null;
    target.tvTitleTime = null;
    target.llCommodity = null;
    target.tvOrderCode = null;
    target.tvStoreName = null;
    target.tvRefundType = null;
    target.tvSendReason = null;
    target.tvRefundMoney = null;
    target.rlMoney = null;
    target.tvSendTime = null;
    target.rlBottom = null;
    target.tvCancel = null;
    target.tvMark = null;
    target.llPhoto = null;
    target.tvMarkTag = null;
    target.llUploadTitle = null;
    target.rlService = null;
    target.ivSecond = null;
    target.tvSecondTag = null;
    target.ivThird = null;
    target.tvThirdTag = null;
    target.finishLine = null;

    // Removing listeners stops the views from calling back into the activity after unbinding.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    rlProcessView.setOnClickListener(null);
    rlProcessView = null;
  }
}
