/*
 * Connects GoodsListActivity's annotated fields to views found in the layout and forwards taps on
 * the back icon to its onClick; unbind reverses every assignment. Build it after the content view
 * is set and call unbind at most once.
 */
package com.calridex.haoka.view.goods_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  private View ivGoodsListBackView;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // The window's decor view serves as the root for the lookups, so the layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_goodsList_back, "field 'ivGoodsListBack' and method 'onClick'");
    target.ivGoodsListBack = Utils.castView(view, R.id.iv_goodsList_back, "field 'ivGoodsListBack'", ImageView.class);
    // The view is kept so that unbind can remove its click listener.
    ivGoodsListBackView = view;
    // The debouncing listener filters rapid repeated taps before doClick forwards them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoodsListBum = Utils.findRequiredViewAsType(source, R.id.tv_goodsList_bum, "field 'tvGoodsListBum'", TextView.class);
    target.lvGoodsList = Utils.findRequiredViewAsType(source, R.id.lv_goodsList, "field 'lvGoodsList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    // target is cleared below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsListBack = null;
    target.tvGoodsListBum = null;
    target.lvGoodsList = null;

    // Removing the listener drops the view's reference back to the activity.
    ivGoodsListBackView.setOnClickListener(null);
    ivGoodsListBackView = null;
  }
}
