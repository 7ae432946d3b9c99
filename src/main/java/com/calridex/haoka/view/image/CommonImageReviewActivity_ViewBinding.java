/*
 * Wires the image review activity's header, pager, counter and back button to views found in its
 * layout, and clears them on unbind. The one-argument constructor searches the window's decor
 * view, and unbind may be called only once.
 */
package com.calridex.haoka.view.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class CommonImageReviewActivity_ViewBinding implements Unbinder {
  private CommonImageReviewActivity target;

  private View flBackView;

  @UiThread
  public CommonImageReviewActivity_ViewBinding(CommonImageReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonImageReviewActivity_ViewBinding(final CommonImageReviewActivity target,
      View source) {
    this.target = target;

    target.topLayoutRoot = Utils.findRequiredView(source, R.id.top_layout_root, "field 'topLayoutRoot'");
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    // Required lookups throw if the id is missing, naming the field or method in the message.
    View view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackView = view;
    // The debouncing listener ignores clicks that follow too closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonImageReviewActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayoutRoot = null;
    target.vpContent = null;
    target.tvPage = null;

    // Removing the listener drops its reference to the activity.
    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
