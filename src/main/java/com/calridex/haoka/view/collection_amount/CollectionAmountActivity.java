/*
 * Lets the user enter a total spend and an amount excluded from the activity, shows the difference
 * as they type, and returns all three values to the calling screen. Two TextWatchers parse their
 * field into a double on every change. Each one recomputes the difference from the shared
 * totalAmount and nonActivityAmount fields, so whichever field changes uses the other field's most
 * recently parsed value. The confirm button checks the raw texts and parsed amounts, then puts
 * them into the result Intent and finishes; taps on the input fields do nothing.
 */
package com.calridex.haoka.view.collection_amount;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;

import java.text.DecimalFormat;

/**
 * Description：收款金额
 */
public class CollectionAmountActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.ed_noMoney)
    EditText edNoMoney;
    @BindView(R.id.tv_yesMoney)
    TextView tvYesMoney;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Raw field text, null until the field is first edited; onClick uses null to tell an untouched
     * field from one that has been typed in.
     */
    String totalText;
    String nonActivityText;
    /**
     * Last parsed values, 0.0 until a field is parsed; emptying a field leaves its amount at the
     * previous value.
     */
    double totalAmount,nonActivityAmount;
    /**
     * Formats with at most two decimals and no trailing zeros: 100 - 30.5 shows 69.5, and 100 - 30
     * shows 70.
     */
    DecimalFormat decimalFormat=new DecimalFormat("#.##");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collection_amount_activity);
        initView();
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("收款金额");

        edMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored before any check, so totalText also holds an empty or leading-dot string.
                totalText = s.toString();
                if(s.toString().length()!=0){
                    // A leading dot is rejected by clearing the field, which fires this watcher
                    // again with empty text and so also shows the empty-total toast.
                    if (!totalText.substring(0, 1).equals(".")) {
                        totalAmount = Double.valueOf(s.toString());
                        // Subtracts the non-activity amount last parsed by the other watcher; for
                        // example, total 120 with non-activity 20 shows 100.
                        tvYesMoney.setText("" + decimalFormat.format(totalAmount-nonActivityAmount));
                    }else{
                        edMoney.setText("");
                        ToastUtil.showToast(mContext,"第一位数字不能是小数点");
                    }
                }else{
                    ToastUtil.showToast(mContext,"消费总金额不能为空");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edNoMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                nonActivityText = s.toString();
                if(s.toString().length()!=0){
                    if (!nonActivityText.substring(0, 1).equals(".")) {
                        // Works like the total watcher with the roles swapped; the shown
                        // difference can go negative here, for example 50 - 80 shows -30, which
                        // onClick later rejects.
                        nonActivityAmount = Double.valueOf(s.toString());
                        tvYesMoney.setText("" + decimalFormat.format(totalAmount-nonActivityAmount));
                    }else{
                        edNoMoney.setText("");
                        ToastUtil.showToast(mContext,"第一位数字不能是小数点");
                    }
                }else{
                    ToastUtil.showToast(mContext,"不参与活动金额不能为空");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData(int action) {

    }

    @Override
    protected void bindEvent() {

    }

    /**
     * The two input fields are bound to this method too, but only a tap on tv_sure acts.
     */
    @OnClick({R.id.ed_money, R.id.ed_noMoney,R.id.tv_sure})
    public void onClick(View view) {
        if(view.getId()==R.id.tv_sure){
            // Confirm requires both fields edited at least once, a non-empty total, total not below
            // the non-activity amount, and a non-zero total.
            if(totalText!=null&&totalText.length()!=0&&nonActivityText!=null&&totalAmount>=nonActivityAmount&&totalAmount!=0){
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                // Money and NoMoney are the strings as typed, so a cleared non-activity field
                // (empty but not null) sends an empty NoMoney while YesMoney still subtracts its
                // last parsed amount.
                bundle.putString("Money",""+totalText);
                bundle.putString("NoMoney",""+nonActivityText);
                bundle.putString("YesMoney",""+decimalFormat.format(totalAmount-nonActivityAmount));
                intent.putExtras(bundle);
                // Only this branch sends data back; leaving the screen any other way returns no
                // extras.
                setResult(RESULT_OK,intent);
                finish();
            }else{
                // Reports only the first failing rule, checked in the same order as the condition
                // above.
                if(totalText==null||totalText.length()==0){
                    ToastUtil.showToast(mContext,"消费总金额不能为空");
                }else if(nonActivityText==null){
                    ToastUtil.showToast(mContext,"不参与活动金额不能为空");
                }else if(totalAmount<nonActivityAmount){
                    ToastUtil.showToast(mContext,"不参与活动金额不能高于消费总金额");
                }else if(totalAmount==0){
                    ToastUtil.showToast(mContext,"消费总金额不能为0");
                }
            }
        }
    }
}
