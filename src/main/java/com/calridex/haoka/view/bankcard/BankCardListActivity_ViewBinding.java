/*
 * Connects the views of the bank card list screen to the fields of a BankCardListActivity, and
 * routes clicks on the manage row, the next button and the back row to the activity's single
 * onClick. It also reads the myBankCard string into the activity. The constructor does all lookups
 * at once. unbind() reverses them by clearing each field and removing the three click listeners,
 * and it may be called only once per binding.
 */
package com.calridex.haoka.view.bankcard;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class BankCardListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind(); a null value means the bindings were
   * already cleared.
   */
  private BankCardListActivity target;

  /**
   * The raw clickable views are kept here so unbind() can detach their listeners after the
   * activity's fields are nulled.
   */
  private View rlManageView;

  private View btnNextView;

  private View rlBackView;

  @UiThread
  public BankCardListActivity_ViewBinding(BankCardListActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view is set; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardListActivity_ViewBinding(final BankCardListActivity target, View source) {
    this.target = target;

    View view;
    target.loadMoreListview = Utils.findRequiredViewAsType(source, R.id.load_more_listview, "field 'loadMoreListview'", LRecyclerView.class);
    target.tvManage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tvManage'", TextView.class);
    // The view is looked up once and then both cast into the typed field and kept as a plain View
    // for removing the listener later.
    view = Utils.findRequiredView(source, R.id.rl_manage, "field 'rlManage' and method 'onClick'");
    target.rlManage = Utils.castView(view, R.id.rl_manage, "field 'rlManage'", RelativeLayout.class);
    rlManageView = view;
    // All three listeners call the same target.onClick, so the activity must tell them apart by
    // the clicked view's id. The debouncing wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // empty_view is bound as a plain View with no cast, so any view type under that id is
    // accepted.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);

    Context context = source.getContext();
    // Resolved through the layout root's Context rather than the activity, which gives the same
    // resources when the root belongs to the activity.
    target.myBankCard = context.getResources().getString(R.string.myBankCard);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardListActivity target = this.target;
    // A second unbind() fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMoreListview = null;
    target.tvManage = null;
    target.rlManage = null;
    target.btnNext = null;
    target.empty_view = null;
    target.tv_nodata = null;
    target.rlBack = null;
    target.toolbarTitle = null;

    // Removing listeners stops the views from holding the anonymous listeners, which reference the
    // activity.
    rlManageView.setOnClickListener(null);
    rlManageView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
