/*
 * Connects SendRefundActivity's annotated fields and its OnClick method to the views of its
 * layout. The constructor looks up each required view by id and assigns it to the activity field,
 * then attaches click listeners that forward to OnClick for the add, type, submit and reason
 * views. unbind reverses this by clearing the fields and the listeners. It can run only once,
 * since a second call finds target null and throws.
 */
package com.calridex.haoka.view.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class SendRefundActivity_ViewBinding implements Unbinder {
  private SendRefundActivity target;

  private View ivAddView;
  private View rlRefundTypeView;
  private View submitView;
  private View rlSendReasonView;

  @UiThread
  public SendRefundActivity_ViewBinding(SendRefundActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendRefundActivity_ViewBinding(final SendRefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type; the string
    // names the field in that error.
    target.llCommodity = Utils.findRequiredViewAsType(source, R.id.ll_commodity, "field 'llCommodity'", LinearLayout.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
    target.tvSendReason = Utils.findRequiredViewAsType(source, R.id.tv_send_reason, "field 'tvSendReason'", TextView.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'OnClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    // Views that get click listeners are kept so unbind can detach them.
    ivAddView = view;
    // DebouncingOnClickListener guards against repeated rapid clicks before forwarding to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_refund_type, "field 'rlRefundType' and method 'OnClick'");
    target.rlRefundType = Utils.castView(view, R.id.rl_refund_type, "field 'rlRefundType'", RelativeLayout.class);
    rlRefundTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rlRefundMethod = Utils.findRequiredViewAsType(source, R.id.rl_refund_method, "field 'rlRefundMethod'", RelativeLayout.class);
    target.llUploadTitle = Utils.findRequiredViewAsType(source, R.id.ll_upload_title, "field 'llUploadTitle'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.lineType = Utils.findRequiredView(source, R.id.line_type, "field 'lineType'");
    target.reasonLine = Utils.findRequiredView(source, R.id.reason_line, "field 'reasonLine'");
    // tv_submit and rl_send_reason are bound for clicks only, so no activity field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'OnClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send_reason, "method 'OnClick'");
    rlSendReasonView = view;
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
    SendRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.llCommodity = null;
    target.tvOrderCode = null;
    target.tvRefundType = null;
    target.tvSendReason = null;
    target.etMark = null;
    target.llPhoto = null;
    target.ivAdd = null;
    target.rlRefundType = null;
    target.rlRefundMethod = null;
    target.llUploadTitle = null;
    target.line = null;
    target.lineType = null;
    target.reasonLine = null;

    // Detaching the listeners stops the views from holding references back to the activity through
    // the forwarding listeners.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    rlRefundTypeView.setOnClickListener(null);
    rlRefundTypeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    rlSendReasonView.setOnClickListener(null);
    rlSendReasonView = null;
  }
}
