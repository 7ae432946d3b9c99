/*
 * Base class for activities that do not use a presenter. onCreate records the activity as
 * mContext, and the int overload of setContentView binds ButterKnife fields and makes toolbar_back
 * finish the screen. Subclasses must use that overload for either step to happen. Loading is shown
 * and hidden through StyledDialog's static calls. onDestroy dismisses the loading dialog and
 * cancels OkHttpUtils requests tagged with mContext, so requests tagged with this activity end
 * together with it.
 */
package com.calridex.haoka.view.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calridex.haoka.R;
import com.hss01248.dialog.StyledDialog;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 所有Activity的基类
 */

public abstract class BaseActivity extends AppCompatActivity {

    public static final String TAG = BaseActivity.class.getSimpleName();
    protected Context mContext;
    protected ProgressBar mProgerssBar = null;//加载框
    private boolean enableLoading = true;
    protected boolean isFirstIn = true;//是不是第一次进
    private TextView mToolbarTitle;
    private View mIvToolbarBack;
    /**
     * These hold paging state for subclasses. The page starts at 1 with 15 rows per page, so page
     * 2 covers rows 16 to 30. Nothing in this class reads or updates these fields.
     */
    protected int page = 1; //起始页
    protected int pagesize = 15;//每页显示条数
    protected int TOTAL_COUNTER = 15;// 总数量
    protected int mCurrentCounter = 0;//已加载的条目数

    /**
     * 装载View段
     **/
    abstract protected void bindEvent();

    abstract protected void initView();

    /**
     * 装载数据段
     * 参数为 要加载View的个数
     **/
    abstract protected void initData(int TODO);


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is null until this line runs, so getActivityContext() returns null before
        // onCreate.
        mContext = this;
    }

    /**
     * 设置标题
     *
     * @param titleResId
     */
    protected void setToolbarTitle(int titleResId) {
        // The title is looked up on every call, and layouts without toolbar_title are skipped
        // silently.
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(titleResId);
        }
    }

    /**
     * 设置标题
     *
     * @param titleStr
     */
    protected void setToolbarTitle(String titleStr) {
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(titleStr);
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding has to follow super.setContentView because the views exist only after inflation.
        // setContentView(View) is not overridden and skips both steps.
        ButterKnife.bind(this);
        setToolbarBackClickListener();
    }

    /**
     * 设置标题监听
     */
    protected void setToolbarBackClickListener() {
        // toolbar_back is optional, and its absence just leaves no back handler.
        mIvToolbarBack = findViewById(R.id.toolbar_back);
        if (mIvToolbarBack != null) {
            mIvToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 显示加载框
     */
    public void showLoading() {
        // enableLoading is private and assigned only at its declaration, so this always shows the
        // dialog. Because it is not cancelable, only hideLoading() removes it.
        if (enableLoading) {
            StyledDialog.buildLoading().show().setCancelable(false);
        }
    }

    private void removeProgressBar() {
        // This removes an overlay progress bar from the window. Failures are printed, and in that
        // case the field is left set.
        if (mProgerssBar != null) {
            try {
                WindowManager wm = (WindowManager) getSystemService(
                        WINDOW_SERVICE);
                wm.removeViewImmediate(mProgerssBar);
                mProgerssBar = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 隐藏加载框
     */
    public void hideLoading() {
        StyledDialog.dismissLoading();
    }

    /**
     * 获取程序的Context
     *
     * @return
     */
    public Context getAppContext() {
        return getApplicationContext();
    }

    /**
     * Activity的Context
     *
     * @return
     */
    public Context getActivityContext() {
        return mContext;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed after super.onDestroy so a dialog still shown when the screen
        // closes does not outlive it.
        hideLoading();
        OkHttpUtils.getInstance().cancelTag(mContext);
    }

}
