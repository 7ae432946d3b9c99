/*
 * Connects ShopCarActivity to its layout: the constructor looks up each required id under a root
 * view, casts it into the matching activity field and gives the clickable views debounced
 * listeners that forward to the activity's onClick handlers. The clickable views are also kept in
 * private fields so that unbind() can detach their listeners. unbind() then clears the activity's
 * fields and this object's own references, and it can succeed only once.
 */
package com.calridex.haoka.view.shop_car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class ShopCarActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value marks the bindings as already cleared.
   */
  private ShopCarActivity target;

  /**
   * Each clickable view is held here, including rl_title, which has no activity field, so unbind()
   * can remove its listener.
   */
  private View tvShopCarEditView;
  private View tvCheckAllView;
  private View tvTotalView;
  private View tvBalanceView;
  private View rlShopCarBackView;
  private View allCheckBoxView;
  private View rlTitleView;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    // Searches the whole window from the decor view, so the activity's content must already be in
    // place for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted text names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_shopCar_edit, "field 'tvShopCarEdit' and method 'onClick'");
    target.tvShopCarEdit = Utils.castView(view, R.id.tv_shopCar_edit, "field 'tvShopCarEdit'", TextView.class);
    tvShopCarEditView = view;
    // Each listener passes the tapped view to onClick(View), where the activity tells the sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkAll, "field 'tvCheckAll' and method 'onClick'");
    target.tvCheckAll = Utils.castView(view, R.id.tv_checkAll, "field 'tvCheckAll'", TextView.class);
    tvCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total, "field 'tvTotal' and method 'onClick'");
    target.tvTotal = Utils.castView(view, R.id.tv_total, "field 'tvTotal'", TextView.class);
    tvTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvPoints has no click handler, so only the activity field is set.
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopCar_balance, "field 'tvBalance' and method 'onClick'");
    target.tvBalance = Utils.castView(view, R.id.tv_shopCar_balance, "field 'tvBalance'", TextView.class);
    tvBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.rl_shopCar_back, "field 'rlShopCarBack' and method 'onClick'");
    target.rlShopCarBack = Utils.castView(view, R.id.rl_shopCar_back, "field 'rlShopCarBack'", RelativeLayout.class);
    rlShopCarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This checkbox runs two handlers per tap: onClick(View) first, then the no-argument
    // onClick().
    view = Utils.findRequiredView(source, R.id.all_checkBox, "field 'allCheckBox', method 'onClick', and method 'onClick'");
    target.allCheckBox = Utils.castView(view, R.id.all_checkBox, "field 'allCheckBox'", CheckBox.class);
    allCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onClick();
      }
    });
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    // Stored as a plain View, with no cast.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.tvSearchNull = Utils.findRequiredViewAsType(source, R.id.tv_search_null, "field 'tvSearchNull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title, "method 'onClick'");
    rlTitleView = view;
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
    ShopCarActivity target = this.target;
    // A second call fails here, because target is nulled before any other cleanup runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopCarEdit = null;
    target.tvCheckAll = null;
    target.tvTotal = null;
    target.tvPoints = null;
    target.tvBalance = null;
    target.expandableListView = null;
    target.rlShopCarBack = null;
    target.allCheckBox = null;
    target.llEdit = null;
    target.empty_view = null;
    target.tvSearchNull = null;

    // Detaching the listeners drops their references to the activity, since each anonymous
    // listener holds the final target.
    tvShopCarEditView.setOnClickListener(null);
    tvShopCarEditView = null;
    tvCheckAllView.setOnClickListener(null);
    tvCheckAllView = null;
    tvTotalView.setOnClickListener(null);
    tvTotalView = null;
    tvBalanceView.setOnClickListener(null);
    tvBalanceView = null;
    rlShopCarBackView.setOnClickListener(null);
    rlShopCarBackView = null;
    allCheckBoxView.setOnClickListener(null);
    allCheckBoxView = null;
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
  }
}
