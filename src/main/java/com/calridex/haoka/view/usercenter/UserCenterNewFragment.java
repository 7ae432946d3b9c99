/*
 * Builds the user-center screen: a header with avatar and name read from the stored login, an ad
 * banner fetched once, four order-count badges, and a grid of entries that open other screens. The
 * root view is cached, so binding, initView, initData and bindEvent run in that order only on the
 * first onCreateView. Order counts are re-requested in onResume and onHiddenChanged. The two
 * EventBus handlers redraw the header and hide the badges. Every click handler first checks the
 * login state and opens LoginActivity when the user is logged out.
 */
package com.calridex.haoka.view.usercenter;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.OrderCountJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.UCLoginEn;
import com.calridex.haoka.model.entity.adItemJson;
import com.calridex.haoka.model.event.RefreshUserInfoEvent;
import com.calridex.haoka.model.event.UCLogoutSuccessEvent;
import com.calridex.haoka.presenter.base.BaseInPresenter;
import com.calridex.haoka.util.AdGetIntentUtil;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.view.accountmanage.ProfileActivity;
import com.calridex.haoka.view.base.BaseFragment;
import com.calridex.haoka.view.collect.CollectActivity;
import com.calridex.haoka.view.coupon.CouponActivity;
import com.calridex.haoka.view.find.AddFindActivity;
import com.calridex.haoka.view.find.MyFindActivity;
import com.calridex.haoka.view.login.LoginActivity;
import com.calridex.haoka.view.my_evaluate.MyEvaluateNewActivity;
import com.calridex.haoka.view.notification.NotificationActivity;
import com.calridex.haoka.view.order.OrderActivity;
import com.calridex.haoka.view.refund.RefundListActivity;
import com.calridex.haoka.view.setting.SettingNewActivity;
import com.calridex.haoka.view.shippingaddress.ShippingAddressActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCenterNewFragment extends BaseFragment {

    /**
     * Holds the inflated layout across onCreateView calls, so later calls return the same view and
     * skip every init step.
     */
    private View rootView;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_headImg)
    ImageView ivHeadImg;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_advert) ImageView ivAdvert;

    @BindView(R.id.tv_my_comment) TextView tvMyComment;
    @BindView(R.id.tv_my_discovery) TextView tvMyDiscovery;
    @BindView(R.id.tv_add_discovery) TextView tvAddDiscovery;

    /**
     * Bound to rl_allOrder; clicking it opens the order list with tab argument 0.
     */
    @BindView(R.id.rl_allOrder)
    RelativeLayout rlOrder;
    /**
     * The four badge fields tvPayNum, tvPostNum, tvGainNum and tvCommentNum are shown only by
     * countOrder when their count is nonzero. Both event handlers hide them.
     */
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.tv_post_num)
    TextView tvPostNum;
    @BindView(R.id.tv_gain_num)
    TextView tvGainNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;


    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_wait_after)
    TextView tvWaitAfter;
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @BindView(R.id.tv_wait_post)
    TextView tvWaitPost;
    @BindView(R.id.tv_wait_gain)
    TextView tvWaitGain;
    @BindView(R.id.tv_wait_comment)
    TextView tvWaitComment;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;

    /**
     * A snapshot of the stored login data, re-read on every initView call; nothing else refreshes
     * it.
     */
    private UCLoginEn ucLoginEn;

    private boolean isFirstIn = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflating only once also means ButterKnife binds once and EventBus.register runs once.
        // EventBus throws if the same subscriber registers a second time.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.usercenter_new_fragment, null);
            ButterKnife.bind(this, rootView);
            initView();
            initData();
            bindEvent();
        }
        return rootView;
    }

    @Override
    protected void initView() {
        // On API 21 and above this lets the activity's whole window draw under a transparent
        // status bar, not just this fragment. The event handlers call initView again, so it is
        // reapplied each time.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Re-reads the login from storage so a refresh or logout event shows the current user.
        ucLoginEn = UCLoginManager.getLoginEn(mContext);
        if(UCLoginManager.isLogined(mContext)){
            // A circular avatar is loaded only when the photo URL is non-empty. Otherwise the
            // logged-in branch leaves whatever image ivHeadImg already shows.
            if(ucLoginEn.getUserPhoto()!=null&&!TextUtils.isEmpty(ucLoginEn.getUserPhoto()))
                ImageLoader.loadCircleImage(ucLoginEn.getUserPhoto(), ivHeadImg, null, R.mipmap.icon_profile);
            // When the nickname equals the mobile number, the name prompt string is shown instead.
            // This line calls equals on getUserNick(), so it assumes the nickname is non-null.
            if(ucLoginEn.getUserNick().equals(ucLoginEn.getMobileNO()))
                tvName.setText(R.string.please_enter_name);
            else
                tvName.setText(ucLoginEn.getUserNick());
        }else{
            // Logged out: shows the default avatar and a login prompt.
            ivHeadImg.setImageResource(R.mipmap.icon_profile);
            tvName.setText(R.string.please_login);
        }
    }

    /**
     * Runs on the main thread because it touches views. It hides all four badges until the next
     * countOrder response arrives, which comes from onResume or onHiddenChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshUserInfoEvent event) {
        initView();
        tvPayNum.setVisibility(View.GONE);
        tvPostNum.setVisibility(View.GONE);
        tvGainNum.setVisibility(View.GONE);
        tvCommentNum.setVisibility(View.GONE);
    }

    /**
     * Redraws the header and hides all four order badges.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UCLogoutSuccessEvent event) {
        // Hiding the badges here clears counts that belonged to the account that just logged out.
        initView();
        tvPayNum.setVisibility(View.GONE);
        tvPostNum.setVisibility(View.GONE);
        tvGainNum.setVisibility(View.GONE);
        tvCommentNum.setVisibility(View.GONE);
    }


    @Override
    protected void initData() {
        // Runs only on first inflation, so the ad is requested once per fragment instance.
        getAdPersonCenter();
    }

    @Override
    protected void bindEvent() {
        // Paired with unregister in onDestroy rather than onDestroyView, so events keep reaching
        // the cached views while the fragment lives.
        EventBus.getDefault().register(this);

    }

    @Override
    public BaseInPresenter initPresenter() {
        // The screen uses no presenter, so this returns null.
        return null;
    }

    /**
     * A single handler serves all listed views and switches on the view id. Each case sends a
     * logged-out user to LoginActivity instead of the target screen.
     */
    @OnClick({R.id.tv_name,R.id.tv_address, R.id.rl_allOrder, R.id.tv_wait_pay, R.id.tv_wait_post, R.id.tv_wait_gain, R.id.tv_wait_comment, R.id.tv_wait_after,R.id.iv_headImg,R.id.tv_collect,R.id.tv_coupon,R.id.tv_evaluation,R.id.iv_setting,R.id.iv_notification,R.id.tv_my_comment,R.id.tv_my_discovery,R.id.tv_add_discovery})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                if(UCLoginManager.isLogined(mContext))
                    ProfileActivity.launch(mContext);
                else
                    LoginActivity.launch(mContext);
                break;
            case R.id.iv_headImg:
                if(UCLoginManager.isLogined(mContext))
                    ProfileActivity.launch(mContext);
                else
                    LoginActivity.launch(mContext);
                break;
            case R.id.tv_address:
                if(UCLoginManager.isLogined(mContext))
                    ShippingAddressActivity.launch(mContext);
                else
                    LoginActivity.launch(mContext);
                break;
            // OrderActivity's second argument is 0 here. It is 1 to 4 for tv_wait_pay,
            // tv_wait_post, tv_wait_gain and tv_wait_comment, in that order.
            case R.id.rl_allOrder:
                if (UCLoginManager.isLogined(mContext))
                    OrderActivity.launch(mContext, 0);
                else
                    LoginActivity.launch(mContext);
                break;
            case R.id.tv_wait_pay:
                if (UCLoginManager.isLogined(mContext))
                    OrderActivity.launch(mContext, 1);
                else
                    LoginActivity.launch(mContext);
                break;
            case R.id.tv_wait_post:
                if (UCLoginManager.isLogined(mContext))
                    OrderActivity.launch(mContext, 2);
                else
                    LoginActivity.launch(mContext);
                break;
            case R.id.tv_wait_gain:
                if (UCLoginManager.isLogined(mContext))
                    OrderActivity.launch(mContext, 3);
                else
                    LoginActivity.launch(mContext);
                break;
            case R.id.tv_wait_comment:
                if (UCLoginManager.isLogined(mContext))
                    OrderActivity.launch(mContext, 4);
                else
                    LoginActivity.launch(mContext);
                break;
            // Unlike the other wait entries, this opens the refund list rather than OrderActivity.
            case R.id.tv_wait_after:
                if (UCLoginManager.isLogined(mContext))
                    RefundListActivity.launch(mContext);
                else
                    LoginActivity.launch(mContext);
                break;
            case R.id.iv_notification:
                if(UCLoginManager.isLogined(mContext))
                    NotificationActivity.launch(mContext);
                else
                    LoginActivity.launch(mContext);
                break;
            case R.id.tv_collect:
                if (UCLoginManager.isLogined(mContext))
                    CollectActivity.launch(mContext);
                else
                    LoginActivity.launch(mContext);
                break;
            case R.id.tv_coupon:
                if (UCLoginManager.isLogined(mContext))
                    CouponActivity.launch(mContext);
                else
                    LoginActivity.launch(mContext);
                break;
            // Opens the same activity as tv_my_comment, with argument 0 here and 1 there.
            case R.id.tv_evaluation:
                if (UCLoginManager.isLogined(mContext))
                    MyEvaluateNewActivity.launch(mContext,0);
                else
                    LoginActivity.launch(mContext);
                break;
            case R.id.iv_setting:
                if (UCLoginManager.isLogined(mContext))
                    SettingNewActivity.launch(mContext);
                else
                    LoginActivity.launch(mContext);
                break;
            case R.id.tv_add_discovery:
                if(UCLoginManager.isLogined(mContext))
                    AddFindActivity.launch(mContext);
                else
                    LoginActivity.launch(mContext);
                break;
            case R.id.tv_my_discovery:
                if(UCLoginManager.isLogined(mContext))
                    MyFindActivity.launch(mContext);
                else
                    LoginActivity.launch(mContext);
                break;
            // Argument 1 distinguishes this entry from tv_evaluation's 0.
            case R.id.tv_my_comment:
                if(UCLoginManager.isLogined(mContext))
                    MyEvaluateNewActivity.launch(mContext,1);
                else
                    LoginActivity.launch(mContext);
                break;

        }
    }

    private void getAdPersonCenter(){
        RequestAPI.getAdPersonCenter(mContext, new NetCallback<adItemJson>(){
            @Override
            public void onSuccess(final Response<adItemJson> response) {
                // Nothing happens unless data exists and has a non-empty image URL. In that case
                // ivAdvert keeps its layout image and gets no click listener.
                if(response.getData()!=null&&!TextUtils.isEmpty(response.getData().getImageUrl())) {
                    ImageLoader.loadImage(mContext, response.getData().imageUrl, ivAdvert, null, R.mipmap.banner_holder);
                    ivAdvert.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The captured final response is read at click time, so the target
                            // comes from the same ad that was loaded.
                            AdGetIntentUtil.getIntentToActivity(mContext, response.getData().getResourceType(), response.getData().getResourceValue(), response.getData().getExtraParams());
                        }
                    });
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badges each time the fragment resumes.
        countOrder();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // This fires on both hide and show, so a count request goes out in either direction.
        super.onHiddenChanged(hidden);
        countOrder();
    }

    /**
     * For each of the four counts, a nonzero value makes its badge visible with the number as
     * text; zero hides it. For example, a wait-pay count of 3 shows "3", and 0 sets tvPayNum to
     * GONE. A null response or null data leaves every badge unchanged.
     */
    private void countOrder(){
        RequestAPI.countOrder(mContext, new NetCallback<OrderCountJson>() {
            @Override
            public void onSuccess(Response<OrderCountJson> response) {
                if (response != null && response.getData() != null) {
                    if (response.getData().getWaitPayCount() != 0) {
                        tvPayNum.setVisibility(View.VISIBLE);
                        tvPayNum.setText(String.valueOf(response.getData().getWaitPayCount()));
                    } else
                        tvPayNum.setVisibility(View.GONE);
                    if (response.getData().getWaitTransmitCount() != 0) {
                        tvPostNum.setVisibility(View.VISIBLE);
                        tvPostNum.setText(String.valueOf(response.getData().getWaitTransmitCount()));
                    } else
                        tvPostNum.setVisibility(View.GONE);
                    if (response.getData().getWaitReceiveCount() != 0) {
                        tvGainNum.setVisibility(View.VISIBLE);
                        tvGainNum.setText(String.valueOf(response.getData().getWaitReceiveCount()));
                    } else
                        tvGainNum.setVisibility(View.GONE);
                    if (response.getData().getWaitComment() != 0) {
                        tvCommentNum.setVisibility(View.VISIBLE);
                        tvCommentNum.setText(String.valueOf(response.getData().getWaitComment()));
                    } else{
                        tvCommentNum.setVisibility(View.GONE);
                    }
                }
            }
        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in bindEvent; after this the handlers no longer receive
        // events.
        EventBus.getDefault().unregister(this);
    }
}
