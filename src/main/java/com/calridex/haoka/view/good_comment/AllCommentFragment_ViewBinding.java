/*
 * Butter Knife binding for AllCommentFragment: the constructor finds the list view and the empty
 * view in the given root and assigns them to the target's fields, failing if either id is missing.
 * unbind sets both fields and the target to null, and a second call throws IllegalStateException.
 */
package com.calridex.haoka.view.good_comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class AllCommentFragment_ViewBinding implements Unbinder {
  private AllCommentFragment target;

  @UiThread
  public AllCommentFragment_ViewBinding(AllCommentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
