/*
 * Shows a scrollable tab strip over a ViewPager, with one tab per category fetched from the
 * server. onCreate sets the layout and the tab dividers, then requests the category list. The
 * WorkInfoTabAdapter is attached and the tabs are linked to the pager only when the reply carries
 * a non-null list.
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

public class WorkInfoActivity extends BasePresenterActivity<InfoPresenter> implements IInfoView {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private WorkInfoTabAdapter tabAdapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, WorkInfoActivity.class);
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
        setToolbarTitle(R.string.work_info);
        // The tab layout's first child holds the tab views; dividers are drawn between them, inset
        // 10 dp from the top and bottom.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerPadding(dip2px(10));
        // From API 23 up the drawable comes from ContextCompat.getDrawable, and below that from
        // the Resources call.
        if (Build.VERSION.SDK_INT >= 23){
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(mContext, R.drawable.sp_exposure_select));
        }else {
            linearLayout.setDividerDrawable(mContext.getResources().getDrawable(R.drawable.sp_exposure_select));
        }
    }

    /**
     * Converts dp to pixels rounded to the nearest whole pixel: at density 3.0, 10 dp gives 30.5,
     * which casts to 30; at density 1.75 it gives 18.0, which casts to 18.
     */
    public int dip2px(int dipValue)
    {
        float scale = getResources().getDisplayMetrics().density;
        return (int)(dipValue * scale + 0.5);
    }


    @Override
    protected void initData(int type) {
        getCategoryList();
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public InfoPresenter initPresenter() {
        return new InfoPresenter(this);
    }

    @Override
    public void setNewsContentsList(List<NewsContentsJson> list, int type) {

    }

    private void getCategoryList() {
        // On success with data, the tabs become scrollable and setupWithViewPager takes their
        // titles from the adapter. On failure only a toast appears and the pager stays empty.
        RequestAPI.getCategoryList(mContext,0,new NetCallback<List<CategoryListJson>>() {

            @Override
            public void onSuccess(Response<List<CategoryListJson>> response) {
                if (response != null && response.getData() != null){
                    tabAdapter = new WorkInfoTabAdapter(mContext,getSupportFragmentManager(),response.getData());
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

}
