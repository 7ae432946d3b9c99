/*
 * Lets the user type a block of notice text and hands it back to the screen that opened it.
 * onCreate inflates the layout, binds the views, sets the toolbar title and pre-fills the editor
 * from the "Notes" extra. onClick then either returns the trimmed text under the "payNotice" extra
 * and finishes, or toggles the soft keyboard when the outer layout is tapped.
 */
package com.calridex.haoka.view.share_bottom_business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.widget.NoContainEmojiEditText;

//    支付须知	界面
public class PayNoticeActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.edit_advice)
    NoContainEmojiEditText editAdvice;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll)
    LinearLayout ll;

    String Notes;

    /**
     * The three BaseActivity hooks stay empty; all setup for this screen is done in onCreate.
     */
    @Override
    protected void initData(int pag) {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_notice_activity);
        // Binding has to come after setContentView: before it, the required views do not exist and
        // the binding constructor throws.
        ButterKnife.bind(this);
        toolbarTitle.setText("我要分享线下商家");

        // Pre-fill only when the caller passed earlier notes, so a reopened editor shows the last
        // saved text instead of starting blank.
        if (getIntent().getStringExtra("Notes") != null) {
            editAdvice.setText(getIntent().getStringExtra("Notes"));
        }
    }

    @OnClick({R.id.tv_sure, R.id.ll})
    public void onClick(View view) {
        switch (view.getId()) {
//            确认
            case R.id.tv_sure:
                // The text is trimmed before both the check and the result. For example, "  abc  "
                // is returned as "abc", while input of only spaces counts as empty and shows the
                // toast.
                if (!editAdvice.getText().toString().trim().isEmpty()) {
                    Intent intent = new Intent(mContext, ShareBottomBusinessActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("payNotice", editAdvice.getText().toString().trim());
                    intent.putExtras(bundle);
                    // Result code 0 has the same value as Activity.RESULT_CANCELED, which a back
                    // press also yields, but with no data Intent. The receiver therefore tells the
                    // two apart by the Intent, not by the code.
                    setResult(0, intent);
                    finish();
                } else {
                    ToastUtil.showToast(mContext, "填写内容为空");
                }
                break;
            case R.id.ll:
                // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown,
                // so each tap on the layout flips its state.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
        }
    }
}
