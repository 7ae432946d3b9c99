/*
 * Binds a StoreMessageActivity to its layout. The constructor looks up six required views by id
 * and stores them on the activity. It also gives the back and cart icons debounced click listeners
 * that both call the activity's onClick. Those two views are kept here as well, so unbind can
 * remove their listeners. unbind may run only once: it nulls the activity's view fields and
 * detaches both listeners, and a second call throws IllegalStateException.
 */
package com.calridex.haoka.view.store_message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class StoreMessageActivity_ViewBinding implements Unbinder {
  private StoreMessageActivity target;

  /**
   * These two fields hold the back and cart icons only so their listeners can be detached in
   * unbind.
   */
  private View view2131756499;

  private View view2131756500;

  @UiThread
  public StoreMessageActivity_ViewBinding(StoreMessageActivity target) {
    // Searches from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreMessageActivity_ViewBinding(final StoreMessageActivity target, View source) {
    this.target = target;

    View view;
    // The message string names the field and the method for the exception thrown when this id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_storeMessage_back, "field 'ivStoreMessageBack' and method 'onClick'");
    target.ivStoreMessageBack = Utils.castView(view, R.id.iv_storeMessage_back, "field 'ivStoreMessageBack'", ImageView.class);
    view2131756499 = view;
    // The debouncing listener drops repeat clicks until the main thread re-enables it, so one fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_storeMessage_shopCar, "field 'ivStoreMessageShopCar' and method 'onClick'");
    target.ivStoreMessageShopCar = Utils.castView(view, R.id.iv_storeMessage_shopCar, "field 'ivStoreMessageShopCar'", ImageView.class);
    view2131756500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are display-only: they are looked up and type-checked but get no listener.
    target.ivStoreMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_storeMessage_Icon, "field 'ivStoreMessageIcon'", ImageView.class);
    target.tvStoreMessageName = Utils.findRequiredViewAsType(source, R.id.tv_storeMessage_Name, "field 'tvStoreMessageName'", TextView.class);
    target.tvStoreMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_storeMessage_Num, "field 'tvStoreMessageNum'", TextView.class);
    target.tvStoreMessageEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_storeMessage_Evaluation, "field 'tvStoreMessageEvaluation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else marks the binding as spent, so a repeated unbind fails
    // at the check above.
    this.target = null;

    target.ivStoreMessageBack = null;
    target.ivStoreMessageShopCar = null;
    target.ivStoreMessageIcon = null;
    target.tvStoreMessageName = null;
    target.tvStoreMessageNum = null;
    target.tvStoreMessageEvaluation = null;

    view2131756499.setOnClickListener(null);
    view2131756499 = null;
    view2131756500.setOnClickListener(null);
    view2131756500 = null;
  }
}
