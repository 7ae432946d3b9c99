/*
 * Builds a bottom-anchored, full-width dialog with three tappable text rows stacked vertically.
 * The first row hands the content string to another app through the system chooser. The second
 * puts the content on the clipboard and shows a short toast. The third only closes the dialog.
 * Each action dismisses the dialog after it runs. The content is captured once at construction,
 * and null becomes an empty string, so the share and copy paths always get a non-null string.
 */
package com.calridex.haoka.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calridex.haoka.util.ToastUtil;

/**
 * Bottom sheet for sharing a QR code's content (an invitation or store link): hand it to another
 * app through the system share sheet, or copy it.
 */
public class ShareDialog extends Dialog {

    private final Activity activity;
    private final String content;

    public ShareDialog(Activity activity, String content) {
        super(activity);
        this.activity = activity;
        this.content = content == null ? "" : content;
        // Must come before setContentView below, because requesting a window feature after content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(item("分享给好友", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        }));
        root.addView(item("复制链接", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy();
            }
        }));
        root.addView(item("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(root);
        // Set after the content so the dialog spans the full screen width at the bottom, with a
        // height that wraps its three rows.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView item(String text, View.OnClickListener listener) {
        TextView view = new TextView(activity);
        // Converts 14 dp to pixels for every side; at density 3 this gives 42 px.
        int padding = (int) (14 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setTextColor(Color.DKGRAY);
        view.setText(text);
        view.setOnClickListener(listener);
        return view;
    }

    private void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, content);
        // createChooser shows the app picker every time instead of reusing a remembered default
        // app.
        activity.startActivity(Intent.createChooser(send, "分享到"));
        dismiss();
    }

    private void copy() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service nothing is copied and no toast shows, but the dialog still
        // closes below.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("share", content));
            ToastUtil.showToast(activity, "已复制");
        }
        dismiss();
    }
}
