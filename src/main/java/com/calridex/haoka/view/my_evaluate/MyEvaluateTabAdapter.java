/*
 * Feeds a two-page tab strip of evaluations: page 0 is titled for offline merchant evaluations and
 * page 1 for product evaluations, and each page is a MyEvaluateFragment created with the matching
 * value from itemsVaule. It also supplies the custom tab views for PagerSlidingTabStrip and
 * recolors a tab's title when that tab is selected or unselected.
 */
package com.calridex.haoka.view.my_evaluate;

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

public class MyEvaluateTabAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.CustomTabProvider{
    private final String[] TITLES = {"线下商家评价", "商品评价"};
    /**
     * Index-aligned with TITLES; getItem maps a position to the value passed to the fragment, so
     * both arrays must keep the same length.
     */
    private final int[] itemsVaule = {0,1};
    Context context;

    public MyEvaluateTabAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public Fragment getItem(int position) {
        return MyEvaluateFragment.newInstance(itemsVaule[position]);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public View getCustomTabView(ViewGroup parent, int position) {
        // Inflated with attachToRoot false, which leaves adding the view to the caller; the select
        // handlers look for psts_tab_title inside this layout.
        View tab = LayoutInflater.from(context).inflate(R.layout.data_tab, parent, false);
        return tab;
    }

    @Override
    public void tabSelected(View tab) {
        ((TextView) tab.findViewById(R.id.psts_tab_title)).setTextColor(context.getResources().getColor(R.color.orange_color));


    }

    @Override
    public void tabUnselected(View tab) {
        ((TextView) tab.findViewById(R.id.psts_tab_title)).setTextColor(ContextCompat.getColor(context, R.color.homepage_text_black));

    }

}
