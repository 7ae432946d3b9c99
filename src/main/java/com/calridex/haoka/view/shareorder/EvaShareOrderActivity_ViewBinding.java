/*
 * Binds EvaShareOrderActivity's layout views to its fields by id and sends clicks on image3, the
 * submit button and the rating area to the activity's onClick. The clickable views are also kept
 * in this object, so unbind can remove their listeners after it nulls every activity field it set.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set. unbind may run once and throws if called again.
 */
package com.calridex.haoka.view.shareorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.calridex.haoka.widget.NoContainEmojiEditText;
import com.hedgehog.ratingbar.RatingBar;

/**
 * 评价晒单
 */
public class EvaShareOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private EvaShareOrderActivity target;

  /**
   * Kept apart from the activity's fields so unbind can detach listeners after those fields are
   * nulled.
   */
  private View image3View;

  private View submitView;

  private View relaEvaView;

  @UiThread
  public EvaShareOrderActivity_ViewBinding(EvaShareOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaShareOrderActivity_ViewBinding(final EvaShareOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is of another
    // class; the quoted text names the field in that message.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    // image3 is both a field and a click target, so it is found once, cast for the field, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.image3, "field 'image3' and method 'onClick'");
    target.image3 = Utils.castView(view, R.id.image3, "field 'image3'", ImageView.class);
    image3View = view;
    // Debouncing drops a click that arrives before the previous one has been handled, so a double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivNumber = Utils.findRequiredViewAsType(source, R.id.iv_number, "field 'ivNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rbStore = Utils.findRequiredViewAsType(source, R.id.rb_store, "field 'rbStore'", RatingBar.class);
    // Bound as NoContainEmojiEditText; a view of any other class at this id fails the type check.
    target.editAdvice = Utils.findRequiredViewAsType(source, R.id.edit_advice, "field 'editAdvice'", NoContainEmojiEditText.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_textNum, "field 'tvTextNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_eva, "field 'relaEva' and method 'onClick'");
    target.relaEva = Utils.castView(view, R.id.rela_eva, "field 'relaEva'", RelativeLayout.class);
    relaEvaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // gridView only gets a field here; the activity sets its item listeners itself.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaShareOrderActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on.
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.ivNumber = null;
    target.btnSubmit = null;
    target.toolbarTitle = null;
    target.rbStore = null;
    target.editAdvice = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvTextNum = null;
    target.relaEva = null;
    target.gridView = null;

    // Listeners are cleared last; each one holds the activity, so leaving them set would keep it
    // reachable from the views.
    image3View.setOnClickListener(null);
    image3View = null;
    submitView.setOnClickListener(null);
    submitView = null;
    relaEvaView.setOnClickListener(null);
    relaEvaView = null;
  }
}
