/*
 * Builds a two-page pager for return-goods lists, one page per entry in TITLES. Each page is a
 * ReturnGoodsFragment created from its position, and each tab is a custom view inflated from a
 * layout. The title text in that view is recoloured when the tab strip reports it as selected or
 * unselected.
 */
package com.calridex.haoka.view.myreturnsgoodslist;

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

public class ReturnGoodsTabAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.CustomTabProvider {

    /**
     * Both the page count and the titles come from this array, so adding a title adds a page.
     * Index 0 maps to fragment position 0. The spaces around the first title are part of the
     * displayed text.
     */
    private final String[] TITLES = {" 全部 ", "待确认"};
    private final Context mContext;

    public ReturnGoodsTabAdapter(Context context, FragmentManager fm) {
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
        // The view is only inflated here and no title text is set on it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.data_tab, parent, false);
        return view;
    }

    @Override
    public void tabSelected(View tab) {
        // The data_tab layout must contain psts_tab_title, or findViewById returns null and the
        // next line throws a NullPointerException.
        TextView name = (TextView) tab.findViewById(R.id.psts_tab_title);
        name.setTextColor(mContext.getResources().getColor(R.color.text_pink));
    }

    @Override
    public void tabUnselected(View tab) {
        TextView name = (TextView) tab.findViewById(R.id.psts_tab_title);
        name.setTextColor(ContextCompat.getColor(mContext, R.color.homepage_text_black));
    }

    @Override
    public Fragment getItem(int position) {
        // The position is passed straight through, so page 0 and page 1 follow the TITLES order.
        return ReturnGoodsFragment.newInstance(position);
    }

}
