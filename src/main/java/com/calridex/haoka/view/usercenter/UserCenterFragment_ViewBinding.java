/*
 * Wires UserCenterFragment's views to a layout root the caller passes in, since this binding has
 * only the two-argument constructor. Each lookup throws if an id is missing or its view has the
 * wrong type, so a layout that drops an id fails at bind time. Thirty-one views send their clicks
 * to the single target.onClick(View), which must tell them apart by id; twenty-two of them are
 * also stored in fragment fields, and eighteen more fields are display only. Six strings are read
 * from resources as well. unbind nulls the forty view fields and detaches every listener, and may
 * be called only once.
 */
package com.calridex.haoka.view.usercenter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

/**
 * Butter Knife binding for UserCenterFragment: looks up its bound views and click targets once
 * and clears them in unbind().
 */
public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first thing in unbind; a null target then marks the binding as spent and makes a
   * second unbind throw.
   */
  private UserCenterFragment target;

  /**
   * Each view_* field keeps one clickable view so unbind can remove its listener. There are
   * thirty-one, declared in the order unbind later clears them, which differs from the order the
   * constructor binds them.
   */
  private View view_iv_setting;

  /**
   * view_ll_userinfo is one of nine click-only references, along with view_view_myorder,
   * view_tv_my_collect, view_rl_shopOffline, view_rl_shopOnline, view_rl_areaCenter,
   * view_rl_cityCenter, view_view_wallet and view_user_top_view; the fragment keeps no field for
   * these views.
   */
  private View view_ll_userinfo;

  private View view_ll_LQ;

  private View view_ll_HB;

  private View view_ll_JF;

  private View view_view_myorder;

  private View view_tv_wait_pay;

  private View view_tv_wait_receipt;

  private View view_tv_wait_evaluation;

  private View view_tv_Refunds;

  private View view_tv_shopping_cart;

  private View view_tv_my_evaluation;

  private View view_tv_my_collect;

  private View view_tv_address_manage;

  private View view_tv_shareVip;

  private View view_tv_shareShopOnline;

  private View view_tv_shareShopOffline;

  private View view_rl_shopOffline;

  private View view_rl_shopOnline;

  private View view_rl_areaCenter;

  private View view_rl_cityCenter;

  private View view_view_wallet;

  private View view_iv_qrcode;

  private View view_user_top_view;

  private View view_ll_myTop;

  private View view_ll_myBottom;

  private View view_ll_my_vip;

  private View view_rl_menber;

  private View view_rl_vipMember;

  private View view_rl_goldVip;

  private View view_rl_diamodVip;

  /**
   * Takes the layout root explicitly; there is no constructor that falls back to a window. The
   * views must exist under source when this runs. If a lookup throws part way, the views found
   * before it are already wired to the fragment.
   */
  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    // view is reused for every clickable lookup. findRequiredView fetches it, castView checks its
    // type where the fragment has a field, and the same object is remembered for unbind and given
    // the listener.
    View view;
    // The description text is only used in the exception raised when the id is missing, naming
    // both the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view_iv_setting = view;
    // Every listener calls the same target.onClick with the tapped view, so the fragment's handler
    // has to tell the thirty-one views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target, so each clickable view holds the fragment until
        // unbind replaces the listener with null.
        target.onClick(p0);
      }
    });
    // Views with no listener are found and type-checked in one call; ivUserHead and tvUserName get
    // no click route.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The QR icon is both a field and a click target, like the settings icon above.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode' and method 'onClick'");
    target.ivQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    view_iv_qrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvMember, tvWalletBalance, tvRedEnvelopes and tvIntegration are plain text fields with no
    // click route.
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextView.class);
    target.tvRedEnvelopes = Utils.findRequiredViewAsType(source, R.id.tv_red_envelopes, "field 'tvRedEnvelopes'", TextView.class);
    target.tvIntegration = Utils.findRequiredViewAsType(source, R.id.tv_integration, "field 'tvIntegration'", TextView.class);
    // tv_wait_pay, tv_wait_receipt, tv_wait_evaluation and tv_Refunds each follow the same four
    // steps: find the view, cast it to TextView, remember it for unbind and attach the forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_wait_pay, "field 'tvWaitPay' and method 'onClick'");
    target.tvWaitPay = Utils.castView(view, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
    view_tv_wait_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_receipt, "field 'tvWaitReceipt' and method 'onClick'");
    target.tvWaitReceipt = Utils.castView(view, R.id.tv_wait_receipt, "field 'tvWaitReceipt'", TextView.class);
    view_tv_wait_receipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_evaluation, "field 'tvWaitEvaluation' and method 'onClick'");
    target.tvWaitEvaluation = Utils.castView(view, R.id.tv_wait_evaluation, "field 'tvWaitEvaluation'", TextView.class);
    view_tv_wait_evaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Refunds, "field 'tvRefunds' and method 'onClick'");
    target.tvRefunds = Utils.castView(view, R.id.tv_Refunds, "field 'tvRefunds'", TextView.class);
    view_tv_Refunds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_shopping_cart, tv_my_evaluation and tv_address_manage repeat that pattern; tv_my_collect,
    // bound further down, has no field and only a click route.
    view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "field 'tvShoppingCart' and method 'onClick'");
    target.tvShoppingCart = Utils.castView(view, R.id.tv_shopping_cart, "field 'tvShoppingCart'", TextView.class);
    view_tv_shopping_cart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_evaluation, "field 'tvMyEvaluation' and method 'onClick'");
    target.tvMyEvaluation = Utils.castView(view, R.id.tv_my_evaluation, "field 'tvMyEvaluation'", TextView.class);
    view_tv_my_evaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_manage, "field 'tvAddressManage' and method 'onClick'");
    target.tvAddressManage = Utils.castView(view, R.id.tv_address_manage, "field 'tvAddressManage'", TextView.class);
    view_tv_address_manage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_shareVip is clickable and is also kept as a field.
    view = Utils.findRequiredView(source, R.id.tv_shareVip, "field 'tvShareVip' and method 'onClick'");
    target.tvShareVip = Utils.castView(view, R.id.tv_shareVip, "field 'tvShareVip'", TextView.class);
    view_tv_shareVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvMyVip, tvIdetity and tvMyShopOnline get no listener; of the views here, only
    // tv_shareShopOnline forwards clicks.
    target.tvMyVip = Utils.findRequiredViewAsType(source, R.id.tv_myVip, "field 'tvMyVip'", TextView.class);
    target.tvIdetity = Utils.findRequiredViewAsType(source, R.id.tv_idetity, "field 'tvIdetity'", TextView.class);
    target.tvMyShopOnline = Utils.findRequiredViewAsType(source, R.id.tv_myShopOnline, "field 'tvMyShopOnline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shareShopOnline, "field 'tvShareShopOnline' and method 'onClick'");
    target.tvShareShopOnline = Utils.castView(view, R.id.tv_shareShopOnline, "field 'tvShareShopOnline'", TextView.class);
    view_tv_shareShopOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMyShopOffline = Utils.findRequiredViewAsType(source, R.id.tv_myShopOffline, "field 'tvMyShopOffline'", TextView.class);
    // The offline share entry follows the same pattern; tvMyShopOffline above it is display only.
    view = Utils.findRequiredView(source, R.id.tv_shareShopOffline, "field 'tvShareShopOffline' and method 'onClick'");
    target.tvShareShopOffline = Utils.castView(view, R.id.tv_shareShopOffline, "field 'tvShareShopOffline'", TextView.class);
    view_tv_shareShopOffline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvMyMember and the three *Yesterday text views are display only.
    target.tvMyMember = Utils.findRequiredViewAsType(source, R.id.tv_myMember, "field 'tvMyMember'", TextView.class);
    target.tvBalanceYesterday = Utils.findRequiredViewAsType(source, R.id.tv_balance_yesterday, "field 'tvBalanceYesterday'", TextView.class);
    target.tvRedEnvelopesYesterday = Utils.findRequiredViewAsType(source, R.id.tv_red_envelopes_yesterday, "field 'tvRedEnvelopesYesterday'", TextView.class);
    target.tvIntegrationYesterday = Utils.findRequiredViewAsType(source, R.id.tv_integration_yesterday, "field 'tvIntegrationYesterday'", TextView.class);
    // ll_myTop and ll_myBottom are cast to LinearLayout, so the layout must declare them as that
    // class or a subclass.
    view = Utils.findRequiredView(source, R.id.ll_myTop, "field 'llMyTop' and method 'onClick'");
    target.llMyTop = Utils.castView(view, R.id.ll_myTop, "field 'llMyTop'", LinearLayout.class);
    view_ll_myTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myBottom, "field 'llMyBottom' and method 'onClick'");
    target.llMyBottom = Utils.castView(view, R.id.ll_myBottom, "field 'llMyBottom'", LinearLayout.class);
    view_ll_myBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_menber, rl_vipMember and rl_goldVip must be RelativeLayouts in the layout; a different
    // container type makes castView throw.
    view = Utils.findRequiredView(source, R.id.rl_menber, "field 'rlMenber' and method 'onClick'");
    target.rlMenber = Utils.castView(view, R.id.rl_menber, "field 'rlMenber'", RelativeLayout.class);
    view_rl_menber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vipMember, "field 'rlVipMember' and method 'onClick'");
    target.rlVipMember = Utils.castView(view, R.id.rl_vipMember, "field 'rlVipMember'", RelativeLayout.class);
    view_rl_vipMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goldVip, "field 'rlGoldVip' and method 'onClick'");
    target.rlGoldVip = Utils.castView(view, R.id.rl_goldVip, "field 'rlGoldVip'", RelativeLayout.class);
    view_rl_goldVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four vip icons get no listener of their own.
    target.ivNormalvip = Utils.findRequiredViewAsType(source, R.id.iv_normalvip, "field 'ivNormalvip'", ImageView.class);
    target.ivSupervip = Utils.findRequiredViewAsType(source, R.id.iv_supervip, "field 'ivSupervip'", ImageView.class);
    target.ivGoldenVip = Utils.findRequiredViewAsType(source, R.id.iv_golden_vip, "field 'ivGoldenVip'", ImageView.class);
    target.ivDiamodvip = Utils.findRequiredViewAsType(source, R.id.iv_diamodvip, "field 'ivDiamodvip'", ImageView.class);
    // Bound after the icons; the order does not matter, since each lookup stands alone.
    view = Utils.findRequiredView(source, R.id.rl_diamodVip, "field 'rlDiamodVip' and method 'onClick'");
    target.rlDiamodVip = Utils.castView(view, R.id.rl_diamodVip, "field 'rlDiamodVip'", RelativeLayout.class);
    view_rl_diamodVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_vip, "field 'llMyVip' and method 'onClick'");
    target.llMyVip = Utils.castView(view, R.id.ll_my_vip, "field 'llMyVip'", LinearLayout.class);
    view_ll_my_vip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_LQ, ll_HB and ll_JF are LinearLayouts kept as fields and forwarded to onClick like the
    // rows above.
    view = Utils.findRequiredView(source, R.id.ll_LQ, "field 'llLQ' and method 'onClick'");
    target.llLQ = Utils.castView(view, R.id.ll_LQ, "field 'llLQ'", LinearLayout.class);
    view_ll_LQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_HB, "field 'llHB' and method 'onClick'");
    target.llHB = Utils.castView(view, R.id.ll_HB, "field 'llHB'", LinearLayout.class);
    view_ll_HB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_JF, "field 'llJF' and method 'onClick'");
    target.llJF = Utils.castView(view, R.id.ll_JF, "field 'llJF'", LinearLayout.class);
    view_ll_JF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click-only. No cast is made, so any View type under these ids is
    // accepted, and the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.ll_userinfo, "method 'onClick'");
    view_ll_userinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_myorder, "method 'onClick'");
    view_view_myorder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collect, "method 'onClick'");
    view_tv_my_collect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shopOffline, "method 'onClick'");
    view_rl_shopOffline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shopOnline, "method 'onClick'");
    view_rl_shopOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_areaCenter and rl_cityCenter likewise exist here only as click routes.
    view = Utils.findRequiredView(source, R.id.rl_areaCenter, "method 'onClick'");
    view_rl_areaCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cityCenter, "method 'onClick'");
    view_rl_cityCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_wallet, "method 'onClick'");
    view_view_wallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // user_top_view is the last click route, making thirty-one in all.
    view = Utils.findRequiredView(source, R.id.user_top_view, "method 'onClick'");
    view_user_top_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Strings are read through the source view's context, so they follow its current
    // configuration. They are copied into plain fields and stay set after unbind.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.login_tip = res.getString(R.string.login_tip);
    target.vip_explain = res.getString(R.string.vip_explain);
    target.shopOffline_explain = res.getString(R.string.shopOffline_explain);
    target.goldVip_explain = res.getString(R.string.goldVip_explain);
    target.diamodVip_explain = res.getString(R.string.diamodVip_explain);
    // A string id missing from the resources makes getString throw Resources.NotFoundException
    // here, ending the binding.
    target.fuhua = res.getString(R.string.fuhua);
  }

  /**
   * Clears state in three steps: take and null target, null the forty view fields on the fragment,
   * then detach and forget the thirty-one listener views.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that reads one of these view fields gets null, so view work must
    // stop once unbind has run.
    target.ivSetting = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.ivQrcode = null;
    target.tvMember = null;
    target.tvWalletBalance = null;
    target.tvRedEnvelopes = null;
    target.tvIntegration = null;
    target.tvWaitPay = null;
    target.tvWaitReceipt = null;
    target.tvWaitEvaluation = null;
    target.tvRefunds = null;
    target.tvShoppingCart = null;
    target.tvMyEvaluation = null;
    target.tvAddressManage = null;
    target.tvShareVip = null;
    target.tvMyVip = null;
    target.tvIdetity = null;
    target.tvMyShopOnline = null;
    target.tvShareShopOnline = null;
    target.tvMyShopOffline = null;
    target.tvShareShopOffline = null;
    target.tvMyMember = null;
    target.tvBalanceYesterday = null;
    target.tvRedEnvelopesYesterday = null;
    target.tvIntegrationYesterday = null;
    target.llMyTop = null;
    target.llMyBottom = null;
    target.rlMenber = null;
    target.rlVipMember = null;
    target.rlGoldVip = null;
    target.ivNormalvip = null;
    target.ivSupervip = null;
    target.ivGoldenVip = null;
    target.ivDiamodvip = null;
    target.rlDiamodVip = null;
    target.llMyVip = null;
    target.llLQ = null;
    target.llHB = null;
    target.llJF = null;

    // setOnClickListener(null) removes the listener, and with it the view's reference to the
    // fragment; the reference field is nulled right after, so the binding holds no views either.
    view_iv_setting.setOnClickListener(null);
    view_iv_setting = null;
    // Click-only views are detached the same way; they have no fragment field to clear above.
    view_ll_userinfo.setOnClickListener(null);
    view_ll_userinfo = null;
    view_ll_LQ.setOnClickListener(null);
    view_ll_LQ = null;
    view_ll_HB.setOnClickListener(null);
    view_ll_HB = null;
    view_ll_JF.setOnClickListener(null);
    view_ll_JF = null;
    view_view_myorder.setOnClickListener(null);
    view_view_myorder = null;
    view_tv_wait_pay.setOnClickListener(null);
    view_tv_wait_pay = null;
    view_tv_wait_receipt.setOnClickListener(null);
    view_tv_wait_receipt = null;
    view_tv_wait_evaluation.setOnClickListener(null);
    view_tv_wait_evaluation = null;
    view_tv_Refunds.setOnClickListener(null);
    view_tv_Refunds = null;
    view_tv_shopping_cart.setOnClickListener(null);
    view_tv_shopping_cart = null;
    view_tv_my_evaluation.setOnClickListener(null);
    view_tv_my_evaluation = null;
    view_tv_my_collect.setOnClickListener(null);
    view_tv_my_collect = null;
    view_tv_address_manage.setOnClickListener(null);
    view_tv_address_manage = null;
    view_tv_shareVip.setOnClickListener(null);
    view_tv_shareVip = null;
    view_tv_shareShopOnline.setOnClickListener(null);
    view_tv_shareShopOnline = null;
    view_tv_shareShopOffline.setOnClickListener(null);
    view_tv_shareShopOffline = null;
    view_rl_shopOffline.setOnClickListener(null);
    view_rl_shopOffline = null;
    view_rl_shopOnline.setOnClickListener(null);
    view_rl_shopOnline = null;
    view_rl_areaCenter.setOnClickListener(null);
    view_rl_areaCenter = null;
    view_rl_cityCenter.setOnClickListener(null);
    view_rl_cityCenter = null;
    view_view_wallet.setOnClickListener(null);
    view_view_wallet = null;
    // view_iv_qrcode is cleared this late because the order follows the field declarations.
    view_iv_qrcode.setOnClickListener(null);
    view_iv_qrcode = null;
    view_user_top_view.setOnClickListener(null);
    view_user_top_view = null;
    view_ll_myTop.setOnClickListener(null);
    view_ll_myTop = null;
    view_ll_myBottom.setOnClickListener(null);
    view_ll_myBottom = null;
    view_ll_my_vip.setOnClickListener(null);
    view_ll_my_vip = null;
    view_rl_menber.setOnClickListener(null);
    view_rl_menber = null;
    view_rl_vipMember.setOnClickListener(null);
    view_rl_vipMember = null;
    view_rl_goldVip.setOnClickListener(null);
    view_rl_goldVip = null;
    view_rl_diamodVip.setOnClickListener(null);
    // The six resource strings are not reset; they remain on the fragment after unbind.
    view_rl_diamodVip = null;
  }
}
