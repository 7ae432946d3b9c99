/*
 * Shows a title field and a text field, and on submit sends both with RequestAPI.addFind. Only the
 * text is required. A successful post shows a toast, posts an AddFindSuccessEvent on the default
 * EventBus and closes the screen. A failure shows the server's message and keeps the input.
 */
package com.calridex.haoka.view.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.event.AddFindSuccessEvent;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Publishes a discovery post (shop /find/addFind: title and text) and tells the feeds to reload.
 */
public class AddFindActivity extends BaseActivity {

    private EditText etTitle;
    private EditText etContent;

    /**
     * Takes no extras, so the screen always starts empty.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AddFindActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData(page);
        bindEvent();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_find);
        setToolbarTitle("发布");
        etTitle = (EditText) findViewById(R.id.et_name);
        etContent = (EditText) findViewById(R.id.et_content);
    }

    @Override
    protected void initData(int page) {
    }

    @Override
    protected void bindEvent() {
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFind();
            }
        });
    }

    private void addFind() {
        // Both fields are trimmed, so text made only of whitespace counts as empty.
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        // Only the content is checked. An empty title is sent as an empty string.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(mContext, "请输入内容");
            return;
        }
        showLoading();
        RequestAPI.addFind(mContext, title, content, "", new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtil.showToast(mContext, "发布成功");
                // The event is posted before finish(), so subscribers hear of the new post as the
                // screen closes.
                EventBus.getDefault().post(new AddFindSuccessEvent());
                finish();
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Runs after the request ends, so loading is cleared on success and on failure
                // alike.
                hideLoading();
            }
        });
    }
}
