/*
 * Shows a single-column option list built from one of two fixed name and code tables, chosen by
 * the type passed to the constructor. Every constructor builds the list through init, which
 * highlights the first entry. A tap stores the entry's name as the label and reports its code and
 * name to the OnSelectListener.
 */
package com.calridex.haoka.widget.expandtabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.SearchSysParamAdapter;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.model.entity.SysParamsBean;

import java.util.ArrayList;
import java.util.List;

// 右边
public class SearchTabRight extends RelativeLayout implements ViewBaseAction {
    /**
     * Names of the first table, paired by index with store_itemsVaule. The two arrays must stay
     * the same length, because the loop walks the names and indexes the codes with the same
     * counter.
     */
    private final String[] store_items = {"默认排序", "价格最低"};
    private final int[] store_itemsVaule = {0, 1};
    /**
     * Names of the second table, paired by index with master_itemsVaule under the same
     * equal-length rule. The codes, including -99 for the first entry, are passed through
     * unchanged.
     */
    private final String[] sort_items = {"全部", "现金专区", "现金+积分专区", "积分专区"};
    private final int[] master_itemsVaule = {-99, 0, 1, 2};
    private Context mContext;
    private ListView mListView;
    /**
     * Label returned by getShowText; it keeps this value until an entry is tapped while a listener
     * is set.
     */
    private String showText = "地区";
    private OnSelectListener mOnSelectListener;
    private List<SysParamsBean> specialtyList;
    private String mDistance;
    /**
     * Selects the table in testData. Constructors without a type argument leave it at 0, and which
     * table that picks depends on Constant.SORT_Pay.
     */
    private int type;
    private SearchSysParamAdapter adapter;
    private long selectId;

    public SearchTabRight(Context context, int type) {
        super(context);
        this.type = type;
        init(context);
    }

    public SearchTabRight(Context context) {
        super(context);
        init(context);
    }

    public SearchTabRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchTabRight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    public String getShowText() {
        return showText;
    }

    private void testData() {

        specialtyList = new ArrayList<SysParamsBean>();

        if (this.type == Constant.SORT_Pay) {
            for (int i = 0; i < store_items.length; i++) {
                SysParamsBean mSysParamsBean = new SysParamsBean();
                mSysParamsBean.setParName(store_items[i]);
                mSysParamsBean.setParCode(store_itemsVaule[i]);
                specialtyList.add(mSysParamsBean);
            }
        } else {
            for (int i = 0; i < sort_items.length; i++) {
                SysParamsBean mSysParamsBean = new SysParamsBean();
                mSysParamsBean.setParName(sort_items[i]);
                mSysParamsBean.setParCode(master_itemsVaule[i]);
                specialtyList.add(mSysParamsBean);
            }
        }

    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.search_single_item, this, true);

        mListView = (ListView) findViewById(R.id.listViewSingle);
        testData();

        adapter = new SearchSysParamAdapter(context, specialtyList, 0,
                0, 0);
        // Highlights the first entry on creation, which is the first name of whichever table was
        // chosen.
        adapter.setSelectedPosition(0);
        adapter.setTextSize(14);

        if (mDistance != null) {
            for (int i = 0; i < specialtyList.size(); i++) {
                if (specialtyList.get(i).getId().longValue() == selectId) {
                    adapter.setSelectedPositionNoNotify(i);
                    showText = specialtyList.get(i).getParName();
                    break;
                }
            }
        }
        mListView.setAdapter(adapter);

        adapter.setOnItemClickListener(new SearchSysParamAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Without a listener, a tap changes neither the label nor anything else in this
                // view.
                if (mOnSelectListener != null) {
                    showText = specialtyList.get(position).getParName();
                    mOnSelectListener.getValue(specialtyList.get(position).getParCode(), specialtyList.get(position).getParName());
                }
            }
        });

    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        public void getValue(int showId, String showString);
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

}
