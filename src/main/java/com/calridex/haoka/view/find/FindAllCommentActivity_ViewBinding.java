/*
 * Binds the activity's list and empty-view fields by id from a root view, which is the window's
 * decor view when none is given, and fails if a required view is absent. unbind nulls both fields.
 */
package com.calridex.haoka.view.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class FindAllCommentActivity_ViewBinding implements Unbinder {
  private FindAllCommentActivity target;

  @UiThread
  public FindAllCommentActivity_ViewBinding(FindAllCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindAllCommentActivity_ViewBinding(FindAllCommentActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAllCommentActivity target = this.target;
    // A second unbind throws, because the first one clears the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
