/*
 * Shows a product's comments in four pages (all, good, middle and bad) behind a tab strip bound to
 * a view pager. The product id arrives as an intent extra set by launch and is handed to the tab
 * adapter, and each page fragment then loads its own list. After the views are built, one request
 * fetches the count for each category. On success the counts are stored in the tab adapter and
 * each tab gets a custom view showing its title and count, with a loading indicator shown around
 * the request.
 */
package com.calridex.haoka.view.good_comment;

import android.content.Context;
import android.content.Intent;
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
import com.calridex.haoka.model.entity.CommentTypeNumJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;

public class AllCommentActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Its length drives the success loop over tabs 0..3, so it must match the adapter's four pages
     * and their order.
     */
    private int[] tabTitles = {R.string.all, R.string.goodAssess, R.string.soAssess, R.string.badAssess};
    private AllCommentTabAdapter tabAdapter;
    private long productId;

    public static void launch(Context context, long productId) {
        Intent intent = new Intent(context, AllCommentActivity.class);
        // The "productId" key must match the one read in onCreate.
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0 when the extra is absent.
        productId = getIntent().getLongExtra("productId", 0);
        initView();
        // initView must run first, because the request callback uses tabAdapter and tabLayout.
        // page is not declared here, and initData ignores it.
        initData(page);
        bindEvent();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_all_comment);
        setToolbarTitle(R.string.all_comment);
        tabAdapter = new AllCommentTabAdapter(mContext, getSupportFragmentManager(), productId);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The first child of a TabLayout is the strip that holds the tab views, so middle dividers
        // put a separator between neighbouring tabs, inset by 50 pixels at each end.
        LinearLayout linearLayout = ((LinearLayout) tabLayout.getChildAt(0));
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerPadding(50);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.bg_search_divider));
    }

    @Override
    protected void initData(int page) {
        getTypeNum();
    }

    private void getTypeNum() {
        showLoading();
        RequestAPI.getTypeNum(mContext, productId, new NetCallback<CommentTypeNumJson>() {
            @Override
            public void onSuccess(Response<CommentTypeNumJson> response) {
                // A null response or null data leaves the tabs with their plain text titles.
                if (response != null && response.getData() != null) {
                    // The counts must be stored before the custom views are built, because
                    // getCustomView reads them.
                    tabAdapter.setTabJson(response.getData());
                    for (int i = 0; i < tabTitles.length; i++) {
                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                        // 利用view设置tab的title
                        tab.setCustomView(tabAdapter.getCustomView(i));
                    }
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Hides the indicator shown before the request was sent.
                hideLoading();
            }
        });
    }

    @Override
    protected void bindEvent() {

    }
}
