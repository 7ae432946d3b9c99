/*
 * Binds the search screen's views to SearchMainActivity's fields and sends clicks on four of those
 * views to its onClick, and unbind undoes both. Each lookup is "required", so a missing id or a
 * view of the wrong class fails when the binding is built. The four clickable views are also kept
 * in private fields so that unbind can detach their listeners after the activity's fields are
 * cleared. A binding can be unbound only once, and a second call throws.
 */
package com.calridex.haoka.view.search_main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.calridex.haoka.widget.tag.TagGroup;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class SearchMainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the binding as cleared.
   */
  private SearchMainActivity target;

  /**
   * Each clickable view is kept here under the name it has, because unbind needs the view itself
   * to remove its listener.
   */
  private View view2131755507;

  private View view2131755384;

  private View view2131755513;

  private View view2131755515;

  @UiThread
  public SearchMainActivity_ViewBinding(SearchMainActivity target) {
    // With no explicit root, views are looked up from the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMainActivity_ViewBinding(final SearchMainActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", TagGroup.class);
    // The untyped lookup is kept in view so the same instance can be cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onClick'");
    target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    view2131755507 = view;
    // Butterknife's debouncing listener ignores further clicks until the re-enable it posts to the
    // main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onClick'");
    target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    view2131755384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSearchNull = Utils.findRequiredViewAsType(source, R.id.tv_search_null, "field 'tvSearchNull'", TextView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    target.tabShop = Utils.findRequiredViewAsType(source, R.id.tab_shop, "field 'tabShop'", TabLayout.class);
    target.shopRecyclerView = Utils.findRequiredViewAsType(source, R.id.shopRecyclerView, "field 'shopRecyclerView'", LRecyclerView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_classify, "field 'rlClassify' and method 'onClick'");
    target.rlClassify = Utils.castView(view, R.id.rl_classify, "field 'rlClassify'", RelativeLayout.class);
    view2131755513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_search has no field on the activity; only its click handler is bound, so this private
    // field is its only reference.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131755515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The string is read once, at bind time, from the resources of the root view's context.
    target.please_input = source.getContext().getResources().getString(R.string.please_input);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMainActivity target = this.target;
    // Fails fast on a repeated unbind, since target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no references to the views it was bound to.
    target.etSearch = null;
    target.llSearchHistory = null;
    target.ll_search = null;
    target.tagGroup = null;
    target.tvSearchCancel = null;
    target.rlClear = null;
    target.tvSearchNull = null;
    target.empty_view = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.llList = null;
    target.llShop = null;
    target.tabShop = null;
    target.shopRecyclerView = null;
    target.tvClassify = null;
    target.rlClassify = null;

    // Listeners are removed from the kept views, so the anonymous classes that capture target no
    // longer reference the activity.
    view2131755507.setOnClickListener(null);
    view2131755507 = null;
    view2131755384.setOnClickListener(null);
    view2131755384 = null;
    view2131755513.setOnClickListener(null);
    view2131755513 = null;
    view2131755515.setOnClickListener(null);
    view2131755515 = null;
  }
}
