/*
 * Connects `MainPageFragment`'s ButterKnife fields to views found in `source`, and sends clicks on
 * the city, plus and search views to the fragment's `onClick`. It also resolves the fragment's
 * three color fields from the source view's context. The constructor does all the wiring at once;
 * `unbind` reverses it and may run only once.
 */
package com.calridex.haoka.view.mainpage;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MainPageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which doubles as the guard against a second unbind.
   */
  private MainPageFragment target;

  /**
   * The three clickable views are kept so `unbind` can detach their listeners.
   */
  private View rlCityView;

  private View ivPlusView;

  private View etSearchView;

  @UiThread
  public MainPageFragment_ViewBinding(final MainPageFragment target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout lacks the view, so layout and field names must
    // stay in step.
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onClick'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityView = view;
    // The debouncing listener collapses rapid repeated clicks into one call to the fragment's
    // `onClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvAppname = Utils.findRequiredViewAsType(source, R.id.tv_appname, "field 'tvAppname'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onClick'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    ivPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.load_more_listview = Utils.findRequiredViewAsType(source, R.id.load_more_listview, "field 'load_more_listview'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", LinearLayout.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", FrameLayout.class);

    // Colors are resolved here at bind time, so they follow the source view's context and theme.
    Context context = source.getContext();
    target.pink = ContextCompat.getColor(context, R.color.text_pink);
    target.grey = ContextCompat.getColor(context, R.color.homepage_text_color_grey);
    target.title_11 = ContextCompat.getColor(context, R.color.text_title_11);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPageFragment target = this.target;
    // A second call throws, because `target` was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCity = null;
    target.rlTop = null;
    target.tvAppname = null;
    target.tvPosition = null;
    target.ivPlus = null;
    target.viewLine = null;
    target.load_more_listview = null;
    target.etSearch = null;
    target.mainContent = null;

    // Removing the listeners drops the anonymous classes' references to the fragment held by these
    // views.
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    ivPlusView.setOnClickListener(null);
    ivPlusView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
  }
}
