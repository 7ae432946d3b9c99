/*
 * Lets the user rate a store and write a review, then sends both with the order id through
 * RequestAPI.submitComment. onCreate reads the order id, builds the views and wires the submit
 * button. The rating bar keeps the star field current, and submit() checks the rating and the text
 * before calling the server. On success the screen closes; on failure the server's message is
 * shown and the input stays.
 */
package com.calridex.haoka.view.evaluation_store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.evaluation_store.EvaluationStorePresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.hedgehog.ratingbar.RatingBar;

/**
 * Rates the store of a paid order (extra "OrderId", from PaySuccessActivity): stars and a text,
 * sent as the store's review of the order (legacy OffSubmitComment).
 */
public class EvaluationStoreActivity extends BasePresenterActivity<EvaluationStorePresenter> implements EvaluationStoreView {

    /**
     * Null when the intent has no OrderId extra. It is sent as it is.
     */
    private String orderId;
    /**
     * 0 means not rated yet, and submit() refuses to send while it stays 0.
     */
    private int star = 0;
    private EditText editAdvice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("OrderId");
        initView();
        initData(page);
        bindEvent();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.evaluation_store_activity);
        setToolbarTitle("评价商家");
        editAdvice = (EditText) findViewById(R.id.edit_advice);
        RatingBar rbStore = (RatingBar) findViewById(R.id.rb_store);
        rbStore.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Rounds the bar's value to a whole star: 3.5 becomes 4, 2.4 becomes 2, and
                // anything below 0.5 becomes 0, which counts as unrated.
                star = Math.round(ratingCount);
            }
        });
    }

    @Override
    protected void initData(int page) {
    }

    @Override
    protected void bindEvent() {
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public EvaluationStorePresenter initPresenter() {
        return new EvaluationStorePresenter(this);
    }

    private void submit() {
        String content = editAdvice.getText().toString().trim();
        // The rating is checked before the text, so an unrated, empty form reports only the
        // missing rating.
        if (star == 0) {
            ToastUtil.showToast(mContext, "请为商家评分");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(mContext, "请输入评价内容");
            return;
        }
        // The loading state covers the request, and onAfter hides it again.
        showLoading();
        // The offline call sends its second argument as Score.
        RequestAPI.submitComment(mContext, orderId, star, content, "", new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtil.showToast(mContext, "评价成功");
                // Closing returns to the caller, and nothing is passed back.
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
                hideLoading();
            }
        });
    }
}
