/*
 * Shows the wallet screen: the current balance, red-envelope and points totals, and yesterday's
 * amounts for each. On creation it sets the layout and toolbar title, then asks the presenter for
 * both sets of figures. The presenter answers through the two MyWalletView setters, which format
 * each number with the inherited decimalFormat. Tapping a row opens either the bank-card list or
 * BalanceActivity, with a Constant that selects which ledger to show.
 */
package com.calridex.haoka.view.mywallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.model.entity.MyYesterdayReward;
import com.calridex.haoka.model.entity.UserAmountEntity;
import com.calridex.haoka.presenter.mywallet.MyWalletPresenter;
import com.calridex.haoka.view.balance.BalanceActivity;
import com.calridex.haoka.view.bankcard.BankCardListActivity;
import com.calridex.haoka.view.base.BasePresenterActivity;

public class MyWalletActivity extends BasePresenterActivity<MyWalletPresenter> implements MyWalletView {

    @BindString(R.string.mywallet)
    String mywallet;
    @BindView(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    @BindView(R.id.tv_red_envelopes)
    TextView tvRedEnvelopes;
    @BindView(R.id.tv_integration)
    TextView tvIntegration;
    @BindView(R.id.tv_balance_yesterday)
    TextView tvBalanceYesterday;
    @BindView(R.id.tv_red_envelopes_yesterday)
    TextView tvRedEnvelopesYesterday;
    @BindView(R.id.tv_integration_yesterday)
    TextView tvIntegrationYesterday;

    /**
     * Starts this screen from any Context and puts no extras on the Intent.
     */
    public static void lanuch(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData so the layout and views exist before any presenter
        // result tries to write to them.
        initView();
        // page is an inherited field, and initData here ignores it.
        initData(page);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_mywallet);
        // mywallet is filled by the generated binding, so that binding must already exist when
        // this line runs, or the title would be null.
        setToolbarTitle(mywallet);
    }

    @Override
    protected void initData(int page) {
        // The two requests are separate, and each result arrives through its own setter below.
        presenter.getUserAmount();
        presenter.getMyYesterdayReward();
    }

    @Override
    public MyWalletPresenter initPresenter() {
        return new MyWalletPresenter(this);
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public void setUserAmount(UserAmountEntity userAmountEntity) {
        // All three totals go through the same decimalFormat, so they share one number style.
        tvWalletBalance.setText(decimalFormat.format(userAmountEntity.getAmount()));
        tvRedEnvelopes.setText(decimalFormat.format(userAmountEntity.getRedPacket()));
        tvIntegration.setText(decimalFormat.format(userAmountEntity.getPoints()));
    }

    @Override
    public void setMyYesterdayDate(MyYesterdayReward data) {
        tvBalanceYesterday.setText(decimalFormat.format(data.getAmount()));
        // getRedOacket is the entity's accessor for the red-envelope amount, used here as it is
        // named.
        tvRedEnvelopesYesterday.setText(decimalFormat.format(data.getRedOacket()));
        tvIntegrationYesterday.setText(decimalFormat.format(data.getPoints()));
    }

    /**
     * The binding attaches one listener to each of these five ids, and every one of them routes to
     * this method.
     */
    @OnClick({R.id.uc_account_manage_item_bankcard, R.id.uc_wallet_manage_item_wallet, R.id.ll_wallet_balance, R.id.ll_red_envelopes, R.id.ll_integration})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.uc_account_manage_item_bankcard:
                BankCardListActivity.lanuch(mContext);
                break;
            case R.id.uc_wallet_manage_item_wallet:

                break;
            case R.id.ll_wallet_balance:
                // The three ledger rows differ only in the Constant passed, which tells
                // BalanceActivity which account to show.
                BalanceActivity.lanuch(mContext, Constant.balance);
                break;
            case R.id.ll_red_envelopes:
                BalanceActivity.lanuch(mContext, Constant.red_envelopes);
                break;
            case R.id.ll_integration:
                BalanceActivity.lanuch(mContext, Constant.integration);
                break;
        }
    }
}
