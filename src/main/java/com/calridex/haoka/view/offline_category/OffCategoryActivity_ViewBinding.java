/*
 * Connects OffCategoryActivity's annotated fields to views in a source hierarchy by ID. For the
 * five views tied to onClick, it also sets a debouncing listener that forwards clicks to the
 * activity. Those clickable views are kept in fields so unbind can detach their listeners after
 * clearing every bound field on the target.
 */
package com.calridex.haoka.view.offline_category;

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

public class OffCategoryActivity_ViewBinding implements Unbinder {
  private OffCategoryActivity target;

  private View ivBackClickView;
  private View ivQrClickView;
  private View etSearchClickView;
  private View rlBackClickView;
  private View rlQrClickView;

  @UiThread
  public OffCategoryActivity_ViewBinding(OffCategoryActivity target) {
    // Binds against the activity's decor view, so every ID must be found in the window's view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffCategoryActivity_ViewBinding(final OffCategoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the ID is missing, naming the field and
    // method that need the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener drops repeat clicks that come in quick succession and forwards the
    // rest to the activity's onClick. The view is kept so unbind can detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr, "field 'ivQr' and method 'onClick'");
    target.ivQr = Utils.castView(view, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    ivQrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchClickView = view;
    // Search field clicks also go to onClick, but its switch has no et_search case, so they have
    // no effect there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.expandtabView = Utils.findRequiredViewAsType(source, R.id.expandtab_view, "field 'expandtabView'", SearchTabView.class);
    target.loadMoreListview = Utils.findRequiredViewAsType(source, R.id.load_more_listview, "field 'loadMoreListview'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvNoorder = Utils.findRequiredViewAsType(source, R.id.tv_noorder, "field 'tvNoorder'", TextView.class);
    target.tvDataerror = Utils.findRequiredViewAsType(source, R.id.tv_dataerror, "field 'tvDataerror'", TextView.class);
    target.tvNonet = Utils.findRequiredViewAsType(source, R.id.tv_nonet, "field 'tvNonet'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.tvSearchNull = Utils.findRequiredViewAsType(source, R.id.tv_search_null, "field 'tvSearchNull'", TextView.class);
    target.tvNobankcard = Utils.findRequiredViewAsType(source, R.id.tv_nobankcard, "field 'tvNobankcard'", TextView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    view = Utils.findRequiredView(source, R.id.rl_qr, "field 'rlQr' and method 'onClick'");
    target.rlQr = Utils.castView(view, R.id.rl_qr, "field 'rlQr'", RelativeLayout.class);
    rlQrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffCategoryActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivQr = null;
    target.etSearch = null;
    target.expandtabView = null;
    target.loadMoreListview = null;
    target.rlBack = null;
    target.tvNoorder = null;
    target.tvDataerror = null;
    target.tvNonet = null;
    target.tvNodata = null;
    target.tvSearchNull = null;
    target.tvNobankcard = null;
    target.empty_view = null;
    target.rlQr = null;
    target.btnAdd = null;

    // Detaching the listeners drops the references they hold to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivQrClickView.setOnClickListener(null);
    ivQrClickView = null;
    etSearchClickView.setOnClickListener(null);
    etSearchClickView = null;
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    rlQrClickView.setOnClickListener(null);
    rlQrClickView = null;
  }
}
