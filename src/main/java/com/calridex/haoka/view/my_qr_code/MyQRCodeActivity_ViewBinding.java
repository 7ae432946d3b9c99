/*
 * Connects the QR code activity's view fields to views in its layout and sends clicks on the
 * share, back and save views to the activity's onClick. The constructor looks up every view from
 * the given root and throws if any is missing or of the wrong type. unbind clears the fields and
 * listeners and may be called only once.
 */
package com.calridex.haoka.view.my_qr_code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class MyQRCodeActivity_ViewBinding implements Unbinder {
  private MyQRCodeActivity target;

  private View viewShare;
  private View viewBack;
  private View viewSave;

  @UiThread
  public MyQRCodeActivity_ViewBinding(MyQRCodeActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQRCodeActivity_ViewBinding(final MyQRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_myName, "field 'tvMyName'", TextView.class);
    target.ivMyQRCode = Utils.findRequiredViewAsType(source, R.id.iv_myQR_code, "field 'ivMyQRCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_myQRCode_share, "field 'tvMyQRCodeShare' and method 'onClick'");
    target.tvMyQRCodeShare = Utils.castView(view, R.id.tv_myQRCode_share, "field 'tvMyQRCodeShare'", TextView.class);
    // The clickable views are kept in their own fields so unbind can detach their listeners after
    // the activity's fields are nulled.
    viewShare = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivStoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_storeIcon, "field 'ivStoreIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_myQRCode_Back, "field 'ivMyQRCodeBack' and method 'onClick'");
    target.ivMyQRCodeBack = Utils.castView(view, R.id.iv_myQRCode_Back, "field 'ivMyQRCodeBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myQRCode_save, "field 'tvMyQRCodeSave' and method 'onClick'");
    target.tvMyQRCodeSave = Utils.castView(view, R.id.tv_myQRCode_save, "field 'tvMyQRCodeSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQRCodeActivity target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyName = null;
    target.ivMyQRCode = null;
    target.tvMyQRCodeShare = null;
    target.ivStoreIcon = null;
    target.ivMyQRCodeBack = null;
    target.tvMyQRCodeSave = null;
    target.rl = null;

    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
