/*
 * Supplies the three pages of the group product pager and the custom view for each tab. getItem
 * creates a GroupProductFragment whose view type equals the page position, all sharing the mchId
 * given to the constructor. getCustomView inflates item_search_tab, sets the title from tabTitles
 * and shows the sort arrows, both gray, only on the third tab, which the activity later recolours.
 */
package com.calridex.haoka.view.group_product;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;

public class GroupProductTabAdapter extends FragmentPagerAdapter {
    private final static int PAGE_COUNT = 3;
    private String viewType;
    private Context context;

    private int[] tabTitles = {R.string.comprehensive, R.string.sales, R.string.rate};

    private int mchId;

    public GroupProductTabAdapter(Context context, FragmentManager fm,int mchId) {
        super(fm);
        this.context = context;
        this.mchId = mchId;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return GroupProductFragment.newInstance(0,mchId);

            case 1:
                return GroupProductFragment.newInstance(1,mchId);

            case 2:
                return GroupProductFragment.newInstance(2,mchId);

            default:
                return GroupProductFragment.newInstance(0,mchId);
        }
    }


    /**
     * position indexes tabTitles directly, so it must be 0 to 2; each call inflates a fresh view
     * with no parent.
     */
    public View getCustomView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_tab, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView ivUpArrow = view.findViewById(R.id.iv_up_triangle);
        ImageView ivDownArrow = view.findViewById(R.id.iv_triangle);
        tvTitle.setText(tabTitles[position]);

        switch (position) {
            case 0://综合
                ivUpArrow.setVisibility(View.GONE);
                ivDownArrow.setVisibility(View.GONE);

                break;


            case 1://销量
                ivUpArrow.setVisibility(View.GONE);
                ivDownArrow.setVisibility(View.GONE);

                break;


            case 2://价格
                ivUpArrow.setVisibility(View.VISIBLE);
                ivDownArrow.setVisibility(View.VISIBLE);

                ivUpArrow.setImageResource(R.mipmap.icon_triangle_up_gray);
                ivDownArrow.setImageResource(R.mipmap.icon_triangle_down_gray);
                break;

            default:
                break;
        }

        return view;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }


}
