/*
 * Binds ViewPictureActivity's annotated fields to views found by ID in the given root, which is
 * the window's decor view by default. Clicks on the back button are routed to the activity's
 * onClick through a debouncing listener. unbind reverses this, nulling each field and removing the
 * listener. A second call to unbind throws IllegalStateException because target is already
 * cleared.
 */
package com.calridex.haoka.view.view_picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class ViewPictureActivity_ViewBinding implements Unbinder {
  private ViewPictureActivity target;

  /**
   * Kept so unbind can detach the click listener installed here.
   */
  private View toolbarBackView;

  @UiThread
  public ViewPictureActivity_ViewBinding(ViewPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewPictureActivity_ViewBinding(final ViewPictureActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing or the view has the wrong type, and the
    // message names the field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeat call fails at the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.gridView = null;
    target.toolbarBack = null;
    target.ivSearch = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
