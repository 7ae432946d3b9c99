/*
 * Supplies the two pages of the collection screen, products at position 0 and stores at position
 * 1, each with a tab title from string resources. Any other position falls back to the product
 * page and its title.
 */
package com.calridex.haoka.view.collect;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calridex.haoka.R;

public class CollectTabAdapter extends FragmentPagerAdapter {
    private Context context;
    /**
     * getCount returns this, so the ViewPager only asks for positions 0 and 1.
     */
    private static final int PAGE_COUNT = 2;

    public CollectTabAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it has no fragment for that position yet,
        // so each call returns a new instance.
        switch (position) {
            case 0:
                return CollectProductFragment.newInstance();
            case 1:
                return CollectShopFragment.newInstance();
            default:
                return CollectProductFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.product_collect);
            case 1:
                return context.getString(R.string.shop_collect);
            default:
                return context.getString(R.string.product_collect);
        }
    }
}
