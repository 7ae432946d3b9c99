/*
 * Connects each of ReturnDetailActivity's 17 @BindView fields to the view with the same id, then
 * clears them again. The constructors look every id up under a source view and store the typed
 * view in the matching field. unbind sets the same fields to null and drops the activity
 * reference. A @BindView field added to the activity needs a matching line in both the constructor
 * and unbind.
 */
package com.calridex.haoka.view.return_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class ReturnDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs. Null afterwards, which marks the bindings as cleared.
   */
  private ReturnDetailActivity target;

  @UiThread
  public ReturnDetailActivity_ViewBinding(ReturnDetailActivity target) {
    // The window's decor view is used as the source, so every view in the activity's window can be
    // found, including the toolbar title.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnDetailActivity_ViewBinding(ReturnDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rlApply = Utils.findRequiredViewAsType(source, R.id.rl_apply, "field 'rlApply'", LinearLayout.class);
    target.rlStateImage = Utils.findRequiredViewAsType(source, R.id.rl_stateImage, "field 'rlStateImage'", RelativeLayout.class);
    target.tvBusinessConfirmation = Utils.findRequiredViewAsType(source, R.id.tv_businessConfirmation, "field 'tvBusinessConfirmation'", TextView.class);
    target.tvRefunds = Utils.findRequiredViewAsType(source, R.id.tv_refunds, "field 'tvRefunds'", TextView.class);
    target.llRefuse = Utils.findRequiredViewAsType(source, R.id.ll_refuse, "field 'llRefuse'", LinearLayout.class);
    target.tvRefusedReason = Utils.findRequiredViewAsType(source, R.id.tv_refusedReason, "field 'tvRefusedReason'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvProjectname = Utils.findRequiredViewAsType(source, R.id.tv_projectname, "field 'tvProjectname'", TextView.class);
    target.tvProjectdetail = Utils.findRequiredViewAsType(source, R.id.tv_projectdetail, "field 'tvProjectdetail'", TextView.class);
    target.tvProjectCount = Utils.findRequiredViewAsType(source, R.id.tv_projectCount, "field 'tvProjectCount'", TextView.class);
    target.tvServiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_ServiceNumber, "field 'tvServiceNumber'", TextView.class);
    target.tvApplicationTime = Utils.findRequiredViewAsType(source, R.id.tv_ApplicationTime, "field 'tvApplicationTime'", TextView.class);
    target.tvSendBackTracking = Utils.findRequiredViewAsType(source, R.id.tv_sendBackTracking, "field 'tvSendBackTracking'", TextView.class);
    target.tvTrackingNumber = Utils.findRequiredViewAsType(source, R.id.tv_trackingNumber, "field 'tvTrackingNumber'", TextView.class);
    target.tvProblemDescription = Utils.findRequiredViewAsType(source, R.id.tv_problemDescription, "field 'tvProblemDescription'", TextView.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled. Because of that, a
    // second unbind throws instead of running again.
    ReturnDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases this binding's references to the activity's views.
    target.toolbarTitle = null;
    target.rlApply = null;
    target.rlStateImage = null;
    target.tvBusinessConfirmation = null;
    target.tvRefunds = null;
    target.llRefuse = null;
    target.tvRefusedReason = null;
    target.ivProduct = null;
    target.tvProjectname = null;
    target.tvProjectdetail = null;
    target.tvProjectCount = null;
    target.tvServiceNumber = null;
    target.tvApplicationTime = null;
    target.tvSendBackTracking = null;
    target.tvTrackingNumber = null;
    target.tvProblemDescription = null;
    target.rlPhoto = null;
  }
}
