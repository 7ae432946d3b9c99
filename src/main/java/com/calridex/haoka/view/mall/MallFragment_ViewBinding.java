/*
 * ButterKnife binding for MallFragment that looks up its views in a given root view and writes
 * them into the fragment's fields. Three of these views (category icon, search box and cart
 * layout) forward their clicks to the fragment's onClick. unbind clears the fields and removes the
 * listeners, and it may run only once per binding.
 */
package com.calridex.haoka.view.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  /**
   * Only the clickable views are kept here, because unbind must reach them to remove their
   * listeners.
   */
  private View viewIvMallCategory;
  private View viewEtSearch;
  private View viewRlShopCar;

  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    target.loadMoreMallListview = Utils.findRequiredViewAsType(source, R.id.load_more_mall_listview, "field 'loadMoreMallListview'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_mall_category, "field 'ivMallCategory' and method 'onClick'");
    target.ivMallCategory = Utils.castView(view, R.id.iv_mall_category, "field 'ivMallCategory'", ImageView.class);
    viewIvMallCategory = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onClick'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", TextView.class);
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shopCar, "field 'rlShopCar' and method 'onClick'");
    target.rlShopCar = Utils.castView(view, R.id.rl_shopCar, "field 'rlShopCar'", RelativeLayout.class);
    viewRlShopCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound for field access only and get no click listener.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivShopCar = Utils.findRequiredViewAsType(source, R.id.iv_shopCar, "field 'ivShopCar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMoreMallListview = null;
    target.ivMallCategory = null;
    target.et_search = null;
    target.rlShopCar = null;
    target.rlTop = null;
    target.viewLine = null;
    target.ivShopCar = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable.
    viewIvMallCategory.setOnClickListener(null);
    viewIvMallCategory = null;
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
    viewRlShopCar.setOnClickListener(null);
    viewRlShopCar = null;
  }
}
