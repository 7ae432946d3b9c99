/*
 * Builds the screen for entering a new bank card. It loads the list of banks once when created and
 * refills the account-holder name from the user's profile on every resume. Two bottom-sheet
 * dialogs fill shared fields: the account-type sheet sets CardType and its label, and the bank
 * sheet sets BankId and the bank label. The three text rows only move focus to their edit fields
 * and open the keyboard. The next button passes these fields and the three typed texts to the
 * presenter's SaveBankCard, but only once a bank has been picked.
 */
package com.calridex.haoka.view.bankcard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.BankAdapter;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.BankListJson;
import com.calridex.haoka.model.entity.MyBankCardListJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.UserInfoEntity;
import com.calridex.haoka.presenter.bankcardlist.AddBankCardPresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.hss01248.dialog.StyledDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AddBankCardView so that the presenter built in initPresenter, which receives this
 * activity, can call back into the screen.
 */
public class AddBankCardActivity extends BasePresenterActivity<AddBankCardPresenter> implements AddBankCardView {

    /**
     * Used as the toolbar title in initView.
     */
    @BindString(R.string.addBankCard)
    String addBankCard;




    @BindView(R.id.tv_companyAccount)
    TextView tvCompanyAccount;

    @BindView(R.id.ll_companyAccount)
    LinearLayout llCompanyAccount;

    @BindView(R.id.tv_bank)
    TextView tvBank;

    @BindView(R.id.ll_bank)
    LinearLayout llBank;

    private BankAdapter bankAdapter;

    @BindView(R.id.tv_AccountName)
    TextView tvAccountName;

    @BindView(R.id.edit_AccountName)
    EditText editAccountName;

    @BindView(R.id.view_AccountName)
    RelativeLayout viewAccountName;

    @BindView(R.id.tv_bankCard)
    TextView tvBankCard;

    @BindView(R.id.edit_bankCard)
    EditText editBankCard;

    @BindView(R.id.view_bankCard)
    RelativeLayout viewBankCard;

    @BindView(R.id.tv_link_phone)
    TextView tvLinkPhone;

    @BindView(R.id.edit_link_phone)
    EditText editLinkPhone;

    @BindView(R.id.view_link_man)
    RelativeLayout viewLinkMan;

    /**
     * Taken from the Constant.MessageType extra, 0 when absent.
     */
    int Type;

    private ArrayList list = new ArrayList<>();
    //企业账号
    @BindString(R.string.companyAccount)
    String companyAccount;
    //个人账号
    @BindString(R.string.personAccount)
    String personAccount;

    /**
     * Account type chosen in the account sheet: 1 for the company entry, 0 for the personal entry.
     * It stays at the int default 0 if the sheet is never used.
     */
    int CardType;

    /** The bankId of the bank picked in the bank dialog. */
    int BankId;

   /**
    * Profile from the most recent getMyDeail response; replaced on each resume.
    */
   UserInfoEntity info;

    /**
     * Starts empty and is replaced wholesale by the bank-list response. showBankDialog indexes it
     * by the clicked row, so it must be the same list that bankAdapter was built from.
     */
    List<BankListJson>  bankList = new ArrayList<>();

    /**
     * Stores Type under Constant.MessageType; onCreate reads it back from the intent.
     */
    public static void lanuch(Context context, int   Type) {
        Intent intent = new Intent(context, AddBankCardActivity.class);
        intent.putExtra(Constant.MessageType, Type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields 0.
        Type = getIntent().getIntExtra(Constant.MessageType, 0);
        initView();
        // Only the bank list is requested here; initData does not use page.
        initData(page);
    }


    /**
     * Starts the screen with the same single extra as lanuch.
     */
    public static void lanuchEdit(Context context,int   Type, MyBankCardListJson entity) {
        Intent intent = new Intent(context, AddBankCardActivity.class);
        intent.putExtra(Constant.MessageType, Type);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvent() {

    }



    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_bankcard);
        setToolbarTitle(addBankCard);

    }

    @Override
    protected void initData(int page) {
        // Runs once per creation, not on resume, so the bank list is not refreshed when returning
        // to the screen.
        getBlankList();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, the name field is overwritten with the profile's real
        // name each time the screen returns to the foreground, even after the user has typed
        // another name.
        getMyDeail();
    }


    @Override
    public AddBankCardPresenter initPresenter() {
        return new AddBankCardPresenter(this);
    }

