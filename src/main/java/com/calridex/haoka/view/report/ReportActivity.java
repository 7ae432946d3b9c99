/*
 * Report form for one discovery item, opened through launch with that item's id. Seven rows act as
 * a single-choice group: tapping one clears every checkbox, checks the matching one and records
 * its index in position. Submit refuses to send until a type is chosen and the note is non-blank,
 * then posts the id, index and note through RequestAPI.reportFind, showing a loading indicator and
 * closing the screen on success.
 */
package com.calridex.haoka.view.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;

public class ReportActivity extends BaseActivity {


    @BindView(R.id.cb_zero)
    CheckBox cbZero;
    @BindView(R.id.cb_one)
    CheckBox cbOne;
    @BindView(R.id.cb_two)
    CheckBox cbTwo;
    @BindView(R.id.cb_three)
    CheckBox cbThree;
    @BindView(R.id.cb_four)
    CheckBox cbFour;
    @BindView(R.id.cb_five)
    CheckBox cbFive;
    @BindView(R.id.cb_six)
    CheckBox cbSix;
    @BindView(R.id.et_mark)
    EditText etMark;
    /**
     * Id of the item being reported; 0 when the launching intent carried no discoverId extra.
     */
    private long discoverId;
    /**
     * Index 0 to 6 of the chosen report type, sent unchanged to the server; -1 means nothing is
     * chosen yet and blocks submit.
     */
    private int position = -1;

    @Override
    protected void initData(int page) {

    }

    @Override
    protected void bindEvent() {

    }

    public static void launch(Context context, long discoverId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("discoverId", discoverId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        discoverId = getIntent().getLongExtra("discoverId", 0L);
        // Resizes the window for the keyboard and keeps it hidden on entry, so the note field is
        // not covered and no keyboard pops up unasked.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initView();
        initData(super.page);
        bindEvent();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_report);
        setToolbarTitle("我要举报");
    }

    @OnClick({R.id.ll_zero, R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_five, R.id.ll_six, R.id.tv_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_zero:
                setCheckBox(0);
                break;
            case R.id.ll_one:
                setCheckBox(1);
                break;
            case R.id.ll_two:
                setCheckBox(2);
                break;
            case R.id.ll_three:
                setCheckBox(3);
                break;
            case R.id.ll_four:
                setCheckBox(4);
                break;
            case R.id.ll_five:
                setCheckBox(5);
                break;
            case R.id.ll_six:
                setCheckBox(6);
                break;
            case R.id.tv_submit:
                if (position == -1) {
                    ToastUtil.showToast(mContext, "请选择举报类型");
                    return;
                }
                // The note is checked trimmed, so whitespace alone is rejected, but the untrimmed
                // text is what sendReport posts.
                if (TextUtils.isEmpty(etMark.getText().toString().trim())) {
                    ToastUtil.showToast(mContext, "请输入您想要投诉或纠错的内容");
                    return;
                }
                sendReport();
                break;
        }
    }

    private void setCheckBox(int position) {
        // Clearing first keeps exactly one box checked after any tap on a row, matching the single
        // index stored in position.
        clearAllChoose();
        this.position = position;
        switch (position) {
            case 0:
                cbZero.setChecked(true);
                break;
            case 1:
                cbOne.setChecked(true);
                break;
            case 2:
                cbTwo.setChecked(true);
                break;
            case 3:
                cbThree.setChecked(true);
                break;
            case 4:
                cbFour.setChecked(true);
                break;
            case 5:
                cbFive.setChecked(true);
                break;
            case 6:
                cbSix.setChecked(true);
                break;
        }
    }

    private void clearAllChoose() {
        cbZero.setChecked(false);
        cbOne.setChecked(false);
        cbTwo.setChecked(false);
        cbThree.setChecked(false);
        cbFour.setChecked(false);
        cbFive.setChecked(false);
        cbSix.setChecked(false);
    }

    private void sendReport() {
        // Loading is shown before the request and hidden in onAfter rather than in either outcome
        // branch; success toasts and finishes, while failure shows the server's state message and
        // leaves the form open for another try.
        showLoading();
        RequestAPI.reportFind(mContext, discoverId, position, etMark.getText().toString(), new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtil.showToast(mContext, "发送举报成功");
                ReportActivity.this.finish();
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
                hideLoading();
            }
        });
    }
}
