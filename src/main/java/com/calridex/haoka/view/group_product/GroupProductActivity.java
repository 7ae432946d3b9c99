/*
 * Shows a merchant's group products in three tabs, each a GroupProductFragment made by
 * GroupProductTabAdapter with the mchId passed to launch. initView builds the pager, gives every
 * tab a custom view, colours the selected title and draws dividers between tabs. Tapping the third
 * tab flips isUp, posts a PriceChangeEvent on the default EventBus so the subscribed fragments
 * switch their sort value, and swaps that tab's arrow icons. The activity requests no list itself;
 * its initData, bindEvent and list callback have empty bodies.
 */
package com.calridex.haoka.view.group_product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.GroupProductJson;
import com.calridex.haoka.model.event.PriceChangeEvent;
import com.calridex.haoka.presenter.group_product.GroupProductPresenter;
import com.calridex.haoka.view.base.BasePresenterActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupProductActivity extends BasePresenterActivity<GroupProductPresenter> implements IGroupProductView {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private GroupProductTabAdapter tabAdapter;

    private int[] tabTitles = {R.string.comprehensive, R.string.sales, R.string.rate};
    private boolean isUp = true;
    private boolean isFirst = true;

    private int mchId;
    public static void launch(Context context,int mchId) {
        Intent intent = new Intent(context, GroupProductActivity.class);

        intent.putExtra("mchId",mchId);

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
        setContentView(R.layout.activity_viewpage);
        setToolbarTitle(R.string.collage);
        // Read before the adapter is built because the adapter hands mchId to every fragment; a
        // missing extra gives 0.
        mchId = getIntent().getIntExtra("mchId",0);

        tabAdapter = new GroupProductTabAdapter(mContext, getSupportFragmentManager(),mchId);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // setupWithViewPager has made one tab per page, and the adapter's three pages match the
        // three titles here, so getTabAt returns a tab for each index.
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(tabAdapter.getCustomView(i));

            // The listener below is added only afterwards, so the first tab, which starts
            // selected, is coloured here by hand.
            if (i == 0){
                setTabSelect(true,tab);
            }
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabSelect(true, tab);
                // Only the first selection of the third tab after start also flips the sort
                // direction.
                if (isFirst && tab.getPosition() == 2) {
                    setPriceTrue(tab);
                    isFirst = false;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabSelect(false, tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Each further tap on the already selected third tab flips the direction again.
                if (tab.getPosition() == 2) {
                    setPriceTrue(tab);
                }
            }
        });

        // Child 0 of the TabLayout is the strip that holds the tab views; dividers are drawn only
        // between tabs, with 15 pixels of padding.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerPadding(15);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this,R.drawable.bg_search_divider));
    }


    /**
     * Looks up tv_title inside the custom view set in initView, so it only works on tabs that have
     * one; selected titles get color_FF5637, the rest color_353535.
     */
    private void setTabSelect(boolean isSelect, TabLayout.Tab tab) {

        TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
        if (isSelect) {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_FF5637));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_353535));
        }

    }

    /**
     * Flips isUp before posting so the event carries the new direction. Starting from true, the
     * first call posts false and shows the up arrow orange and the down arrow gray; the next call
     * posts true and reverses the colours.
     */
    public void setPriceTrue(TabLayout.Tab tab) {
        isUp = !isUp;

        PriceChangeEvent priceChangeEvent = new PriceChangeEvent();
        priceChangeEvent.setUp(isUp);
        EventBus.getDefault().post(priceChangeEvent);

        ImageView ivUpArrow = tab.getCustomView().findViewById(R.id.iv_up_triangle);
        ImageView ivDownArrow = tab.getCustomView().findViewById(R.id.iv_triangle);
        if (isUp) {
            ivUpArrow.setImageResource(R.mipmap.icon_triangle_up_gray);
            ivDownArrow.setImageResource(R.mipmap.icon_triangle_down_orange);
        } else {
            ivUpArrow.setImageResource(R.mipmap.icon_triangle_up_orange);
            ivDownArrow.setImageResource(R.mipmap.icon_triangle_down_gray);
        }
    }



    @Override
    public GroupProductPresenter initPresenter() {
        return new GroupProductPresenter(this);
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData(int page) {

    }

    @Override
    public void setGroupProductList(List<GroupProductJson> groupProductList) {

    }
}
