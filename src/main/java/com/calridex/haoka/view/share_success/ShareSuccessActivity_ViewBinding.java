/*
 * Connects ShareSuccessActivity to its inflated layout. The constructor looks up each required
 * view, stores it in the activity's fields and attaches a debounced listener that forwards
 * back-button clicks to onClick. unbind undoes all of this. The one-argument form searches the
 * window's decor view, so it must run after the layout is set.
 */
package com.calridex.haoka.view.share_success;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class ShareSuccessActivity_ViewBinding implements Unbinder {
  private ShareSuccessActivity target;

  private View tvShareSuccessBackView;

  @UiThread
  public ShareSuccessActivity_ViewBinding(ShareSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareSuccessActivity_ViewBinding(final ShareSuccessActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws, and the message names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_shareSuccess_back, "field 'tvShareSuccessBack' and method 'onClick'");
    target.tvShareSuccessBack = Utils.castView(view, R.id.tv_shareSuccess_back, "field 'tvShareSuccessBack'", TextView.class);
    tvShareSuccessBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareSuccessActivity target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareSuccessBack = null;
    target.toolbarTitle = null;

    tvShareSuccessBackView.setOnClickListener(null);
    tvShareSuccessBackView = null;
  }
}
