/*
 * Wires the online store screen's views, click handlers and strings into an OnlineStoreActivity,
 * then releases them. The two-argument constructor looks each view up by id in a source view,
 * casts it and stores it in the activity's fields. It also gives three layouts a shared click
 * handler and copies three string resources into the activity. unbind() reverses the view and
 * listener part and may run only once, since the first call drops the stored activity.
 */
package com.calridex.haoka.view.onlinestore;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.calridex.haoka.widget.expandtabview.SearchTabView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Holds the activity until unbind() clears it, and a null target is what marks the binding as
 * already released.
 */
public class OnlineStoreActivity_ViewBinding implements Unbinder {
  private OnlineStoreActivity target;

  /**
   * Clickable layouts are kept here as well as in the activity, because unbind() first nulls the
   * activity's fields and then still needs these views to remove their listeners.
   */
  private View rlCollectView;
  private View rlGoodsCategoryShopCarView;
  private View rlCallView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  @UiThread
  public OnlineStoreActivity_ViewBinding(OnlineStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineStoreActivity_ViewBinding(final OnlineStoreActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is missing or has the wrong type, and the quoted text
    // names the field in that error.
    target.ivGoodsCategoryShopCar = Utils.findRequiredViewAsType(source, R.id.iv_goodsCategory_shopCar, "field 'ivGoodsCategoryShopCar'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivStoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_storeIcon, "field 'ivStoreIcon'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.rlSrtore = Utils.findRequiredViewAsType(source, R.id.rl_srtore, "field 'rlSrtore'", RelativeLayout.class);
    target.expandtabView = Utils.findRequiredViewAsType(source, R.id.expandtab_view, "field 'expandtabView'", SearchTabView.class);
    target.loadMoreListview = Utils.findRequiredViewAsType(source, R.id.load_more_listview, "field 'loadMoreListview'", LRecyclerView.class);
    target.tvNoorder = Utils.findRequiredViewAsType(source, R.id.tv_noorder, "field 'tvNoorder'", TextView.class);
    target.tvDataerror = Utils.findRequiredViewAsType(source, R.id.tv_dataerror, "field 'tvDataerror'", TextView.class);
    target.tvNonet = Utils.findRequiredViewAsType(source, R.id.tv_nonet, "field 'tvNonet'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.tvSearchNull = Utils.findRequiredViewAsType(source, R.id.tv_search_null, "field 'tvSearchNull'", TextView.class);
    target.tvNobankcard = Utils.findRequiredViewAsType(source, R.id.tv_nobankcard, "field 'tvNobankcard'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    // Kept as a plain View, so any widget type under this id is accepted.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    // Found untyped first so the same view can both fill the field and get the listener; the cast
    // on the next line checks its type.
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onClick'");
    target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    rlCollectView = view;
    // The debouncing listener suppresses rapid repeat clicks. All three layouts send their clicks
    // to the activity's single onClick, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goodsCategory_shopCar, "field 'rlGoodsCategoryShopCar' and method 'onClick'");
    target.rlGoodsCategoryShopCar = Utils.castView(view, R.id.rl_goodsCategory_shopCar, "field 'rlGoodsCategoryShopCar'", RelativeLayout.class);
    rlGoodsCategoryShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call, "field 'rlCall' and method 'onClick'");
    target.rlCall = Utils.castView(view, R.id.rl_call, "field 'rlCall'", RelativeLayout.class);
    rlCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Strings are resolved through the source view's context, so the activity receives text that
    // is already localised rather than resource ids.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.shelvesProducts = res.getString(R.string.shelvesProducts);
    target.overall_merit = res.getString(R.string.overall_merit);
    target.please_input = res.getString(R.string.please_input);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineStoreActivity target = this.target;
    // A second call throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the three string fields keep their values after unbinding.
    target.ivGoodsCategoryShopCar = null;
    target.etSearch = null;
    target.ivStoreIcon = null;
    target.tvStoreName = null;
    target.tvCount = null;
    target.tvStar = null;
    target.rlSrtore = null;
    target.expandtabView = null;
    target.loadMoreListview = null;
    target.tvNoorder = null;
    target.tvDataerror = null;
    target.tvNonet = null;
    target.tvNodata = null;
    target.tvSearchNull = null;
    target.tvNobankcard = null;
    target.btnAdd = null;
    target.empty_view = null;
    target.ivCollect = null;
    target.rlCollect = null;
    target.rlGoodsCategoryShopCar = null;
    target.rlCall = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous handlers.
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
    rlGoodsCategoryShopCarView.setOnClickListener(null);
    rlGoodsCategoryShopCarView = null;
    rlCallView.setOnClickListener(null);
    rlCallView = null;
  }
}
