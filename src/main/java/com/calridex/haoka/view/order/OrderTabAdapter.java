/*
 * Feeds the order pager five pages, each an order list fragment built from a status value, and
 * supplies custom tab views that the tab strip recolours on selection. A position indexes TITLES
 * for the tab label and itemsValue for the fragment argument. The two arrays are parallel and must
 * keep the same length.
 */
package com.calridex.haoka.view.order;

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

public class OrderTabAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.CustomTabProvider {

    private final String[] TITLES = {" 全部 ", "待付款", "待发货", "待收货", "待评价"};
    /**
     * Parallel to TITLES: getCount reads TITLES.length but getItem indexes this array, so a
     * shorter array would throw for the last positions.
     */
    private final int[] itemsValue = {-1,0,5,6,10};
    private final Context mContext;

    public OrderTabAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public View getCustomTabView(ViewGroup parent, int position) {
        // The parent is used only for layout parameters and the view is not attached here; this
        // method sets no title text.
        View v = LayoutInflater.from(mContext).inflate(R.layout.data_tab, parent, false);
        return v;
    }

    /**
     * Both selection callbacks look up the same title view id, so the inflated tab layout must
     * contain it.
     */
    @Override
    public void tabSelected(View tab) {
        ((TextView)tab.findViewById(R.id.psts_tab_title)).setTextColor(mContext.getResources().getColor(R.color.text_pink));
    }

    @Override
    public void tabUnselected(View tab) {
        ((TextView)tab.findViewById(R.id.psts_tab_title)).setTextColor(ContextCompat.getColor(mContext, R.color.homepage_text_black));
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment for the position exists yet in the
     * FragmentManager, so the status value is fixed once a page is built.
     */
    @Override
    public Fragment getItem(int position) {
        return OrderFragment.newInstance(itemsValue[position]);
    }
}
