/*
 * The Builder collects a title, a message, a cancelable flag and one positive button, and create
 * applies them all to a new dialog in one pass. Nothing is shown until the caller shows the
 * returned dialog.
 */
package com.dg.mobile.framework.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 带标题、内容和一个确定按钮的提示对话框，由 Builder 创建。
 */
public class SystemAlertDialog extends AlertDialog {

    protected SystemAlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        /**
         * The dialog can be dismissed with back or an outside touch unless setCancelable(false) is
         * called.
         */
        private boolean mCancelable = true;
        private CharSequence mPositiveText;
        private DialogInterface.OnClickListener mPositiveListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * Text and listener are stored together, and a later call replaces both.
         */
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public SystemAlertDialog create() {
            // Each create call builds a fresh dialog, so one Builder can make several with the
            // same settings.
            SystemAlertDialog dialog = new SystemAlertDialog(mContext);
            dialog.setTitle(mTitle);
            dialog.setMessage(mMessage);
            dialog.setCancelable(mCancelable);
            // Without button text no positive button is added, so a listener given with null text
            // is dropped.
            if (mPositiveText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveText, mPositiveListener);
            }
            return dialog;
        }
    }
}
