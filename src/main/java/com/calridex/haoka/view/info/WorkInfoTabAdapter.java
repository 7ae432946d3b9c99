/*
 * Pager adapter that turns each category in the given list into a tab. The tab title is the
 * category name, and the page is a WorkInfoFragment for that category id. The page count is the
 * list size, so the list must not be null.
 */
package com.calridex.haoka.view.info;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calridex.haoka.model.entity.CategoryListJson;

import java.util.List;

public class WorkInfoTabAdapter extends FragmentPagerAdapter {

  private Context context;
  private List<CategoryListJson> dataList;

  public WorkInfoTabAdapter(Context context, FragmentManager fm, List<CategoryListJson> mDataList) {
    super(fm);
    this.context = context;
    this.dataList = mDataList;
  }

  @Override public Fragment getItem(int position) {
    // A new fragment is built on each call; FragmentPagerAdapter calls getItem only when it holds
    // no fragment for that position.
    return WorkInfoFragment.newInstance(dataList.get(position).getCategoryId());
  }

  @Override public int getCount() {
    return dataList.size();
  }

  @Override public CharSequence getPageTitle(int position) {
    return dataList.get(position).getCategoryName();
  }
}
