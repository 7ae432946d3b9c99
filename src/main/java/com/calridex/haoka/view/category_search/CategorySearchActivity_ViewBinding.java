/*
 * Connects CategorySearchActivity's annotated fields to views found under a given root, sends
 * clicks on the cart layout to target.onClick, and loads the please_input string. The one-argument
 * constructor uses the window's decor view as the root. unbind nulls the fields and removes the
 * click listener, and it can run only once.
 */
package com.calridex.haoka.view.category_search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.calridex.haoka.widget.expandtabview.SearchTabView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class CategorySearchActivity_ViewBinding implements Unbinder {
  private CategorySearchActivity target;

  private View rlShopcarView;

  @UiThread
  public CategorySearchActivity_ViewBinding(CategorySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategorySearchActivity_ViewBinding(final CategorySearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the layout lacks the id or the
    // view has the wrong type.
    target.expandtabView = Utils.findRequiredViewAsType(source, R.id.expandtab_view, "field 'expandtabView'", SearchTabView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.loadMoreListview = Utils.findRequiredViewAsType(source, R.id.load_more_listview, "field 'loadMoreListview'", LRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.tvSearchNull = Utils.findRequiredViewAsType(source, R.id.tv_search_null, "field 'tvSearchNull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shopcar, "field 'rlShopcar' and method 'onClick'");
    target.rlShopcar = Utils.castView(view, R.id.rl_shopcar, "field 'rlShopcar'", RelativeLayout.class);
    // The cart view is kept here so unbind can remove its listener after the field is nulled.
    rlShopcarView = view;
    // The debouncing listener drops clicks that arrive too soon after one it has handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.please_input = source.getContext().getResources().getString(R.string.please_input);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorySearchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandtabView = null;
    target.etSearch = null;
    target.loadMoreListview = null;
    target.empty_view = null;
    target.tvSearchNull = null;
    target.rlShopcar = null;

    rlShopcarView.setOnClickListener(null);
    rlShopcarView = null;

  }
}
