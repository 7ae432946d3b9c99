/*
 * Wires the activity's annotated fields to views found under a root view, and routes clicks on two
 * views to the activity's OnClick. unbind reverses this. Each lookup is required, so a layout
 * missing an id, or holding a view of the wrong type, throws during construction with a message
 * that names the field or method.
 */
package com.calridex.haoka.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class ShowTicketActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind sees null and throws.
   */
  private ShowTicketActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View tvShowTicketView;
  private View tvPostEmailView;

  @UiThread
  public ShowTicketActivity_ViewBinding(ShowTicketActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowTicketActivity_ViewBinding(final ShowTicketActivity target, View source) {
    this.target = target;

    View view;
    target.tvTicketState = Utils.findRequiredViewAsType(source, R.id.tv_ticket_state, "field 'tvTicketState'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTicketType = Utils.findRequiredViewAsType(source, R.id.tv_ticket_type, "field 'tvTicketType'", TextView.class);
    target.tvTicketTitle = Utils.findRequiredViewAsType(source, R.id.tv_ticket_title, "field 'tvTicketTitle'", TextView.class);
    target.tvTicketContent = Utils.findRequiredViewAsType(source, R.id.tv_ticket_content, "field 'tvTicketContent'", TextView.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_show_ticket, "method 'OnClick'");
    tvShowTicketView = view;
    // The debouncing listener drops a second click that arrives before the first one is handled,
    // so a fast double tap does not call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_email, "method 'OnClick'");
    tvPostEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are, so the guard above catches any repeated call.
    this.target = null;

    target.tvTicketState = null;
    target.tvOrderCode = null;
    target.tvTime = null;
    target.tvTicketType = null;
    target.tvTicketTitle = null;
    target.tvTicketContent = null;
    target.rlButton = null;
    target.llTag = null;

    // Detaching the listeners stops the views from holding the anonymous listeners that reference
    // the activity.
    tvShowTicketView.setOnClickListener(null);
    tvShowTicketView = null;
    tvPostEmailView.setOnClickListener(null);
    tvPostEmailView = null;
  }
}
