/*
 * Builds a single-column sort picker. On construction it inflates a one-list layout and, when type
 * matches Constant.SORT_Pay, fills parameter beans from the three fixed labels paired with codes
 * 0, 1 and 2. It binds them to a SearchSysParamAdapter with row 0 highlighted. A row tap records
 * that row's name as the text getShowText returns, and passes the row's code and name to the
 * registered OnSelectListener.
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

public class OffSearchTabRight1 extends RelativeLayout implements ViewBaseAction {

    private Context mContext;
    private ListView mListView;
    private SearchSysParamAdapter adapter;
    private OnSelectListener mOnSelectListener;

    private long selectId;
    private String mDistance;

    /**
     * Labels and codes are paired by index, so both arrays must keep the same length; testData
     * walks store_items and reads store_itemsVaule at the same index.
     */
    private final String[] store_items = new String[]{"离我最近", "评分最高", "折扣最优"};
    private final int[] store_itemsVaule = new int[]{0, 1, 2};
    private List<SysParamsBean> specialtyList;
    private String showText = "地区";
    private int type;

    public OffSearchTabRight1(Context context) {
        super(context);
        init(context);
    }

    public OffSearchTabRight1(Context context, int type) {
        super(context);
        this.type = type;
        init(context);
    }

    public OffSearchTabRight1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OffSearchTabRight1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public String getShowText() {
        return showText;
    }

    /**
     * Rebuilds specialtyList from scratch each call; for any other type the list stays empty and
     * the adapter shows no rows.
     */
    private void testData() {
        specialtyList = new ArrayList<>();
        if (type == Constant.SORT_Pay) {
            for (int i = 0; i < store_items.length; i++) {
                SysParamsBean entity = new SysParamsBean();
                entity.setParName(store_items[i]);
                entity.setParCode(store_itemsVaule[i]);
                specialtyList.add(entity);
            }
        }

    }

    private void init(Context context) {
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.search_single_item, this, true);

        mListView = (ListView) findViewById(R.id.listViewSingle);

        testData();

        adapter = new SearchSysParamAdapter(context, specialtyList, 0,0,0);
        adapter.setSelectedPosition(0);
        adapter.setTextSize(14);

        // Restores an earlier choice by matching bean id against selectId, moving the highlight
        // without a redraw because the adapter is not attached to the list until afterwards.
        if (mDistance != null) {
            for (int i = 0; i < specialtyList.size(); i++) {
                if (specialtyList.get(i).getId()
                        .longValue() == selectId) {
                    adapter.setSelectedPositionNoNotify(i);
                    showText = specialtyList.get(i).getParName();
                    break;
                }
            }
        }

        mListView.setAdapter(adapter);

        adapter.setOnItemClickListener(new SearchSysParamAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

                // showText only changes while a listener is registered, so getShowText keeps its
                // default until one is set.
                if (mOnSelectListener != null) {
                    showText = specialtyList.get(pos).getParName();
                    mOnSelectListener.getValue(specialtyList.get(pos).getParCode(), specialtyList.get(pos).getParName());
                }
            }
        });
    }

    /**
     * 回调接口
     *
     */
    public interface OnSelectListener {
        public void getValue(int distance, String showText);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

}
