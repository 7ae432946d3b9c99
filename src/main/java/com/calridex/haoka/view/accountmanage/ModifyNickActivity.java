/*
 * Edits a nickname passed in by the caller. The launch extra prefills the text field, and the
 * clear icon empties it. Save sends the non-empty text as the only filled field of a user-info
 * update request and closes the screen on success. A loading indicator wraps the request, and a
 * failure shows the server's state message and leaves the screen open.
 */
package com.calridex.haoka.view.accountmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.UserInfoEntity;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;

import okhttp3.Call;

//用户信息昵称
public class ModifyNickActivity extends BaseActivity {
    @BindView(R.id.uc_et_nick)
    EditText ucEtNick;
    @BindView(R.id.uc_btn_save)
    Button ucBtnSave;
    @BindView(R.id.iv_edClear)
    ImageView ivEdClear;

    @Override
    protected void initData(int page) {

    }

    /**
     * Empty text stops with the bound hint string as a toast; otherwise only the nickName argument
     * is filled and every other argument is an empty string.
     */
    @OnClick({R.id.uc_btn_save, R.id.iv_edClear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.uc_btn_save:
                if (TextUtils.isEmpty(ucEtNick.getText().toString())) {
                    ToastUtil.showToast(mContext, uc_nickName_hint);
                    return;
                }
                ModifyUserInfo("", "", ucEtNick.getText().toString(), "", "", "", "", "");
                break;
            case R.id.iv_edClear:
                ucEtNick.setText("");
                break;
        }
    }

    String name;

    /**
     * Passes the current nickname under the "name" extra, which onCreate reads back; a null name
     * leaves the field empty.
     */
    public static void lanuch(Context context, String name) {
        Intent intent = new Intent(context, ModifyNickActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @BindString(R.string.uc_modify_nick_title)
    String uc_modify_nick_title;
    @BindString(R.string.uc_nickName_hint)
    String uc_nickName_hint;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView, which writes this value into ucEtNick.
        name = getIntent().getStringExtra("name");
        initView();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.uc_activity_modify_nick);
        // Uses the string bound from uc_modify_nick_title, so resource binding must already have
        // happened when this runs.
        setToolbarTitle(uc_modify_nick_title);
        ucEtNick.setText(name);
    }

    public void ModifyUserInfo(String avatar, String sex,
                               String nickName, String birthday, String province,
                               String city, String payPassword, String smsCode) {
        showLoading();
        RequestAPI.ModifyUserInfo(mContext, avatar, sex, nickName, birthday, province, city,
                payPassword, smsCode, new NetCallback<UserInfoEntity>() {


                    @Override
                    public void onSuccess(Response<UserInfoEntity> response) {
                        // Success only closes the screen; the returned entity is not used here.
                        finish();
                    }

                    @Override
                    public void onFailed(Response<String> response) {
                        ToastUtil.showToast(mContext, response.getStateMsg());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        // Hides the indicator shown at the start of ModifyUserInfo.
                        hideLoading();
                    }
                });
    }

    @Override
    protected void bindEvent() {

    }
}
