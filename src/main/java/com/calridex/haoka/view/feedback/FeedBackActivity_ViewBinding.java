/*
 * Wires FeedBackActivity's fields and click handling to its layout. The constructor looks up each
 * required view by id, stores it in the activity's fields, attaches debounced click listeners that
 * forward to the activity's onClick, and resolves the feedback string resource. unbind reverses
 * this and may run only once.
 */
package com.calridex.haoka.view.feedback;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.calridex.haoka.widget.NoContainEmojiEditText;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * The clickable views are also kept here so that unbind can detach their listeners after the
   * activity's fields have been set to null.
   */
  private View ucBtnSubmitView;
  private View scrollViewView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // With only an activity, the lookups search the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is absent from source,
    // instead of leaving the field null.
    target.editAdvice = Utils.findRequiredViewAsType(source, R.id.edit_advice, "field 'editAdvice'", NoContainEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.uc_btn_submit, "field 'ucBtnSubmit' and method 'onClick'");
    target.ucBtnSubmit = Utils.castView(view, R.id.uc_btn_submit, "field 'ucBtnSubmit'", Button.class);
    ucBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView' and method 'onClick'");
    target.scrollView = Utils.castView(view, R.id.scrollView, "field 'scrollView'", RelativeLayout.class);
    scrollViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.feedback = res.getString(R.string.feedback);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editAdvice = null;
    target.ucBtnSubmit = null;
    target.scrollView = null;

    ucBtnSubmitView.setOnClickListener(null);
    ucBtnSubmitView = null;
    scrollViewView.setOnClickListener(null);
    scrollViewView = null;
  }
}
