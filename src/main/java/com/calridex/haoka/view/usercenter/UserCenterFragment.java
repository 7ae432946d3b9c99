/*
 * Renders the user-center screen: profile, wallet amounts, yesterday's rewards, share earnings,
 * order and cart badges, and the membership tiers the user holds. The view is inflated once in
 * onCreateView. The first onStart schedules showdata a second later, which starts presenter
 * requests whose results come back through the UserCenterView callbacks. onResume refreshes badges
 * and the role list. The fields PT, VIP, JK and ZS are filled from the role list and decide
 * whether tapping a tier offers a role switch (changeDialog then switchMyLoginRole) or an apply
 * dialog (showDialog then getMyShareOrderDetail). A ClearEvent from EventBus, or a null user,
 * resets everything through clearData.
 */
package com.calridex.haoka.view.usercenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.LoginManager;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.MemberDetailJson;
import com.calridex.haoka.model.entity.MyRoleJson;
import com.calridex.haoka.model.entity.MyShare;
import com.calridex.haoka.model.entity.MyShareOrderDetailJson;
import com.calridex.haoka.model.entity.MyYesterdayReward;
import com.calridex.haoka.model.entity.OrderGroupJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.UserAmountEntity;
import com.calridex.haoka.model.entity.UserInfoEntity;
import com.calridex.haoka.presenter.usercenter.UserCenterPresenter;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.accountmanage.AccountManageActivity;
import com.calridex.haoka.view.accountmanage.ClearEvent;
import com.calridex.haoka.view.balance.BalanceActivity;
import com.calridex.haoka.view.base.BaseFragment;
import com.calridex.haoka.view.become_member.BecomeMemberActivity;
import com.calridex.haoka.view.login.LoginActivity;
import com.calridex.haoka.view.my_bottom_business.MyBottomBusinessActivity;
import com.calridex.haoka.view.my_evaluate.MyEvaluateActivity;
import com.calridex.haoka.view.my_member.MyMemberActivity;
import com.calridex.haoka.view.my_qr_code.MyQRCodeActivity;
import com.calridex.haoka.view.my_return_list.MyReturnListActivity;
import com.calridex.haoka.view.mywallet.MyWalletActivity;
import com.calridex.haoka.view.order.OrderActivity;
import com.calridex.haoka.view.setting.SettingActivity;
import com.calridex.haoka.view.share_bottom_business.ShareBottomBusinessActivity;
import com.calridex.haoka.view.share_top_business.ShareTopBusinessActivity;
import com.calridex.haoka.view.share_vip.ShareVipActivity;
import com.calridex.haoka.view.shippingaddress.ShippingAddressActivity;
import com.calridex.haoka.view.shop_car.ShopCarActivity;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.jauker.widget.BadgeView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * function:个人中心
 */

public class UserCenterFragment extends BaseFragment<UserCenterPresenter> implements UserCenterView {

    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    @BindView(R.id.tv_red_envelopes)
    TextView tvRedEnvelopes;
    @BindView(R.id.tv_integration)
    TextView tvIntegration;
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @BindView(R.id.tv_wait_receipt)
    TextView tvWaitReceipt;
    @BindView(R.id.tv_wait_evaluation)
    TextView tvWaitEvaluation;
    @BindView(R.id.tv_Refunds)
    TextView tvRefunds;
    @BindView(R.id.tv_shopping_cart)
    TextView tvShoppingCart;
    @BindView(R.id.tv_my_evaluation)
    TextView tvMyEvaluation;
    @BindView(R.id.tv_address_manage)
    TextView tvAddressManage;
    @BindView(R.id.tv_shareVip)
    TextView tvShareVip;
    @BindView(R.id.tv_myVip)
    TextView tvMyVip;
    @BindView(R.id.tv_idetity)
    TextView tvIdetity;
    @BindView(R.id.tv_myShopOnline)
    TextView tvMyShopOnline;
    @BindView(R.id.tv_shareShopOnline)
    TextView tvShareShopOnline;
    @BindView(R.id.tv_myShopOffline)
    TextView tvMyShopOffline;
    @BindView(R.id.tv_shareShopOffline)
    TextView tvShareShopOffline;
    @BindView(R.id.tv_myMember)
    TextView tvMyMember;
    @BindView(R.id.tv_balance_yesterday)
    TextView tvBalanceYesterday;
    @BindView(R.id.tv_red_envelopes_yesterday)
    TextView tvRedEnvelopesYesterday;
    @BindView(R.id.tv_integration_yesterday)
    TextView tvIntegrationYesterday;
    @BindView(R.id.ll_myTop)
    LinearLayout llMyTop;
    @BindView(R.id.ll_myBottom)
    LinearLayout llMyBottom;
    @BindView(R.id.rl_menber)
    RelativeLayout rlMenber;
    @BindView(R.id.rl_vipMember)
    RelativeLayout rlVipMember;
    Unbinder unbinder;
    @BindView(R.id.rl_goldVip)
    RelativeLayout rlGoldVip;
    @BindView(R.id.iv_normalvip)
    ImageView ivNormalvip;
    @BindView(R.id.iv_supervip)
    ImageView ivSupervip;
    @BindView(R.id.iv_golden_vip)
    ImageView ivGoldenVip;
    @BindView(R.id.iv_diamodvip)
    ImageView ivDiamodvip;
    @BindView(R.id.rl_diamodVip)
    RelativeLayout rlDiamodVip;
    Unbinder unbinder1;
    @BindView(R.id.ll_my_vip)
    LinearLayout llMyVip;
    @BindView(R.id.ll_LQ)
    LinearLayout llLQ;
    @BindView(R.id.ll_HB)
    LinearLayout llHB;
    @BindView(R.id.ll_JF)
    LinearLayout llJF;
    /**
     * String resources injected by the same ButterKnife bind call; several are used as dialog
     * content for the tier and business entries in onClick.
     */
    @BindString(R.string.login_tip)
    String login_tip;
    @BindString(R.string.vip_explain)
    String vip_explain;
    @BindString(R.string.shopOffline_explain)
    String shopOffline_explain;
    @BindString(R.string.goldVip_explain)
    String goldVip_explain;
    @BindString(R.string.diamodVip_explain)
    String diamodVip_explain;
    @BindString(R.string.fuhua)
    String fuhua;

