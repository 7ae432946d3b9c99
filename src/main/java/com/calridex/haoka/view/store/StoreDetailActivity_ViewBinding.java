/*
 * Connects a StoreDetailActivity to its layout. The constructor looks up each required view under
 * a root view and stores most of them in the activity's fields. It also gives seven views
 * debounced click listeners that all forward to the activity's single OnClick method, so OnClick
 * must tell them apart by view id. Those seven views are kept in this object's own fields so
 * unbind can later detach their listeners. unbind may run only once: it clears the activity's view
 * fields and the listeners, and a second call throws IllegalStateException.
 */
package com.calridex.haoka.view.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.calridex.haoka.widget.ScrollRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private StoreDetailActivity target;

  /**
   * Each of these seven fields keeps one clickable view only so unbind can remove its listener.
   * Five of them, from rl_search on, are not stored on the activity at all.
   */
  private View view2131755388;

  private View view2131755546;

  private View view2131755438;

  private View view2131755556;

  private View view2131755551;

  private View view2131755513;

  private View view2131755210;

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception raised when the view is missing. This view
    // is both stored as a field and given a click handler.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'OnClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    view2131755388 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it
    // after the last one, so a fast double tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without click handling are only looked up and cast to the declared type. A view of a
    // different type in the layout makes the cast step throw.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'OnClick'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", RelativeLayout.class);
    view2131755546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.llCollage = Utils.findRequiredViewAsType(source, R.id.ll_collage, "field 'llCollage'", LinearLayout.class);
    target.collageRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_collage, "field 'collageRecyclerView'", ScrollRecyclerView.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'productRecyclerView'", LRecyclerView.class);
    // The remaining clickable views are needed only for their listeners, so they are kept here and
    // not on the activity.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'OnClick'");
    view2131755438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_collage, "method 'OnClick'");
    view2131755556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_product, "method 'OnClick'");
    view2131755551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_classify, "method 'OnClick'");
    view2131755513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "method 'OnClick'");
    view2131755210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling the field first makes any later call throw the exception
    // below instead of clearing a second time.
    StoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.ivSearch = null;
    target.nestedScrollView = null;
    target.ivLogo = null;
    target.ivCollect = null;
    target.llCollect = null;
    target.tvCollect = null;
    target.tvStoreName = null;
    target.llCollage = null;
    target.collageRecyclerView = null;
    target.llProduct = null;
    target.productRecyclerView = null;

    // Listeners are detached through the views kept here, since five of these views cannot be
    // reached from the activity.
    view2131755388.setOnClickListener(null);
    view2131755388 = null;
    view2131755546.setOnClickListener(null);
    view2131755546 = null;
    view2131755438.setOnClickListener(null);
    view2131755438 = null;
    view2131755556.setOnClickListener(null);
    view2131755556 = null;
    view2131755551.setOnClickListener(null);
    view2131755551 = null;
    view2131755513.setOnClickListener(null);
    view2131755513 = null;
    view2131755210.setOnClickListener(null);
    view2131755210 = null;
  }
}
