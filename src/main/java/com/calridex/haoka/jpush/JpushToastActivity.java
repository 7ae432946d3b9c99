/*
 * Shows an incoming push message as a short-lived banner dialog at the top of the screen, then
 * closes itself. onCreate hands the intent extras to OtherLoginDialog, which parses the message
 * JSON into a JpushEntity. The dialog then binds its views, fills in the title and content when
 * parsing succeeded, and after five seconds dismisses itself and finishes the host activity
 * through the shared handler.
 */
package com.calridex.haoka.jpush;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.JpushEntity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

/**
 * 弹出Toast的方式
 */

public class JpushToastActivity extends Activity {
    private static final String TAG = "JPush";
    /**
     * Created while onCreate runs on the main thread, so the dialog's delayed dismiss also runs on
     * that thread.
     */
    private Handler handler = new Handler();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is created only when an intent is present. The activity sets no content view
        // of its own, so the dialog is all that is shown.
        if(getIntent() != null){
            Bundle extras = getIntent().getExtras();
            OtherLoginDialog dialog = new OtherLoginDialog(this,extras);
            dialog.show();
        }
    }


    /**
     * An inner, non-static class, so it can use the activity's handler and call the activity's
     * finish directly.
     */
    class OtherLoginDialog extends Dialog {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.popLayoutId)
        RelativeLayout popLayoutId;

        private Context context;
        JpushEntity jpushEntity;
        public OtherLoginDialog(@NonNull Context context,Bundle extras) {
            super(context, R.style.jpush_dialog);
            this.context=context;
            // The extra carries the pushed custom message as a JSON string. A malformed string is
            // printed, and a null string makes Gson return null; either way jpushEntity stays
            // null, which onCreate checks for.
            String message = extras.getString("cn.jpush.android.MESSAGE");
            try {
                jpushEntity = new Gson().fromJson(message,new TypeToken<JpushEntity>(){}.getType());
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the layout root's own size params are not applied; the
            // window attributes below set full width and wrapped height instead.
            View rootView = inflater.inflate(R.layout.jpush_popwin_layout, null);
            ButterKnife.bind(this,rootView);
            Window window = this.getWindow();
            window.setGravity(Gravity.TOP);
            // Leaves a 10 px gap at the left, top and right, and none at the bottom.
            window.getDecorView().setPadding(10, 10, 10, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);

            //添加动画
            window.setWindowAnimations(R.style.PopupWindowAnimation);
            // Set after the window setup and binding; the fields bound above already point into
            // rootView.
            super.setContentView(rootView);

            if (jpushEntity != null) {
                tvTitle.setText(jpushEntity.getTitle());
                tvContent.setText(jpushEntity.getContent());
            }

            // After 5000 ms, dismisses the dialog and finishes the activity that hosts it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                    finish();
                }
            },5000);
        }

        @OnClick(R.id.popLayoutId)
        public void onClick(View view) {
            switch (view.getId()) {
            }

        }
        @OnClick()
        public void onClick() {
        }
    }
}