    /**
     * Cached root view, so repeated onCreateView calls return the same hierarchy instead of
     * inflating and binding again.
     */
    private View rootView;
    QBadgeView msgView;
    QBadgeView waitpayView;
    QBadgeView waitReceiptView;
    QBadgeView waitRefundsView;
    QBadgeView waitEvaluationView;
    /**
     * Third-party badge views for the four order tabs and the cart; each one is attached to its
     * target TextView when it is updated, not when it is created.
     */
    BadgeView badgeWaitPay;
    BadgeView badgeWaitDeliver;
    BadgeView badgeWaitComment;
    BadgeView badgeWaitRefund;
    BadgeView badgeShopCar;
    /**
     * Starts at 0 and becomes 1 on the first onStart, so initView and the delayed showdata run
     * only once per fragment instance.
     */
    private int flag = 0;
    /**
     * Shows at most two decimal places and drops trailing zeros: 12.5 prints as "12.5", 3.0 as "3"
     * and 0.456 as "0.46".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * Replaced as a whole by each successful getMyRolelist response rather than appended to.
     */
    List<MyRoleJson> roleList = new ArrayList<>();
    /**
     * Each of these four is either 0 or the memberId it tracks: PT holds 1, VIP 2, JK 3 and ZS 4
     * once the role list contains that id. onClick compares them with those values to choose
     * between switching and applying. Only clearData puts them back to 0.
     */
    int PT = 0;
    int VIP = 0;
    int JK = 0;
    int ZS = 0;

