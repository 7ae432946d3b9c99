/*
 * Screen of video categories shown as scrollable tabs over a pager of per-category pages. On
 * create it puts dividers between the tabs, then requests the category list. Only a successful,
 * non-null reply builds the tab adapter and links the tabs to the pager, while a failure shows the
 * response's message as a toast. Back is offered to the video player first, and pausing releases
 * every video.
 */
package com.calridex.haoka.view.info;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayerStandard;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.CategoryListJson;
import com.calridex.haoka.model.entity.NewsContentsJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.info.InfoPresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BasePresenterActivity;

import java.util.List;

public class VideoActivity extends BasePresenterActivity<InfoPresenter> implements IInfoView {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager        viewPager;

    private VideoTabAdapter tabAdapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, VideoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initData(page);
        bindEvent();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_tab_layout);
        setToolbarTitle(R.string.video_info);
        // The cast relies on the tab layout's first child being the LinearLayout that holds the
        // tab views; dividers go only between tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        //设置分割线的属性
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerPadding(dip2px(10));
        // Both branches load the same drawable; the older Resources call is used below API 23.
        if (Build.VERSION.SDK_INT >= 23) {
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(mContext, R.drawable.sp_exposure_select));
        } else {
            linearLayout.setDividerDrawable(mContext.getResources().getDrawable(R.drawable.sp_exposure_select));
        }
    }

    public int dip2px(int dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds to nearest: 10 dp at density 2.75 is 27.5, plus 0.5 gives 28 px.
        return (int) (dpValue * scale + 0.5);
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData(int page) {
        // The page argument is unused; data comes only from the category request.
        getCategoryList();
    }

    @Override
    public InfoPresenter initPresenter() {
        return new InfoPresenter(this);
    }


    @Override
    public void onBackPressed() {
        // When the player reports that it handled back, the activity stays open.
        if (JZVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases any playing video when the screen leaves the foreground.
        JZVideoPlayerStandard.releaseAllVideos();
    }

    private void getCategoryList() {
        //顶部
        RequestAPI.getCategoryList(mContext, 1, new NetCallback<List<CategoryListJson>>() {
            @Override
            public void onSuccess(Response<List<CategoryListJson>> response) {
                if (response != null && response.getData() != null) {
                    tabAdapter = new VideoTabAdapter(mContext, getSupportFragmentManager(), response.getData());
                    // The adapter is set before setupWithViewPager so the tabs are built from its
                    // pages.
                    viewPager.setAdapter(tabAdapter);
                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

                    tabLayout.setupWithViewPager(viewPager);
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }
        });
    }

    @Override
    public void setNewsContentsList(List<NewsContentsJson> json, int pageNum) {

    }
}
