/*
 * Connects the return-order activity's fields to the views in its layout and sends clicks on six
 * of those views to the activity's single onClick method; unbind undoes all of it. The constructor
 * looks up each id under a source view and casts it to the field's type. If a view is missing or
 * has the wrong type, the lookup throws, and the quoted field description appears in the error.
 * The six clickable views are also saved in private fields so that unbind can remove their
 * listeners later. unbind can run only once, because a second call throws.
 */
package com.calridex.haoka.view.return_order;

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
import com.calridex.haoka.widget.NoContainEmojiEditText;

public class RerturnOrderActivity_ViewBinding implements Unbinder {

  /**
   * Activity whose fields get filled in. unbind sets this to null and uses that null to detect a
   * repeated call.
   */
  private RerturnOrderActivity target;

  /**
   * Holds one of the six click-bound views so that unbind can remove its listener. These are the
   * views that get a DebouncingOnClickListener in the constructor.
   */
  private View view2131755323;
  private View view2131755442;
  private View view2131755314;
  private View view2131756377;
  private View view2131755671;
  private View view2131755673;

  @UiThread
  public RerturnOrderActivity_ViewBinding(RerturnOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RerturnOrderActivity_ViewBinding(final RerturnOrderActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.editAdvice = Utils.findRequiredViewAsType(source, R.id.edit_advice, "field 'editAdvice'", NoContainEmojiEditText.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    // Views that need both a field and a listener go through findRequiredView and castView. The
    // raw View is saved for listener removal, and the cast reference goes into the activity field.
    view = Utils.findRequiredView(source, R.id.image3, "field 'image3' and method 'onClick'");
    target.image3 = Utils.castView(view, R.id.image3, "field 'image3'", ImageView.class);
    view2131755323 = view;
    // The debouncing listener drops a click that arrives while another one is still pending. It
    // then passes the clicked view to target.onClick, which handles all six clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNumber = Utils.findRequiredViewAsType(source, R.id.iv_number, "field 'ivNumber'", TextView.class);
    target.edExpressCode = Utils.findRequiredViewAsType(source, R.id.ed_expressCode, "field 'edExpressCode'", EditText.class);
    // Same field-plus-listener pattern as image3. The submit text's click also lands in onClick.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131755442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view2131755314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hj, "field 'rlHj' and method 'onClick'");
    target.rlHj = Utils.castView(view, R.id.rl_hj, "field 'rlHj'", RelativeLayout.class);
    view2131756377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields with no listener only need a single typed lookup and are not saved for unbind.
    target.ivReturnOrderIcon = Utils.findRequiredViewAsType(source, R.id.iv_returnOrder_Icon, "field 'ivReturnOrderIcon'", ImageView.class);
    target.ivReturnOrderName = Utils.findRequiredViewAsType(source, R.id.iv_returnOrder_Name, "field 'ivReturnOrderName'", TextView.class);
    target.ivReturnOrderSKU = Utils.findRequiredViewAsType(source, R.id.iv_returnOrder_SKU, "field 'ivReturnOrderSKU'", TextView.class);
    target.ivReturnOrderCount = Utils.findRequiredViewAsType(source, R.id.iv_returnOrder_Count, "field 'ivReturnOrderCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_min, "field 'rlMin' and method 'onClick'");
    target.rlMin = Utils.castView(view, R.id.rl_min, "field 'rlMin'", RelativeLayout.class);
    view2131755671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edCount = Utils.findRequiredViewAsType(source, R.id.ed_count, "field 'edCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onClick'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    view2131755673 = view;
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
    RerturnOrderActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails immediately instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field to null, after which the activity must not use any of them.
    target.toolbarTitle = null;
    target.editAdvice = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.ivNumber = null;
    target.edExpressCode = null;
    target.tvSubmit = null;
    target.tvName = null;
    target.rlHj = null;
    target.ivReturnOrderIcon = null;
    target.ivReturnOrderName = null;
    target.ivReturnOrderSKU = null;
    target.ivReturnOrderCount = null;
    target.rlMin = null;
    target.edCount = null;
    target.rlAdd = null;

    // Listener removal uses the saved views, not the activity's fields, because those fields were
    // set to null just above.
    view2131755323.setOnClickListener(null);
    view2131755323 = null;
    view2131755442.setOnClickListener(null);
    view2131755442 = null;
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131756377.setOnClickListener(null);
    view2131756377 = null;
    view2131755671.setOnClickListener(null);
    view2131755671 = null;
    view2131755673.setOnClickListener(null);
    view2131755673 = null;
  }
}
