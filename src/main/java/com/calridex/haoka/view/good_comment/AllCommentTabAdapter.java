/*
 * Supplies the four comment-category pages and their tab views. getItem builds an
 * AllCommentFragment and uses the position as its category type. getCustomView inflates a tab
 * showing the title and the count stored by setTabJson. The counts start at 0 and change only when
 * setTabJson receives non-null data, so tabs built before that show 0.
 */
package com.calridex.haoka.view.good_comment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.CommentTypeNumJson;

public class AllCommentTabAdapter extends FragmentPagerAdapter {
    private static final int PAGE_COUNT = 4;
    private int[] tabTitles = {R.string.all, R.string.goodAssess, R.string.soAssess, R.string.badAssess};
    private Context context;
    private long productId;
    /**
     * Indexes match tabTitles and the fragment types: 0 all, 1 good, 2 middle and 3 bad.
     */
    private long[] tabNum = new long[PAGE_COUNT];


    public AllCommentTabAdapter(Context mContext, FragmentManager supportFragmentManager, long productId) {
        super(supportFragmentManager);
        this.context = mContext;
        this.productId = productId;
    }

    public void setTabJson(CommentTypeNumJson commentTypeNumJson) {
        if (commentTypeNumJson != null) {
            tabNum[0] = commentTypeNumJson.getAllCount();//全部
            tabNum[1] = commentTypeNumJson.getPraise();//好评
            tabNum[2] = commentTypeNumJson.getUally();//中评
            tabNum[3] = commentTypeNumJson.getNegative();//差评
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return AllCommentFragment.newInstance(0, productId);
            case 1:
                return AllCommentFragment.newInstance(1, productId);
            case 2:
                return AllCommentFragment.newInstance(2, productId);
            case 3:
                return AllCommentFragment.newInstance(3, productId);
        }
        // Any position outside 0..3 falls back to the all category.
        return AllCommentFragment.newInstance(0, productId);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    public View getCustomView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_comment_tab, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        // position must be in 0..3, or the lookup into tabTitles throws
        // ArrayIndexOutOfBoundsException.
        tv_title.setText(tabTitles[position]);
        // tabNum is created with PAGE_COUNT entries, so a valid position always has a count to
        // show.
        if (tabNum.length > 0) {
            tv_num.setText(String.valueOf(tabNum[position]));
        }
        return view;
    }
}
