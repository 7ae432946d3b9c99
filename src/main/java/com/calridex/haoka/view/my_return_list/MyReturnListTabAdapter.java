/*
 * Supplies the pages and tab views of a two-tab pager for the return list. Each position maps to a
 * title in TITLES and to the value at the same index in itemsVaule, which getItem passes to
 * MyReturnListFragment.newInstance. The tab strip inflates each tab from data_tab and calls back
 * when a tab is selected or unselected.
 */
package com.calridex.haoka.view.my_return_list;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.widget.PagerSlidingTabStrip;

/**
 * 退货列表tablayout的适配器
 */
public class MyReturnListTabAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.CustomTabProvider{
    Context mContext;
    /**
     * getCount uses the length of TITLES while getItem indexes itemsVaule, so both arrays must
     * keep the same length and order.
     */
    private final String[] TITLES = {" 全部 ", "待确认"};
    private final int[] itemsVaule = {-99, 0};

    public MyReturnListTabAdapter(Context context,FragmentManager fm) {
        super(fm);
        mContext=context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public Fragment getItem(int position) {
            return MyReturnListFragment.newInstance(itemsVaule[position]);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public View getCustomTabView(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without attaching to parent; the caller adds the returned view.
        View view = inflater.inflate(R.layout.data_tab, parent, false);
        return view;
    }

    @Override
    public void tabSelected(View tabView) {
        // Looks up the title by the psts_tab_title id, so the data_tab layout must contain a
        // TextView with that id.
        TextView tab = (TextView) tabView.findViewById(R.id.psts_tab_title);
        tab.setTextColor(ContextCompat.getColor(mContext,R.color.homepage_text_black));
    }

    @Override
    public void tabUnselected(View tabView) {

        TextView tab = (TextView) tabView.findViewById(R.id.psts_tab_title);
        tab.setTextColor(ContextCompat.getColor(mContext,R.color.homepage_text_black));
    }
}
