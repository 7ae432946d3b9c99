/*
 * Finds the detail screen's title, time, image, share bar and web view inside a source view,
 * stores them in the activity's fields, and clears them again on unbind. Each lookup is required,
 * so a view that is missing or of the wrong type fails during construction. unbind works once: it
 * nulls the target first, so a second call throws IllegalStateException.
 */
package com.calridex.haoka.view.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.calridex.haoka.widget.RoundImageView;

public class WorkInfoDetailActivity_ViewBinding implements Unbinder {
  private WorkInfoDetailActivity target;

  @UiThread
  public WorkInfoDetailActivity_ViewBinding(WorkInfoDetailActivity target) {
    // The activity's decor view is the search root, so the activity must already have set its
    // content view or none of these ids can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkInfoDetailActivity_ViewBinding(WorkInfoDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundImageView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share_bar, "field 'rlShare'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkInfoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.ivImg = null;
    target.rlShare = null;
    target.webView = null;
  }
}
