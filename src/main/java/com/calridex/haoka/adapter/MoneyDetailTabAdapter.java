/*
 * Supplies a three-page pager titled 零钱, 红包 and 积分, and acts as the custom tab provider for
 * PagerSlidingTabStrip. Each page is a MoneyDetailFragment created from its page index. The strip
 * recolors a tab's psts_tab_title text pink when selected and to homepage_text_black when not.
 */
package com.calridex.haoka.adapter;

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
import com.calridex.haoka.view.moneydetail.MoneyDetailFragment;
import com.calridex.haoka.widget.PagerSlidingTabStrip;

public class MoneyDetailTabAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.CustomTabProvider {
    private final Context mContext;
    private final String[] TITLES = {"零钱", "红包", "积分"};

    public MoneyDetailTabAdapter(Context mContext, FragmentManager fm) {
        super(fm);
        this.mContext = mContext;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions index TITLES directly, so they must stay between 0 and 2, matching getCount.
        return TITLES[position];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public View getCustomTabView(ViewGroup parent, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.data_tab, parent, false);
        return view;
    }

    @Override
    public void tabSelected(View tab) {
        ((TextView) tab.findViewById(R.id.psts_tab_title)).setTextColor(mContext.getResources().getColor(R.color.text_pink));
    }

    @Override
    public void tabUnselected(View tab) {
        ((TextView) tab.findViewById(R.id.psts_tab_title)).setTextColor(ContextCompat.getColor(mContext,R.color.homepage_text_black));
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when that page's fragment is not already held by
        // the FragmentManager, so newInstance receives the page index 0, 1 or 2.
        return MoneyDetailFragment.newInstance(position);
    }

}
