/*
 * Connects AccountManageActivity to its layout. The constructor looks up the required views, fills
 * the activity's @BindView fields, wires eight clickable views to the activity's single onClick
 * through debouncing listeners, and loads four string resources. unbind reverses this by nulling
 * the view fields and detaching each listener, and can run only once per binding.
 */
package com.calridex.haoka.view.accountmanage;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class AccountManageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the binding has already been released.
   */
  private AccountManageActivity target;

  /**
   * Each clickable view is kept only so unbind can detach its listener.
   */
  private View view2131755239;
  private View view2131755241;
  private View view2131755243;
  private View view2131755245;
  private View view2131755247;
  private View view2131755253;
  private View view2131755251;
  private View view2131755249;

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    this.target = target;

    View view;
    // Throws when an id is missing from the layout, and the message names the field or method
    // given here.
    target.ucIvUserCenterProfile = Utils.findRequiredViewAsType(source, R.id.uc_iv_user_center_profile, "field 'ucIvUserCenterProfile'", ImageView.class);
    // The same view is both a field and a click target; castView checks its type before it is
    // assigned.
    view = Utils.findRequiredView(source, R.id.uc_account_manage_item_profile, "field 'ucAccountManageItemProfile' and method 'onClick'");
    target.ucAccountManageItemProfile = Utils.castView(view, R.id.uc_account_manage_item_profile, "field 'ucAccountManageItemProfile'", LinearLayout.class);
    view2131755239 = view;
    // Ignores a tap that follows too closely on another, then forwards to the activity's onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ucTvNickName = Utils.findRequiredViewAsType(source, R.id.uc_tv_nick_name, "field 'ucTvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.uc_account_manage_item_nick, "field 'ucAccountManageItemNick' and method 'onClick'");
    target.ucAccountManageItemNick = Utils.castView(view, R.id.uc_account_manage_item_nick, "field 'ucAccountManageItemNick'", LinearLayout.class);
    view2131755241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ucTvSexName = Utils.findRequiredViewAsType(source, R.id.uc_tv_sex_name, "field 'ucTvSexName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.uc_account_manage_item_sex, "field 'ucAccountManageItemSex' and method 'onClick'");
    target.ucAccountManageItemSex = Utils.castView(view, R.id.uc_account_manage_item_sex, "field 'ucAccountManageItemSex'", LinearLayout.class);
    view2131755243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logout button is wired the same way and also fills its field.
    view = Utils.findRequiredView(source, R.id.uc_btn_logout, "field 'ucBtnLogout' and method 'onClick'");
    target.ucBtnLogout = Utils.castView(view, R.id.uc_btn_logout, "field 'ucBtnLogout'", Button.class);
    view2131755253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uc_account_manage_item_address, "field 'ucAccountManageItemAddress' and method 'onClick'");
    target.ucAccountManageItemAddress = Utils.castView(view, R.id.uc_account_manage_item_address, "field 'ucAccountManageItemAddress'", LinearLayout.class);
    view2131755245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ucTvAddress = Utils.findRequiredViewAsType(source, R.id.uc_tv_address, "field 'ucTvAddress'", TextView.class);
    target.ucTvVerified = Utils.findRequiredViewAsType(source, R.id.uc_tv_verified, "field 'ucTvVerified'", TextView.class);
    target.ucTvBankcard = Utils.findRequiredViewAsType(source, R.id.uc_tv_bankcard, "field 'ucTvBankcard'", TextView.class);
    target.ucTvPayPwd = Utils.findRequiredViewAsType(source, R.id.uc_tv_pay_pwd, "field 'ucTvPayPwd'", TextView.class);
    // The verified, pay-password and bank-card rows get no activity field, only a click listener.
    view = Utils.findRequiredView(source, R.id.uc_account_manage_item_verified, "method 'onClick'");
    view2131755247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uc_account_manage_item_pay_pwd, "method 'onClick'");
    view2131755251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uc_account_manage_item_bankcard, "method 'onClick'");
    view2131755249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // String fields are read once, at bind time, from the source view's context resources.
    Resources res = source.getContext().getResources();
    target.hasSetting = res.getString(R.string.hasSetting);
    target.notSetting = res.getString(R.string.notSetting);
    target.hasVerified = res.getString(R.string.hasVerified);
    target.notVerified = res.getString(R.string.notVerified);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManageActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    // Drops the activity's references to its views; the string fields are left as they are.
    target.ucIvUserCenterProfile = null;
    target.ucAccountManageItemProfile = null;
    target.ucTvNickName = null;
    target.ucAccountManageItemNick = null;
    target.ucTvSexName = null;
    target.ucAccountManageItemSex = null;
    target.ucBtnLogout = null;
    target.ucAccountManageItemAddress = null;
    target.ucTvAddress = null;
    target.ucTvVerified = null;
    target.ucTvBankcard = null;
    target.ucTvPayPwd = null;

    // Listeners are removed through the stored views, since the activity's fields for them are
    // already null.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755241.setOnClickListener(null);
    view2131755241 = null;
    view2131755243.setOnClickListener(null);
    view2131755243 = null;
    view2131755253.setOnClickListener(null);
    view2131755253 = null;
    view2131755245.setOnClickListener(null);
    view2131755245 = null;
    view2131755247.setOnClickListener(null);
    view2131755247 = null;
    view2131755251.setOnClickListener(null);
    view2131755251 = null;
    view2131755249.setOnClickListener(null);
    view2131755249 = null;
  }
}
