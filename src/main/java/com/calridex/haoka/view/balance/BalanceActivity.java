/*
 * Shows one of three account balances, picked by an int type carried in the launching intent: type
 * 0 shows recharge and withdraw buttons, types 1 and 2 hide them. onCreate reads the type before
 * initView, which needs it to choose the title, labels and button visibility. Each onResume
 * requests the amounts for that type again, so the figures refresh after returning from recharge
 * or withdraw. The callback writes the balance plus the yesterday, month and total figures into
 * four text views.
 */
package com.calridex.haoka.view.balance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.MyAmountInfoJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.recharge.RechargeActivity;
import com.calridex.haoka.view.withdraw.WithDrawActivity;

import java.text.DecimalFormat;

import okhttp3.Call;

/**
 * 余额管理
 */

public class BalanceActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    @BindView(R.id.tv_red_envelopes)
    TextView tvRedEnvelopes;
    @BindView(R.id.tv_integration)
    TextView tvIntegration;
    @BindView(R.id.uc_btn_recharge)
    Button ucBtnRecharge;
    @BindView(R.id.uc_btn_withdraw)
    Button ucBtnWithdraw;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    @BindView(R.id.tv_balancetips)
    TextView tvBalancetips;
    @BindView(R.id.tv_wallet_balanceTips)
    TextView tvWalletBalanceTips;
    @BindView(R.id.tv_red_envelopesTips)
    TextView tvRedEnvelopesTips;
    @BindView(R.id.tv_integrationTips)
    TextView tvIntegrationTips;

    private int infoType;
    /**
     * Prints at most two decimals and drops trailing zeros: 3.456 becomes 3.46, 12.50 becomes
     * 12.5, 7.0 becomes 7.
     */
    private DecimalFormat df = new DecimalFormat("#.##");
    @BindString(R.string.ticket)
    String ticket;
    @BindString(R.string.niured_envelopes)
    String niured_envelopes;
    @BindString(R.string.niuIntegration)
    String niuIntegration;

    @BindString(R.string.ticketDetail)
    String ticketDetail;
    @BindString(R.string.niured_envelopesDetail)
    String niured_envelopesDetail;
    @BindString(R.string.niuIntegrationDetail)
    String niuIntegrationDetail;

    @BindString(R.string.ticketBalance)
    String ticketBalance;
    @BindString(R.string.niured_envelopesBalance)
    String niured_envelopesBalance;
    @BindString(R.string.niuIntegrationBalance)
    String niuIntegrationBalance;


    @BindString(R.string.Reward_balance_yesterday)
    String Reward_balance_yesterday;
    @BindString(R.string.Reward_balance_month)
    String Reward_balance_month;
    @BindString(R.string.Reward_balance_total)
    String Reward_balance_total;

    @BindString(R.string.Reward_envelopes_yesterday)
    String Reward_envelopes_yesterday;
    @BindString(R.string.Reward_envelopes_month)
    String Reward_envelopes_month;
    @BindString(R.string.Reward_envelopes_total)
    String Reward_envelopes_total;

    @BindString(R.string.Reward_Integration_yesterday)
    String Reward_Integration_yesterday;
    @BindString(R.string.Reward_Integration_month)
    String Reward_Integration_month;
    @BindString(R.string.Reward_Integration_total)
    String Reward_Integration_total;

    /**
     * Entry point for other screens; the type travels under Constant.PASS_OBJECT and is read back
     * in onCreate.
     */
    public static void lanuch(Context context, int infoType) {
        Intent intent = new Intent(context, BalanceActivity.class);
        intent.putExtra(Constant.PASS_OBJECT, infoType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to 0, the view with recharge and withdraw.
        infoType = getIntent().getIntExtra(Constant.PASS_OBJECT, 0);
        initView();
        initData(page);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_balance);
        // tvEdit is shown for every listed type; its text is the detail label chosen in the switch
        // below.
        tvEdit.setVisibility(View.VISIBLE);
        // There is no default case: a type other than 0, 1 or 2 leaves the labels and buttons as
        // the layout defines them, while onResume still requests amounts for that type.
        switch (infoType) {
            case 0:
                setToolbarTitle(ticket);
                tvBalancetips.setText(ticketBalance);
                tvWalletBalanceTips.setText(Reward_balance_yesterday);
                tvRedEnvelopesTips.setText(Reward_balance_month);
                tvIntegrationTips.setText(Reward_balance_total);
                ucBtnRecharge.setVisibility(View.VISIBLE);
                ucBtnWithdraw.setVisibility(View.VISIBLE);
                tvEdit.setText(ticketDetail);
                break;
            case 1:
                setToolbarTitle(niured_envelopes);
                tvBalancetips.setText(niured_envelopesBalance);
                tvWalletBalanceTips.setText(Reward_envelopes_yesterday);
                tvRedEnvelopesTips.setText(Reward_envelopes_month);
                tvIntegrationTips.setText(Reward_envelopes_total);
                ucBtnRecharge.setVisibility(View.GONE);
                ucBtnWithdraw.setVisibility(View.GONE);
                tvEdit.setText(niured_envelopesDetail);
                break;
            case 2:
                setToolbarTitle(niuIntegration);
                tvBalancetips.setText(niuIntegrationBalance);
                tvWalletBalanceTips.setText(Reward_Integration_yesterday);
                tvRedEnvelopesTips.setText(Reward_Integration_month);
                tvIntegrationTips.setText(Reward_Integration_total);
                ucBtnRecharge.setVisibility(View.GONE);
                ucBtnWithdraw.setVisibility(View.GONE);
                tvEdit.setText(niuIntegrationDetail);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return to the screen, so amounts changed elsewhere are
        // fetched again.
        getMyAmountInfo(infoType);
    }

    private void getMyAmountInfo(int type) {
        // Opened here and closed in onAfter once the request finishes.
        showLoading();
        RequestAPI.GetMyAmountInfo(mContext, type, new NetCallback<MyAmountInfoJson>() {
            @Override
            public void onSuccess(Response<MyAmountInfoJson> response) {
                // Assumes the response carries data; a null body here would throw on the first
                // getter.
                MyAmountInfoJson data = response.getData();
                // Four values map to four views in fixed order: money to the main balance, then
                // yesterday, month and total into the three views whose labels initView set.
                tvBalance.setText(df.format(data.getMoney()));
                tvWalletBalance.setText(df.format(data.getYestDay()));
                tvRedEnvelopes.setText(df.format(data.getMonth()));
                tvIntegration.setText(df.format(data.getTotal()));

            }

            @Override
            public void onFailed(Response<String> response) {
                // Shows the server's state message; the displayed amounts keep their previous
                // values.
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Leaves error handling to NetCallback's default.
                super.onError(call, e, id);
            }

            @Override
            public void onAfter(int id) {
                hideLoading();
            }
        });
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData(int page) {

    }

    /**
     * One handler for three bound views, dispatched by id. initView hides the recharge and
     * withdraw buttons for types 1 and 2.
     */
    @OnClick({R.id.tv_edit, R.id.uc_btn_recharge, R.id.uc_btn_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                break;
            case R.id.uc_btn_recharge:
                // Recharge is opened with a plain intent, while withdraw goes through its own
                // launch helper.
                startActivity(new Intent(mContext, RechargeActivity.class));
                break;
            case R.id.uc_btn_withdraw:
                WithDrawActivity.lanuch(mContext);
                break;
        }
    }
}
