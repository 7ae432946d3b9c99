/*
 * Shows the real-name verification screen, either read-only or as a form to submit. lanuch puts
 * the UserInfoEntity into the intent, onCreate reads it back before initView, and initView masks
 * the stored real name and hides the save button when a real name already exists. Otherwise a save
 * click is checked locally and, if it passes, sent as a profile update with only the name and ID
 * number filled; success closes the screen.
 */
package com.calridex.haoka.view.verified;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.UserInfoEntity;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VerifiedActivity extends BaseActivity {

    @BindView(R.id.uc_et_nick)
    EditText ucEtNick;
    @BindView(R.id.uc_et_id)
    EditText ucEtId;
    @BindView(R.id.uc_btn_save)
    Button ucBtnSave;

    @BindString(R.string.uc_verified_label)
    String uc_verified_label;
    @BindString(R.string.uc_Verified_hint)
    String uc_Verified_hint;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    UserInfoEntity userInfo;//用户个人信息

    /**
     * The entity must be non-null, because initView dereferences userInfo without a null check.
     */
    public static void lanuch(Context context,UserInfoEntity userInfoEntity) {
        Intent intent  = new Intent(context,VerifiedActivity.class);
        intent.putExtra(Constant.PASS_OBJECT,userInfoEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView, which depends on userInfo being set.
        userInfo = getIntent().getParcelableExtra(Constant.PASS_OBJECT);
        initView();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_verified);
        setToolbarTitle(uc_verified_label);

        // A non-empty real name means verification is done: both inputs are locked and filled, and
        // the tip and save button are hidden.
        if (!TextUtils.isEmpty(userInfo.getRealName())) {
            ucEtNick.setEnabled(false);
            ucEtId.setEnabled(false);
            List<String> nameList = new ArrayList<>();
            // Splits the name into one-character strings, one per UTF-16 char.
            for (int i = 0; i < userInfo.getRealName().length(); i++) {
                String name = userInfo.getRealName().substring(i, i + 1);
                nameList.add(name);
            }
            //隐藏用户名称第一位
            nameList.remove(0);
            // Example: "ABC" gives [A, B, C], removing index 0 leaves [B, C], inserting "*" gives
            // [*, B, C], joined as "*BC"; a one-character name becomes just "*". The isEmpty check
            // above keeps remove(0) from failing on an empty list.
            nameList.add(0, "*");
            String userName = "";
            for (int i = 0; i < nameList.size(); i++) {
                userName += nameList.get(i);
            }
            ucEtNick.setText(userName);
            // The ID number is shown as stored, with no masking.
            ucEtId.setText(userInfo.getIdCard());
            tvTips.setVisibility(View.GONE);
            ucBtnSave.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData(int pageNo) {

    }

    @OnClick({R.id.uc_btn_save})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.uc_btn_save:
                // Checks run in order and stop at the first failure: both fields filled, name at
                // least 2 characters, ID at least 15 characters; lengths count characters only,
                // not whether they are digits.
                if (TextUtils.isEmpty(ucEtNick.getText().toString()) || TextUtils.isEmpty(ucEtId.getText().toString())) {
                    ToastUtil.showToast(mContext, uc_Verified_hint);
                    return;
                }
                if (ucEtNick.getText().toString().length() < 2) {
                    ToastUtil.showToast(mContext, "名字最低不少于2个字！");
                    return;
                }
                if (ucEtId.getText().toString().length() < 15) {
                    ToastUtil.showToast(mContext, "身份证号码应该不低于15位数字");
                    return;
                }
                // Only realName and idCard carry values; the other six parameters get empty
                // strings.
                ModifyUserInfo("", "", "", ucEtNick.getText().toString(), ucEtId.getText().toString(), "", "","");
                break;
        }
    }

    /**
     * 保存修改个人信息
     */
    public void ModifyUserInfo(String inforOption,
                                      String gender,  String birthday,
                                      String realName, String idCard,
                                      String email, String education, String weixin) {
        // hideLoading in onAfter is the only place in this method where the loading state is
        // cleared.
        showLoading();
        RequestAPI.ModifyUserInfo(mContext, inforOption, gender, birthday, realName, idCard, email, education, weixin, new NetCallback<UserInfoEntity>() {
            @Override
            public void onSuccess(Response<UserInfoEntity> response) {

                // Success only closes the screen; the response body is not read.
                finish();
            }

            @Override
            public void onFailed(Response<String> response) {
                // On failure the server's state message is shown and the screen stays open for
                // another try.
                ToastUtil.showToast(mContext,response.getStateMsg());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onAfter(int id) {
                hideLoading();
            }
        });
    }
}
