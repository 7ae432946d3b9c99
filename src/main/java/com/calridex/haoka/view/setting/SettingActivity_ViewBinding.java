/*
 * Connects SettingActivity's annotated fields and click handler to its inflated layout, and undoes
 * that on unbind. The one-argument constructor roots lookups at the window's decor view, so the
 * layout must already be set. Each of the three clickable rows is looked up as a required view,
 * cast to its field type, kept in a private field and given a debouncing listener that forwards to
 * target.onClick. The two text views are only looked up, and the setting string is read from
 * resources.
 */
package com.calridex.haoka.view.setting;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131755527;
  private View view2131755528;
  private View view2131755531;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; its message names both the
    // field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.uc_account_manage_item_feedback, "field 'ucAccountManageItemFeedback' and method 'onClick'");
    target.ucAccountManageItemFeedback = Utils.castView(view, R.id.uc_account_manage_item_feedback, "field 'ucAccountManageItemFeedback'", LinearLayout.class);
    view2131755527 = view;
    // DebouncingOnClickListener drops repeat taps that arrive before its re-enable post runs, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uc_account_manage_item_clear, "field 'ucAccountManageItemClear' and method 'onClick'");
    target.ucAccountManageItemClear = Utils.castView(view, R.id.uc_account_manage_item_clear, "field 'ucAccountManageItemClear'", LinearLayout.class);
    view2131755528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uc_account_manage_item_update, "field 'ucAccountManageItemUpdate' and method 'onClick'");
    target.ucAccountManageItemUpdate = Utils.castView(view, R.id.uc_account_manage_item_update, "field 'ucAccountManageItemUpdate'", LinearLayout.class);
    view2131755531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ucTvCache = Utils.findRequiredViewAsType(source, R.id.uc_tv_cache, "field 'ucTvCache'", TextView.class);
    target.uc_tv_appVersion = Utils.findRequiredViewAsType(source, R.id.uc_tv_appVersion, "field 'uc_tv_appVersion'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved once from the context's resources; unbind leaves this string in place.
    target.setting = res.getString(R.string.setting);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ucAccountManageItemFeedback = null;
    target.ucAccountManageItemClear = null;
    target.ucAccountManageItemUpdate = null;
    target.ucTvCache = null;
    target.uc_tv_appVersion = null;

    // Detaching the listeners stops the views from referencing the anonymous classes that hold
    // target.
    view2131755527.setOnClickListener(null);
    view2131755527 = null;
    view2131755528.setOnClickListener(null);
    view2131755528 = null;
    view2131755531.setOnClickListener(null);
    view2131755531 = null;
  }
}
