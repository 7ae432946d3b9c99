/*
 * Base class for presenter-driven activities. onCreate stores the activity as mContext and
 * activity and then creates the presenter. onDestroy notifies the presenter, dismisses loading and
 * cancels OkHttpUtils requests tagged with mContext. setContentView binds ButterKnife fields and
 * the toolbar back button. The empty-state helpers show or hide parts of the empty_view block, so
 * they need a layout that contains those ids. Further helpers tint the status bar, open the dialer
 * and toggle the soft keyboard.
 */
package com.calridex.haoka.view.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calridex.haoka.R;
import com.calridex.haoka.presenter.base.BaseInPresenter;
import com.hss01248.dialog.StyledDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;

/**
 * 所有Activity的基类
 */

public abstract class BasePresenterActivity<T extends BaseInPresenter> extends AppCompatActivity {

    public static final String TAG = BasePresenterActivity.class.getSimpleName();
    protected Context mContext;
    /**
     * This is null until onCreate, and it is the same object that onDestroy notifies.
     */
    public T presenter;

    protected Activity activity;
    protected ProgressBar mProgerssBar = null;//加载框
    private boolean enableLoading = true;
    protected boolean isFirstIn = true;//是不是第一次进
    private TextView mToolbarTitle;
    private View mIvToolbarBack;

    protected int page = 1; //起始页
    /**
     * Formats with at most two decimals and drops trailing zeros. For example, 3.456 becomes
     * "3.46", 2.50 becomes "2.5" and 7.0 becomes "7".
     */
    protected DecimalFormat decimalFormat = new DecimalFormat("#.##");
    protected int pagesize = 15;//每页显示条数
    /**
     * This starts at 10000 here, unlike 15 in BaseActivity and 0 in BaseFragment.
     */
    protected int TOTAL_COUNTER = 10000;// 总数量
    protected int mCurrentCounter = 0;//已加载的条目数

    private TextView tv_dataerror, tv_nodata, tv_nonet, tv_noorder, tv_search_null;

    protected View empty_view;

    /**
     * 设置绑定view
     **/
    abstract protected void bindEvent();

    abstract protected void initView();

    /**
     * 装载数据段
     * 参数为 要加载View的个数
     **/
    abstract protected void initData(int TODO);

    /**
     * 设置Persenter
     **/
    public abstract T initPresenter();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activity = this;
        // Runs after mContext and activity are set, so an initPresenter() that calls
        // getActivityContext() or getActivity() receives this activity.
        presenter = initPresenter();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The presenter is told first, before super.onDestroy and before request cancellation. The
        // null check covers an initPresenter() that returned null.
        if (presenter != null) {
            presenter.onDestroy();
        }
        hideLoading();
        super.onDestroy();
        // Requests tagged with this activity's Context are cancelled after super.onDestroy has
        // run.
        OkHttpUtils.getInstance().cancelTag(mContext);
    }

    /**
     * 设置标题
     *
     * @param titleResId
     */
    protected void setToolbarTitle(int titleResId) {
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
        // Binding follows inflation, and only this int overload performs it.
        ButterKnife.bind(this);
        setToolbarBackClickListener();
    }

    /**
     * 设置标题监听
     */
    protected void setToolbarBackClickListener() {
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
        // The dialog is not cancelable, so it stays up until hideLoading() is called.
        if (enableLoading) {
            StyledDialog.buildLoading().show().setCancelable(false);
        }
    }

    private void removeProgressBar() {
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

    /**
     * 获取当前Activity
     *
     * @return 当前Activity
     */
    public Activity getActivity() {
        // Returns the reference stored in onCreate, which is this same activity.
        return activity;
    }


    /**
     * 打电话
     *
     * @param number
     */
    public void call(String number) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call. For
        // example, "123" becomes the URI tel:123, with the number appended unescaped.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 隐藏空数据视图
     */
    public void emptyViewGone() {
        // Each empty-state helper looks up empty_view again and throws NullPointerException if the
        // current layout lacks that id.
        empty_view = findViewById(R.id.empty_view);
        empty_view.setVisibility(View.GONE);
    }


    /**
     * 没有数据
     */
    public void setNodata() {
        // This shows tv_nodata and hides tv_noorder. tv_dataerror and tv_nonet keep whatever
        // visibility they already had.
        empty_view = findViewById(R.id.empty_view);
        empty_view.setVisibility(View.VISIBLE);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        tv_nodata.setVisibility(View.VISIBLE);
        tv_noorder = (TextView) findViewById(R.id.tv_noorder);
        tv_noorder.setVisibility(View.GONE);
    }


    /**
     * 数据错误
     */
    public void setDataerror() {
        // This only turns views on, and nothing in this class turns tv_dataerror off again.
        empty_view = findViewById(R.id.empty_view);
        empty_view.setVisibility(View.VISIBLE);
        tv_dataerror = (TextView) findViewById(R.id.tv_dataerror);
        tv_dataerror.setVisibility(View.VISIBLE);
    }


    /**
     * Like setDataerror, this shows empty_view and one message (tv_nonet) without hiding the other
     * messages.
     */
    public void setNoNet() {
        empty_view = findViewById(R.id.empty_view);
        empty_view.setVisibility(View.VISIBLE);
        tv_nonet = (TextView) findViewById(R.id.tv_nonet);
        tv_nonet.setVisibility(View.VISIBLE);
    }

    /**
     * 设置状态栏全透明
     */
    protected void setTranslucentStatus() {
        // On API 21 and later, translucency is replaced by letting the layout extend under the
        // status bar and painting the bar with color_FF5637.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);// 需要设置这个才能设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.color_FF5637));// 设置状态栏颜色
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // On API 19 and 20, the translucent-status flag is OR-ed into the existing window
            // flags without clearing any others.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

    protected void openKeyboard() {//打开键盘
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput toggles rather than only shows, so calling this while the keyboard is
        // open closes it.
        imm.toggleSoftInput(0, InputMethodManager.SHOW_IMPLICIT);
    }
}
