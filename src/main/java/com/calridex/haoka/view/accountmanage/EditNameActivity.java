/*
 * Lets the user change their nickname. The text field is prefilled from the cached login entity.
 * Tapping the confirm view sends the edited text to the server. On success the screen updates the
 * cached and stored nickname, broadcasts a refresh event and closes. The binding class fills
 * etName and routes tv_sure clicks to OnClick.
 */
package com.calridex.haoka.view.accountmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.UCLoginEn;
import com.calridex.haoka.model.event.RefreshUserInfoEvent;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class EditNameActivity extends BaseActivity {

    /**
     * Starts the screen with no extras, because everything it shows comes from UCLoginManager.
     */
    public static void launch(Context context){
        context.startActivity(new Intent(context, EditNameActivity.class));
    }

    @BindView(R.id.et_name)
    EditText etName;

    /**
     * Set from the cached login entity in initData and may be null; in that case the field stays
     * empty and a later success only updates the stored nickname.
     */
    private UCLoginEn ucLoginEn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first because it sets the layout that holds et_name, which initData writes
        // into.
        initView();
        initData(page);
        bindEvent();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_edit_name);
        setToolbarTitle(R.string.my_info);
    }

    @Override
    protected void initData(int page) {
        ucLoginEn = UCLoginManager.getLoginEn(mContext);
        if (ucLoginEn!=null && ucLoginEn.getUserName()!=null && !TextUtils.isEmpty(ucLoginEn.getUserName())){
            etName.setText(ucLoginEn.getUserNick());
            // Places the cursor after the last character so typing appends.
            etName.setSelection(etName.getText().toString().length());
        }
    }

    @Override
    protected void bindEvent() {

    }

    @OnClick({R.id.tv_sure})
    public void OnClick(View view){
        if (view.getId() == R.id.tv_sure){
            // Empty text shows a toast and sends nothing; whitespace-only text counts as non-empty
            // and is sent.
            if (TextUtils.isEmpty(etName.getText().toString())){
                ToastUtil.showToast(mContext,"昵称不能为空");
            }else{
                modify();
            }
        }

    }

    private void modify(){
        showLoading();
        RequestAPI.modify(mContext, etName.getText().toString(),
                new NetCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Updates the in-memory entity, persists the nickname through
                        // UCLoginManager and posts RefreshUserInfoEvent to subscribers on the
                        // default EventBus, then finishes.
                        if (ucLoginEn != null) {
                            ucLoginEn.setUserNick(etName.getText().toString());
                        }
                        ToastUtil.showToast(mContext,"修改昵称成功");
                        UCLoginManager.updateNickName(mContext,etName.getText().toString());
                        EventBus.getDefault().post(new RefreshUserInfoEvent());
                        finish();
                    }

                    @Override
                    public void onFailed(Response<String> response) {
                        super.onFailed(response);
                        ToastUtil.showToast(mContext,response.getStateMsg());
                    }

                    @Override
                    public void onAfter(int id) {
                        // Hides the loading indicator shown at the start of modify.
                        super.onAfter(id);
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
