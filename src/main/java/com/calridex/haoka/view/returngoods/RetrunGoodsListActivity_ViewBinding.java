/*
 * Assigns RetrunGoodsListActivity's toolbarTitle and loadMoreListview from a layout root. Each
 * lookup throws when the id is missing or the view has another type.
 */
package com.calridex.haoka.view.returngoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Butter Knife binding for RetrunGoodsListActivity: looks up its bound views once
 * and clears them in unbind().
 */
public class RetrunGoodsListActivity_ViewBinding implements Unbinder {
  private RetrunGoodsListActivity target;

  @UiThread
  public RetrunGoodsListActivity_ViewBinding(RetrunGoodsListActivity target) {
    // Searches the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrunGoodsListActivity_ViewBinding(RetrunGoodsListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.loadMoreListview = Utils.findRequiredViewAsType(source, R.id.load_more_listview, "field 'loadMoreListview'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrunGoodsListActivity target = this.target;
    // Clearing target first makes a second unbind throw here rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are null after this, so code using them must not run after unbind.
    target.toolbarTitle = null;
    target.loadMoreListview = null;
  }
}
