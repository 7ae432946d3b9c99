/*
 * Base for UC screens built on plain Activity. onCreate closes the screen with a toast when
 * isNeadLogin() is true and UCLoginManager reports no login. Loading is driven by messages to
 * mHanlder: code 9001 adds an indeterminate ProgressBar to the WindowManager as an overlay, and
 * code 9002 removes it. onDestroy removes any remaining overlay directly. For LoginActivity, the
 * toolbar back button notifies the pending login response's onCancel before finishing.
 */
package com.calridex.haoka.view.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calridex.haoka.R;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.UCResponseManager;
import com.calridex.haoka.view.login.LoginActivity;

/**
 * 所有UC activity的基类
 */

public abstract class UCBaseActivity extends Activity {
    public static final String TAG = UCBaseActivity.class.getSimpleName();

    protected ProgressBar mProgerssBar = null;
    private boolean enableLoading = true;
    private TextView mToolbarTitle;
    private View mIvToolbarBack;


    /**
     * This is checked once in onCreate against UCLoginManager.isLogined.
     */
    protected abstract boolean isNeadLogin();
    /**装载View段**/
    abstract protected void initView();
    abstract protected void bindEvent();
    /**装载数据段**/
    abstract protected void initData();

    protected void setToolbarTitle(int titleResId) {}

    protected void setToolbarTitle(String titleStr) {}

    protected void setToolbarBackClickListener() {
        mIvToolbarBack = findViewById(R.id.uc_toolbar_back);
        if (mIvToolbarBack != null) {
            mIvToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only LoginActivity reports a cancel on back, so whoever waits for the login
                    // result gets a callback. The null check covers the case where no response is
                    // registered.
                    if(UCBaseActivity.this instanceof LoginActivity) {
                        if(UCResponseManager.getLoginResponse() != null)
                        UCResponseManager.getLoginResponse().onCancel();
                    }
                    finish();
                }
            });
        }
    }


    /**
     * The Handler is created during instance construction with no explicit Looper, so it runs on
     * the thread that constructs the activity. showLoading and hideLoading only post messages, and
     * the window work happens in this callback on that thread.
     */
    protected Handler mHanlder = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case 9001: // 显示加载框
                    // Builds a fresh bar each time, so repeated show messages replace the overlay
                    // instead of stacking it.
                    initProgressBar(UCBaseActivity.this);
                    if(mProgerssBar != null) {
                        mProgerssBar.setVisibility(View.VISIBLE);
                    }
                    break;
                case 9002: // 隐藏加载框
                    removeProgressBar();
                    break;
                default:
                    break;
            }

            // Returning false also lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });


    private void initProgressBar(Context context) {
        Log.d(TAG, "initProgressBar()->mProgerssBar=" + mProgerssBar);
        // Any earlier overlay is removed first, so at most one bar is attached at a time.
        if (mProgerssBar != null) {
            removeProgressBar();
        }

        mProgerssBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
        mProgerssBar.setIndeterminate(true);
        // The bar starts INVISIBLE, and the 9001 case makes it visible after it has been added.
        mProgerssBar.setVisibility(View.INVISIBLE);
        mProgerssBar.setIndeterminateDrawable(mProgerssBar.getContext().getResources()
                .getDrawable(R.drawable.uc_progress_large));

        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // NOT_FOCUSABLE and NOT_TOUCHABLE let touches and keyboard focus pass through to the
        // activity underneath. TRANSLUCENT keeps the area around the spinner see-through.
        WindowManager.LayoutParams layarams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        // A failed addView is only printed, and mProgerssBar stays set, so a later remove attempt
        // fails and is caught.
        try {
            windowManager.addView(mProgerssBar, layarams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() does not return early. Any subclass code after super.onCreate still runs, and
        // subclasses must allow for a screen that is closing.
        if(isNeadLogin() && !UCLoginManager.isLogined(this)) {
            Toast.makeText(this, R.string.uc_nead_login_toast, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The overlay is removed directly rather than through mHanlder, so it is gone before the
        // window is torn down.
        if(mProgerssBar != null) {
            removeProgressBar();
        }
    }

    /**
     * 显示加载框
     */
    public void showLoading() {
        if(enableLoading) {
            // When enableLoading is true, which it always is because the field is private and
            // never reassigned, showing is queued on the handler instead of touching the window
            // here.
            mHanlder.sendEmptyMessage(9001);
        }
    }

    private void removeProgressBar() {
        if(mProgerssBar != null) {
            try {
                WindowManager wm = (WindowManager) getSystemService(
                        WINDOW_SERVICE);
                // removeViewImmediate detaches the overlay synchronously. The field is cleared
                // only if that succeeds.
                wm.removeViewImmediate(mProgerssBar);
                mProgerssBar = null;
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 隐藏加载框
     */
    public void hideLoading() {
        // Hiding is queued even when nothing is shown. In that case the 9002 case finds a null bar
        // and does nothing.
        mHanlder.sendEmptyMessage(9002);
    }
}
