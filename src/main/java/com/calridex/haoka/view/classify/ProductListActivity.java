/*
 * Shows a category's products under three tabs, each backed by a ProductListFragment from
 * ProductTabAdapter, with the last tab ordering by price. The category id, title and mchId arrive
 * as intent extras from launch and are handed to the adapter, and mchId also goes to search.
 * Selecting a tab recolours its title. The price tab toggles the isUp flag, which is posted as a
 * PriceChangeEvent on the default EventBus; the price fragment turns it into a sort value and
 * reloads. Toolbar clicks go back, open notifications (or login first) and open search.
 */
package com.calridex.haoka.view.classify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.event.PriceChangeEvent;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.login.LoginActivity;
import com.calridex.haoka.view.notification.NotificationActivity;
import com.calridex.haoka.view.search_main.SearchMainActivity;

import org.greenrobot.eventbus.EventBus;

public class ProductListActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private ProductTabAdapter tabAdapter;
    //价格筛选
    private boolean isUp = true;
    //价格筛选初始化
    private boolean isFirst = true;
    //分类id,分类名称
    private int requestId;
    private String title;
    /**
     * mchId is forwarded unchanged to each tab fragment and to SearchMainActivity.
     */
    private int mchId;

    /**
     * initView reads the extras back under the same keys; a missing int falls back to 0.
     */
    public static void launch(Context context, int requestId, String title, int mchId) {
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra("requestId", requestId);
        intent.putExtra("title", title);
        intent.putExtra("mchId", mchId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        requestId = getIntent().getIntExtra("requestId", 0);
        title = getIntent().getStringExtra("title");
        mchId = getIntent().getIntExtra("mchId", 0);
        setContentView(R.layout.activity_product_list);
        tabAdapter = new ProductTabAdapter(mContext, getSupportFragmentManager(), requestId, title, mchId);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Three iterations match ProductTabAdapter's three pages. Each tab gets its custom view
        // before the selection listener is attached.
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(tabAdapter.getCustomView(i));
            // Tab 0 starts selected, but no listener exists yet, so its title colour is applied
            // here by hand.
            if (i == 0) {
                setSelectTrue(tab, true);
            }
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setSelectTrue(tab, true);
                // This runs only once per activity: the first choice of the price tab flips isUp
                // from its starting true to false and posts that.
                if (isFirst && tab.getPosition() == 2) {
                    setPriceTrue(tab);
                    isFirst = false;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setSelectTrue(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Only the price tab reacts to a second tap, and each reselect flips isUp again
                // and reposts. For example, the first tap makes isUp false, so the fragment uses
                // sort 1; tapping again makes it true, and sort becomes 2.
                switch (tab.getPosition()) {
                    case 2:
                        setPriceTrue(tab);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData(int type) {

    }

    @Override
    protected void bindEvent() {

    }

    /**
     * Sets a tab title to the selected colour resource or the plain one. The tab must carry the
     * custom view from getCustomView, which holds tv_title.
     */
    public void setSelectTrue(TabLayout.Tab tab, boolean select) {
        TextView tvTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_title);
        if (select) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_FF5637));
        } else {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_353535));
        }
    }

    /**
     * Flips isUp and posts it before touching the icons. Then it shows the matching arrows: with
     * isUp true the down arrow is orange and the up arrow gray, and the reverse when false.
     */
    public void setPriceTrue(TabLayout.Tab tab) {
        isUp = !isUp;
        PriceChangeEvent priceChangeEvent = new PriceChangeEvent();
        priceChangeEvent.setUp(isUp);
        EventBus.getDefault().post(priceChangeEvent);
        ImageView upView = (ImageView) tab.getCustomView().findViewById(R.id.iv_up_triangle);
        ImageView downView = (ImageView) tab.getCustomView().findViewById(R.id.iv_triangle);
        if (isUp) {
            upView.setImageResource(R.mipmap.icon_triangle_up_gray);
            downView.setImageResource(R.mipmap.icon_triangle_down_orange);
        } else {
            upView.setImageResource(R.mipmap.icon_triangle_up_orange);
            downView.setImageResource(R.mipmap.icon_triangle_down_gray);
        }
    }

    /**
     * ToolBar事件处理
     *
     * @param view toolBar控件
     */
    @OnClick({R.id.toolbar_back, R.id.iv_notification, R.id.rl_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.iv_notification:
                // Notifications need a logged-in user; otherwise the login screen opens instead.
                if (UCLoginManager.isLogined(mContext)) {
                    NotificationActivity.launch(mContext);
                } else {
                    LoginActivity.launch(mContext);
                }
                break;
            case R.id.rl_search:
                //跳转到搜索界面
                SearchMainActivity.launch(mContext, mchId, "");
                break;
        }
    }
}
