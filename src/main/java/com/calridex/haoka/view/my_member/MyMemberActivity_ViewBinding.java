/*
 * Connects the two annotated fields of MyMemberActivity, the toolbar title and the list, to views
 * found under a root view, and clears them again on unbind.
 */
package com.calridex.haoka.view.my_member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MyMemberActivity_ViewBinding implements Unbinder {
  private MyMemberActivity target;

  @UiThread
  public MyMemberActivity_ViewBinding(MyMemberActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMemberActivity_ViewBinding(MyMemberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.loadMoreMallListview = Utils.findRequiredViewAsType(source, R.id.load_more_mall_listview, "field 'loadMoreMallListview'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMemberActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.loadMoreMallListview = null;
  }
}
