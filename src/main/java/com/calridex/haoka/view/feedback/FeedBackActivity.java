/*
 * Collects free-text feedback and posts it to the server. lanuch starts the screen, and onCreate
 * calls initView, which sets the layout and titles the toolbar with the bound feedback string. The
 * submit button and the surrounding layout share one click handler. Submit checks the text and
 * calls feedback, which shows a loading indicator, sends the request through RequestAPI, closes
 * the screen on success and shows the server message as a toast on failure.
 */
package com.calridex.haoka.view.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.widget.NoContainEmojiEditText;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.edit_advice)
    NoContainEmojiEditText editAdvice;
    @BindView(R.id.uc_btn_submit)
    Button ucBtnSubmit;
    @BindView(R.id.scrollView)
    RelativeLayout scrollView;

    @BindString(R.string.feedback)
    String feedback;

    /**
     * Static starter that needs only a Context and puts no extras on the intent.
     */
    public static void lanuch(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_feedback);
        setToolbarTitle(feedback);
    }

    @Override
    protected void initData(int caseId) {

    }

    @Override
    protected void bindEvent() {

    }

    @OnClick({R.id.uc_btn_submit, R.id.scrollView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.uc_btn_submit:
                // Input made only of whitespace is rejected, but the untrimmed text is what gets
                // sent, so leading and trailing spaces reach the server.
                if (!editAdvice.getText().toString().trim().isEmpty()) {
                    feedback(editAdvice.getText().toString());
                } else {
                    ToastUtil.showToast(mContext, "输入的内容为空");
                }
                break;
            case R.id.scrollView:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // 切换软键盘的开启与关闭状态
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
        }
    }

    private void feedback(String content) {
        showLoading();
        RequestAPI.feedback(mContext, content, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closing the activity is the only sign of success the user gets; no toast is
                // shown.
                FeedBackActivity.this.finish();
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
