/*
 * Binds SettingNewActivity's nine annotated views, routes clicks on six of them to target.onClick,
 * and clears it all on unbind. The single-argument constructor roots lookups at the window's decor
 * view, so the layout must already be set. For each clickable view it finds the required view,
 * casts it to the field's type, keeps it in a private field and installs a
 * DebouncingOnClickListener. toolbarTitle, tvVersion and tvCache are only looked up. unbind may
 * run once: it nulls target and all nine fields, then detaches the six listeners.
 */
package com.calridex.haoka.view.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class SettingNewActivity_ViewBinding implements Unbinder {
  private SettingNewActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener.
   */
  private View view2131755380;
  private View view2131755381;
  private View view2131755382;
  private View view2131755384;
  private View view2131755386;
  private View view2131755387;

  @UiThread
  public SettingNewActivity_ViewBinding(SettingNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingNewActivity_ViewBinding(final SettingNewActivity target, View source) {
    this.target = target;

    View view;
    // toolbarTitle must exist in the layout even though no click handler uses it.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_profile, "field 'rlProfile' and method 'onClick'");
    target.rlProfile = Utils.castView(view, R.id.rl_profile, "field 'rlProfile'", RelativeLayout.class);
    view2131755380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name differs from the id, and a missing rl_set_password is reported under the
    // field name 'rlPassword'.
    view = Utils.findRequiredView(source, R.id.rl_set_password, "field 'rlPassword' and method 'onClick'");
    target.rlPassword = Utils.castView(view, R.id.rl_set_password, "field 'rlPassword'", RelativeLayout.class);
    view2131755381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check, "field 'rlCheck' and method 'onClick'");
    target.rlCheck = Utils.castView(view, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
    view2131755382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onClick'");
    target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    view2131755384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onClick'");
    target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    view2131755386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    view2131755387 = view;
    // Logout clicks are debounced too, so a quick double tap opens the confirmation dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingNewActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rlProfile = null;
    target.rlPassword = null;
    target.rlCheck = null;
    target.tvVersion = null;
    target.rlClear = null;
    target.tvCache = null;
    target.rlMain = null;
    target.tvLogout = null;

    // The listeners are removed through the stored views, because target's fields were nulled just
    // above.
    view2131755380.setOnClickListener(null);
    view2131755380 = null;
    view2131755381.setOnClickListener(null);
    view2131755381 = null;
    view2131755382.setOnClickListener(null);
    view2131755382 = null;
    view2131755384.setOnClickListener(null);
    view2131755384 = null;
    view2131755386.setOnClickListener(null);
    view2131755386 = null;
    view2131755387.setOnClickListener(null);
    view2131755387 = null;
  }
}
