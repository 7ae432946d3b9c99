/*
 * Generic base Fragment that owns a presenter of type T. initPresenter() creates it in onCreate,
 * and onAttach stores the host Context used by the context getters, image helpers and login
 * dialog. Images load through Glide, which is bound to this fragment's lifecycle. Loading is shown
 * through StyledDialog's static calls. setNodata, setNoNet and setDataerror are empty hooks that
 * subclasses can override. Methods that use mContext throw NullPointerException if called before
 * the fragment is attached.
 */
package com.calridex.haoka.view.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calridex.haoka.R;
import com.calridex.haoka.presenter.base.BaseInPresenter;
import com.hss01248.dialog.StyledDialog;

/**
 * 所有fragment的基类
 */

public abstract class BaseFragment<T extends BaseInPresenter> extends Fragment {

    public static final String TAG = BaseFragment.class.getSimpleName();
    protected Context mContext;
    protected ProgressBar mProgerssBar = null;//加载框
    private boolean enableLoading = true;
    protected boolean isFirstIn = true;//是不是第一次进
    private TextView mToolbarTitle;
    private View mIvToolbarBack;
    /**
     * This is null until onCreate runs initPresenter().
     */
    public T presenter;
    protected int page = 1; //起始页
    /**
     * These paging defaults differ from the activity bases. Pages hold 20 rows here, and
     * TOTAL_COUNTER starts at 0 rather than 15 or 10000.
     */
    protected int pagesize = 20;//每页显示条数
    protected int TOTAL_COUNTER = 0;// 总数量
    protected int mCurrentCounter = 0;//已加载的条目数

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created in onCreate, which runs after onAttach, so an initPresenter()
        // that needs getActivityContext() gets the attached Context.
        presenter = initPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        // Stored before super.onAttach, so the context is already available to anything the
        // superclass call triggers.
        this.mContext = context;
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 装载View段
     **/
    abstract protected void bindEvent();

    abstract protected void initView();

    /**
     * 装载数据段
     **/
    abstract protected void initData();

    /**
     * Subclasses return the presenter instance that onCreate stores in the public presenter field.
     */
    public abstract T initPresenter();


    protected void displayImage(String url, ImageView image) {
        // Glide.with(this) ties the request to this fragment, so it stops when the fragment stops.
        // DiskCacheStrategy.ALL caches both the source and the resized result, and the image is
        // center-cropped with a cross-fade.
        Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().crossFade().into(image);
    }

    protected void displayHeadImage(String url, final ImageView image) {
        // This loads into a SimpleTarget, and the callback sets the drawable itself. The request
        // is therefore not attached to the ImageView, unlike displayImage's into(image), and a
        // later load into the same view does not replace it.
        Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().crossFade().into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                image.setImageDrawable(resource);
            }
        });

    }

    /**
     * 显示加载框
     */
    public void showLoading() {
        if (enableLoading) {
            StyledDialog.buildLoading().show().setCancelable(false);
        }
    }

    /**
     * This goes through mContext, so it needs the fragment to be attached.
     */
    private void removeProgressBar() {
        if (mProgerssBar != null) {
            try {
                WindowManager wm = (WindowManager) mContext.getSystemService(
                        Context.WINDOW_SERVICE);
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
        // This calls StyledDialog's static dismissLoading instead of keeping a handle to the
        // dialog showLoading built.
        StyledDialog.dismissLoading();
    }


    /**
     * 获取程序的Context
     *
     * @return
     */
    public Context getAppContext() {
        return mContext.getApplicationContext();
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
     * 没有数据
     */
    public void setNodata() {

    }

    /**
     * 网络出错
     */
    public void setNoNet() {

    }

    /**
     * 数据错误
     */
    public void setDataerror() {

    }

    /**
     * 弹出未登录框
     */
    public void loginAlert() {
        // Inflates dialog_gotologin with no parent and casts it to ViewGroup, so the layout's root
        // must be a ViewGroup. The dialog is shown centered before its child views are looked up.
        final Dialog dialog = StyledDialog.buildCustom((ViewGroup) View.inflate
                (mContext, R.layout.dialog_gotologin, null), Gravity.CENTER).show();
        // Child views are found through the dialog's window, because the inflated layout is not
        // kept in a variable.
        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tvContent = (TextView) dialog.getWindow().findViewById(R.id.tv_content);
        TextView tvSure = (TextView) dialog.getWindow().findViewById(R.id.tv_sure);
        RelativeLayout rlDissmiss = (RelativeLayout) dialog.getWindow().findViewById(R.id
                .rl_dissmiss);
        RelativeLayout rlSure = (RelativeLayout) dialog.getWindow().findViewById(R.id.rl_sure);
        rlDissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Like rl_dissmiss, the confirm row only dismisses the dialog here.
        rlSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


}
