/*
 * Connects the search activity's eleven view fields and its please_input string to the layout and
 * resources, sends clicks on the cancel text and the clear-history row to the activity's onClick,
 * and releases it all in unbind. The constructor's lookups throw, naming the field, when a
 * required view is missing or has the wrong type. The two click-bound views are also saved
 * privately so that unbind can remove their listeners after setting the activity's fields to null.
 */
package com.calridex.haoka.view.search;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.calridex.haoka.widget.ScrollListView;
import com.calridex.haoka.widget.tag.TagGroup;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class SearchActivity_ViewBinding implements Unbinder {

  private SearchActivity target;

  private View view2131755507;
  private View view2131755384;

  @UiThread public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'",
        LinearLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", TagGroup.class);
    // The raw View is saved for listener removal, and its cast reference goes into the field.
    // Clicks pass through a debouncing listener that drops a click arriving while another is still
    // pending.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onClick'");
    target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    view2131755507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scSearchHistory = Utils.findRequiredViewAsType(source, R.id.sc_search_history, "field 'scSearchHistory'",
        ScrollListView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onClick'");
    target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    view2131755384 = view;
    // A clear-history click reaches the same onClick as cancel, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listProject = Utils.findRequiredViewAsType(source, R.id.list_project, "field 'listProject'",
        LRecyclerView.class);
    target.tvSearchNull = Utils.findRequiredViewAsType(source, R.id.tv_search_null, "field 'tvSearchNull'", TextView.class);
    // empty_view is taken as a plain View with no cast, matching the field's declared type.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");

    Context context = source.getContext();
    // The string is read through the source view's context. unbind does not reset it, because
    // unbind sets only the view fields to null.
    target.please_input = context.getResources().getString(R.string.please_input);
  }

  @Override @CallSuper public void unbind() {
    SearchActivity target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivDelete = null;
    target.llSearchHistory = null;
    target.ll_search = null;
    target.tagGroup = null;
    target.tvSearchCancel = null;
    target.scSearchHistory = null;
    target.rlClear = null;
    target.listProject = null;
    target.tvSearchNull = null;
    target.empty_view = null;

    // Listeners are removed through the saved views, because the activity's fields were set to
    // null above.
    view2131755507.setOnClickListener(null);
    view2131755507 = null;
    view2131755384.setOnClickListener(null);
    view2131755384 = null;
  }
}
