/*
 * Wires PayNoticeActivity to its layout. It fills the activity's four view fields from the view
 * tree, routes clicks on the confirm button and the outer layout to the activity's onClick, and
 * undoes all of it in unbind.
 */
package com.calridex.haoka.view.share_bottom_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.calridex.haoka.widget.NoContainEmojiEditText;

public class PayNoticeActivity_ViewBinding implements Unbinder {
  private PayNoticeActivity target;

  private View tvSureView;
  private View llView;

  @UiThread
  public PayNoticeActivity_ViewBinding(PayNoticeActivity target) {
    // With no explicit source view, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayNoticeActivity_ViewBinding(final PayNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.editAdvice = Utils.findRequiredViewAsType(source, R.id.edit_advice, "field 'editAdvice'", NoContainEmojiEditText.class);
    // The raw view is looked up first and then cast, because the uncast reference is kept for
    // removing the listener later. The message string names both the field and the method for the
    // error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // ButterKnife's debouncing listener shares one enable flag across all its instances. A second
    // click that arrives before the main thread re-enables it is dropped, so a quick double tap on
    // confirm calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onClick'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    llView = view;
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
    PayNoticeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.editAdvice = null;
    target.tvSure = null;
    target.ll = null;

    // The listeners are removed through the kept view references because the activity's own fields
    // were nulled just above. This drops the anonymous listeners, which hold the activity.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    llView.setOnClickListener(null);
    llView = null;
  }
}
