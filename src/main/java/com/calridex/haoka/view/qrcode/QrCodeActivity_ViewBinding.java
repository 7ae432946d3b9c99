/*
 * Binds QrCodeActivity's flash and back image views by id into the activity's fields. Clicks on
 * both go to the activity's single onClick, which tells them apart by id. Each view is also kept
 * here so unbind can remove its listener after nulling the activity fields; a second unbind throws
 * IllegalStateException.
 */
package com.calridex.haoka.view.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  private View view2131755446;

  private View view2131755445;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    // Lookups search the window's decor view, so the activity must have set its content view
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.tv_trunonflash, "field 'tvTrunonflash' and method 'onClick'");
    target.tvTrunonflash = Utils.castView(view, R.id.tv_trunonflash, "field 'tvTrunonflash'", ImageView.class);
    view2131755446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131755445 = view;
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
    QrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTrunonflash = null;
    target.btnBack = null;

    // Listeners are detached so the views stop holding the anonymous listeners that captured the
    // activity.
    view2131755446.setOnClickListener(null);
    view2131755446 = null;
    view2131755445.setOnClickListener(null);
    view2131755445 = null;
  }
}
