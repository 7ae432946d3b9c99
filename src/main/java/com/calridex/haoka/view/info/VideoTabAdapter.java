/*
 * Feeds a ViewPager one VideoFragment per category in the given list, each titled with the
 * category name; the size of the list is the page count.
 */
package com.calridex.haoka.view.info;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calridex.haoka.model.entity.CategoryListJson;

import java.util.List;

public class VideoTabAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<CategoryListJson> dataList;

    public VideoTabAdapter(Context context, FragmentManager fm, List<CategoryListJson> dataList) {
        super(fm);
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so each
     * call builds a fresh fragment keyed by that category's id.
     */
    @Override
    public Fragment getItem(int position) {
        return VideoFragment.newInstance(dataList.get(position).getCategoryId());
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return dataList.get(position).getCategoryName();
    }
}
