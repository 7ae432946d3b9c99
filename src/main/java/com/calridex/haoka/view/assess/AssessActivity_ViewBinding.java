/*
 * Wires AssessActivity to its layout. The one-argument constructor uses the window's decor view as
 * the root. The two-argument one finds each required view by id, stores it in the activity's
 * field, and gives each of the four tab containers a debounced click listener that forwards to the
 * activity's onClick. Those four views are kept so unbind can detach their listeners. unbind nulls
 * every field and listener, and works only once.
 */
package com.calridex.haoka.view.assess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class AssessActivity_ViewBinding implements Unbinder {
  private AssessActivity target;

  /**
   * These four fields each keep one tab container, in the order all, good, medium and bad, so
   * unbind can remove its click listener.
   */
  private View view2131755633;

  private View view2131755635;

  private View view2131755637;

  private View view2131755639;

  @UiThread
  public AssessActivity_ViewBinding(AssessActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssessActivity_ViewBinding(final AssessActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // findRequiredView fails when the id is missing, using the text to name the field and method;
    // castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_allAssess, "field 'rlAllAssess' and method 'onClick'");
    target.rlAllAssess = Utils.castView(view, R.id.rl_allAssess, "field 'rlAllAssess'", RelativeLayout.class);
    view2131755633 = view;
    // A debounced listener filters out rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four tabs share one onClick, which branches on the clicked view's id.
        target.onClick(p0);
      }
    });
    target.tvAllAssess = Utils.findRequiredViewAsType(source, R.id.tv_allAssess, "field 'tvAllAssess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_goodAssess, "field 'rlGoodAssess' and method 'onClick'");
    target.rlGoodAssess = Utils.castView(view, R.id.rl_goodAssess, "field 'rlGoodAssess'", RelativeLayout.class);
    view2131755635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoodAssess = Utils.findRequiredViewAsType(source, R.id.tv_goodAssess, "field 'tvGoodAssess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_soAssess, "field 'rlSoAssess' and method 'onClick'");
    target.rlSoAssess = Utils.castView(view, R.id.rl_soAssess, "field 'rlSoAssess'", RelativeLayout.class);
    view2131755637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSoAssess = Utils.findRequiredViewAsType(source, R.id.tv_soAssess, "field 'tvSoAssess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_badAssess, "field 'rlBadAssess' and method 'onClick'");
    target.rlBadAssess = Utils.castView(view, R.id.rl_badAssess, "field 'rlBadAssess'", RelativeLayout.class);
    view2131755639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBadAssess = Utils.findRequiredViewAsType(source, R.id.tv_badAssess, "field 'tvBadAssess'", TextView.class);
    target.loadMoreAreaListview = Utils.findRequiredViewAsType(source, R.id.load_more_area_listview, "field 'loadMoreAreaListview'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessActivity target = this.target;
    // A second unbind throws, because the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.rlAllAssess = null;
    target.tvAllAssess = null;
    target.rlGoodAssess = null;
    target.tvGoodAssess = null;
    target.rlSoAssess = null;
    target.tvSoAssess = null;
    target.rlBadAssess = null;
    target.tvBadAssess = null;
    target.loadMoreAreaListview = null;

    // Detaching the listeners means these views no longer hold the activity through their click
    // handlers.
    view2131755633.setOnClickListener(null);
    view2131755633 = null;
    view2131755635.setOnClickListener(null);
    view2131755635 = null;
    view2131755637.setOnClickListener(null);
    view2131755637 = null;
    view2131755639.setOnClickListener(null);
    view2131755639 = null;
  }
}
