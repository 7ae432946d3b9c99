/*
 * Connects MyReturnGoodsListActivity's tab strip and pager fields to views in its layout and
 * copies the MyReturnGoods string resource into the activity. The one-argument constructor uses
 * the window's decor view as the root, so the layout must already be set. unbind clears the two
 * view fields and leaves the string in place.
 */
package com.calridex.haoka.view.myreturnsgoodslist;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.calridex.haoka.widget.PagerSlidingTabStrip;

public class MyReturnGoodsListActivity_ViewBinding implements Unbinder {
  private MyReturnGoodsListActivity target;

  @UiThread
  public MyReturnGoodsListActivity_ViewBinding(MyReturnGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReturnGoodsListActivity_ViewBinding(MyReturnGoodsListActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.MyReturnGoods = res.getString(R.string.MyReturnGoods);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReturnGoodsListActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
  }
}
