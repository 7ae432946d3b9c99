/*
 * Connects ComplaintDetailActivity to its layout. It looks up the eleven bound views by id,
 * assigns them to the activity's fields, and routes taps on the reply button to the activity's
 * onClick. Only the reply view gets a listener, so it is the only view reference kept for unbind.
 * unbind clears every field set here and may run only once.
 */
package com.calridex.haoka.view.complaint_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class ComplaintDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are gone, and a second unbind throws.
   */
  private ComplaintDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View tvReplyView;

  @UiThread
  public ComplaintDetailActivity_ViewBinding(ComplaintDetailActivity target) {
    // Searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintDetailActivity_ViewBinding(final ComplaintDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and names the
    // field in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvComplaintOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_complaint_OrderCode, "field 'tvComplaintOrderCode'", TextView.class);
    target.tvComplaintStatus = Utils.findRequiredViewAsType(source, R.id.tv_complaint_Status, "field 'tvComplaintStatus'", TextView.class);
    target.tvComplaintProgramType = Utils.findRequiredViewAsType(source, R.id.tv_complaint_programType, "field 'tvComplaintProgramType'", TextView.class);
    target.tvComplaintTime = Utils.findRequiredViewAsType(source, R.id.tv_complaint_Time, "field 'tvComplaintTime'", TextView.class);
    target.tvComplaintReason = Utils.findRequiredViewAsType(source, R.id.tv_complaint_Reason, "field 'tvComplaintReason'", TextView.class);
    target.tvComplaintProcessingTime = Utils.findRequiredViewAsType(source, R.id.tv_complaint_processingTime, "field 'tvComplaintProcessingTime'", TextView.class);
    target.tvComplaintProcessingResult = Utils.findRequiredViewAsType(source, R.id.tv_complaint_processingResult, "field 'tvComplaintProcessingResult'", TextView.class);
    // tv_reply is fetched as a plain View first, so the same view can be cast for the field and
    // also given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tvReply' and method 'onClick'");
    target.tvReply = Utils.castView(view, R.id.tv_reply, "field 'tvReply'", TextView.class);
    tvReplyView = view;
    // The debounced listener means a rapid double tap opens only one reply dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lvRefly = Utils.findRequiredViewAsType(source, R.id.lv_refly, "field 'lvRefly'", ListView.class);
    target.rlHf = Utils.findRequiredViewAsType(source, R.id.rl_hf, "field 'rlHf'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity holds no views after unbinding.
    target.toolbarTitle = null;
    target.tvComplaintOrderCode = null;
    target.tvComplaintStatus = null;
    target.tvComplaintProgramType = null;
    target.tvComplaintTime = null;
    target.tvComplaintReason = null;
    target.tvComplaintProcessingTime = null;
    target.tvComplaintProcessingResult = null;
    target.tvReply = null;
    target.lvRefly = null;
    target.rlHf = null;

    // The listener captures target, so it is removed to release the activity from the view.
    tvReplyView.setOnClickListener(null);
    tvReplyView = null;
  }
}
