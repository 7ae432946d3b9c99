/*
 * Shows a refund's after-sales progress as a vertical timeline built from a list passed in the
 * launching intent. launch stores the list as a Serializable extra. onCreate reads it back before
 * initView, because setProcessView, called from initView, reads dataList. Each entry adds one
 * inflated row with its time and content. The first row gets a filled circle and the last row
 * hides its connecting line.
 */
package com.calridex.haoka.view.refund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.RefundProcessPassObject;
import com.calridex.haoka.util.DateUtilsl;
import com.calridex.haoka.view.base.BaseActivity;

import java.io.Serializable;
import java.util.List;

public class RefundProcessActivity extends BaseActivity {

    @BindView(R.id.ll_process)
    LinearLayout llProcess;

    private List<RefundProcessPassObject> dataList;

    public static void launch(Context context, List<RefundProcessPassObject> list) {
        Intent intent = new Intent(context, RefundProcessActivity.class);
        // The cast to Serializable needs the list object itself to be serializable, for example an
        // ArrayList. Otherwise it throws ClassCastException.
        intent.putExtra("refundProcess", (Serializable) list);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before initView, which draws the rows from dataList.
        dataList = (List<RefundProcessPassObject>) getIntent().getSerializableExtra("refundProcess");
        initView();
        initData(page);
        bindEvent();
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_refund_process);
        // The title text reads "after-sales progress".
        setToolbarTitle("售后进度");
        setProcessView();
    }

    @Override
    protected void initData(int page) {

    }

    @Override
    protected void bindEvent() {

    }


    private void setProcessView() {
        // A null or empty list adds no rows and leaves the layout as inflated.
        if (dataList != null && dataList.size() > 0) {
            // Clears any children already in the container so the rows are not duplicated.
            llProcess.removeAllViews();
            for (int i = 0; i < dataList.size(); i++) {
                View inflate = View.inflate(mContext, R.layout.item_refund_process, null);
                ImageView iv_circle = inflate.findViewById(R.id.iv_circle);
                TextView tv_time = inflate.findViewById(R.id.tv_time);
                TextView tv_content = inflate.findViewById(R.id.tv_content);
                View line = inflate.findViewById(R.id.line);
                // Only index 0 gets the filled circle; every other entry gets the empty one.
                if (i == 0) {
                    iv_circle.setImageResource(R.mipmap.icon_process_fill_circle);
                } else {
                    iv_circle.setImageResource(R.mipmap.icon_process_empty_circle);
                }
                // The time value is turned into a string before DateUtilsl.getMyTimeMM formats it.
                tv_time.setText(DateUtilsl.getMyTimeMM(String.valueOf(dataList.get(i).getTime())));
                tv_content.setText(dataList.get(i).getContent());
                // With three entries, rows 0 and 1 show the line and row 2 hides it. INVISIBLE
                // keeps the row's layout size.
                if (i == dataList.size() - 1) {
                    line.setVisibility(View.INVISIBLE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
                llProcess.addView(inflate);
            }
        }
    }
}
