/*
 * Fills the view fields of an OrderDetailActivity from a root view, using required lookups that
 * fail fast when an id is missing or has the wrong type. Ten clickable views get a debouncing
 * listener that forwards to the activity's single onClick. Each of those views is also kept in its
 * own private field so that unbind() can detach the listeners later. One string resource is read
 * into the activity at bind time. unbind() may run only once, and a second call throws.
 */
package com.calridex.haoka.view.order;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

/**
 * Butter Knife binding for OrderDetailActivity: looks up its bound views and click targets once
 * and clears them in unbind().
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * A null value here means the bindings were already cleared. unbind() relies on this for its
   * guard.
   */
  private OrderDetailActivity target;

  /**
   * The view_* fields keep the raw click-target views apart from the activity's typed fields.
   * unbind() nulls those typed fields first and still needs these references to remove the
   * listeners.
   */
  private View view_btn_gotoeva;

  private View view_btn_cancel_order;

  private View view_btn_gotopay;

  private View view_btn_delete_order;

  private View view_btn_lookcomplaint;

  private View view_btn_gotocomplaint;

  private View view_tv_shopname;

  private View view_btn_sure;

  private View view_btn_return;

  private View view_rl_express;

  /**
   * The window's decor view is the search root, so this works only after the activity's content
   * view is set. Before that, the required lookups throw.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is absent or the view is not the given
    // class. The quoted field description only feeds that error message.
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    target.tvOrderDetailMobile = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_Mobile, "field 'tvOrderDetailMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.lvOrderDetaolList = Utils.findRequiredViewAsType(source, R.id.lv_orderDetaol_List, "field 'lvOrderDetaolList'", ListView.class);
    target.tvDataerror = Utils.findRequiredViewAsType(source, R.id.tv_dataerror, "field 'tvDataerror'", TextView.class);
    target.tvNonet = Utils.findRequiredViewAsType(source, R.id.tv_nonet, "field 'tvNonet'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.tvSearchNull = Utils.findRequiredViewAsType(source, R.id.tv_search_null, "field 'tvSearchNull'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrdernnum = Utils.findRequiredViewAsType(source, R.id.tv_ordernnum, "field 'tvOrdernnum'", TextView.class);
    // The declared class must match the layout's actual element. rlPaytype is a LinearLayout
    // despite its prefix, so changing the XML element type breaks this cast at bind time.
    target.rlPaytype = Utils.findRequiredViewAsType(source, R.id.rl_paytype, "field 'rlPaytype'", LinearLayout.class);
    target.rlPayTime = Utils.findRequiredViewAsType(source, R.id.rl_payTime, "field 'rlPayTime'", LinearLayout.class);
    target.rlShipTime = Utils.findRequiredViewAsType(source, R.id.rl_shipTime, "field 'rlShipTime'", LinearLayout.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    target.rlReceiptTime = Utils.findRequiredViewAsType(source, R.id.rl_ReceiptTime, "field 'rlReceiptTime'", LinearLayout.class);
    target.rlThree = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    // Click targets take three steps. First the untyped view is found, then it is cast into the
    // activity's typed field, then the raw view is stored for unbind(). The cast has to succeed
    // before any listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_return, "field 'btnReturn' and method 'onClick'");
    target.btnReturn = Utils.castView(view, R.id.btn_return, "field 'btnReturn'", Button.class);
    view_btn_return = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable posted by the
    // previous click has run. A fast double tap therefore does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound target calls the same onClick with the clicked view. The activity has to
        // tell the targets apart, for example by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gotopay, "field 'btnGotopay' and method 'onClick'");
    target.btnGotopay = Utils.castView(view, R.id.btn_gotopay, "field 'btnGotopay'", Button.class);
    view_btn_gotopay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup stands alone, so the order of these calls does not matter. A failure stops
    // binding at the first missing view.
    target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_timeLeft, "field 'tvTimeLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder' and method 'onClick'");
    target.btnCancelOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'btnCancelOrder'", Button.class);
    view_btn_cancel_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_allPrice, "field 'tvAllPrice'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    // This target is a TextView, but it is bound for clicks like the buttons.
    view = Utils.findRequiredView(source, R.id.tv_shopname, "field 'tvShopname' and method 'onClick'");
    target.tvShopname = Utils.castView(view, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
    view_tv_shopname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRealpayMoney = Utils.findRequiredViewAsType(source, R.id.tv_realpay_money, "field 'tvRealpayMoney'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlUserNote = Utils.findRequiredViewAsType(source, R.id.rl_userNote, "field 'rlUserNote'", RelativeLayout.class);
    target.tvUserNote = Utils.findRequiredViewAsType(source, R.id.tv_userNote, "field 'tvUserNote'", TextView.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tvPayTime'", TextView.class);
    target.tvShipTime = Utils.findRequiredViewAsType(source, R.id.tv_shipTime, "field 'tvShipTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view_btn_sure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReceiptTime = Utils.findRequiredViewAsType(source, R.id.tv_ReceiptTime, "field 'tvReceiptTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_gotoeva, "field 'btnGotoeva' and method 'onClick'");
    target.btnGotoeva = Utils.castView(view, R.id.btn_gotoeva, "field 'btnGotoeva'", Button.class);
    view_btn_gotoeva = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The whole express row is the click target, cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_express, "field 'rlExpress' and method 'onClick'");
    target.rlExpress = Utils.castView(view, R.id.rl_express, "field 'rlExpress'", RelativeLayout.class);
    view_rl_express = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_expressName, "field 'tvExpressName'", TextView.class);
    target.tvExpressNum = Utils.findRequiredViewAsType(source, R.id.tv_expressNum, "field 'tvExpressNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_order, "field 'btnDeleteOrder' and method 'onClick'");
    target.btnDeleteOrder = Utils.castView(view, R.id.btn_delete_order, "field 'btnDeleteOrder'", Button.class);
    view_btn_delete_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gotocomplaint, "field 'btnGotocomplaint' and method 'onClick'");
    target.btnGotocomplaint = Utils.castView(view, R.id.btn_gotocomplaint, "field 'btnGotocomplaint'", Button.class);
    view_btn_gotocomplaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jia = Utils.findRequiredViewAsType(source, R.id.jia, "field 'jia'", TextView.class);
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_lookcomplaint, "field 'btnLookcomplaint' and method 'onClick'");
    target.btnLookcomplaint = Utils.castView(view, R.id.btn_lookcomplaint, "field 'btnLookcomplaint'", Button.class);
    view_btn_lookcomplaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The string is resolved through the source view's context once. It is a plain String on the
    // activity, so unbind() leaves it in place.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.cancelOrderTip = res.getString(R.string.cancelOrderTip);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind() fails here instead of hitting null view_* fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call hit the guard above.
    this.target = null;

    // Nulling the activity's fields drops its references to the views of the bound layout.
    target.ivState = null;
    target.tvState = null;
    target.tvPay = null;
    target.tvMoney = null;
    target.tvPoints = null;
    target.rlOne = null;
    target.tvOrderDetailMobile = null;
    target.tvAddress = null;
    target.lvOrderDetaolList = null;
    target.tvDataerror = null;
    target.tvNonet = null;
    target.tvNodata = null;
    target.tvSearchNull = null;
    target.tvOrderTime = null;
    target.tvOrdernnum = null;
    target.rlPaytype = null;
    target.rlPayTime = null;
    target.rlShipTime = null;
    target.rlTwo = null;
    target.rlReceiptTime = null;
    target.rlThree = null;
    target.btnReturn = null;
    target.btnGotopay = null;
    target.tvTimeLeft = null;
    target.btnCancelOrder = null;
    target.tvFreight = null;
    target.tvAllPrice = null;
    target.jifen = null;
    target.tvShopname = null;
    target.tvRealpayMoney = null;
    target.tvJifen = null;
    target.toolbarTitle = null;
    target.tvName = null;
    target.rlUserNote = null;
    target.tvUserNote = null;
    target.tvPaytype = null;
    target.tvPayTime = null;
    target.tvShipTime = null;
    target.btnSure = null;
    target.tvReceiptTime = null;
    target.btnGotoeva = null;
    target.rlExpress = null;
    target.tvExpressName = null;
    target.tvExpressNum = null;
    target.btnDeleteOrder = null;
    target.btnGotocomplaint = null;
    target.jia = null;
    target.yuan = null;
    target.btnLookcomplaint = null;

    // Each anonymous listener captures the activity. Removing the listeners breaks the chain from
    // the views back to the activity.
    view_btn_gotoeva.setOnClickListener(null);
    view_btn_gotoeva = null;
    view_btn_cancel_order.setOnClickListener(null);
    view_btn_cancel_order = null;
    view_btn_gotopay.setOnClickListener(null);
    view_btn_gotopay = null;
    view_btn_delete_order.setOnClickListener(null);
    view_btn_delete_order = null;
    view_btn_lookcomplaint.setOnClickListener(null);
    view_btn_lookcomplaint = null;
    view_btn_gotocomplaint.setOnClickListener(null);
    view_btn_gotocomplaint = null;
    view_tv_shopname.setOnClickListener(null);
    view_tv_shopname = null;
    view_btn_sure.setOnClickListener(null);
    view_btn_sure = null;
    view_btn_return.setOnClickListener(null);
    view_btn_return = null;
    view_rl_express.setOnClickListener(null);
    view_rl_express = null;
  }
}