    /**
     * Posts the delayed first load of user data; see onStart.
     */
    private Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflation, badge creation and binding happen only on the first call, so the badge
        // objects and bound fields survive the view being recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.usercenter_fragment, null);
            msgView = new QBadgeView(mContext);
            waitpayView = new QBadgeView(mContext);
            waitReceiptView = new QBadgeView(mContext);
            waitRefundsView = new QBadgeView(mContext);
            waitEvaluationView = new QBadgeView(mContext);
            //第三方Badge
            badgeWaitPay = new BadgeView(mContext);
            badgeWaitDeliver = new BadgeView(getActivity());
            badgeWaitComment = new BadgeView(getActivity());
            badgeWaitRefund = new BadgeView(getActivity());
            badgeShopCar = new BadgeView(getActivity());
            ButterKnife.bind(this, rootView);
        }
        // Runs on every onCreateView, including calls that reuse the cached rootView.
        initData();
        return rootView;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the ClearEvent subscription covers the
        // whole fragment lifetime, not only the time the view is shown.
        bindEvent();
    }

    @Override
    public UserCenterPresenter initPresenter() {
        return new UserCenterPresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first start runs initView at once and defers showdata by 1000 ms. Later starts do
        // nothing here and leave refreshing to onResume.
        if (flag == 0) {
            initView();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showdata();
                }
            }, 1000);
            flag = 1;
        }
    }

    /**
     * getMyDetail runs whether or not the user is logged in. The presenter requests run only when
     * logged in. When logged out, the business-sharing entries and the two business sections are
     * hidden and the identity label shows the logged-out text.
     */
    private void showdata() {
        getMyDetail();
        if (LoginManager.getInstance().isLogin()) {
            presenter.getUnReadNum();
            presenter.showLoginData();
            presenter.getUserAmount();
            presenter.getMyShare();
            presenter.getMyYesterdayReward();
        } else {
            tvShareShopOnline.setVisibility(View.INVISIBLE);
            tvShareShopOffline.setVisibility(View.INVISIBLE);
            llMyTop.setVisibility(View.INVISIBLE);
            llMyBottom.setVisibility(View.INVISIBLE);
            tvIdetity.setText("未登录");
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void bindEvent() {
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so clearData can update views directly when another screen
     * posts a ClearEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClearEvent msg) {
        clearData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setLoginTip(String tip) {
        tvUserName.setText(tip);
    }

    @Override
    public ImageView getProfileImageView() {
        return ivUserHead;
    }

    /**
     * A non-null entity loads the avatar and nickname, lays out the role-dependent sections via
     * isView, then refreshes rewards, share totals and amounts. A null entity resets the avatar to
     * the default icon and runs clearData.
     */
    @Override
    public void setUserInfo(UserInfoEntity userInfoEntity) {
        if (userInfoEntity != null) {
            // Loads the circular avatar only when there is a URL and the image view is bound;
            // icon_profile is the placeholder.
            if (userInfoEntity.getPhotoUrl() != null && ivUserHead != null) {
                ImageLoader.loadCircleImage(userInfoEntity.getPhotoUrl(), ivUserHead, null, R.mipmap.icon_profile);
            }
            tvUserName.setText(userInfoEntity.getNickName());
            //身份判断
            isView();
            presenter.getMyYesterdayReward();
            presenter.getMyShare();
            presenter.getUserAmount();
        } else {
            ImageLoader.loadImage(R.mipmap.icon_profile, ivUserHead, null);
            //清空数据
            Log.e("清空数据setUserInfo", "----------------------");
            clearData();
        }
    }

    //清空数据
    private void clearData() {
        tvUserName.setText("点击登录");
        tvMember.setText("当前角色：未登录");
        tvShareShopOnline.setVisibility(View.INVISIBLE);
        tvShareShopOffline.setVisibility(View.INVISIBLE);
        llMyTop.setVisibility(View.INVISIBLE);
        llMyBottom.setVisibility(View.INVISIBLE);
        tvIdetity.setText("未登录");
        // badgeWaitPay only gets a zero count. The other four badges are first attached to their
        // target views with text size 9 and the same gravity value used in getMyOrderGroup and
        // getShopCarNum, so they have a target even if those requests never ran.
        badgeWaitPay.setBadgeCount(0);
        badgeWaitDeliver.setTargetView(tvWaitReceipt);
        badgeWaitDeliver.setTextSize(9);
        badgeWaitDeliver.setBadgeGravity(53);
        badgeWaitDeliver.setBadgeCount(0);
        badgeWaitComment.setTargetView(tvWaitEvaluation);
        badgeWaitComment.setTextSize(9);
        badgeWaitComment.setBadgeGravity(53);
        badgeWaitComment.setBadgeCount(0);
        badgeWaitRefund.setTargetView(tvRefunds);
        badgeWaitRefund.setTextSize(9);
        badgeWaitRefund.setBadgeGravity(53);
        badgeWaitRefund.setBadgeCount(0);
        badgeShopCar.setTargetView(tvShoppingCart);
        badgeShopCar.setTextSize(9);
        badgeShopCar.setBadgeGravity(53);
        badgeShopCar.setBadgeCount(0);
        ivNormalvip.setImageResource(R.mipmap.normalvip_black);
        ivSupervip.setImageResource(R.mipmap.supervip_black);
        ivGoldenVip.setImageResource(R.mipmap.golden_vip_black);
        ivDiamodvip.setImageResource(R.mipmap.diamodvip_black);
        // Clearing these means a later tier tap goes to the apply path until getMyRolelist marks
        // the roles again.
        PT = 0;
        VIP = 0;
        JK = 0;
        ZS = 0;
        tvWalletBalance.setText("0");
        tvRedEnvelopes.setText("0");
        tvIntegration.setText("0");
        tvBalanceYesterday.setText("0");
        tvRedEnvelopesYesterday.setText("0");
        tvIntegrationYesterday.setText("0");
        tvMyVip.setText("0");
        tvMyShopOffline.setText("0");
        tvMyShopOnline.setText("0");
    }

    /**
     * Fills the three wallet figures only when all three views are bound, each formatted through
     * decimalFormat; the entity itself is used without a null check.
     */
    @Override
    public void setUserAmount(UserAmountEntity userAmountEntity) {
        if (tvWalletBalance != null && tvRedEnvelopes != null && tvIntegration != null) {
            tvWalletBalance.setText(decimalFormat.format(userAmountEntity.getAmount()));
            tvRedEnvelopes.setText(decimalFormat.format(userAmountEntity.getRedPacket()));
            tvIntegration.setText(decimalFormat.format(userAmountEntity.getPoints()));
        }
    }

    /**
     * The empty-string prefix only turns the formatted number into the CharSequence that setText
     * expects. Each view is written independently, so one unbound view does not block the others.
     */
    @Override
    public void setShareDate(MyShare myShare) {
        if (tvMyVip != null)
            tvMyVip.setText("" + decimalFormat.format(myShare.getRewardMoney()));
        if (tvMyShopOffline != null)
            tvMyShopOffline.setText("" + decimalFormat.format(myShare.getUpMoney()));
        if (tvMyShopOnline != null)
            tvMyShopOnline.setText("" + decimalFormat.format(myShare.getDownMoney()));
    }

    /**
     * Same pattern for yesterday's balance, red packet and points. The red-packet figure comes
     * from getRedOacket, the name the entity uses.
     */
    @Override
    public void setMyYesterdayDate(MyYesterdayReward myYesterdayReward) {
        if (tvBalanceYesterday != null)
            tvBalanceYesterday.setText(decimalFormat.format(myYesterdayReward.getAmount()));
        if (tvRedEnvelopesYesterday != null)
            tvRedEnvelopesYesterday.setText(decimalFormat.format(myYesterdayReward.getRedOacket()));
        if (tvIntegrationYesterday != null)
            tvIntegrationYesterday.setText(decimalFormat.format(myYesterdayReward.getPoints()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * On every resume a logged-in user's order badges, cart count and role list are requested. A
     * logged-out user gets the sections hidden and clearData.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (LoginManager.getInstance().isLogin()) {
            getMyOrderGroup();
            getShopCarNum();
            getMyRolelist();
        } else {
            tvShareShopOnline.setVisibility(View.INVISIBLE);
            tvShareShopOffline.setVisibility(View.INVISIBLE);
            llMyTop.setVisibility(View.INVISIBLE);
            llMyBottom.setVisibility(View.INVISIBLE);
            clearData();
        }
        // While isFirstIn is set, it is only cleared and the presenter refresh is skipped. On
        // later resumes showLoginData always runs, and the logged-in branch also repeats amount,
        // reward, unread and order-state requests. In that branch getMyOrderGroup and
        // getShopCarNum are issued a second time in the same resume.
        if (isFirstIn) {
            isFirstIn = false;
        } else {
            presenter.showLoginData();
            if (LoginManager.getInstance().isLogin()) {
                presenter.getUnReadNum();
                presenter.getUserAmount();
                presenter.getMyYesterdayReward();
                presenter.getOrderStateCount();
                getMyOrderGroup();
                getShopCarNum();
            }
        }
    }

    @OnClick({R.id.iv_setting, R.id.ll_userinfo, R.id.ll_LQ, R.id.ll_HB, R.id.ll_JF, R.id.view_myorder, R.id.tv_wait_pay, R.id.tv_wait_receipt,
            R.id.tv_wait_evaluation, R.id.tv_Refunds, R.id.tv_shopping_cart, R.id.tv_my_evaluation, R.id.tv_my_collect, R.id.tv_address_manage,
            R.id.tv_shareVip, R.id.tv_shareShopOnline, R.id.tv_shareShopOffline, R.id
            .rl_shopOffline, R.id.rl_shopOnline, R.id.rl_areaCenter, R.id.rl_cityCenter, R.id.view_wallet, R.id.iv_qrcode,
            R.id.user_top_view, R.id.ll_myTop, R.id.ll_myBottom, R.id.ll_my_vip, R.id.rl_menber, R.id.rl_vipMember, R.id
            .rl_goldVip, R.id.rl_diamodVip})
    public void onClick(View view) {
        // Handles every id listed in @OnClick. Most entries require a login and otherwise show a
        // toast or open LoginActivity. The business and tier entries instead open dialogs or
        // switch roles.
        switch (view.getId()) {
            case R.id.iv_setting:
                // A logged-out tap on the settings icon does nothing: there is no toast and no
                // login screen.
                if (LoginManager.getInstance().isLogin()) {
                    SettingActivity.lanuch(mContext);
                }
                break;
            case R.id.ll_userinfo://头像
                if (LoginManager.getInstance().isLogin()) {
                    AccountManageActivity.lanuch(mContext);
                } else {
                    LoginActivity.launch(mContext);
                }
                break;
            case R.id.ll_LQ://零钱
                if (LoginManager.getInstance().isLogin()) {
                    // The same BalanceActivity serves balance, red packets and points; the
                    // Constant value passed selects which one it shows.
                    BalanceActivity.lanuch(mContext, Constant.balance);
                } else {
                    ToastUtil.showToast(mContext, "您还未登录");
                }
                break;
            case R.id.ll_HB://红包
                if (LoginManager.getInstance().isLogin()) {
                    BalanceActivity.lanuch(mContext, Constant.red_envelopes);
                } else {
                    ToastUtil.showToast(mContext, "您还未登录");
                }
                break;
            case R.id.ll_JF://积分
                if (LoginManager.getInstance().isLogin()) {
                    BalanceActivity.lanuch(mContext, Constant.integration);
                } else {
                    ToastUtil.showToast(mContext, "您还未登录");
                }
                break;
            case R.id.view_myorder://我的订单
                if (LoginManager.getInstance().isLogin()) {
                } else {
                    ToastUtil.showToast(mContext, "您还未登录");
                }
                break;
            case R.id.tv_wait_pay://等待付款
                if (LoginManager.getInstance().isLogin()) {
                } else {
                    ToastUtil.showToast(mContext, "您还未登录");
                }
                break;
            case R.id.tv_wait_receipt://等待收货
                if (LoginManager.getInstance().isLogin()) {
                } else {
                    ToastUtil.showToast(mContext, "您还未登录");
                }
                break;
            case R.id.tv_wait_evaluation://等待评价
                if (LoginManager.getInstance().isLogin()) {
                } else {
                    ToastUtil.showToast(mContext, "您还未登录");
                }
                break;
            case R.id.tv_Refunds://退款/退货
                if (LoginManager.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, MyReturnListActivity.class));
                } else {
                    ToastUtil.showToast(mContext, "您还未登录");
                }
                break;
            case R.id.tv_shopping_cart://购物车
                // Like the settings icon, the cart ignores taps from logged-out users without a
                // toast.
                if (LoginManager.getInstance().isLogin()) {
                    ShopCarActivity.launch(getActivity());
                }
                break;
            case R.id.tv_my_evaluation://我的评价
                if (LoginManager.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, MyEvaluateActivity.class));
                } else {
                    ToastUtil.showToast(mContext, "您还未登录");
                }
                break;
            case R.id.tv_my_collect://我的收藏
                if (LoginManager.getInstance().isLogin()) {
                } else {
                    ToastUtil.showToast(mContext, "您还未登录");
                }
                break;
            case R.id.tv_address_manage://收货地址管理
                if (LoginManager.getInstance().isLogin()) {
                    ShippingAddressActivity.launch(mContext);
                } else {
                    ToastUtil.showToast(mContext, "您还未登录");
                }
                break;
            case R.id.tv_shareVip://分享Vip
                if (LoginManager.getInstance().isLogin()) {
                    // A memberId above 1 opens ShareVipActivity with that id. Otherwise a user
                    // whose loginRole is 1 gets the QR code screen. Any other combination, for
                    // example memberId 1 with loginRole 2, does nothing.
                    if (LoginManager.getInstance().getMemberId() > 1) {
                        ShareVipActivity.launch(mContext, LoginManager.getInstance().getMemberId());
                    } else if (LoginManager.getInstance().getUser().getLoginRole() == 1) {
                        MyQRCodeActivity.launch(mContext);
                    }
                }
                break;
            case R.id.tv_shareShopOnline://分享线上商家
                if (LoginManager.getInstance().isLogin()) {
                    ShareTopBusinessActivity.launch(getActivity());
                } else {
                    ToastUtil.showToast(mContext, "您还未登录");
                }
                break;
            case R.id.tv_shareShopOffline://分享线下商家
                if (LoginManager.getInstance().isLogin()) {
                    ShareBottomBusinessActivity.launch(getActivity());
                } else {
                    ToastUtil.showToast(mContext, "您还未登录");
                }
                break;
            // Roles 5 to 8 are passed so that showDialog gives them a single close button instead
            // of the apply flow. The dialog's body text always comes from getMemberDetail for that
            // role number, not from the string passed here.
            case R.id.rl_shopOffline://线下商家
                showDialog("线下商家介绍", shopOffline_explain, 5);
                break;
            case R.id.rl_shopOnline://线上商家
                showDialog("线上商家介绍", "", 6);
                break;
            case R.id.rl_areaCenter://孵化中心
                showDialog("孵化中心介绍", fuhua, 7);
                break;
            // The city center entry shows the same title and text resource as the area center,
            // differing only in role number 8.
            case R.id.rl_cityCenter:
                showDialog("孵化中心介绍", fuhua, 8);
                break;
            case R.id.view_wallet://我的钱包
                if (LoginManager.getInstance().isLogin()) {
                    MyWalletActivity.lanuch(mContext);
                } else {
                    LoginActivity.launch(mContext);
                }
                break;
            case R.id.iv_qrcode:
                if (LoginManager.getInstance().isLogin()) {
                    MyQRCodeActivity.launch(mContext);
                } else {
                    ToastUtil.showToast(mContext, "您还未登录");
                }
                break;
            case R.id.user_top_view:
                if (LoginManager.getInstance().isLogin()) {
                    AccountManageActivity.lanuch(mContext);
                } else {
                    LoginActivity.launch(mContext);
                }
                break;
            // Both business sections open the same activity; the InfoType extra tells it which
            // list to show, 0 for the top section and 1 for the bottom.
            case R.id.ll_myTop:
                if (LoginManager.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, MyBottomBusinessActivity.class);
                    intent.putExtra("InfoType", 0);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(mContext, "您还未登录");
                }
                break;
            case R.id.ll_myBottom:
                if (LoginManager.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, MyBottomBusinessActivity.class);
                    intent.putExtra("InfoType", 1);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(mContext, "您还未登录");
                }
                break;
            case R.id.ll_my_vip:
                if (LoginManager.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, MyMemberActivity.class));
                } else {
                    ToastUtil.showToast(mContext, "您还未登录");
                }
                break;
            // With memberId already 1 only a toast appears. If the role list has marked role 1 (PT
            // == 1), a switch dialog is offered. Otherwise BecomeMemberActivity opens straight
            // away with Role 1, without the intro dialog the higher tiers show.
            case R.id.rl_menber:
                if (LoginManager.getInstance().isLogin()) {
                    if (LoginManager.getInstance().getMemberId() == 1) {
                        ToastUtil.showToast(mContext, "当前身份已是会员");
                    } else {
                        if (PT == 1) {
                            changeDialog(1, "是否切换到会员");
                        } else {
                            Intent intent = new Intent(mContext, BecomeMemberActivity.class);
                            intent.putExtra("Role", 1);
                            startActivity(intent);
                        }
                    }
                }
                break;
            // The VIP, gold and diamond tiers share one rule. If the current memberId equals the
            // tier number, a toast appears. If the matching field holds that number, a switch is
            // offered. Otherwise the intro dialog opens with the tier number as its role. For
            // example, memberId 1 with VIP == 2 shows "switch to Vip".
            case R.id.rl_vipMember:
                if (LoginManager.getInstance().isLogin()) {
                    if (LoginManager.getInstance().getMemberId() == 2) {
                        ToastUtil.showToast(mContext, "当前身份已是VIP会员");
                    } else {
                        if (VIP == 2) {
                            changeDialog(2, "是否切换到Vip会员");
                        } else {
                            showDialog("VIP会员介绍", vip_explain, 2);
                        }
                    }
                }
                break;
            case R.id.rl_goldVip:
                if (LoginManager.getInstance().isLogin()) {
                    if (LoginManager.getInstance().getMemberId() == 3) {
                        ToastUtil.showToast(mContext, "当前身份已是金卡会员");
                    } else {
                        if (JK == 3) {
                            changeDialog(3, "是否切换到金卡会员");
                        } else {
                            showDialog("金卡会员介绍", goldVip_explain, 3);
                        }
                    }
                }
                break;
            case R.id.rl_diamodVip:
                if (LoginManager.getInstance().isLogin()) {
                    if (LoginManager.getInstance().getMemberId() == 4) {
                        ToastUtil.showToast(mContext, "当前身份已是钻石会员");
                    } else {
                        if (ZS == 4) {
                            changeDialog(4, "是否切换到钻石会员");
                        } else {
                            showDialog("钻石会员介绍", diamodVip_explain, 4);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    //详情弹框
    private void showDialog(String title, String content, final int role) {
        ViewGroup viewRoot = (ViewGroup) View.inflate(mContext, R.layout
                .vip_introduce, null);
        ConfigBean configBean = StyledDialog.buildCustom(viewRoot, Gravity.CENTER);
        TextView title_tv = (TextView) viewRoot.findViewById(R.id.tv_member_introduce);
        title_tv.setText(title);
        final Dialog dialog = configBean.show();
        // Lets a tap outside the dialog close it, in addition to the close icon.
        dialog.setCanceledOnTouchOutside(true);//点击空白处dialog消失
        ImageView iv_close = (ImageView) viewRoot.findViewById(R.id.iv_vipIntroduce_close);
        TextView tv_go_apply = (TextView) viewRoot.findViewById(R.id.tv_go_apply);
        TextView tv_explain = (TextView) viewRoot.findViewById(R.id.tv_explain);

        // The request finishes after the dialog is shown, so the explanation text appears only
        // when the response arrives. On failure the body keeps whatever the layout provides.
        getMemberDetail(role, tv_explain);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Roles 1 to 4 come from the tier entries and 5 to 8 from the business and center entries
        // in onClick; this cut-off is what separates them.
        if (role < 5) {
            tv_go_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMyShareOrderDetail(role, dialog);
                }
            });
        } else {
            tv_go_apply.setText("确定");
            tv_go_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    //切换登录角色dialog
    private void changeDialog(final int role, String changeText) {
        ViewGroup viewRoot = (ViewGroup) View.inflate(mContext, R.layout
                .change_vip_dialog, null);
        ConfigBean configBean = StyledDialog.buildCustom(viewRoot, Gravity.CENTER);
        final Dialog dialog = configBean.show();
        dialog.setCanceledOnTouchOutside(true);//点击空白处dialog消失
        TextView tv_cancle = (TextView) viewRoot.findViewById(R.id.tv_cancle);
        TextView tv_sure = (TextView) viewRoot.findViewById(R.id.tv_sure);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchMyLoginRole(role);
                dialog.dismiss();
            }
        });
        TextView tv_change = (TextView) viewRoot.findViewById(R.id.tv_change);
        tv_change.setText(changeText);
    }

    //获取我有权限的身份
    private void getMyRolelist() {
        RequestAPI.getMyRolelist(mContext, new NetCallback<List<MyRoleJson>>() {
            @Override
            public void onSuccess(Response<List<MyRoleJson>> response) {
                roleList = response.getData();
                for (int i = 0; i < roleList.size(); i++) {
                    if (roleList.get(i).getMemberId() == 1) {
                        PT = 1;
                        if (ivNormalvip != null)
                            ivNormalvip.setImageResource(R.mipmap.normalvip_yellow);
                    }
                    if (roleList.get(i).getMemberId() == 2) {
                        VIP = 2;
                        if (ivSupervip != null)
                            ivSupervip.setImageResource(R.mipmap.supervip_yellow);
                    }
                    if (roleList.get(i).getMemberId() == 3) {
                        JK = 3;
                        if (ivGoldenVip != null)
                            ivGoldenVip.setImageResource(R.mipmap.golden_vip_yellow);
                    }
                    if (roleList.get(i).getMemberId() == 4) {
                        ZS = 4;
                        if (ivDiamodvip != null)
                            ivDiamodvip.setImageResource(R.mipmap.diamodvip_yellow);
                    }
                }
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
            }
        });
    }

    //切换登录角色
    private void switchMyLoginRole(final int role) {
        RequestAPI.switchMyLoginRole(mContext, role, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                LoginManager.getInstance().setMemberId(role);
                LoginManager.getInstance().getUser().setLoginRole(role);
                // Role 1 hides the business-sharing entries and both business sections. Roles 2 to
                // 4 show them. Any other value only changes the identity label.
                if (role == 1) {
                    tvMember.setText("当前角色：会员");
                    tvShareShopOnline.setVisibility(View.INVISIBLE);
                    tvShareShopOffline.setVisibility(View.INVISIBLE);
                    llMyTop.setVisibility(View.INVISIBLE);
                    llMyBottom.setVisibility(View.INVISIBLE);
                    tvIdetity.setText("会员");
                    tvShareVip.setText("分享会员");
                    tvMyMember.setText("我的会员");
                    presenter.getMyShare();
                } else if (role == 2) {
                    tvMember.setText("当前角色：Vip会员");
                    tvShareShopOnline.setVisibility(View.VISIBLE);
                    tvShareShopOffline.setVisibility(View.VISIBLE);
                    llMyTop.setVisibility(View.VISIBLE);
                    llMyBottom.setVisibility(View.VISIBLE);
                    tvIdetity.setText("Vip会员");
                    tvShareVip.setText("分享Vip会员");
                    tvMyMember.setText("我的Vip会员");
                    presenter.getMyShare();
                } else if (role == 3) {
                    tvMember.setText("当前角色：金卡会员");
                    tvShareShopOnline.setVisibility(View.VISIBLE);
                    tvShareShopOffline.setVisibility(View.VISIBLE);
                    llMyTop.setVisibility(View.VISIBLE);
                    llMyBottom.setVisibility(View.VISIBLE);
                    tvIdetity.setText("金卡会员");
                    tvShareVip.setText("分享金卡会员");
                    tvMyMember.setText("我的金卡会员");
                    presenter.getMyShare();
                } else if (role == 4) {
                    tvMember.setText("当前角色：钻石会员");
                    tvShareShopOnline.setVisibility(View.VISIBLE);
                    tvShareShopOffline.setVisibility(View.VISIBLE);
                    llMyTop.setVisibility(View.VISIBLE);
                    llMyBottom.setVisibility(View.VISIBLE);
                    tvIdetity.setText("钻石会员");
                    tvShareVip.setText("分享钻石会员");
                    tvMyMember.setText("我的钻石会员");
                    presenter.getMyShare();
                } else {
                    tvIdetity.setText("未登录");
                }

            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
            }
        });
    }

    //判断身份
    private void isView() {
        int role = LoginManager.getInstance().getMemberId();
        if (tvMember != null && tvShareShopOnline != null && tvShareShopOffline != null && llMyTop != null && llMyBottom
                != null && tvIdetity != null) {
            if (role == 1) {
                tvMember.setText("当前角色：会员");
                tvShareShopOnline.setVisibility(View.INVISIBLE);
                tvShareShopOffline.setVisibility(View.INVISIBLE);
                llMyTop.setVisibility(View.INVISIBLE);
                llMyBottom.setVisibility(View.INVISIBLE);
                tvIdetity.setText("会员");
                tvShareVip.setText("分享会员");
                tvMyMember.setText("我的会员");
            } else if (role == 2) {
                tvMember.setText("当前角色：Vip会员");
                tvShareShopOnline.setVisibility(View.VISIBLE);
                tvShareShopOffline.setVisibility(View.VISIBLE);
                llMyTop.setVisibility(View.VISIBLE);
                llMyBottom.setVisibility(View.VISIBLE);
                tvIdetity.setText("Vip会员");
                tvShareVip.setText("分享Vip会员");
                tvMyMember.setText("我的Vip会员");
            } else if (role == 3) {
                tvMember.setText("当前角色：金卡会员");
                tvShareShopOnline.setVisibility(View.VISIBLE);
                tvShareShopOffline.setVisibility(View.VISIBLE);
                llMyTop.setVisibility(View.VISIBLE);
                llMyBottom.setVisibility(View.VISIBLE);
                tvIdetity.setText("金卡会员");
                tvShareVip.setText("分享金卡会员");
                tvMyMember.setText("我的金卡会员");
            } else if (role == 4) {
                tvMember.setText("当前角色：钻石会员");
                tvShareShopOnline.setVisibility(View.VISIBLE);
                tvShareShopOffline.setVisibility(View.VISIBLE);
                llMyTop.setVisibility(View.VISIBLE);
                llMyBottom.setVisibility(View.VISIBLE);
                tvIdetity.setText("钻石会员");
                tvShareVip.setText("分享钻石会员");
                tvMyMember.setText("我的钻石会员");
            } else {
                tvMember.setText("当前角色：未知角色");
                tvIdetity.setText("未知角色");
                tvShareVip.setText("分享会员");
                tvMyMember.setText("我的会员");
            }
        }
    }

    //获取 待付款、待收货、待评价、退款 数量
    private void getMyOrderGroup() {
        RequestAPI.getMyOrderGroup(mContext, new NetCallback<OrderGroupJson>() {
            @Override
            public void onSuccess(Response<OrderGroupJson> response) {
                if (LoginManager.getInstance().isLogin()) {
                    OrderGroupJson orderGroupJson = response.getData();
                    //待支付
                    badgeWaitPay.setTargetView(tvWaitPay);
                    badgeWaitPay.setTextSize(9);
                    badgeWaitPay.setBadgeGravity(53);
                    badgeWaitPay.setBadgeCount(orderGroupJson.getWaitBuyerPay());
                    //待收货
                    badgeWaitDeliver.setTargetView(tvWaitReceipt);
                    badgeWaitDeliver.setTextSize(9);
                    badgeWaitDeliver.setBadgeGravity(53);
                    badgeWaitDeliver.setBadgeCount(orderGroupJson.getHasDelivered());
                    //待评论
                    badgeWaitComment.setTargetView(tvWaitEvaluation);
                    badgeWaitComment.setTextSize(9);
                    badgeWaitComment.setBadgeGravity(53);
                    badgeWaitComment.setBadgeCount(orderGroupJson.getWaitCommented());
                    //退款
                    badgeWaitRefund.setTargetView(tvRefunds);
                    badgeWaitRefund.setTextSize(9);
                    badgeWaitRefund.setBadgeGravity(53);
                    badgeWaitRefund.setBadgeCount(orderGroupJson.getWaitingRefund());
                }
            }
        });
    }

    //购物车数量
    private void getShopCarNum() {
        RequestAPI.getMyCartCount(getActivity(), new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (LoginManager.getInstance().isLogin()) {
                    badgeShopCar.setTargetView(tvShoppingCart);
                    badgeShopCar.setTextSize(9);
                    badgeShopCar.setBadgeGravity(53);
                    badgeShopCar.setBadgeCount(Integer.valueOf(response.getTotal()));
                }
            }
        });
    }

    //获取详情
    private void getMemberDetail(int role, final TextView explain_tv) {
        RequestAPI.getMemeberDetail(mContext, role, new NetCallback<MemberDetailJson>() {
            @Override
            public void onSuccess(Response<MemberDetailJson> response) {
                MemberDetailJson memberDetailJson = response.getData();
                explain_tv.setText(memberDetailJson.getIntroduce());
            }
        });
    }

    //个人信息获取昵称
    private void getMyDetail() {
        RequestAPI.GetMyDetail(mContext, new NetCallback<UserInfoEntity>() {
            @Override
            public void onSuccess(Response<UserInfoEntity> response) {
                UserInfoEntity userInfoEntity = response.getData();
                if (tvUserName != null)
                    tvUserName.setText("" + userInfoEntity.getNickName());
            }
        });
    }

    //获取分享人的手机号
    private void getMyShareOrderDetail(final int memberId, final Dialog dialog) {
        RequestAPI.getMyShareOrderDetail(mContext, memberId, new NetCallback<MyShareOrderDetailJson>() {
            @Override
            public void onSuccess(Response<MyShareOrderDetailJson> response) {
                if (response.getData().getRefereeMobile() != null) {
                    Intent intent = new Intent(mContext, BecomeMemberActivity.class);
                    intent.putExtra("Role", memberId);
                    intent.putExtra("Phone", response.getData().getRefereeMobile());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, BecomeMemberActivity.class);
                    intent.putExtra("Role", memberId);
                    startActivity(intent);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
}
