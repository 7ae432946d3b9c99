/*
 * A confirm dialog: the dismiss area only closes it, while the confirm area closes it and then
 * calls the DialogCallback's sureClick.
 */
package com.calridex.haoka.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calridex.haoka.R;

public class CommonDialog extends Dialog {

    private DialogCallback callback;

    public CommonDialog(@NonNull Context context, DialogCallback callback) {
        super(context);
        this.callback = callback;
    }

    private TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commont);

        RelativeLayout dissmissLayout = findViewById(R.id.rl_dissmiss);
        RelativeLayout sureLayout = findViewById(R.id.rl_sure);
        // tvContent is assigned only here, so setContent needs onCreate to have run first, which
        // happens on the dialog's first show().
        tvContent = findViewById(R.id.tv_content);

        dissmissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs. The dismiss area never reaches the
                // callback.
                dismiss();
                callback.sureClick();
            }
        });
    }

    public void setContent(String content){
        tvContent.setText(content);
    }

    public interface DialogCallback {
        void sureClick();
    }
}
