/*
 * Binds AreaActivity's five view fields and sends clicks on the list, the back button and the cart
 * button to its onClick, then undoes both in unbind. The binding keeps its own references to the
 * three clickable views so that unbind can detach their listeners after the activity's fields have
 * been cleared.
 */
package com.calridex.haoka.view.area;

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

public class AreaActivity_ViewBinding implements Unbinder {
  private AreaActivity target;

  private View loadMoreClickView;
  private View backClickView;
  private View shopCarClickView;

  @UiThread
  public AreaActivity_ViewBinding(AreaActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaActivity_ViewBinding(final AreaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.load_more_area_listview, "field 'loadMoreAreaListview' and method 'onClick'");
    target.loadMoreAreaListview = Utils.castView(view, R.id.load_more_area_listview, "field 'loadMoreAreaListview'", LRecyclerView.class);
    loadMoreClickView = view;
    // Clicks go through ButterKnife's debouncing listener, so rapid repeated taps are collapsed
    // before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_area_back, "field 'ivAreaBack' and method 'onClick'");
    target.ivAreaBack = Utils.castView(view, R.id.iv_area_back, "field 'ivAreaBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are looked up without click handlers.
    target.ivAreaShopCar = Utils.findRequiredViewAsType(source, R.id.iv_area_shopCar, "field 'ivAreaShopCar'", ImageView.class);
    target.tvAreaTitle = Utils.findRequiredViewAsType(source, R.id.tv_areaTitle, "field 'tvAreaTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_area_shopCar, "field 'rlArea_shopCar' and method 'onClick'");
    target.rlArea_shopCar = Utils.castView(view, R.id.rl_area_shopCar, "field 'rlArea_shopCar'", RelativeLayout.class);
    shopCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMoreAreaListview = null;
    target.ivAreaBack = null;
    target.ivAreaShopCar = null;
    target.tvAreaTitle = null;
    target.rlArea_shopCar = null;

    // Listeners are removed as well as fields, so the views no longer hold references back to the
    // activity.
    loadMoreClickView.setOnClickListener(null);
    loadMoreClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    shopCarClickView.setOnClickListener(null);
    shopCarClickView = null;
  }
}