    /**
     * One handler for the six views wired in the binding class; it dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.ll_companyAccount, R.id.ll_bank, R.id.view_AccountName, R.id.view_bankCard, R.id.view_link_man,  R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_companyAccount:
                //账户类型
                showAccountDialog();
                break;

            case R.id.ll_bank:
                //开户银行
                showBankDialog();
                break;

            case R.id.view_AccountName:
                //开户名
                editAccountName.setFocusable(true);
                editAccountName.setFocusableInTouchMode(true);
                editAccountName.requestFocus();
                openKeyboard();
                break;
            case R.id.view_bankCard:
                //银行卡号
                editBankCard.setFocusable(true);
                editBankCard.setFocusableInTouchMode(true);
                editBankCard.requestFocus();
                openKeyboard();
                break;
            case R.id.view_link_man:
                //手机号
                editLinkPhone.setFocusable(true);
                editLinkPhone.setFocusableInTouchMode(true);
                editLinkPhone.requestFocus();
                openKeyboard();
                break;

            case R.id.btn_next:
                // A bank label still showing the placeholder "请选择" means no bank was picked; the
                // presenter then refuses any empty field.
                if (!tvBank.getText().toString().equals("请选择")){
                    // Arguments are card type, bank id, holder name, card number, phone and bank
                    // name, in that order. CardType is still 0 here if the account sheet was never
                    // used.
                    presenter.SaveBankCard(CardType,BankId,editAccountName.getText().toString(),editBankCard.getText().toString(),editLinkPhone.getText().toString(),tvBank.getText().toString());
                }else {
                    ToastUtil.showToast(mContext,"未选择开户银行");
                }

                break;
            default:
                break;
        }
    }



    /**
     * Shows a bottom sheet listing banks through bankAdapter. Picking row n copies the name of
     * bankList entry n into the label and its id into BankId, then closes the sheet.
     */
    private void showBankDialog() {
        final Dialog dialog = StyledDialog.buildCustomBottomSheet((ViewGroup) View.inflate(mContext, R.layout.popupwindow_bank, null)).show();
        ListView lv_bank = (ListView) dialog.findViewById(R.id.lv_bank);
        lv_bank.setAdapter(bankAdapter);
        lv_bank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into bankList because getBlankList built the adapter
                // from this same list.
                tvBank.setText(bankList.get(position).getBankName());
                BankId = bankList.get(position).getBankId();
                dialog.dismiss();
            }
        });
    }


    /**
     * Reuses a two-option bottom-sheet layout and relabels its options with the company and
     * personal account strings.
     */
    private void showAccountDialog() {

        final Dialog dialog = StyledDialog.buildCustomBottomSheet((ViewGroup) View.inflate(mContext, R.layout.uc_pop_sex_select, null)).show();

        RelativeLayout btn_cancel = (RelativeLayout) dialog.findViewById(R.id.uc_btn_cancel);

        RelativeLayout btn_sex_male = (RelativeLayout) dialog.findViewById(R.id.uc_btn_sex_male);
        RelativeLayout btn_sex_female = (RelativeLayout) dialog.findViewById(R.id.uc_btn_sex_female);

        TextView tv_male = (TextView) dialog.findViewById(R.id.tv_male);
        TextView tv_female = (TextView) dialog.findViewById(R.id.tv_female);

        tv_male.setText(companyAccount);
        tv_female.setText(personAccount);

        btn_sex_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvCompanyAccount.setText(companyAccount);
                // Company account is sent as CardType 1.
                CardType = 1;
            }
        });
        btn_sex_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvCompanyAccount.setText(personAccount);
                // Personal account is 0, the same value CardType has before any choice.
                CardType = 0;
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves CardType and the label unchanged.
                dialog.dismiss();
            }
        });

    }


    /**
     * Shows the loading indicator before the request; onAfter hides it again.
     */
    private void getBlankList(){
        showLoading();
        RequestAPI.getBankList(mContext, new NetCallback<List<BankListJson>>() {
            @Override
            public void onSuccess(Response<List<BankListJson>> response) {
                // List and adapter are replaced together, so the dialog's row positions always
                // match bankList entries.
                bankList = response.getData();
                bankAdapter  = new BankAdapter(mContext,bankList);
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                // On failure, bankList and bankAdapter keep whatever values they had before.
                ToastUtil.showToast(mContext,response.getStateMsg());
            }

            @Override
            public void onAfter(int code) {
                super.onAfter(code);
                hideLoading();
            }
        });
    }



    private void getMyDeail(){
        // Only onSuccess is overridden, so any other outcome is left to NetCallback's own
        // handlers.
        RequestAPI.GetMyDetail(mContext, new NetCallback<UserInfoEntity>() {
            @Override
            public void onSuccess(Response<UserInfoEntity> response) {
                info = response.getData();
                // The name field is filled only when the profile has a real name; concatenating
                // with the empty string turns the value into a String.
                if (info.getRealName() != null){
                    editAccountName.setText(""+info.getRealName());
                }
            }
        });
    }

}
