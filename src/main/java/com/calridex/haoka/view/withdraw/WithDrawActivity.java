/*
 * Lets the user withdraw their balance either to an Alipay account (Type 0, the default) or to a
 * bank card (Type 1). On creation it requests the minimum withdrawal amount and the balance. Each
 * onResume requests user details and, while no card is held, the user's card list. A card picked
 * in BankCardListActivity comes back through onActivityResult. The submit click checks the inputs
 * against applyMoneyJson, the tvMoney text and info, then opens either a prompt to set a pay
 * password or a password sheet. The server's password check then starts the Alipay or bank-card
 * request, and success closes the screen.
 */
package com.calridex.haoka.view.withdraw;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ApplyMoneyJson;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.MyBankCardListJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.UserAmountEntity;
import com.calridex.haoka.model.entity.UserInfoEntity;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.accountmanage.PayPasswordActivity;
import com.calridex.haoka.view.bankcard.BankCardListActivity;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.widget.PasswordView;
import com.hss01248.dialog.StyledDialog;

import java.util.List;

public class WithDrawActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.rl_withdraw)
    RelativeLayout rlWithdraw;
    @BindView(R.id.ed_withdrawals)
    EditText edWithdrawals;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_allMoney)
    TextView tvAllMoney;
    @BindView(R.id.uc_btn_recharge)
    Button ucBtnRecharge;
    @BindView(R.id.tv_bankcard)
    TextView tvBankcard;
    @BindView(R.id.rl_cart)
    RelativeLayout rlCart;
    @BindView(R.id.tv_addCart)
    TextView tvAddCart;
    @BindView(R.id.tv_cartType)
    TextView tvCartType;
    @BindView(R.id.iv_bankIcon)
    ImageView ivBankIcon;
    @BindView(R.id.tv_withdrawType)
    TextView tvWithdrawType;
    @BindView(R.id.rl_withdrawType)
    RelativeLayout rlWithdrawType;
    @BindView(R.id.ed_userName)
    EditText edUserName;
    @BindView(R.id.ed_zfbAccount)
    EditText edZfbAccount;
    @BindView(R.id.ll_zfb)
    LinearLayout ll_zfb;
    @BindView(R.id.ll_yhk)
    LinearLayout ll_yhk;
    List<MyBankCardListJson> myBankCardList;
    /**
     * The card used for bank withdrawals. It is null until getBankCard finds one or the picker
     * returns one, and while it is null onResume keeps reloading the list.
     */
    MyBankCardListJson myBankCardListJson;
    /**
     * Only its amount is shown in tvMoney, and the submit checks read that text rather than this
     * object.
     */
    UserAmountEntity userAmountEntity;
    /**
     * Null until getApplyMoney succeeds; while null, the submit click returns early.
     */
    ApplyMoneyJson applyMoneyJson;
    double applyMoney = 0.00;
    /**
     * 0 selects Alipay and 1 selects bank card. Only choiceWithdrawalsDialog sets it, and onClick
     * and checkPayPassword both branch on it.
     */
    int Type = 0;

    /**
     * Null until getMyDeail succeeds, and the submit click returns early while it is null. Its
     * password decides whether to prompt for a new pay password or ask for the existing one.
     */
    UserInfoEntity info;

    /**
     * Starts the screen from any Context with no extras.
     */
    public static void lanuch(Context mContext) {
        mContext.startActivity(new Intent(mContext, WithDrawActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here because toolbarTitle is used right after.
        initView();
        initData(page);
        toolbarTitle.setText("提现");
        // Both requests run asynchronously and may finish in either order; each fills its own
        // field.
        getApplyMoney();
        getYue();

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_withdraw);
    }

    @Override
    protected void initData(int page) {

    }

    @OnClick({R.id.rl_withdrawType, R.id.rl_withdraw, R.id.tv_allMoney, R.id.uc_btn_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_withdrawType:
                choiceWithdrawalsDialog();
                break;
            // Type 1 asks the list screen to act as a picker, and its result is handled in
            // onActivityResult.
            case R.id.rl_withdraw:
                //选择银行卡
                Intent in = new Intent(mContext, BankCardListActivity.class);
                in.putExtra("Type", 1);//1选择银行卡
                startActivityForResult(in, 100);
                break;
            case R.id.tv_allMoney:
                //全部
                if (tvMoney.getText().toString() != null && Double.valueOf(tvMoney.getText().toString()) > 0) {
                    edWithdrawals.setText(tvMoney.getText().toString());
                }
                break;
            // Both withdrawal paths apply the same checks in the same order. With a minimum of 10
            // and a balance of 50.5, an input of 5 shows the minimum toast, 60 shows the
            // low-balance toast, and 20 opens a dialog. Both bounds are inclusive, so 10 and 50.5
            // pass.
            case R.id.uc_btn_recharge:
                // The Alipay path first requires the name and account fields to be non-empty after
                // trimming.
                if (Type == 0) {
                    if (!edUserName.getText().toString().trim().isEmpty()) {
                        if (!edZfbAccount.getText().toString().trim().isEmpty()) {
                            if (edWithdrawals.getText().toString().length() > 0) {// 输入金额
                                if (applyMoneyJson == null)
                                    return;
                                if (Double.valueOf(edWithdrawals.getText().toString()) >= applyMoneyJson.getApplyMoney()) {// 不低于最低提现金额
                                    if (Double.valueOf(edWithdrawals.getText().toString()) <= Double.parseDouble(tvMoney.getText().toString())) {//小于可提现余额
                                        if (info == null)
                                            return;
                                        if (info.getPassword() == null || info.getPassword().isEmpty()) {
                                            setPassWordDailog();
                                        } else {
                                            payDialog();
                                        }
                                    } else {
                                        ToastUtil.showToast(mContext, "余额不足");
                                    }
                                } else {
                                    ToastUtil.showToast(mContext, "最小提现金额为" + applyMoneyJson.getApplyMoney());
                                }
                            }
                        } else {
                            ToastUtil.showToast(mContext, "支付宝账号不能为空");
                        }
                    } else {
                        ToastUtil.showToast(mContext, "用户姓名不能为空");
                    }
                } else if (Type == 1) {
                    // The bank path needs a card object, and the add-card prompt must be hidden.
                    // getBankCard and onActivityResult hide that prompt only when they show a
                    // card.
                    if (myBankCardListJson != null) {
                        if (tvAddCart.getVisibility() == View.GONE) {
                            if (edWithdrawals.getText().toString().length() > 0) {
                                if (applyMoneyJson == null)
                                    return;
                                if (Double.valueOf(edWithdrawals.getText().toString()) >= applyMoneyJson.getApplyMoney()) {
                                    if (Double.valueOf(edWithdrawals.getText().toString()) <= Double.parseDouble(tvMoney.getText().toString())) {
                                        if (info == null)
                                            return;
                                        if (info.getPassword() == null || info.getPassword().isEmpty()) {
                                            setPassWordDailog();
                                        } else {
                                            payDialog();
                                        }
                                    } else {
                                        ToastUtil.showToast(mContext, "余额不足");
                                    }
                                } else {
                                    ToastUtil.showToast(mContext, "最小提现金额为" + applyMoneyJson.getApplyMoney());
                                }
                            } else {
                                ToastUtil.showToast(mContext, "未填写提现金额");
                            }
                        } else {
                            ToastUtil.showToast(mContext, "未添加银行卡信息");
                        }
                    } else {
                        ToastUtil.showToast(mContext, "未添加银行卡信息");
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This tests resultCode, not requestCode, so the picker must finish with result code 100
        // for a choice to be applied.
        if (resultCode == 100) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                // A card under "item" replaces the current one and fills the card row the same way
                // getBankCard does. If it is absent, the default card is reloaded.
                if (null != (MyBankCardListJson) bundle.getSerializable("item")) {
                    myBankCardListJson = (MyBankCardListJson) bundle.getSerializable("item");
                    rlCart.setVisibility(View.VISIBLE);
                    Log.e("银行卡", myBankCardListJson.getBankName());

                    tvBankcard.setText("" + myBankCardListJson.getBankCard());
                    // Type 0 is labelled as a personal account; any other value gets the company
                    // label.
                    if (myBankCardListJson.getCardType() == 0)
                        tvCartType.setText("个人账户");
                    else
                        tvCartType.setText("公司账户");
                    ImageLoader.loadImage(mContext, myBankCardListJson.getIconUrl(), ivBankIcon, null);
                    tvAddCart.setVisibility(View.GONE);
                } else {
                    getBankCard();
                }

            } else {
                // When no data comes back, the list is reloaded only if no card is held yet.
                if (myBankCardListJson == null) {
                    getBankCard();
                }
            }
        }
    }

    /**
     * Android delivers onActivityResult before onResume, so a picked card is already set here and
     * the default-card reload is skipped. Returning from the pay-password screen also passes
     * through here, so info is refreshed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (myBankCardListJson == null) {
            getBankCard();
        }
        getMyDeail();
    }

    /***
     * 获取默认银行卡
     */
    private void getBankCard() {
        // Requests page 1 with 15 entries; only the first entry becomes the default card.
        RequestAPI.GetMyBankCardList(mContext, 1, 15, new NetCallback<List<MyBankCardListJson>>() {
            @Override
            public void onSuccess(Response<List<MyBankCardListJson>> response) {
                myBankCardList = response.getData();
                Log.e("银行卡---", "" + myBankCardList.size());
                // For an empty list the card row is hidden and the add-card prompt shown, while
                // myBankCardListJson keeps its earlier value.
                if (myBankCardList.size() > 0) {
                    rlCart.setVisibility(View.VISIBLE);
                    myBankCardListJson = myBankCardList.get(0);
                    tvBankcard.setText("" + myBankCardListJson.getBankCard());
                    if (myBankCardListJson.getCardType() == 0)
                        tvCartType.setText("个人账户");
                    else
                        tvCartType.setText("公司账户");
                    ImageLoader.loadImage(mContext, myBankCardListJson.getIconUrl(), ivBankIcon, null);
                    tvAddCart.setVisibility(View.GONE);
                } else {
                    rlCart.setVisibility(View.GONE);
                    tvAddCart.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onFailed(Response<String> response) {
                // Shows the server's message before the base callback handles the failure.
                ToastUtil.showToast(mContext, response.getStateMsg());
                super.onFailed(response);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        });
    }

    /**
     * 获取余额
     */
    private void getYue() {
        RequestAPI.GetUserAmount(mContext, new NetCallback<UserAmountEntity>() {
            @Override
            public void onSuccess(Response<UserAmountEntity> response) {
                userAmountEntity = response.getData();
                // onClick parses this text back with Double.parseDouble, so the balance checks
                // depend on the exact text written here.
                tvMoney.setText("" + userAmountEntity.getAmount());
            }

            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(mContext, response.getStateMsg());
                super.onFailed(response);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        });
    }

    /***
     * 获取最低提现金额
     */
    private void getApplyMoney() {
        // There is no onFailed override here, so after a failure applyMoneyJson stays null and the
        // submit click returns early.
        RequestAPI.getApplyMoney(mContext, new NetCallback<ApplyMoneyJson>() {
            @Override
            public void onSuccess(Response<ApplyMoneyJson> response) {
                applyMoneyJson = response.getData();
                // The minimum is shown as the amount field's hint; the submit check compares
                // against the same value.
                edWithdrawals.setHint("最低提取金额：" + applyMoneyJson.getApplyMoney());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        });
    }

    /**
     * 申请提现
     *
     * @param bankId  银行卡ID
     * @param applyAmount 申请提现金额
     */
    private void applyWithdraw(int bankId, double applyAmount) {
        // The loading indicator shown here is hidden in onAfter.
        showLoading();
        RequestAPI.applyWithdraw(mContext, bankId, applyAmount, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtil.showToast(mContext, response.getStateMsg());
                // Success shows the server's message and closes the screen.
                finish();
            }

            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(mContext, response.getStateMsg());
                super.onFailed(response);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                hideLoading();
            }
        });
    }

    /**
     * Bottom sheet for entering the pay password. The pay button sends the entered password for
     * checking and closes the sheet at once, without waiting for the check's result.
     */
    private void payDialog() {
        final Dialog dialog;
        ViewGroup customview = (ViewGroup) View.inflate(mContext, R.layout.dialog_input_pwd, null);
        dialog = StyledDialog.buildCustomBottomSheet(customview).show();
        ImageView ivClose = customview.findViewById(R.id.iv_close);
        final PasswordView passwordView = customview.findViewById(R.id.passwordView);
        Button btGoPay = customview.findViewById(R.id.btn_goPay);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appending "" turns whatever getPassword returns into a String.
                checkPayPassword(passwordView.getPassword() + "");
                dialog.dismiss();
            }
        });


    }

    /**
     * Only a successful server check starts the withdrawal. It reads the input fields at that
     * moment and branches on the current Type.
     */
    private void checkPayPassword(String password) {
        RequestAPI.checkPayPassword(mContext, password, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // The Alipay request takes the amount as trimmed text, while the bank request
                // parses it to a double and uses the card's bank id.
                if (Type == 0)
                    DrawWithAliPay(edUserName.getText().toString().trim(), edZfbAccount.getText().toString().trim(), edWithdrawals.getText().toString().trim());
                else if (Type == 1)
                    applyWithdraw(myBankCardListJson.getBankId(), Double.parseDouble(edWithdrawals.getText().toString().trim()));
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        });
    }

    /***
     * 获取字段是否已经设置支付密码
     */
    private void getMyDeail() {
        // Only success is handled, so after a failure info keeps its previous value.
        RequestAPI.GetMyDetail(mContext, new NetCallback<UserInfoEntity>() {
            @Override
            public void onSuccess(Response<UserInfoEntity> response) {
                info = response.getData();
            }
        });
    }

    /**
     * 没有支付密码提示设置支付密码
     */
    private void setPassWordDailog() {
        final Dialog dialog;
        ViewGroup customview = (ViewGroup) View.inflate(mContext, R.layout.abandon_pay_dialog, null);
        dialog = StyledDialog.buildCustom(customview, Gravity.CENTER).show();
        TextView tvTitle = customview.findViewById(R.id.tv_title);
        tvTitle.setText("还未设置支付密码，是否去设置？");
        TextView tvCancle = customview.findViewById(R.id.tv_cancle);
        TextView tvSure = customview.findViewById(R.id.tv_sure);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens PayPasswordActivity with the current info and 0. Coming back triggers
                // onResume, which refetches info, so a newly set password is picked up.
                PayPasswordActivity.lanuch(mContext, info, 0);
                dialog.dismiss();
            }
        });

    }

    /***
     * 选择提现方式
     */
    private void choiceWithdrawalsDialog() {
        // Switches the withdrawal target. The Alipay choice shows the Alipay fields and hides the
        // card row; the bank choice does the reverse. ll_yhk is not changed here, and Type keeps
        // its value until the next choice.
        final Dialog dialog;
        ViewGroup customview = (ViewGroup) View.inflate(mContext, R.layout.choice_withdrawals_dialog, null);
        dialog = StyledDialog.buildCustom(customview, Gravity.CENTER).show();
        TextView tvZfb = customview.findViewById(R.id.tv_zfb);
        TextView tvYhk = customview.findViewById(R.id.tv_yhk);
        TextView tvCancle = customview.findViewById(R.id.tv_cancle);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Type = 0;
                ll_zfb.setVisibility(View.VISIBLE);
                rlWithdraw.setVisibility(View.GONE);
                dialog.dismiss();
                tvWithdrawType.setText("支付宝");
            }
        });

        tvYhk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Type = 1;
                ll_zfb.setVisibility(View.GONE);
                rlWithdraw.setVisibility(View.VISIBLE);
                dialog.dismiss();
                tvWithdrawType.setText("银行卡");
            }
        });


    }

    /**
     * 提现到支付宝
     *
     * @param name          用户真实姓名
     * @param logonId       支付宝账号
     * @param applyAmount 申请提现金额
     */
    private void DrawWithAliPay(String name, String logonId, String applyAmount) {
        // Sends the name, account and amount text. Success shows the server's message and closes
        // the screen.
        RequestAPI.DrawWithAliPay(mContext, name, logonId, applyAmount, new NetCallback<String>() {
            @Override
            public void onSuccess(Response response) {
                ToastUtil.showToast(mContext, response.getStateMsg());
                finish();
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }
        });
    }


}
