/*
 * Lets the user pick invoice options and hands them back to the calling screen as a
 * ShopCarTicketJson. initView reads a position, an invoiceType and any earlier ShopCarTicketJson
 * from the launching Intent. It hides the row of the invoice kind that is not offered and
 * pre-checks boxes from the earlier choice. In OnClick, each row click checks its own box and
 * unchecks its siblings, so each checkbox group acts like a radio group, and it shows or hides the
 * title and company-entry sections to match. Submit validates the groups in order, builds a new
 * ShopCarTicketJson from the checked boxes and both text fields, and finishes with it and the
 * unchanged position as the result.
 */
package com.calridex.haoka.view.buy_now;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.model.entity.ShopCarTicketJson;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;

public class TicketActivity extends BaseActivity{
    @BindView(R.id.ll_dian)
    LinearLayout llDian;
    @BindView(R.id.cb_dian)
    CheckBox cbDian;
    @BindView(R.id.ll_paper)
    LinearLayout llPaper;
    @BindView(R.id.cb_paper)
    CheckBox cbPaper;
    @BindView(R.id.ll_content_no)
    LinearLayout llContentNo;
    @BindView(R.id.cb_content_no)
    CheckBox cbContentNo;
    @BindView(R.id.ll_content_detail)
    LinearLayout llContentDetail;
    @BindView(R.id.cb_content_detail)
    CheckBox cbContentDetail;
    @BindView(R.id.ll_content_class)
    LinearLayout llContentClass;
    @BindView(R.id.cb_content_class)
    CheckBox cbContentClass;
    @BindView(R.id.content_line)
    View contentLine;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.cb_person)
    CheckBox cbPerson;
    @BindView(R.id.ll_program)
    LinearLayout llProgram;
    @BindView(R.id.cb_program)
    CheckBox cbProgram;
    @BindView(R.id.ll_ticket_title)
    LinearLayout llTicketTitle;
    @BindView(R.id.ll_program_et)
    LinearLayout llProgramEt;
    @BindView(R.id.et_program_name)
    EditText etProgramName;
    @BindView(R.id.et_program_number)
    EditText etProgramNumber;
    private int invoiceType;//页面显示发票种类：0电子发票，1纸质发票，2都有
    /**
     * Read from the Intent and put back unchanged in the result Intent, so the caller can match
     * the result to what it passed in.
     */
    private int position;
    /**
     * Earlier selection passed in under "ticket"; only used to pre-fill the form and may be null,
     * in which case no box starts checked.
     */
    private ShopCarTicketJson data;
    private Dialog dialog;
/**
 * The layout is set before initView because initView reads and changes the bound views; initData
 * and bindEvent are empty here.
 */
