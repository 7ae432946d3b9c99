/*
 * Builds the custom tabs for a four-page review pager. Each tab shows a fixed category title (all,
 * positive, neutral, negative reviews) and a count taken by position from the list passed in.
 * tabSelected and tabUnselected switch both texts between pink and black. The page count comes
 * from the title array, not from the count list.
 */
package com.calridex.haoka.view.assess;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class AssessTabAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.CustomTabProvider{

    String[] TITLES = {"全部评价", "好评", "中评", "差评"};
    /**
     * Counts by tab position. The constructor replaces this list with its argument, which must not
     * be null because getCustomTabView calls size() on it.
     */
    List<Integer> numbers = new ArrayList<Integer>();

    Context context;

    public AssessTabAdapter(Context context, FragmentManager fm, List<Integer> numbers) {
        super(fm);

        this.context = context;
        this.numbers = numbers;
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public View getCustomTabView(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View customView = inflater.inflate(R.layout.assess_activity_tab, null);
        TextView title = (TextView) customView.findViewById(R.id.tv_assessTitle);
        TextView number = (TextView) customView.findViewById(R.id.tv_assessNum);
        title.setText(TITLES[position]);
        // A short list leaves later tabs with the layout's own count text; for example, two counts
        // fill tabs 0 and 1 only.
        if (position < numbers.size()) {
            number.setText(String.valueOf(numbers.get(position)));
        }
        return customView;
    }

    @Override
    public void tabSelected(View view) {
        TextView title = (TextView) view.findViewById(R.id.tv_assessTitle);
        TextView number = (TextView) view.findViewById(R.id.tv_assessNum);
        title.setTextColor(context.getResources().getColor(R.color.text_pink));
        number.setTextColor(context.getResources().getColor(R.color.text_pink));
    }

    @Override
    public void tabUnselected(View view) {
        TextView title = (TextView) view.findViewById(R.id.tv_assessTitle);
        TextView number = (TextView) view.findViewById(R.id.tv_assessNum);
        title.setTextColor(context.getResources().getColor(R.color.homepage_text_black));
        number.setTextColor(context.getResources().getColor(R.color.homepage_text_black));
    }
}
