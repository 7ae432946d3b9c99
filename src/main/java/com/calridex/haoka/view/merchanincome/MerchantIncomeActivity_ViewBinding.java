/*
 * ButterKnife binding for MerchantIncomeActivity that looks up twelve views by id and assigns them
 * to the activity's fields. Two of these views, the toolbar title and the confirm button, forward
 * their clicks to the activity's onClick. unbind reverses this by nulling every field and
 * detaching both listeners, and it may be called once.
 */
package com.calridex.haoka.view.merchanincome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class MerchantIncomeActivity_ViewBinding implements Unbinder {
  private MerchantIncomeActivity target;

  /**
   * These keep the two clickable views so that unbind can remove their listeners.
   */
  private View viewToolbarTitle;
  private View viewEnsure;

  @UiThread
  public MerchantIncomeActivity_ViewBinding(MerchantIncomeActivity target) {
    // For an activity the root of the lookup is the window's decor view, so every id must be
    // present in the layout set as content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantIncomeActivity_ViewBinding(final MerchantIncomeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    // Binding this view to onClick means its taps reach the same handler as the confirm button.
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onClick'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    viewToolbarTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups only fill fields; a missing id fails with an error naming the quoted field.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvNoorder = Utils.findRequiredViewAsType(source, R.id.tv_noorder, "field 'tvNoorder'", TextView.class);
    target.tvDataerror = Utils.findRequiredViewAsType(source, R.id.tv_dataerror, "field 'tvDataerror'", TextView.class);
    target.tvNonet = Utils.findRequiredViewAsType(source, R.id.tv_nonet, "field 'tvNonet'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.tvSearchNull = Utils.findRequiredViewAsType(source, R.id.tv_search_null, "field 'tvSearchNull'", TextView.class);
    target.edNiuBossCode = Utils.findRequiredViewAsType(source, R.id.ed_niuBoss_code, "field 'edNiuBossCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_merchantCollection_ensure, "field 'tvMerchantCollectionEnsure' and method 'onClick'");
    target.tvMerchantCollectionEnsure = Utils.castView(view, R.id.tv_merchantCollection_ensure, "field 'tvMerchantCollectionEnsure'", TextView.class);
    viewEnsure = view;
    // The debouncing wrapper ignores clicks in quick succession, so a double tap sends only one
    // platform-code request.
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
    MerchantIncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivSearch = null;
    target.ivCollect = null;
    target.tvEdit = null;
    target.tvNoorder = null;
    target.tvDataerror = null;
    target.tvNonet = null;
    target.tvNodata = null;
    target.tvSearchNull = null;
    target.edNiuBossCode = null;
    target.tvMerchantCollectionEnsure = null;

    // The listeners capture the activity, so they are removed to stop the views from holding a
    // reference to it.
    viewToolbarTitle.setOnClickListener(null);
    viewToolbarTitle = null;
    viewEnsure.setOnClickListener(null);
    viewEnsure = null;
  }
}