@Override
protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ticket);
    initView();
    initData(page);
    bindEvent();
}

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initView() {
        setToolbarTitle(R.string.ticket_new);
        position = getIntent().getIntExtra("position",0);
        // A missing extra defaults to 2, so both invoice rows are shown.
        invoiceType = getIntent().getIntExtra("invoiceType",2);
        data = (ShopCarTicketJson) getIntent().getSerializableExtra("ticket");
        if(invoiceType == 0){
            llDian.setVisibility(View.VISIBLE);
            llPaper.setVisibility(View.GONE);
        }else if(invoiceType == 1){
            llDian.setVisibility(View.GONE);
            llPaper.setVisibility(View.VISIBLE);
        }else{
            llDian.setVisibility(View.VISIBLE);
            llPaper.setVisibility(View.VISIBLE);
        }
        // Start with the title block, company fields and divider hidden; the branches below reveal
        // them only for a saved choice whose content type is not 0.
        llTicketTitle.setVisibility(View.GONE);
        llProgramEt.setVisibility(View.GONE);
        contentLine.setVisibility(View.GONE);
        if (data != null){
            // ticketType 0 checks the cbDian box; any other value checks the paper box.
            if(data.getTicketType() == 0){
                cbDian.setChecked(true);
            }else{
                cbPaper.setChecked(true);
            }
            // Content type 0 keeps the title section hidden; 1 checks the detail box and any other
            // value checks the class box, and both of those show the title section.
            if(data.getTicketContentType() == 0){
                cbContentNo.setChecked(true);
                llTicketTitle.setVisibility(View.GONE);
                llProgramEt.setVisibility(View.GONE);
                contentLine.setVisibility(View.GONE);
            }else if(data.getTicketContentType() == 1){
                cbContentDetail.setChecked(true);
                llTicketTitle.setVisibility(View.VISIBLE);
                // titleType 1 selects the person title; any other value selects the program title
                // and restores the saved name and tax number into the two fields.
                if(data.getTitleType() == 1){
                    cbPerson.setChecked(true);
                }else{
                    cbProgram.setChecked(true);
                    llProgramEt.setVisibility(View.VISIBLE);
                    contentLine.setVisibility(View.VISIBLE);
                    etProgramName.setText(data.getReceiverName());
                    etProgramNumber.setText(data.getTaxNo());
                }
            }else{
                cbContentClass.setChecked(true);
                llTicketTitle.setVisibility(View.VISIBLE);
                // Same title handling as the detail branch above.
                if(data.getTitleType() == 1){
                    cbPerson.setChecked(true);
                }else{
                    cbProgram.setChecked(true);
                    llProgramEt.setVisibility(View.VISIBLE);
                    contentLine.setVisibility(View.VISIBLE);
                    etProgramName.setText(data.getReceiverName());
                    etProgramNumber.setText(data.getTaxNo());
                }
            }
        }
    }

    @Override
    protected void initData(int page) {

    }
    /**
     * Handles every row click plus submit. A row only acts when its box is unchecked, so tapping a
     * selected row does nothing and a group that has a checked box cannot be emptied by row
     * clicks.
     */
    @OnClick({R.id.ll_dian, R.id.ll_paper,R.id.ll_content_no,
            R.id.ll_content_detail,R.id.ll_content_class,
            R.id.ll_person,R.id.ll_program,R.id.tv_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_dian:
                if(!cbDian.isChecked()){
                    cbDian.setChecked(true);
                    cbPaper.setChecked(false);
                }
                break;
            case R.id.ll_paper:
                if(!cbPaper.isChecked()){
                    cbPaper.setChecked(true);
                    cbDian.setChecked(false);
                }
                break;
            case R.id.ll_content_no:
                if(!cbContentNo.isChecked()){
                    cbContentNo.setChecked(true);
                    cbContentClass.setChecked(false);
                    cbContentDetail.setChecked(false);
                    // Choosing no content hides the whole title block, including the company
                    // fields, but leaves the person and program boxes as they were.
                    llProgramEt.setVisibility(View.GONE);
                    llTicketTitle.setVisibility(View.GONE);
                    contentLine.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_content_detail:
                if(!cbContentDetail.isChecked()){
                    cbContentDetail.setChecked(true);
                    cbContentClass.setChecked(false);
                    cbContentNo.setChecked(false);
                    llTicketTitle.setVisibility(View.VISIBLE);
                    // Company fields reappear only if the program title was already chosen, so
                    // switching content back restores the earlier title view.
                    if(cbProgram.isChecked()) llProgramEt.setVisibility(View.VISIBLE);
                    contentLine.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_content_class:
                if(!cbContentClass.isChecked()){
                    cbContentClass.setChecked(true);
                    cbContentNo.setChecked(false);
                    cbContentDetail.setChecked(false);
                    llTicketTitle.setVisibility(View.VISIBLE);
                    if(cbProgram.isChecked()) llProgramEt.setVisibility(View.VISIBLE);
                    contentLine.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_person:
                if(!cbPerson.isChecked()){
                    cbPerson.setChecked(true);
                    cbProgram.setChecked(false);
                    // The person title needs no company fields, so they are hidden; their text is
                    // kept and is still copied on submit.
                    llProgramEt.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_program:
                if(!cbProgram.isChecked()){
                    cbProgram.setChecked(true);
                    cbPerson.setChecked(false);
                    llProgramEt.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_submit:
                // Checks run in order: invoice type, then content, then (only when content is
                // detail or class) a title and, for the program title, a non-empty name and tax
                // number. The first failure shows a toast and returns, leaving the screen open.
                if(!cbDian.isChecked() && !cbPaper.isChecked()){
                    ToastUtil.showToast(mContext,"请选择发票类型");
                    return;
                }
                if(!cbContentNo.isChecked() && !cbContentClass.isChecked()
                        && !cbContentDetail.isChecked()){
                    ToastUtil.showToast(mContext,"请选择发票内容");
                    return;
                }
                if(cbContentDetail.isChecked() || cbContentClass.isChecked()){
                    if(!cbPerson.isChecked() && !cbProgram.isChecked()){
                        ToastUtil.showToast(mContext,"请选择发票抬头");
                        return;
                    }
                    if(cbProgram.isChecked()){
                        if(TextUtils.isEmpty(etProgramName.getText().toString())){
                            ToastUtil.showToast(mContext,"请输入单位名称");
                            return;
                        }
                        if(TextUtils.isEmpty(etProgramNumber.getText().toString())){
                            ToastUtil.showToast(mContext,"请输入纳税人识别号");
                            return;
                        }
                    }
                }
                ShopCarTicketJson json = new ShopCarTicketJson();
                if(cbDian.isChecked()){
                    json.setTicketType(0);
                }else{
                    json.setTicketType(1);
                }
                // Title type is 2 for program and 1 otherwise, including when content is the
                // no-content box and no title was chosen; initView reads it back with 1 as person
                // and anything else as program.
                if(cbProgram.isChecked()){
                    json.setTitleType(2);
                }else{
                    json.setTitleType(1);
                }
                // Content codes mirror initView: 0 for the no-content box, 1 for detail, 2 for
                // class; the validation above ensures one of the three is checked.
                if(cbContentNo.isChecked()){
                    json.setTicketContentType(0);
                }else if(cbContentDetail.isChecked()){
                    json.setTicketContentType(1);
                }else{
                    json.setTicketContentType(2);
                }
                // Both text fields are copied whatever the title choice, so a person title can
                // still carry text typed earlier for the program title.
                json.setReceiverName(etProgramName.getText().toString());
                json.setTaxNo(etProgramNumber.getText().toString());
                Intent intent = new Intent();
                intent.putExtra("shopCarTicket",json);
                intent.putExtra("position",position);
                // Constant.REQUEST_CODE_TICKET is passed as the result code, so the caller has to
                // compare against that value, not RESULT_OK.
                setResult(Constant.REQUEST_CODE_TICKET,intent);
                finish();
                break;
        }
    }


}
