/*
 * Supplies the three pages of the product list screen. Each page is a ProductListFragment with the
 * same category id, name and mchId, and the pages differ only in their tab type. The adapter also
 * builds each tab's custom header view, which ProductListActivity attaches and later recolours and
 * updates. FragmentPagerAdapter calls getItem only when a page's fragment is not already held by
 * the fragment manager.
 */
package com.calridex.haoka.view.classify;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;

public class ProductTabAdapter extends FragmentPagerAdapter {
  private static final int PAGE_COUNT = 3;
  private Context context;
  private int requestId;
  private String requestName;
  private int mchId;

  public ProductTabAdapter(Context context, FragmentManager fm, int requestId, String requestName,int mchId) {
    super(fm);
    this.context = context;
    this.requestId = requestId;
    this.requestName = requestName;
    this.mchId=mchId;
  }

  @Override
  public int getCount() {
    return PAGE_COUNT;
  }

  @Override
  public Fragment getItem(int position) {
    // The page index becomes the fragment's tab type; any index outside 0 to 2 falls back to type
    // 0.
    switch (position) {
      case 0:
        return ProductListFragment.newInstance(0, requestId, requestName,mchId);
      case 1:
        return ProductListFragment.newInstance(1, requestId, requestName,mchId);
      case 2:
        return ProductListFragment.newInstance(2, requestId, requestName,mchId);
    }
    return ProductListFragment.newInstance(0, requestId, requestName,mchId);
  }

  public View getCustomView(int position) {
    // Inflated without a parent, since TabLayout hosts it as the tab's custom view.
    View v = LayoutInflater.from(context).inflate(R.layout.item_search_tab, null); // 加载layout下的布局
    TextView tv = (TextView) v.findViewById(R.id.tv_title); // 显示的文字
    ImageView ivUp = (ImageView) v.findViewById(R.id.iv_up_triangle);
    ImageView iv = (ImageView) v.findViewById(R.id.iv_triangle);
    switch (position) {
      case 0:
        tv.setText("综合");
        ivUp.setVisibility(View.GONE);
        iv.setVisibility(View.GONE);
        break;
      case 1:
        ivUp.setVisibility(View.GONE);
        iv.setVisibility(View.GONE);
        tv.setText("销量");
        break;
      // Only the price tab shows arrows, and both stay gray until the first price tap gives one
      // the active colour.
      case 2:
        ivUp.setVisibility(View.VISIBLE);
        iv.setVisibility(View.VISIBLE);
        ivUp.setImageResource(R.mipmap.icon_triangle_up_gray);
        iv.setImageResource(R.mipmap.icon_triangle_down_gray);
        tv.setText("价格");
        break;
    }
    return v;
  }
}
