/*
 * Wires the user center fragment's views to its fields and click handling, in the ButterKnife
 * binding style. The constructor looks up each required view under the given root, casts it to the
 * declared widget type and stores it on the fragment. Seventeen of those views also get a
 * debounced listener that forwards every click to the fragment's single onClick(View). unbind
 * reverses this: it clears the fragment's view fields, detaches each listener and drops the kept
 * view references, and it may run only once per binding.
 */
package com.calridex.haoka.view.usercenter;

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

/**
 * Implements Unbinder so whoever created the binding can release it through unbind; the fragment's
 * bound fields are assigned directly from this class, so they must be visible within the package.
 */
public class UserCenterNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, and a null value here is how a
   * second unbind call is detected.
   */
  private UserCenterNewFragment target;

  /**
   * Each clickable view is kept here as well as on the fragment, because unbind nulls the
   * fragment's fields first and still needs these references to remove the listeners.
   */
  private View ivHeadImgClick;
  private View tvNameClick;
  private View ivNotificationClick;
  private View ivSettingClick;
  private View rlOrderClick;
  private View tvWaitPayClick;
  private View tvWaitPostClick;
  private View tvWaitGainClick;
  private View tvWaitCommentClick;
  private View tvWaitAfterClick;
  private View tvCollectClick;
  private View tvCouponClick;
  private View tvEvaluationClick;
  private View tvAddressClick;
  private View tvAddDiscoveryClick;
  private View tvMyDiscoveryClick;
  private View tvMyCommentClick;

  /**
   * Must run on the UI thread with source being the inflated root that holds every id below; a
   * missing id or a view of the wrong class makes Utils throw IllegalStateException, naming the
   * field from the description string, and any fields bound before that point stay set.
   */
  @UiThread
  public UserCenterNewFragment_ViewBinding(final UserCenterNewFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view: found once, cast into the fragment field,
    // remembered for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_headImg, "field 'ivHeadImg' and method 'onClick'");
    target.ivHeadImg = Utils.castView(view, R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
    ivHeadImgClick = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onClick with the clicked view, so the
        // fragment has to tell the buttons apart from the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onClick'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    ivNotificationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_allOrder, "field 'rlOrder' and method 'onClick'");
    target.rlOrder = Utils.castView(view, R.id.rl_allOrder, "field 'rlOrder'", RelativeLayout.class);
    rlOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_pay, "field 'tvWaitPay' and method 'onClick'");
    target.tvWaitPay = Utils.castView(view, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
    tvWaitPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_post, "field 'tvWaitPost' and method 'onClick'");
    target.tvWaitPost = Utils.castView(view, R.id.tv_wait_post, "field 'tvWaitPost'", TextView.class);
    tvWaitPostClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_gain, "field 'tvWaitGain' and method 'onClick'");
    target.tvWaitGain = Utils.castView(view, R.id.tv_wait_gain, "field 'tvWaitGain'", TextView.class);
    tvWaitGainClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_comment, "field 'tvWaitComment' and method 'onClick'");
    target.tvWaitComment = Utils.castView(view, R.id.tv_wait_comment, "field 'tvWaitComment'", TextView.class);
    tvWaitCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_after, "field 'tvWaitAfter' and method 'onClick'");
    target.tvWaitAfter = Utils.castView(view, R.id.tv_wait_after, "field 'tvWaitAfter'", TextView.class);
    tvWaitAfterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivAdvert gets no listener, so it is found and cast in one step and has no kept reference for
    // unbind.
    target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.iv_advert, "field 'ivAdvert'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onClick'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    tvCouponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluation, "field 'tvEvaluation' and method 'onClick'");
    target.tvEvaluation = Utils.castView(view, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    tvEvaluationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_discovery, "field 'tvAddDiscovery' and method 'onClick'");
    target.tvAddDiscovery = Utils.castView(view, R.id.tv_add_discovery, "field 'tvAddDiscovery'", TextView.class);
    tvAddDiscoveryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_discovery, "field 'tvMyDiscovery' and method 'onClick'");
    target.tvMyDiscovery = Utils.castView(view, R.id.tv_my_discovery, "field 'tvMyDiscovery'", TextView.class);
    tvMyDiscoveryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_comment, "field 'tvMyComment' and method 'onClick'");
    target.tvMyComment = Utils.castView(view, R.id.tv_my_comment, "field 'tvMyComment'", TextView.class);
    tvMyCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four count labels are display-only and are also bound without listeners; they are the
    // last ids looked up, so a layout missing one fails only after all clickable views have been
    // wired.
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
    target.tvPostNum = Utils.findRequiredViewAsType(source, R.id.tv_post_num, "field 'tvPostNum'", TextView.class);
    target.tvGainNum = Utils.findRequiredViewAsType(source, R.id.tv_gain_num, "field 'tvGainNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
  }

  /**
   * The first call clears everything; any later call throws IllegalStateException because target
   * is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserCenterNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 22 view fields on the fragment, both clickable and display-only, so it keeps none
    // of the old views through these fields.
    target.ivHeadImg = null;
    target.tvName = null;
    target.ivNotification = null;
    target.ivSetting = null;
    target.rlOrder = null;
    target.tvWaitPay = null;
    target.tvWaitPost = null;
    target.tvWaitGain = null;
    target.tvWaitComment = null;
    target.tvWaitAfter = null;
    target.ivAdvert = null;
    target.tvCollect = null;
    target.tvCoupon = null;
    target.tvEvaluation = null;
    target.tvAddress = null;
    target.tvAddDiscovery = null;
    target.tvMyDiscovery = null;
    target.tvMyComment = null;
    target.tvPayNum = null;
    target.tvPostNum = null;
    target.tvGainNum = null;
    target.tvCommentNum = null;

    // Each listener captures the fragment, so removing it stops the views from holding the
    // fragment and stops late clicks from reaching it; the kept view reference is then dropped as
    // well.
    ivHeadImgClick.setOnClickListener(null);
    ivHeadImgClick = null;
    tvNameClick.setOnClickListener(null);
    tvNameClick = null;
    ivNotificationClick.setOnClickListener(null);
    ivNotificationClick = null;
    ivSettingClick.setOnClickListener(null);
    ivSettingClick = null;
    rlOrderClick.setOnClickListener(null);
    rlOrderClick = null;
    tvWaitPayClick.setOnClickListener(null);
    tvWaitPayClick = null;
    tvWaitPostClick.setOnClickListener(null);
    tvWaitPostClick = null;
    tvWaitGainClick.setOnClickListener(null);
    tvWaitGainClick = null;
    tvWaitCommentClick.setOnClickListener(null);
    tvWaitCommentClick = null;
    tvWaitAfterClick.setOnClickListener(null);
    tvWaitAfterClick = null;
    tvCollectClick.setOnClickListener(null);
    tvCollectClick = null;
    tvCouponClick.setOnClickListener(null);
    tvCouponClick = null;
    tvEvaluationClick.setOnClickListener(null);
    tvEvaluationClick = null;
    tvAddressClick.setOnClickListener(null);
    tvAddressClick = null;
    tvAddDiscoveryClick.setOnClickListener(null);
    tvAddDiscoveryClick = null;
    tvMyDiscoveryClick.setOnClickListener(null);
    tvMyDiscoveryClick = null;
    tvMyCommentClick.setOnClickListener(null);
    tvMyCommentClick = null;
  }
}
